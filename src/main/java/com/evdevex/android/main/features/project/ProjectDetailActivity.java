/*
 * Shows one project's details, fetched by the integer id passed in the "id" extra. onCreate binds
 * the views, reads the id, sets up the toolbar and starts a signed request. On success, setData
 * fills in the name, intro, logo and time, a coloured applicant summary, one tag per
 * comma-separated area, and either the requirement list or an empty-state label. onDestroy cancels
 * the request, and the right toolbar text opens RequireActivity with this project's id and the
 * name shown on screen.
 */
package com.evdevex.android.main.features.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.features.project.bean.ProjectDetail;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.FlowLayout;
import com.evdevex.android.main.ui.view.TrainExpandableTextView2;
import com.evdevex.android.main.utils.DateUtil;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 项目详情页
 */
public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.iv_projectDetail_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_projectDetail_name)
    TextView tv_name;
    @BindView(R.id.tv_projectDetail_time)
    TextView tv_time;
    @BindView(R.id.tv_projectDetail_apply)
    TextView tv_apply;//申请人数
    @BindView(R.id.fl_project_tag)
    FlowLayout flProjectTag;//标签
    @BindView(R.id.etv_projectDetail_intro)
    TrainExpandableTextView2 etvProjectDetailIntro;//介绍

    @BindView(R.id.lv_require)
    ListView lv_require;//申请条件
    @BindView(R.id.tv_no_require)
    TextView tv_noRequire;

    private ProjectRequireAdapter mAdapter;

    private Subscription mSubscription;

    /**
     * Project id read from the intent. It is 0 when the extra is missing.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);
        // Must run before initData, which signs and sends this id.
        getIntentData();
        initUI();
        initData();
    }

    private void getIntentData() {
        id = getIntent().getIntExtra("id", 0);
    }

    private void initUI() {
        mToolbarLayout.setTitle(R.string.project_name);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setRightTxt("发布需求");
    }

    private void initData() {

        Map<String, String> body = new TreeMap<>();
        // The string form goes into the signed body, while the int is passed as the request
        // argument.
        body.put("id", "" + id);
        String timestamp = String.valueOf(System.currentTimeMillis());
        mSubscription = OkHttpClientManager.HttpHelper.getService().GetProjectInfo(SignUtil.signMD5(GsonUtil.t2Json2(body), timestamp), timestamp, id)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ProjectDetail>>() {
                    @Override
                    public void call(Common<ProjectDetail> detailCommon) {
                        // Only status "0" fills the views. Any other status, or a thrown error,
                        // shows a toast and leaves the views as laid out.
                        if (detailCommon.getStatus().equals("0")) {
                            ProjectDetail projectDetail = detailCommon.getData();
                            setData(projectDetail);
                        } else {
                            UiHelper.shortToast(detailCommon.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("加载失败，请稍后重试");
                    }
                });
    }

    private void setData(ProjectDetail projectDetail) {

        ProjectDetail.Project project = projectDetail.project;
        tv_name.setText(project.project_name);
        etvProjectDetailIntro.setText(project.advantage);
        ImageLoader.loadImage(this, project.project_logo, R.drawable.center_default_avatar_icon, R.drawable.center_default_avatar_icon, iv_pic);
        tv_time.setText(DateUtil.shortcutStr(project.add_time));
        StringBuilder sb = new StringBuilder();
        sb.append("共有");
        // Html.fromHtml renders the font tags, so both counts appear in colour within one line of
        // text. For example, apply_num 5 and pass_num 2 read 共有5人申请此项目，2人正在做此项目.
        sb.append("<font color='#ff9b3f'>" + project.apply_num + "人" + "</font>");
        sb.append("申请此项目，");
        sb.append("<font color='#277be9'>" + project.pass_num + "人" + "</font>");
        sb.append("正在做此项目");
        tv_apply.setText(Html.fromHtml(sb.toString()));
        // project_area is a comma-separated list, so "A,B" gives two tag views. An empty or null
        // value adds no tags.
        String str = project.project_area;
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(",");
            for (int i = 0; i < split.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(split[i]);
                textView.setTextSize(11);
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                textView.setPadding(10, 5, 10, 5);
                textView.setBackgroundResource(R.drawable.teacher_shape_tag_bg);
                // Tags are appended to the layout, not swapped in, so each setData call adds to
                // the tags already there.
                flProjectTag.addView(textView);// 添加标签
            }
        }
        // requirement must not be null here, since size() is called on it. An empty list shows the
        // no-requirement label; otherwise the list view is shown with its adapter.
        if (projectDetail.requirement.size() == 0) {
            tv_noRequire.setVisibility(View.VISIBLE);
        } else {
            lv_require.setVisibility(View.VISIBLE);
            mAdapter = new ProjectRequireAdapter(this, projectDetail.requirement);
            lv_require.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a late response, so setData never runs against the views of a
        // destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onToolbarLeftClick(View v) {
        super.onToolbarLeftClick(v);
        finish();
    }

    @Override
    public void onToolbarRightClick(View v) {
        // Passes the name as it is currently displayed, so before the response arrives this is
        // whatever the layout holds.
        RequireActivity.startAct(this, id, tv_name.getText().toString());
    }

    /**
     * The id goes under "id", the key that getIntentData reads back.
     */
    public static void startAct(Context context, int id) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
