/*
 * Sends the webview screen's feedback, collect and share requests through the shared HTTP service,
 * and saves certificate images for the view. Each request is subscribed on the io scheduler and
 * observed on the main thread. Status "0" goes to the view, any other status shows the server
 * message as a toast, and a transport error shows a fixed toast. share ignores both outcomes.
 * downloadCertificate casts the view to Context, so the view given to the constructor must also be
 * a Context.
 */
package com.evdevex.android.main.features.webview;

import android.content.Context;
import android.text.TextUtils;

import com.evdevex.android.main.bean.CollectSubmit;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.ReportComplaint;
import com.evdevex.android.main.bean.Share;
import com.evdevex.android.main.bean.ShareId;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.utils.DownloadThread;
import com.evdevex.android.main.utils.FileUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WebViewPresenter implements WebViewContract.Presenter {
    /**
     * Receives every callback and also serves as the Context for the download directory.
     */
    private WebViewContract.View view;

    public WebViewPresenter(WebViewContract.View view) {
        this.view = view;
    }

    /**
     * Nothing is loaded at start; all work begins from the action methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void report(String remark) {
        ReportComplaint rc = new ReportComplaint();
        rc.memberId = UserManager.getInstance().getMemberId();
        rc.phone = UserManager.getInstance().getMobile();
        // memberName falls back to the mobile number when the stored name is null or empty.
        rc.memberName = TextUtils.isEmpty(UserManager.getInstance().getName()) ? UserManager.getInstance().getMobile() : UserManager.getInstance().getName();
        // memberType and feedbackType are both sent as 0.
        rc.memberType = 0;
        rc.content = remark;
        rc.feedbackType = 0;
        OkHttpClientManager.HttpHelper.getService().feedback(rc).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common c) {
                        // Only status "0" reaches the view. For example, status "1" with message m
                        // shows m as a toast and leaves the view untouched.
                        if (c.getStatus().equals("0")) {
                            view.reportSuc(c.getMessage());
                        } else {
                            UiHelper.shortToast(c.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }

    @Override
    public void collect(String publishPostId, int type) {
        CollectSubmit cs = new CollectSubmit();
        cs.memberId = UserManager.getInstance().getMemberId();
        cs.PublishPostId = publishPostId;
        // type is sent as given and passed back to collectSuc together with the server message.
        cs.Type = type;
        OkHttpClientManager.HttpHelper.getService().postcollect(cs).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common c) {
                        if (c.getStatus().equals("0")) {
                            view.collectSuc(c.getMessage(), type);
                        } else {
                            UiHelper.shortToast(c.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }

    @Override
    public void share(String ShareLink, int BrowseTypeId) {
        Share s = new Share();
        s.memberId = UserManager.getInstance().getMemberId();
        s.ShareLink = ShareLink;
        s.BrowseTypeId = BrowseTypeId;
        // Both the response and any error are discarded; the only effect is the request itself.
        OkHttpClientManager.HttpHelper.getService().share(s).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common<ShareId>>() {
                    @Override
                    public void call(Common<ShareId> c) {
                        if (c.getStatus().equals("0")) {

                        } else {

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void downloadCertificate(String url) {
        // A null or empty url returns without calling downloadSuc, so the view gets no message.
        if (TextUtils.isEmpty(url))
            return;
        File saveDir = new File(FileUtil.getAppCacheImageSave((Context) view));
        // The name is the current time in milliseconds plus .jpg, e.g. 1700000000000.jpg, so two
        // downloads in the same millisecond get the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(saveDir, fileName);
        // Progress from download is ignored; only the final failed or success reaches the view,
        // with a null file and name on failure.
        new DownloadThread(file, url, new DownloadThread.DownloadListener() {
            @Override
            public void failed() {
                view.downloadSuc("保存失败", null, null);
            }

            @Override
            public void success() {
                view.downloadSuc("保存成功", file, fileName);
            }

            @Override
            public void download(long soFar, long total) {

            }
        }).start();
    }


}
