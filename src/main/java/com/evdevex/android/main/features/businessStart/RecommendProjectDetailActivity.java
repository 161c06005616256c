/*
 * Shows one recommended business project and lets a logged-in user apply to start it. onCreate
 * binds the views and reads the intent extras in initUI. getData then fetches the project with a
 * timestamped signature, and its UI-thread callback hands the result to setData, which fills the
 * text rows, the area tags and a policy list sorted by type. The apply button asks for
 * confirmation before startApply posts the stored projectId, and the toolbar's right icon offers a
 * phone call that needs the call permission on newer Android versions. projectId is the state
 * shared between the fetch and the apply, so getData must run before any apply.
 */
package com.evdevex.android.main.features.businessStart;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessStart.adapter.ProjectDetailNewsAdapter;
import com.evdevex.android.main.features.businessStart.bean.StartApplyConfirm;
import com.evdevex.android.main.features.project.bean.ProjectDetail;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.FlowLayout;
import com.evdevex.android.main.ui.view.ListViewNoScroll;
import com.evdevex.android.main.ui.view.TrainExpandableTextView2;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.DateUtil;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

/**
 * The view fields below are filled by the ButterKnife binding, so none of them may be used before
 * onCreate calls bind.
 */
public class RecommendProjectDetailActivity extends BaseActivity {

    @BindView(R.id.iv_projectDetail_pic)
    ImageView ivIcon;

    @BindView(R.id.tv_projectDetail_time)
    TextView tvTime;

    @BindView(R.id.tv_projectDetail_name)
    TextView tvName;

    @BindView(R.id.fl_project_tag)
    FlowLayout flProjectTags;

    @BindView(R.id.etv_projectDetail_intro)
    TrainExpandableTextView2 tvIntro;

    @BindView(R.id.tv_area_require)
    TextView tvAreaRequire;

    @BindView(R.id.tv_fund_require)
    TextView tvFundRequire;

    @BindView(R.id.tv_shop_require)
    TextView tvShopRequire;

    @BindView(R.id.tv_fund_support)
    TextView tvFundSupport;
    @BindView(R.id.tv_tech_support)
    TextView tvTechSupport;
    @BindView(R.id.tv_open_support)
    TextView tvOpenSupport;
    @BindView(R.id.tv_train_support)
    TextView tvTrainSupport;
    @BindView(R.id.tv_after_support)
    TextView tvAfterSupport;

    @BindView(R.id.lv_policy)
    ListViewNoScroll lvPolicy;

    @BindView(R.id.btn_projectDetailCommit)
    Button btnCommit;

    private String tel;
    private ProjectDetailNewsAdapter mAdapter;

    /**
     * Read from the extras in getData (0 when absent) and sent again by startApply, so it must be
     * set before the user can apply.
     */
    private int projectId;
    /**
     * Comes from the enable_apply extra and is true when the caller omits it; it only decides
     * whether the apply button is enabled.
     */
    private boolean mEnableApply;

    /**
     * The extra keys written here are the ones initUI and getData read back, so renaming only one
     * side would silently fall back to the defaults (true and 0).
     */
    public static void startAct(Context act, int projectId, boolean enableApply) {
        Intent intent = new Intent(act, RecommendProjectDetailActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("enable_apply", enableApply);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_project_detail);
        // The layout must be set before bind, and bind must come before initUI because initUI
        // touches btnCommit and the toolbar.
        ButterKnife.bind(this);

        initUI();
        // getData is asynchronous and setData arrives later on the UI thread, so the views show
        // their layout defaults until the response comes.
        getData();
    }

    private void initUI() {
        mEnableApply = getIntent().getBooleanExtra("enable_apply",true);//默认有申请权限
        // Same effect as setEnabled(mEnableApply); while the button is disabled, tapping it never
        // reaches btnCommitClick.
        if(mEnableApply){
            btnCommit.setEnabled(true);
        }else{
            btnCommit.setEnabled(false);
        }

        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setRightIcon(setCompoundImg(R.drawable.icon_phone));
        mToolbarLayout.setTitle("项目名称");
    }

