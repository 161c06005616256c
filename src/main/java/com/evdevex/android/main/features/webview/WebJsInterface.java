/*
 * Collects general bridge methods a web page can call: reading stored member data, tokens and
 * header values, opening native screens, toasts, sharing, photo upload and certificate handling.
 * mContext is null until setmContext is called, and methods such as downloadApp,
 * startPersonalCenter and startLogin use it without a check. Several methods act only when the
 * context is a WebViewActivity and otherwise do nothing. Photo upload goes to an optional IUtils
 * callback, and currentPage is set natively and read back by the page.
 */
package com.evdevex.android.main.features.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.evdevex.android.R;
import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.data.manager.AppInitManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.mine.info.BaseInfoActivity;
import com.evdevex.android.main.utils.PreferenceUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.ShareHelper;
import com.evdevex.android.main.utils.helper.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsInterface {
    /**
     * Set through setmContext; methods needing WebViewActivity features test it with instanceof
     * before casting.
     */
    private Context mContext;
    private int currentPage;
    /**
     * Null until setUtils is called, and uploadImg does nothing in that case.
     */
    private IUtils mUtils;

    public void setmContext(Context context) {
        this.mContext = context;
    }

    public void setUtils(IUtils utils) {
        this.mUtils = utils;
    }

    public interface IUtils {
        void takePhoto(String width);
    }

    /**
     * 获取会员信息
     */
    @JavascriptInterface
    public String getMemberInfo() {
        // Returns the string stored under the preference key user as is, without parsing it.
        String userInfo = PreferenceUtil.getString("user");
        return userInfo;
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    public String getToken() {
        return UserManager.getInstance().getToken();
    }

    /**
     * 个人中心
     */
    @JavascriptInterface
    public void startPersonalCenter() {
        BaseInfoActivity.startAct(mContext, false);
    }

    /**
     * 吐司
     */
    @JavascriptInterface
    public void showToast(String msg) {
        UiHelper.shortToast(msg);
    }

    /**
     * 关闭当前Activity
     */
    @JavascriptInterface
    public void closeWebView() {
        // For any other context type, the call is a no-op.
        if (!(mContext instanceof WebViewActivity)) return;
        WebViewActivity googleWebActivity = (WebViewActivity) mContext;
        googleWebActivity.finish();
    }

    /**
     * 获取当前页面
     */
    @JavascriptInterface
    public int getCurrentPage() {
        // Returns the last value given to setCurrentPage, or 0 if it was never called.
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @JavascriptInterface
    public void downloadApp(String url) {
        // Opens the URL through an ACTION_VIEW intent, so the system picks the app that handles
        // it.
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(uri);
        mContext.startActivity(it);
    }

    /**
     * 分享
     *
     * @param title 分享的名称
     * @param url   分享的网络连接地址
     */
    @JavascriptInterface
    public void shareFriend(String title, String url) {
        // Outside WebViewActivity, the context is cast to Activity and shared straight through
        // ShareHelper with a fixed description and image. Inside it, the activity's own share
        // popup is shown, with url passed first and title second.
        if (!(mContext instanceof WebViewActivity)) {
            ShareHelper.share((Activity) mContext, title, mContext.getString(R.string.share_desc), url, "http://images.example/ws_launcher.png");
            return;
        }
        WebViewActivity googleWebActivity = (WebViewActivity) mContext;
        googleWebActivity.showSharePopWindow(url, title);
    }

    /**
     * 上传图片
     */
    @JavascriptInterface
    public void uploadImg(String width) {
        // Without a registered IUtils, the call is ignored; width is forwarded as the string the
        // page sent.
        if (mUtils != null) {
            mUtils.takePhoto(width);
        }
    }

    /**
     * 手机返回
     */
    @JavascriptInterface
    public void goBack() {
        // Posted to the main looper because bridge calls arrive on a background thread. The
        // instanceof check runs when the posted task executes, not at call time.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!(mContext instanceof WebViewActivity)) return;
                WebViewActivity googleWebActivity = (WebViewActivity) mContext;
                googleWebActivity.goBack();
            }
        });
    }

    /**
     * 下载证书
     */
    @JavascriptInterface
    public void downloadCertificate(String url) {
        // Unlike goBack, this runs directly on the bridge thread, and only a WebViewActivity
        // context handles it.
        if (!(mContext instanceof WebViewActivity)) return;
        WebViewActivity googleWebActivity = (WebViewActivity) mContext;
        googleWebActivity.downloadCertificate(url);
    }

    @JavascriptInterface
    public void isHasCertificate(boolean hasCertificate) {
        if (!(mContext instanceof WebViewActivity)) return;
        WebViewActivity googleWebActivity = (WebViewActivity) mContext;
        googleWebActivity.setHasCertificate(hasCertificate);
    }

    @JavascriptInterface
    public String getUserBaseInfo() {
        // {"memberId":"会员ID", "token":"token"}
        JSONObject jo = new JSONObject();
        try {
            jo.put("memberId", UserManager.getInstance().getMemberId());
            jo.put("token", AppInitManager.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    @JavascriptInterface
    public String getHeaderParams() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("user_id", UserManager.getInstance().getId());
            jo.put("device_id", SystemUtil.getDeviceUUid(MyApplication.sContext));
            jo.put("device_type", "0");
            jo.put("device_model", SystemUtil.getPhoneModel());
            jo.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    @JavascriptInterface
    public void startLogin() {
        LoginActivity.startAct(mContext, 0);
    }
}
