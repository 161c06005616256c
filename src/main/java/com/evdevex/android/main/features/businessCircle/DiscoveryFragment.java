package com.evdevex.android.main.features.businessCircle;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.evdevex.android.R;
import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.webview.WebJsInterface;
import com.evdevex.android.main.utils.FileUtil;
import com.evdevex.android.main.utils.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现页面
 */

public class DiscoveryFragment extends Fragment implements WebJsInterface.IUtils {
    @BindView(R.id.wv)
    WebView wv;
    private String url;
    private volatile String currentPageUrl;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, parent);
        //拼接URL
        url = WebConfig.WEB_URL + "ygs/find.html?is_login=" + UserManager.getInstance().loginStatus() +
                "&user_id=" + UserManager.getInstance().getId() + "&token=" + UserManager.getInstance().getToken();
        initView();
        return parent;
    }

    private void initView() {
        WebSettings settings = wv.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + ":YGS");
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);// 设置可以支持缩放
        settings.setLoadWithOverviewMode(true);  //允许加载页面至Web视图
        settings.setUseWideViewPort(true);  //支持指定视口
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);//启用 JavaScript 中的本地存储功能
        settings.setSupportMultipleWindows(true);//支持多窗口
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);//是否启用 H5(Application Cache)的功能，默认是不启用
        settings.setDomStorageEnabled(true);//启用 JavaScript 中的本地存储功能
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//缓存空间，没有指定大小会被设为零
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(2);//不使用缓存
        settings.setAppCachePath(FileUtil.getAppCacheWeView(getActivity()));//指定一个缓存路径（此路径下的文件需要执行 io 操作的读写权限）。
        wv.requestFocusFromTouch();

        webJsInterface = new WebJsInterface();
        webJsInterface.setmContext(getActivity());
        webJsInterface.setUtils(this);
        webJsInterface.setCurrentPage(-1);
        wv.addJavascriptInterface(webJsInterface, "native");
        wv.addJavascriptInterface(new IFindFragmentWebViewJs(), "SybBusiness");
        wv.setWebViewClient(new WebViewClient() { //本站网页在本WebView中显示，其他网站用系统浏览器打开
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isAppPage(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);// 在当前的webview中跳转到新的url
                return true;
            }

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideToastAnim();
            }
        });

        showToastAnim();
        wv.loadUrl(url);
    }

    private WebJsInterface webJsInterface;
    private Dialog loadView;

    public void showToastAnim(String... hints) {
        final Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
        LinearInterpolator interpolator = new LinearInterpolator();//线性转动动画
        rotateAnimation.setInterpolator(interpolator);
        if (loadView == null) {
            loadView = new Dialog(getActivity(), R.style.CustomDialog);
            loadView.setContentView(R.layout.view_loading_anim);
            loadView.setCancelable(true);
            loadView.setCanceledOnTouchOutside(false);
            loadView.findViewById(R.id.img_dialog).startAnimation(rotateAnimation);
            if (hints != null && hints.length > 0 && !TextUtils.isEmpty(hints[0])) {
                TextView textView = (TextView) loadView.findViewById(R.id.text_hint);
                textView.setText(hints[0]);
            }
        }
        if (!loadView.isShowing()) {
            loadView.findViewById(R.id.img_dialog).startAnimation(rotateAnimation);
            if (hints != null && hints.length > 0 && !TextUtils.isEmpty(hints[0])) {
                TextView textView = (TextView) loadView.findViewById(R.id.text_hint);
                textView.setText(hints[0]);
            }
            loadView.show();
        }
    }

    public void hideToastAnim() {
        if (loadView != null && loadView.isShowing()) loadView.cancel();
    }

    public static boolean isAppPage(String pageUrl) {
        if (pageUrl == null) return false;
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(WebConfig.WEB_URL);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    @Override public void takePhoto(String callBack) {

    }

    /**
     * web端调用java代码处理方法
     */
    public class IFindFragmentWebViewJs {
        //获取请求头信息
        @JavascriptInterface public String getHeaderParams() {
            JSONObject brandObj = new JSONObject();
            boolean appPage = isAppPage(currentPageUrl);

            try {
                if (appPage) {
                    brandObj.put("user_id", UserManager.getInstance().getId()); //注意字段名拼写
                }
                brandObj.put("device_id", SystemUtil.getDeviceUUid(MyApplication.sContext));
                brandObj.put("device_type", "0");  //0：Android
                brandObj.put("device_model", SystemUtil.getPhoneModel());  //设备机型
                if (appPage) {
                    brandObj.put("token", UserManager.getInstance().getToken());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return brandObj.toString();
        }

        //去登陆页
        @JavascriptInterface public void startLogin() {
            LoginActivity.startAct(getActivity(), 0);
        }
    }

}
