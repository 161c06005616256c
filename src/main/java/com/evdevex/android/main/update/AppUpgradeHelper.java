/*
 * Sets static Beta fields for app upgrades: automatic init and upgrade checks with an init delay
 * of 1000, the launcher drawable as icons and banner, the public Downloads folder for fetched
 * APKs, and MainActivity as a screen that may show the upgrade prompt.
 */
package com.evdevex.android.main.update;

import android.content.Context;
import android.os.Environment;

import com.tencent.bugly.beta.Beta;
import com.evdevex.android.R;
import com.evdevex.android.main.features.MainActivity;

public class AppUpgradeHelper extends AbstractAppUpdateHelper {
    @Override
    public void initialize(Context context) {
        //初始化属性
        Beta.autoInit = true;
        //是否自动检查更新
        Beta.autoCheckUpgrade =true;
        //初始化的延时操作
        Beta.initDelay = 1000;
        //更新的图标
        Beta.largeIconId = R.drawable.ws_launcher;
        Beta.smallIconId = R.drawable.ws_launcher;
        Beta.defaultBannerId = R.drawable.ws_launcher;

        //在Beta中，允许开发者设置下载apk的存放路径
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        Beta.canShowUpgradeActs.add(MainActivity.class);
    }
}
