package com.evdevex.android.main.data.config;

import android.text.TextUtils;

import com.evdevex.android.main.utils.PreferenceUtil;

public class ApiConfig {
    /**
     * 服务器地址, ending in "/": the "server" setting when it is set, else the built-in one.
     */
    public static final String BASE_URL = setting("server", "http://api.example/");

    /**
     * 对象存储地址 (Aliyun OSS endpoint): the "oss" setting when it is set, else the built-in one.
     */
    public static final String OSS_ENDPOINT = setting("oss", "http://oss.example");

    /**
     * Status codes of Common: {status, meaning}. The first is success.
     */
    public static final String[][] RES_CODE = {{"0", "成功"}, {"1000", "登录失效"}};

    private static String setting(String key, String builtIn) {
        String value = PreferenceUtil.getString(key);
        return TextUtils.isEmpty(value) ? builtIn : value;
    }
}
