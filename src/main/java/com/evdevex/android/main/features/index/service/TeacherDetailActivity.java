/*
 * Shows one teacher's profile and lets the user apply to that teacher. startAct puts the id under
 * TEACHER_ID, and onCreate reads it back, using 0 if it is absent. onCreate fetches the record
 * once with a request signed over the id and a timestamp, on the io scheduler. On status "0"
 * setData fills the avatar, name, company, intro, skills and tag chips; any other status shows the
 * server's message as a toast. The apply button opens ApplyTeacherActivity with the same id.
 */
package com.evdevex.android.main.features.index.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.TeacherList;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.FlowLayout;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class TeacherDetailActivity extends BaseActivity {
    /**
     * Intent extra key shared by startAct, which writes it, and onCreate, which reads it.
     */
    public static final String TEACHER_ID = "teacher_id";
    @BindView(R.id.img_teacher_avatar)
    ImageView imgTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_company)
    TextView tvTeacherCompany;
    @BindView(R.id.tv_teacher_job)
    TextView tvTeacherJob;
    @BindView(R.id.fl_teacher_tag)
    FlowLayout flTeacherTag;
    @BindView(R.id.tv_intro_content)
    TextView tvIntroContent;
    @BindView(R.id.tv_advantage_content)
    TextView tvAdvantageContent;
    @BindView(R.id.tv_apply_teacher)
    TextView tvApplyTeacher;

    private int mPageIndex = 1;
    private int mTeacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        ButterKnife.bind(this);

        // A missing extra gives 0, which is then sent to the server as the teacher id.
        mTeacherId = getIntent().getIntExtra(TEACHER_ID, 0);

        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));

        getData();
    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        // Only teacher_id is signed; the same id is also passed to getTeacherInfo as its own
        // argument.
        map.put("teacher_id", String.valueOf(mTeacherId));
        long currentSeconds = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().getTeacherInfo(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(currentSeconds)),
        String.valueOf(currentSeconds), mTeacherId)
        .subscribeOn(Injection.mSchedulerProvider.io())
        .observeOn(Injection.mSchedulerProvider.ui())
        .subscribe(new Action1<Common<TeacherList.TeacherInfo>>() {
            @Override
            public void call(Common<TeacherList.TeacherInfo> teacherInfoCommon) {
                if (teacherInfoCommon.getStatus().equals("0")) {
                    setData(teacherInfoCommon.getData());
                }else {
                    // A non-zero status leaves the views empty and shows the message returned by
                    // the server.
                    UiHelper.shortToast(teacherInfoCommon.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            // With RxJava 1, a subscription that has no error action rethrows network errors as
            // OnErrorNotImplementedException. This handler absorbs them and shows a toast, and the
            // screen stays unfilled.
            @Override
            public void call(Throwable throwable) {
                UiHelper.shortToast("加载失败，请检查网络后重试");
            }
        });
    }

    private void setData(TeacherList.TeacherInfo teacherInfo) {

        ImageLoader.loaderCircleImage(this, teacherInfo.avatar,R.drawable.img_login_logo,
        R.drawable.img_login_logo, imgTeacherAvatar);

        // Same name fallback as the list rows: nick_name when true_name is null or empty.
        String teacherName = TextUtils.isEmpty(teacherInfo.true_name)?teacherInfo.nick_name:teacherInfo.true_name;
        tvTeacherName.setText(teacherName);

        tvTeacherCompany.setText(teacherInfo.company);

        tvIntroContent.setText(teacherInfo.teacher_intro);

        tvAdvantageContent.setText(teacherInfo.skills_area);

        // Fixed text, the same for every teacher.
        tvTeacherJob.setText("我是导师");

        // Chips are styled like those in the list rows. For example, "a,b" adds two, and an empty
        // or null tag_names adds none.
        if (!TextUtils.isEmpty(teacherInfo.tag_names)) {
            String[] tagStr = teacherInfo.tag_names.split(",");
            for (int i = 0; i < tagStr.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(tagStr[i]);
                textView.setTextSize(11);
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                textView.setPadding(10,5,10,5);
                textView.setBackgroundResource(R.drawable.teacher_shape_tag_bg);
                flTeacherTag.addView(textView);
            }
        }
    }

    /**
     * ButterKnife's binding connects this handler to the apply button. It passes on the id read
     * from the intent.
     */
    @OnClick(R.id.tv_apply_teacher)
    public void onViewClicked() {
        ApplyTeacherActivity.startAct(this, mTeacherId);
    }

    public static void startAct(Context context, int teacherId) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(TEACHER_ID, teacherId);
        context.startActivity(intent);
    }
}
