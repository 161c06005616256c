package com.evdevex.android.main.features.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.evdevex.android.R;
import com.evdevex.android.lib.permission.PermissionFail;
import com.evdevex.android.lib.permission.PermissionSuccess;
import com.evdevex.android.lib.permission.PermissionYgs;
import com.evdevex.android.lib.widget.pickerimg.ImagePickerInit;
import com.evdevex.android.lib.widget.pickerimg.bean.ImageItem;
import com.evdevex.android.lib.widget.pickerimg.ui.ImageGridActivity;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.data.manager.OssManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessCircle.DiscoveryFragment;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.FileUtil;
import com.evdevex.android.main.utils.PopupWindowUtils;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.ShareHelper;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity implements WebViewContract.View, View.OnClickListener, WebJsInterface.IUtils {
    private static final int FILECHOOSER_RESULTCODE = 1;
    public static final int REQUEST_CODE = 1000;

    @BindView(R.id.activity_web_view)
    LinearLayout llContainer;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvApplyFor)
    TextView tvApplyFor;
    @BindView(R.id.tvApply)
    TextView tvApply;

    protected String url, title, shareUrl;
    private Uri takePhotoUri;
    private ValueCallback<Uri> mUploadMessage;
    //是否已经下载过证书
    private boolean isHasCertificate;
    //是否从菜单弹出窗口
    private boolean menuFlag;
    //是否展示底部栏
    private boolean bottomFlag;
    private String phone;
    //收藏标识，1:收藏,2:取消收藏
    private int flag;
    //哪里启动的webView页面
    private int currentPage;
    //图片的name
    private String imgName;

    private WebViewPresenter mPresenter;

    private WebJsInterface webJsInterface;

    private ViewHolder holder;

    private PhotoViewHolder photoViewHolder;

    private boolean isfaceOfIDcard = false;
    //相机权限
    private boolean isAcquireCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        getIntentData();
        ImagePickerInit.initImagePicker();
        initViews();
        mPresenter = new WebViewPresenter(this);
        // 权限申请
        PermissionYgs.needPermission(this, 200, new String[]{"android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @PermissionSuccess(requestCode = 200)
    private void openCamera() {
        isAcquireCamera = true;
    }

    @PermissionFail(requestCode = 200)
    public void failOpenCamera() {
        isAcquireCamera = false;
    }

    private void getIntentData() {
        url = getIntent().getStringExtra("url");
        menuFlag = getIntent().getBooleanExtra("menuFlag", false);
        bottomFlag = getIntent().getBooleanExtra("bottomFlag", false);
        currentPage = getIntent().getIntExtra("currentPage", -1);
    }

    private Map<String, String> mapTitles = new HashMap<>();

    private void initViews() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        if (menuFlag) {
            mToolbarLayout.setRightIcon(R.drawable.web_menu_icon);
        }
        if (bottomFlag) {
            llView.setVisibility(View.VISIBLE);
            tvPhone.setOnClickListener(this);
            tvMsg.setOnClickListener(this);
            tvCollect.setOnClickListener(this);
            tvApplyFor.setOnClickListener(this);
            tvApply.setOnClickListener(this);
        }
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSetting = wv.getSettings();
        webSetting.setUserAgentString(webSetting.getUserAgentString() + ":YGS");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAppCachePath(FileUtil.getAppCacheWeView(this));
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                webSetting.setAllowUniversalAccessFromFileURLs(false);
            } catch (NullPointerException e) {
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wv.requestFocusFromTouch();
        webJsInterface = new WebJsInterface();
        webJsInterface.setmContext(this);
        webJsInterface.setUtils(this);
        webJsInterface.setCurrentPage(currentPage);
        wv.addJavascriptInterface(webJsInterface, "native");
        wv.removeJavascriptInterface("searchBoxJavaBridge_");             //移除位置漏洞
        wv.removeJavascriptInterface("accessibility");
        wv.removeJavascriptInterface("accessibilityTraversal");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 其他网站用系统浏览器打开，不带本页的 native 接口
                if (!DiscoveryFragment.isAppPage(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                shareUrl = url;
                if (mapTitles.containsKey(url)) {
                    mToolbarLayout.setTitle(mapTitles.get(url));
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideToastAnim();
            }
        });

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    mToolbarLayout.setTitle(getIntent().getStringExtra("title"));
                } else {
                    mToolbarLayout.setTitle(pageTitle);
                }
                title = pageTitle;
                if (!mapTitles.containsKey(view.getUrl())) {
                    mapTitles.put(view.getUrl(), pageTitle);
                }
                if (pageTitle.equals("政策资讯详情-远大云创") || view.getUrl().contains("live-two")) {
                    shareUrl = view.getUrl();
                    mToolbarLayout.setRightIcon(R.drawable.commission_rank_share_icon);
                } else if (pageTitle.equals("证书")) {
                    shareUrl = view.getUrl();
                    mToolbarLayout.setRightIcon(R.drawable.commission_rank_share_icon);
                } else if (pageTitle.equals("远大云创-大赛回顾")
                        || pageTitle.equals("远大云创-SYB") || pageTitle.equals("远大云创-获奖名单") || pageTitle.equals("远大云创-奖项设置")) {
                    shareUrl = view.getUrl();
                    mToolbarLayout.setRightIcon(R.drawable.commission_rank_share_icon);
                } else {
                    menuFlag = false;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            llView.setVisibility(View.GONE);
                        }
                    });
                    mToolbarLayout.findViewById(R.id.titlebar_right_btn).setVisibility(View.GONE);
                    mToolbarLayout.findViewById(R.id.titlebar_right_txt).setVisibility(View.GONE);
                }
            }

            // 扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                WebViewActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }
        });
        showToastAnim();
        wv.loadUrl(url);
    }

    private ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (resultCode == 1004) {
            if (intent != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                imageUrl = images.get(0).path;
                if (!TextUtils.isEmpty(imageUrl)) {
                    uploadImg(imageUrl);
                }
            } else {
                Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
            }
        }
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case FILECHOOSER_RESULTCODE:
                        if (null == mUploadMessage) return;
                        Uri result = intent == null ? null : intent.getData();
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                        break;
                }
                break;
            default:
                if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                break;
        }
    }

    private String imageUrl;

    private void uploadImg(String imageUrl) {
        OssManager.getInstance().upLoad(imageUrl).subscribe(new Action1<String>() {
            @Override
            public void call(String imgUrl) {
                if (wv != null) {
                    wv.loadUrl("javascript:upload_done('" + imgName + "','" + imgUrl + "')");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                UiHelper.shortToast(R.string.upload_img_error);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mapTitles.clear();
        mapTitles = null;
        File file = new File(FileUtil.getAppCacheWeView(this));
        delWebViewCache(file);
        wv.removeAllViews();
        llContainer.removeView(wv);
        wv.clearHistory();
        wv.destroy();
        wv = null;
        super.onDestroy();
    }

    private void delWebViewCache(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            if (file.listFiles() != null) {
                for (File file1 : file.listFiles()) {
                    if (file1.isDirectory()) {
                        delWebViewCache(file1);
                        continue;
                    }
                    file1.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    @Override
    public void onToolbarRightClick(View v) {
        if (!menuFlag) {
            if (shareUrl.contains("live-two")) {//视频直播
                showSharePopWindow(shareUrl, title);
                return;
            }
            switch (title) {
                case "证书":
                    showSharePopWindow(shareUrl, title);
                    break;
                case "政策资讯详情-远大云创":
                    showSharePopWindow(shareUrl, title);
                    break;
                case "远大云创-大赛回顾":
                case "远大云创-SYB":
                case "远大云创-获奖名单":
                case "远大云创-奖项设置":
                    showSharePopWindow(shareUrl, title);
                    break;
            }
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.view_web_menu, null);
            popWindow = PopupWindowUtils.getPopupWindowAsDropDown(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    mToolbarLayout.findViewById(R.id.titlebar_right_btn), -SystemUtil.dp2px(this, 50.0F), 0);
            view.findViewById(R.id.tvReport).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().getMember() == null) {
                        LoginActivity.startAct(WebViewActivity.this, 0);
                        return;
                    }
                    dismissPop();
                    initReport();
                }
            });
            view.findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().getMember() == null) {
                        LoginActivity.startAct(WebViewActivity.this, 0);
                        return;
                    }
                    dismissPop();
                    showSharePopWindow(shareUrl, title);
                }
            });
        }
    }

    public void showSharePopWindow(String shareUrl, String title) {
        ShareHelper.share(this,
                TextUtils.isEmpty(title) ?
                        this.title : title, getString(R.string.share_desc), shareUrl, "http://images.example/ws_launcher.png");
    }

    @Override
    public void onToolbarLeftClick(View v) {
        goBack();
    }

    public void goBack() {
        if (wv.canGoBack()) {
            if (url.equalsIgnoreCase(wv.getUrl())) {
                finish();
            } else {
                wv.goBack();
            }
        } else {
            finish();
        }
    }

    private void initReport() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_report, null);
        holder = new ViewHolder(view);
        popWindow = PopupWindowUtils.getPopupWindowInCenter(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, llContainer);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowUtils.makeWindowLight(WebViewActivity.this);
            }
        });
        PopupWindowUtils.makeWindowDark(this, 0.5f);
        popWindow.showAtLocation(llContainer, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
        holder.tvAd.setOnClickListener(this);
        holder.tvFakeInfo.setOnClickListener(this);
        holder.tvCriminal.setOnClickListener(this);
        holder.tvDefraudation.setOnClickListener(this);
        holder.tvPrivacy.setOnClickListener(this);
        holder.tvHarass.setOnClickListener(this);
        holder.tvOther.setOnClickListener(this);
        holder.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPhone:
                if (!TextUtils.isEmpty(phone)) {
                    phoneShow(phone);
                } else {
                    UiHelper.shortToast("未获取到电话信息");
                }
                break;
            case R.id.tvMsg:
                if (UserManager.getInstance().getMember() == null) {
                    LoginActivity.startAct(WebViewActivity.this, 0);
                    return;
                }
                break;
            case R.id.tvApplyFor:
                if (UserManager.getInstance().getMember() == null) {
                    LoginActivity.startAct(WebViewActivity.this, 0);
                    return;
                }
                break;
            case R.id.tvApply:
                if (UserManager.getInstance().getMember() == null) {
                    LoginActivity.startAct(WebViewActivity.this, 0);
                    return;
                }
                break;
            case R.id.tvAd:
            case R.id.tvFakeInfo:
            case R.id.tvCriminal:
            case R.id.tvDefraudation:
            case R.id.tvPrivacy:
            case R.id.tvHarass:
            case R.id.tvOther:
                mPresenter.report(((TextView) v).getText().toString().trim());
                break;
            case R.id.tvCancel:
                dismissPop();
                break;
        }
    }

    private void phoneShow(final String phone) {
        AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder.setContext(this).setLayoutRes(R.layout.view_alert_two).setThemeRes(R.style.CustomDialog).
                setTitle(R.string.wallet_tips).setDesc1("是否呼叫" + phone).setDesc2(R.string.job_detail_weekday).setDescVisiable2(View.GONE).
                setCancelDesc(R.string.cancel).setconfirmDesc(R.string.job_detail_call).setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).create().show();
    }

    @Override
    public void collectSuc(String msg, int flag) {
        String title = "";
        if (flag == 1) {
            this.flag = 1;
            title = getString(R.string.job_collect_suc);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, setCompoundImg(R.drawable.job_detail_collected_icon), null, null);
        } else if (flag == 2) {
            this.flag = 2;
            title = "取消收藏成功";
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, setCompoundImg(R.drawable.job_detail_collect_icon), null, null);
        }
        AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder.setContext(this).setLayoutRes(R.layout.view_alert_two).setThemeRes(R.style.CustomDialog)
                .setTitle(R.string.wallet_tips).setCancelVisiable(View.GONE).setconfirmDesc(R.string.i_known)
                .setDesc1(title).setDescVisiable2(View.GONE).setCancelOnClickListener(null).setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).create().show();
    }

    @Override
    public void reportSuc(String msg) {
        dismissPop();
    }

    static class ViewHolder {
        @BindView(R.id.tvAd)
        TextView tvAd;
        @BindView(R.id.tvFakeInfo)
        TextView tvFakeInfo;
        @BindView(R.id.tvCriminal)
        TextView tvCriminal;
        @BindView(R.id.tvDefraudation)
        TextView tvDefraudation;
        @BindView(R.id.tvPrivacy)
        TextView tvPrivacy;
        @BindView(R.id.tvHarass)
        TextView tvHarass;
        @BindView(R.id.tvOther)
        TextView tvOther;
        @BindView(R.id.tvCancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wv.loadUrl(intent.getStringExtra("url"));
    }

    public void downloadCertificate(String url) {
        mPresenter.downloadCertificate(url);
    }

    public boolean isHasCertificate() {
        return isHasCertificate;
    }

    public void setHasCertificate(boolean hasCertificate) {
        isHasCertificate = hasCertificate;
        if (hasCertificate) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mToolbarLayout.setRightIcon(R.drawable.commission_rank_share_icon);
                }
            });
        }
    }

    @Override
    public void downloadSuc(String name, final File file, final String titleName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    try {
                        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), titleName, null);
                        UiHelper.shortToast(saved != null ? "保存到相册成功" : "保存到相册失败");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        UiHelper.shortToast("保存到相册失败");
                    }
                    // 最后通知图库更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);
                } else {
                    UiHelper.shortToast("保存到相册失败");
                }
            }
        });
    }

    public static void startAct(Context context, String url, boolean menuFlag, boolean bottomFlag, int currentPage) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("menuFlag", menuFlag);
        intent.putExtra("bottomFlag", bottomFlag);
        intent.putExtra("currentPage", currentPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void takePhoto(String name) {
        this.imgName = name;
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                subscriber.onNext(null);
            }
        }).subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        View layout = getLayoutInflater().inflate(R.layout.view_get_photo, null);
                        photoViewHolder = new PhotoViewHolder(layout);
                        popWindow = PopupWindowUtils.getPopupWindowInCenter(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, wv);
                        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                PopupWindowUtils.makeWindowLight(WebViewActivity.this);
                            }
                        });
                        PopupWindowUtils.makeWindowDark(WebViewActivity.this, 0.5f);
                        photoViewHolder.tvTakePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isAcquireCamera) {
                                    UiHelper.shortToast("没有获取摄像机权限！");
                                    return;
                                }
                                chooseFromCamera();
                                dismissPop();
                            }
                        });
                        photoViewHolder.tvGetPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseFromGallery();
                                dismissPop();
                            }
                        });
                        photoViewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissPop();
                            }
                        });
                        popWindow.showAtLocation(wv, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
                    }
                });
    }

    private void chooseFromGallery() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, 100);
    }

    private void chooseFromCamera() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // 是否是直接打开相机
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }

    static class PhotoViewHolder {

        @BindView(R.id.tvTakePhoto)
        TextView tvTakePhoto;
        @BindView(R.id.tvGetPhoto)
        TextView tvGetPhoto;
        @BindView(R.id.tvCancel)
        TextView tvCancel;

        PhotoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
