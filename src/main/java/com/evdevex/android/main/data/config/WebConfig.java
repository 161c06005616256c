package com.evdevex.android.main.data.config;

public class WebConfig {
    /**
     * The web pages' base address, on the same server; it ends in "/".
     */
    public static final String WEB_URL = ApiConfig.BASE_URL + "web/";
}
