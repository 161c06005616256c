/*
 * Runs the Mine settings screen: a push toggle kept in preferences, clearing local history,
 * opening IDShowActivity, showing the about page, sharing a download link, and logging out. Each
 * row's click handler acts on its own. Only logout goes through a confirmation dialog and then a
 * signed network request, which on status "0" opens LoginActivity and finishes this screen.
 * onActivityResult updates the bind label when a result comes back for request code 1.
 */
package com.evdevex.android.main.features.mine.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.Logout;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.webview.WebViewActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PreferenceUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.ShareHelper;
import com.evdevex.android.main.utils.helper.UiHelper;

import rx.functions.Action1;

/**
 * 我的-设置页面
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.img_mine_settings_push)
    ImageView imgMineSettingsPush;
    @BindView(R.id.tv_mine_settings_clear_cache)
    TextView tvMineSettingsClearCache;
    @BindView(R.id.ll_mine_settings_clear_cache)
    LinearLayout llMineSettingsClearCache;
    @BindView(R.id.ll_mine_settings_bind)
    LinearLayout llMineSettingsBind;
    @BindView(R.id.tv_mine_settings_bind)
    TextView tvMineSettingsBind;
    @BindView(R.id.ll_mine_settings_about)
    LinearLayout llMineSettingsAbout;
    @BindView(R.id.ll_mine_settings_recommend)
    LinearLayout llMineSettingsRecommend;
    @BindView(R.id.ll_activity_settings)
    LinearLayout llActivitySettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));

        // The toggle starts out selected when the "private_msg" preference is absent, because true
        // is the default passed in.
        if (PreferenceUtil.getBoolean("private_msg", true)) {
            imgMineSettingsPush.setSelected(true);
        } else {
            imgMineSettingsPush.setSelected(false);
        }
    }

    @Override
    public void onToolbarLeftClick(View view) {
        super.onToolbarLeftClick(view);
        finish();
    }

    @OnClick(R.id.img_mine_settings_push)
    public void onImgMineSettingsPushClicked() {
        // The image's selected state drives the toggle: a click flips it and writes the new state
        // under "private_msg" as the string "true" or "false".
        if (imgMineSettingsPush.isSelected()) {
            imgMineSettingsPush.setSelected(false);
            PreferenceUtil.putString("private_msg", "false");
        } else {
            imgMineSettingsPush.setSelected(true);
            PreferenceUtil.putString("private_msg", "true");
        }
    }

    @OnClick(R.id.ll_mine_settings_clear_cache)
    public void onLlMineSettingsClearCacheClicked() {
        // Clearing the cache here means deleting all rows held by HistoryDao; the toast follows
        // without any check.
        new HistoryDao(this).deleteAll();
        UiHelper.shortToast("缓存已清理");
    }

    @OnClick(R.id.ll_mine_settings_bind)
    public void onLlMineSettingsBindClicked() {
        IDShowActivity.startAct(this);
    }

    @OnClick(R.id.ll_mine_settings_about)
    public void onLlMineSettingsAboutClicked() {
        // The about page is loaded from the WebConfig.WEB_URL base; the two false flags and -1 are
        // passed to WebViewActivity unchanged.
        WebViewActivity.startAct(this, WebConfig.WEB_URL + "about/index.html", false, false, -1);
    }

    @OnClick(R.id.ll_mine_settings_recommend)
    public void onLlMineSettingsRecommendClicked() {
        // The shared link is the download page under the same web base as the about page, and the
        // title and description come from string resources.
        String url = WebConfig.WEB_URL + "about/download.html";
        ShareHelper.share(this, getString(R.string.share_title),
                getString(R.string.share_desc), url,
                "http://assets.example/ws_launcher.png");
    }

    @OnClick(R.id.btn_settings_logout)
    public void onSettingsLogoutClicked() {
        // The builder is final so the button listeners can dismiss the dialog it creates; cancel
        // only dismisses it.
        final AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder.setContext(this)
                .setLayoutRes(R.layout.view_alert_two)
                .setThemeRes(R.style.CustomDialog)
                .setTitle(R.string.logout_dialog_title)
                .setDescVisiable1(View.GONE)
                .setDescVisiable2(View.GONE)
                .setCancelDesc(R.string.cancel)
                .setconfirmDesc(R.string.confirm)
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                    }
                })
                .setConfirmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // logout() only starts the request, so the dialog closes before any
                        // response arrives; the outcome is handled in logout's own callbacks.
                        logout();
                        builder.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void logout() {
        Logout logout = new Logout();
        // The request body carries only the current token from UserManager. It is signed together
        // with a single clock read, which is also sent as the timestamp.
        logout.Token = UserManager.getInstance().getToken();
        long nowTime = System.currentTimeMillis();

        OkHttpClientManager.HttpHelper.getService()
                .logout(SignUtil.signMD5(GsonUtil.t2Json2(logout), String.valueOf(nowTime)),
                        String.valueOf(nowTime),
                        logout)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Only status "0" leaves the screen: LoginActivity opens with 0 and this
                        // activity finishes. Any other status shows the response message and the
                        // user stays here.
                        if (common.getStatus().equals("0")) {
                            LoginActivity.startAct(SettingsActivity.this, 0);
                            finish();
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures show a fixed retry message instead of the
                        // throwable's text.
                        UiHelper.shortToast("退出登录失败，请重试");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1 with non-null data updates the bind label,
        // using its "bind" extra; all other results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null) {
                tvMineSettingsBind.setText(data.getStringExtra("bind"));
            }
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

}
