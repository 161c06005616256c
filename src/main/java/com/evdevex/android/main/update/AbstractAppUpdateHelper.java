/*
 * Base type for app update mechanisms; acquireAppUpdateWays returns a new array holding a hotfix
 * helper then an upgrade helper, each with an optional base-context hook and a required initialize
 * step.
 */
package com.evdevex.android.main.update;

import android.content.Context;

public abstract class AbstractAppUpdateHelper {

    public static AbstractAppUpdateHelper[] acquireAppUpdateWays() {
        AbstractAppUpdateHelper[] appUpdateHelpers = new AbstractAppUpdateHelper[]{
                new AppHotfixHelper(),
                new AppUpgradeHelper()};
        return appUpdateHelpers;
    }

    public void attachBaseContextDelegate(Context base) {
    }

    public abstract void initialize(final Context context);
}
