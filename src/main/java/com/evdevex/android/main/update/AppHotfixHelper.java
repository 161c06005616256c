/*
 * Sets up patch hot-fixing through the static Beta class. attachBaseContextDelegate installs
 * MultiDex and then Tinker while the base context is attached, and initialize turns on automatic
 * patch download and merging and registers a listener for patch events. Both methods return early
 * when isInitializ() is false.
 */
package com.evdevex.android.main.update;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;

public class AppHotfixHelper extends AbstractAppUpdateHelper {
    /**
     * Starts true; both entry points check it before doing anything.
     */
    private boolean IS_INITIALIZED = true;

    public boolean isInitializ() {
        return IS_INITIALIZED;
    }

    @Override
    public void attachBaseContextDelegate(Context base) {
        if (!isInitializ()) {
            return;
        }
        // you must install multiDex whatever tinker is installed!
        MultiDex.install(base);
        // 安装tinker
        Beta.installTinker();
    }

    @Override
    public void initialize(final Context context) {
        if (!isInitializ()) {
            return;
        }
        //自动下载补丁
        Beta.canAutoDownloadPatch = true;
        //自动合成补丁
        Beta.canAutoPatch = true;
        //补丁合成后是否提示用户重启
        Beta.canNotifyUserRestart = false;
        // The listener captures the context given to initialize and uses it to toast each event's
        // message or patch URL.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFileUrl) {
                Toast.makeText(context, patchFileUrl, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                //补丁下载成功后立即应用补丁
                Beta.applyDownloadedPatch();
            }

            @Override
            public void onDownloadFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApplySuccess(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApplyFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPatchRollback() {

            }
        };
    }
}
