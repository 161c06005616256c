/*
 * Lazily creates one shared instance that passes both lifecycle hooks to every helper from
 * acquireAppUpdateWays, in array order.
 */
package com.evdevex.android.main.update;

import android.content.Context;

import com.tencent.bugly.Bugly;

public class AppUpdateManager {

    private static AppUpdateManager sInstance;
    private AbstractAppUpdateHelper[] mUpdateHelpers;

    private AppUpdateManager() {
        mUpdateHelpers = AbstractAppUpdateHelper.acquireAppUpdateWays();
    }

    public static AppUpdateManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppUpdateManager();
        }
        return sInstance;
    }

    public void initialize(Context context) {
        for (AbstractAppUpdateHelper updateHelper : mUpdateHelpers) {
            updateHelper.initialize(context);
        }

        // Called after every helper's initialize, so the Beta fields they set are already in place
        // when Bugly starts.
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false);
    }

    public void attachBaseContextDelegate(Context base) {
        for (AbstractAppUpdateHelper updateHelper : mUpdateHelpers) {
            updateHelper.attachBaseContextDelegate(base);
        }
    }
}
