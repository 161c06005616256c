/*
 * Pairs the webview screen's view callbacks with the presenter actions behind them. report,
 * collect and downloadCertificate end in reportSuc, collectSuc and downloadSuc, while share has no
 * view callback.
 */
package com.evdevex.android.main.features.webview;

import com.evdevex.android.main.archframework.BasePresenter;
import com.evdevex.android.main.archframework.BaseView;

import java.io.File;

public interface WebViewContract {
    interface View extends BaseView {
        void collectSuc(String msg, int type);

        void reportSuc(String msg);

        void downloadSuc(String msg, File f, String fileName);
    }

    interface Presenter extends BasePresenter {
        void report(String remark);

        void collect(String publishPostId, int type);

        void share(String ShareLink, int BrowseTypeId);

        void downloadCertificate(String url);
    }
}
