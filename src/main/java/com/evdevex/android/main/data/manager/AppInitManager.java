package com.evdevex.android.main.data.manager;

import com.evdevex.android.main.utils.PreferenceUtil;

public class AppInitManager {

    /**
     * The login token that UserManager keeps under "token".
     */
    public static String getToken() {
        return PreferenceUtil.getString("token");
    }
}