    private void getData() {
        projectId = getIntent().getIntExtra("projectId", 0);
        // TreeMap iterates its keys in sorted order (id, then user_id), so the map serialized for
        // signing always has the same key order.
        Map<String, String> map = new TreeMap<>();
        map.put("id", String.valueOf(projectId));
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        // The same timestamp string is both signed and sent, so both must come from this one
        // value.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The request runs on the io scheduler and results arrive on the ui scheduler, so setData
        // and the toasts touch views on the main thread.
        OkHttpClientManager.HttpHelper.getService().GetProjectInfo(SignUtil.signMD5(GsonUtil.t2Json2(map), timeStamp), timeStamp, projectId, UserManager.getInstance().getId())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ProjectDetail>>() {
                    @Override
                    public void call(Common<ProjectDetail> projectDetailCommon) {
                        // Status "0" means success; any other status only toasts the server's
                        // message and leaves the screen unfilled.
                        if (projectDetailCommon.getStatus().equals("0")) {
                            ProjectDetail data = projectDetailCommon.getData();
                            setData(data);
                        } else {
                            UiHelper.shortToast(projectDetailCommon.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any transport or parsing failure lands here and shows a generic
                        // network-error toast; the throwable itself is not logged.
                        UiHelper.shortToast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Reads the project fields without null checks, so the response must carry project,
     * area_require and requirement for this to complete.
     */
    private void setData(ProjectDetail data) {
        ProjectDetail.Project project = data.project;
        tvName.setText(project.project_name);
        ImageLoader.loadImage(this, project.project_logo, R.drawable.center_default_avatar_icon, R.drawable.center_default_avatar_icon, ivIcon);
        tvTime.setText(DateUtil.shortcutStr(project.add_time));
        // Each comma-separated area becomes its own tag, so "A,B" adds two tags; tags are appended
        // without clearing the layout, so a second call would add a second set.
        if (!TextUtils.isEmpty(project.project_area)) {
            String[] split = project.project_area.split(",");
            for (int i = 0; i < split.length; i++) {
                TextView view = new TextView(this);
                view.setText(split[i]);
                view.setTextSize(11);
                view.setTextColor(getResources().getColor(R.color.color_666666));
                // setPadding takes pixels, while setTextSize above uses scaled sp units by
                // default.
                view.setPadding(10, 5, 10, 5);
                view.setBackgroundResource(R.drawable.teacher_shape_tag_bg);
                flProjectTags.addView(view);
            }
        }

        tvIntro.setText(project.advantage);
        tel = project.tel;

        // All commas are removed rather than replaced, so "X,Y" shows as "XY"; the font tag
        // colours only the value part.
        tvAreaRequire.setText(Html.fromHtml("区域要求：<font color='#333'>" + project.area_require.replace(",", "") + "</font>"));
        // enterpr_money is a 1-based index into BUSINESS_AMOUNT_NEED: 1 selects element 0, and any
        // value outside 1 to the array length throws.
        tvFundRequire.setText(Html.fromHtml("资金要求：<font color='#333'>" + ConstantConfig.BUSINESS_AMOUNT_NEED[project.enterpr_money - 1] + "</font>"));
        tvShopRequire.setText(Html.fromHtml("店面要求：<font color='#333'>" + project.enterpr_store + "平方米</font>"));

        // Each flag reads as yes only when it equals exactly 1; 0 or any other value reads as no.
        String fundSupport = "资金支持：<font color='#333'>" + (project.is_fund == 1 ? "是" : "否") + "</font>";
        String techSupport = "技术支持：<font color='#333'>" + (project.is_skill == 1 ? "是" : "否") + "</font>";
        String openSupport = "开业支持：<font color='#333'>" + (project.is_open == 1 ? "是" : "否") + "</font>";
        String trainSupport = "培训支持：<font color='#333'>" + (project.is_train == 1 ? "是" : "否") + "</font>";
        String afterSupport = "售后支持：<font color='#333'>" + (project.is_after_sale == 1 ? "是" : "否") + "</font>";

        tvFundSupport.setText(Html.fromHtml(fundSupport));
        tvTechSupport.setText(Html.fromHtml(techSupport));
        tvOpenSupport.setText(Html.fromHtml(openSupport));
        tvTrainSupport.setText(Html.fromHtml(trainSupport));
        tvAfterSupport.setText(Html.fromHtml(afterSupport));

        //按照政策类型升序进行重排序
        List<ProjectDetail.Requirement> news = data.requirement;
        // Bubble sort of the list in place, ascending by type; swapping only when strictly greater
        // keeps equal types in server order. For types [3,1,2] the first pass gives [1,3,2] and
        // then [1,2,3]. An empty list makes size()-1 equal -1, so neither loop runs.
        for (int i = 0; i < news.size() - 1; i++) {
            for (int j = 0; j < news.size() - 1; j++) {
                if (news.get(j).type > news.get(j + 1).type) {
                    ProjectDetail.Requirement temp;
                    temp = news.get(j);
                    news.set(j, news.get(j + 1));
                    news.set(j + 1, temp);
                }
            }
        }
        // The adapter receives the same list object, now reordered.
        mAdapter = new ProjectDetailNewsAdapter(this, news);
        lvPolicy.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_projectDetailCommit)
    public void btnCommitClick() {
        // Without user info the user is sent to login and no dialog is shown, which keeps
        // startApply from running without an id or token.
        if(UserManager.getInstance().getUserInfo() == null){
            LoginActivity.startAct(this,0);
            return;
        }
        String desc1 = "你确认要对此项目进行修改吗？\n确认创业后不可进行修改";
        // builder is final so that the listeners below can dismiss the dialog it creates.
        final AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder.setContext(this)
                .setLayoutRes(R.layout.view_alert_two)
                .setThemeRes(R.style.CustomDialog)
                .setTitle(R.string.business_apply_confirm)
                .setCancelDesc(R.string.project_apply_cancel)
                .setconfirmDesc(R.string.project_apply_confirm)
                .setDesc1(desc1)
                .setDescVisiable2(View.GONE)
                .setConfirmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before applying and does not wait for the
                        // network result.
                        builder.dismiss();
                        startApply();
                    }
                }).setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).create().show();
    }

    private void startApply() {
        // The signature covers the JSON of this whole request object, token included, and the same
        // object is sent as the body.
        StartApplyConfirm confirm = new StartApplyConfirm();
        confirm.user_id = UserManager.getInstance().getId();
        confirm.Token = UserManager.getInstance().getToken();
        confirm.id = projectId;

        long timeStamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().ApplyProject(SignUtil.signMD5(GsonUtil.t2Json2(confirm), String.valueOf(timeStamp)), String.valueOf(timeStamp), confirm)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Success opens the confirmation screen and closes this one, and status
                        // "1000" sends the user to login with the extra flag set. In every case,
                        // success included, the server message is toasted.
                        if (common.getStatus().equals("0")) {
                            ProjectApplySucessActivity.startAct(RecommendProjectDetailActivity.this);
                            finish();
                        } else if (common.getStatus().equals("1000")) {
                            LoginActivity.startAct(RecommendProjectDetailActivity.this, 0, true);
                        }
                        UiHelper.shortToast(common.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public void onToolbarRightClick(View v) {
        // The dialog shows this literal, while the confirm button dials a separately written
        // number.
        String phoneNumber = "400-5550100";
        String desc1 = TextUtils.isEmpty(phoneNumber) ? "4005550100" : ( phoneNumber);

        final AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder.setContext(this)
                .setLayoutRes(R.layout.view_alert_two)
                .setThemeRes(R.style.CustomDialog)
                .setTitle(R.string.period_dialog_callphone2)
                .setCancelDesc(R.string.cancel)
                .setconfirmDesc(R.string.period_dialog_callphone)
                .setDesc1(desc1)
                .setDescVisiable2(View.GONE)
                .setConfirmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From Android 6.0 (API 23) CALL_PHONE is granted at runtime, so without
                        // it this click only requests it (request code 200) and places no call.
                        // Below 23 the install-time grant is enough and the call goes straight
                        // through.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionChecker.checkSelfPermission(RecommendProjectDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(RecommendProjectDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 200);
                            } else {
                                callPhone("4005550100");
                            }
                        } else {
                            callPhone("4005550100");
                        }
                        // The dialog closes whether a call started or a permission request was
                        // shown.
                        builder.dismiss();
                    }
                }).setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).create().show();
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE; if it is missing, startActivity throws
     * SecurityException, which becomes a toast instead of a crash. An empty number falls back to a
     * built-in one.
     */
    private void callPhone(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (TextUtils.isEmpty(phone) ? "4005550199" : phone)));
            startActivity(intent);
        } catch (SecurityException e) {
            UiHelper.shortToast("未获取到权限");
        }
    }

}
