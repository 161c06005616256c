package com.evdevex.android.main.data.manager;

import android.content.Intent;

import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.index.act.ActCenterActivity;
import com.evdevex.android.main.features.index.service.BusinessServiceActivity;
import com.evdevex.android.main.features.project.ProjectDetailActivity;
import com.evdevex.android.main.features.webview.WebViewActivity;

/**
 * Turns what the server says a banner does into the screen it opens.
 */
public class AppActionManager {
    /** A web page: DestAddress is its address. */
    public static final int BANNER_WEB = 1;
    /** A screen of the app: AppModel names it, DestAddress carries its id where it needs one. */
    public static final int BANNER_APP = 2;

    public static class KannerAction {
        private final Intent mIntent;

        private KannerAction(Intent intent) {
            mIntent = intent;
        }

        /**
         * Never null: a banner whose target is unknown brings the main screen back.
         */
        public static KannerAction getActionByValue(int bannerType, String destAddress, String title, String appModel) {
            Intent intent;
            if (bannerType == BANNER_WEB) {
                // Web banners open with the page menu (share and report).
                intent = new Intent(MyApplication.sContext, WebViewActivity.class);
                intent.putExtra("url", destAddress);
                intent.putExtra("title", title);
                intent.putExtra("menuFlag", true);
            } else if ("ActCenter".equals(appModel)) {
                intent = new Intent(MyApplication.sContext, ActCenterActivity.class);
            } else if ("BusinessService".equals(appModel)) {
                intent = new Intent(MyApplication.sContext, BusinessServiceActivity.class);
            } else if ("ProjectDetail".equals(appModel)) {
                intent = new Intent(MyApplication.sContext, ProjectDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(destAddress));
            } else {
                intent = new Intent(MyApplication.sContext, MainActivity.class);
            }
            return new KannerAction(intent);
        }

        public Intent getIntent() {
            return mIntent;
        }
    }
}
