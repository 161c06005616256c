package com.evdevex.android.main.utils.helper;

import com.evdevex.android.main.utils.PreferenceUtil;

/**
 * One-off flags kept in the preferences.
 */
public class SPHelper {

    public static void setIsUpdateBaiduChange() {
        PreferenceUtil.putString("is_update_baidu_change", "true");
    }
}
