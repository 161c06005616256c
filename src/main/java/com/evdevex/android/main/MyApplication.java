package com.evdevex.android.main;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.main.update.AppUpdateManager;

/**
 * The application: keeps the application context for the static helpers and starts the image
 * loader and the upgrade and hot-fix helpers.
 */
public class MyApplication extends Application {
    public static Context sContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex and Tinker have to be installed before anything else runs.
        AppUpdateManager.getInstance().attachBaseContextDelegate(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        ImageLoader.init(this);
        AppUpdateManager.getInstance().initialize(this);
    }
}
