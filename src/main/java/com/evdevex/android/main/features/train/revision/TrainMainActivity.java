/*
 * Shows one training period's dashboard: course name, dates, hours and progress, the idea-analysis
 * and business-plan task states with their certificates, the enrollment form state, and optional
 * exam and estimate rows. onCreate takes the period id from the intent, prepares the views and
 * fetches real-name info once. Each onResume calls getData; its success passes the index to
 * setData, which replaces mPeriodId from the response, starts getDataAgain for the course list and
 * caches the index in sybIndex. The click handlers read sybIndex, mPeriodId, canLearn and
 * mRealNameRes, all filled by these callbacks, so until responses arrive the gated buttons return
 * early or show a toast. Every request signs its parameters as JSON plus a millisecond timestamp,
 * runs on the io scheduler and is delivered on the ui scheduler.
 */
package com.evdevex.android.main.features.train.revision;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.haozhang.lib.SlantedTextView;
import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.CourseList;
import com.evdevex.android.main.bean.RealNameRes;
import com.evdevex.android.main.bean.sybv2.AddEntrance;
import com.evdevex.android.main.bean.sybv2.SybIndex;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.RoundProgressBar;
import com.evdevex.android.main.ui.widget.CToast;
import com.evdevex.android.main.utils.DateUtil;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class TrainMainActivity extends BaseActivity{

    private RoundProgressBar roundProgressBar;
    /**
     * Set only by the getDataAgain callback: true when the period's course list is non-empty. It
     * starts false, so the course button shows the "not started" toast until the list has loaded.
     */
    private boolean canLearn;
    /**
     * Starts as the intent's "periodId" extra. setData then replaces it with the period id from
     * the index response. Every later request and web URL in this class uses the current value.
     */
    private String mPeriodId;
    private String periodId;
    /**
     * Filled only when getAuthInfo returns status "0". While it is null, the registration form
     * opens without the ID card and avatar image URLs.
     */
    private RealNameRes mRealNameRes;
    /**
     * Looked up with findViewById in initView rather than bound by ButterKnife, so it stays null
     * until initView has run.
     */
    private SlantedTextView train_DreamState;
    private SlantedTextView train_PlanState;
    @BindView(R.id.plan_immediately)
    ImageView plan_immediately;
    @BindView(R.id.dream_immediately)
    ImageView dream_immediately;

    @BindView(R.id.new_train_dream_certify)
    TextView dream_certify;
    @BindView(R.id.new_train_plan_certify)
    TextView plan_certify;
    /**
     * Last non-null index passed to setData, and null before the first one. Every gated click
     * handler checks it first, so taps made before data arrives do nothing or only show a toast.
     */
    private SybIndex sybIndex;

    @BindView(R.id.ll_homework)
    LinearLayout ll_homework;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_registration_form)
    LinearLayout ll_registration_form;
    @BindView(R.id.registration_state)
    TextView registration_state;
    /**
     * Enrollment phone from the latest index. It is passed to the form opened for modification and
     * is an empty string until data loads.
     */
    private String phone = "";

    @BindView(R.id.rl_certificate)
    RelativeLayout rl_certificate;
    @BindView(R.id.rl_certificate2)
    RelativeLayout rl_certificate2;

    @BindView(R.id.iv_new_train_dream)
    ImageView iv_new_train_dream;
    @BindView(R.id.iv_new_train_plan)
    ImageView iv_new_train_plan;

    @BindView(R.id.train_periodName0)
    TextView train_periodName0;
    @BindView(R.id.train_periodTime)
    TextView train_periodTime;
    @BindView(R.id.train_hourTime)
    TextView train_hourTime;
    @BindView(R.id.train_periodName)
    TextView train_periodName;
    @BindView(R.id.train_course_percentage)
    TextView train_course_percentage;
    @BindView(R.id.train_task_Progress)
    TextView train_task_Progress;

    @BindView(R.id.gyb_examination_left)
    LinearLayout gyb_examination_left;
    @BindView(R.id.gyb_exam_immediately)
    ImageView gyb_exam_immediately;
    @BindView(R.id.syb_exam_immediately)
    ImageView syb_exam_immediately;
    @BindView(R.id.gyb_examination_state)
    TextView gyb_examination_state;

    @BindView(R.id.syb_examination_left)
    LinearLayout syb_examination_left;
    @BindView(R.id.syb_examination_state)
    TextView syb_examination_state;

    @BindView(R.id.gyb_estimate_left)
    LinearLayout gyb_estimate_left;
    @BindView(R.id.gyb_estimate_immediately)
    ImageView gyb_estimate_immediately;
    @BindView(R.id.gyb_estimate_state)
    TextView gyb_estimate_state;

    @BindView(R.id.syb_estimate_left)
    LinearLayout syb_estimate_left;
    @BindView(R.id.syb_estimate_immediately)
    ImageView syb_estimate_immediately;
    @BindView(R.id.syb_estimate_state)
    TextView syb_estimate_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_main);
        ButterKnife.bind(this);
        // The extra key must match the one written by startAct. Data is not loaded here because
        // onResume always follows onCreate and calls getData.
        mPeriodId = getIntent().getStringExtra("periodId");
        initView();
        // Real-name info is fetched once per activity instance, while the index is refetched on
        // every resume.
        getAuthInfo();

    }

    private void initView() {
        mToolbarLayout.setTitle(R.string.train_title);
        mToolbarLayout.setTextColorSize(Color.rgb(31, 120, 236), 16.0F);
        mToolbarLayout.setLeftIcon(R.drawable.btn_back_blue);
        mToolbarLayout.setTitlebarBg(Color.rgb(255, 255, 255));

        train_DreamState = (SlantedTextView) findViewById(R.id.train_DreamState);
        // The SlantedTextView setters return the view, which is why they can be chained. Both tags
        // start with empty text, and nothing in this class changes their text later.
        train_DreamState.setText("")
                .setTextColor(Color.rgb(86, 156, 246))
                .setSlantedBackgroundColor(Color.WHITE)
                .setTextSize(14)
                .setSlantedLength(40)
                .setMode(5);

        train_PlanState = (SlantedTextView) findViewById(R.id.train_PlanState);
        train_PlanState.setText("")
                .setTextColor(Color.rgb(246, 124, 86))
                .setSlantedBackgroundColor(Color.WHITE)
                .setTextSize(14)
                .setSlantedLength(40)
                .setMode(5);

        // All four exam and estimate rows start hidden. Only setData shows them, and only when the
        // course data asks for them.
        gyb_examination_left.setVisibility(View.GONE);

        syb_examination_left.setVisibility(View.GONE);

        gyb_estimate_left.setVisibility(View.GONE);

        syb_estimate_left.setVisibility(View.GONE);

    }

    private void getData() {
        // A LinkedHashMap keeps the insertion order MemberId, Token, periodId, so the JSON that
        // gets signed always lists the keys in that order.
        Map<String, String> treeMap = new LinkedHashMap<>();
        treeMap.put("MemberId", UserManager.getInstance().getMemberId());
        treeMap.put("Token", UserManager.getInstance().getToken());
        treeMap.put("periodId", mPeriodId);

        // The same timestamp string is used in the signature and sent with the request, so the two
        // always match.
        String now = String.valueOf(System.currentTimeMillis());

        OkHttpClientManager.HttpHelper.getService().sybIndexNew(SignUtil.signMD5(GsonUtil.t2Json2(treeMap), now), now, UserManager.getInstance().getMemberId(), UserManager.getInstance().getToken(), mPeriodId)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<SybIndex>>() {
                    @Override
                    public void call(Common<SybIndex> stringCommon) {
                        // Status "0" hands the payload to setData. Status "1000" opens the login
                        // screen. Any other status is ignored and leaves the current screen
                        // unchanged.
                        if (stringCommon.getStatus().equals("0")) {
                            SybIndex data = stringCommon.getData();
                            setData(data);
                        } else if (stringCommon.getStatus().equals("1000")) {
                            LoginActivity.startAct(TrainMainActivity.this, 0, true);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport or parsing failures only show the exception message. Earlier
                        // data and sybIndex are kept.
                        UiHelper.shortToast(throwable.getMessage());
                    }
                });
    }
    private void getDataAgain() {
        // This signed map's keys are inserted in the order MemberId, PeriodId, Token, with
        // PeriodId capitalised. That differs from getData, so each signature matches only its own
        // request.
        Map<String, String> treeMap = new LinkedHashMap<>();
        treeMap.put("MemberId", UserManager.getInstance().getMemberId());
        treeMap.put("PeriodId", mPeriodId);
        treeMap.put("Token", UserManager.getInstance().getToken());

        String now = String.valueOf(System.currentTimeMillis());

        OkHttpClientManager.HttpHelper.getService().periodCourseNew(SignUtil.signMD5(GsonUtil.t2Json2(treeMap), now), now, UserManager.getInstance().getMemberId(), UserManager.getInstance().getToken(), mPeriodId)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<CourseList>>() {
                    @Override
                    public void call(Common<CourseList> courseListCommon) {
                        // The response status is not checked here; the payload's List is copied
                        // directly.
                        List<CourseList.Course> list = new ArrayList<>();
                        list.addAll(courseListCommon.getData().List);
                        // A non-empty list shows the last course's name: with three courses, the
                        // third name appears. An empty list shows the placeholder name and leaves
                        // the course button locked.
                        if (list.size() > 0) {
                            canLearn = true;
                            train_periodName
                                    .setText(list.get(list.size() - 1).course_name);
                        } else {
                            canLearn = false;
                            train_periodName
                                    .setText("课程名称");
                        }
                    }
                }, new Action1<Throwable>() {
                    // Failures are ignored, so canLearn and the course name keep their previous
                    // values.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    private void setData(SybIndex sybIndex) {
        // A null payload changes nothing: no views, no sybIndex and no course-list request.
        if (sybIndex == null) {
            return;
        }
        // The period id must be replaced before getDataAgain runs, so that the course list and
        // every later click use the period from the response, not the one from the intent.
        mPeriodId = sybIndex.getCourse().getPeriodId();
        getDataAgain();
        String periodName = sybIndex.getCourse().getPeriodName();
        // The class number and the "班" suffix are appended only when a class object exists and its
        // number is positive. For example, name "P" with class 3 gives "P3班", while class 0 keeps
        // "P".
        if (sybIndex.getSybClass() != null && sybIndex.getSybClass().getClassNumber() > 0) {
            periodName = periodName + sybIndex.getSybClass().getClassNumber() + "班";
        }
        train_periodName0.setText(periodName);
        // Each '-' in the shortened date string becomes '/', and the begin and end strings are
        // then joined with '-'.
        String begin = DateUtil.shortcutStr(sybIndex.getCourse().getBeginTime()).replace("-", "/");
        String end = DateUtil.shortcutStr(sybIndex.getCourse().getEndTime()).replace("-", "/");
        train_periodTime.setText(begin + "-" + end);
        train_hourTime.setText(sybIndex.getCourse().getHourTime());
        // The cast makes the division floating point; without it 3/8 would truncate to 0. Example:
        // allTimes 3 and needTime 8 give 37.5, which Math.round turns into "38%".
        double ss = (double) (sybIndex.getCourse().getAllTimes()) / sybIndex.getCourse().getNeedTime() * 100;
        train_course_percentage.setText("已开始：" + Math.round(ss) + "%");
        train_task_Progress.setText("已完成：" + sybIndex.getTask().getProgress());

        // Idea-analysis codes: 1 not done, 2 done, 3 or 6 needs revision, 5 passed, and 4 shows
        // the certificate label and loads the GYB certificate image. Any other value keeps the
        // previous label.
        if (sybIndex.getTask().getDreamState() == 1) {
            dream_certify.setText("未完成");
        } else if (sybIndex.getTask().getDreamState() == 2) {
            dream_certify.setText("已完成");
        } else if (sybIndex.getTask().getDreamState() == 3 || sybIndex.getTask().getDreamState() == 6) {
            dream_certify.setText("需修改");
        } else if (sybIndex.getTask().getDreamState() == 5) {
            dream_certify.setText("通过");
        } else if (sybIndex.getTask().getDreamState() == 4) {

            dream_certify.setText("查看证书");

            String certificate_url = sybIndex.getCertificate().getGYB().getCertificate_url();
            // The image loads only for a non-null, non-empty URL; otherwise the view keeps
            // whatever it showed before.
            if (certificate_url != null && !"".equals(certificate_url)) {
                ImageLoader.loadImage(this, certificate_url, R.drawable.shape_nothing, R.drawable.shape_nothing, iv_new_train_dream);

            }
        }
        // Business-plan codes differ from the idea-analysis ones: needs revision is 4 or 6, and
        // the certificate state is 3, which loads the SYB certificate. The plan click handlers
        // gate on 3, and the dream handlers gate on 4.
        if (sybIndex.getTask().getPlanState() == 1) {
            plan_certify.setText("未完成");
        } else if (sybIndex.getTask().getPlanState() == 2) {
            plan_certify.setText("已完成");
        } else if (sybIndex.getTask().getPlanState() == 4 || sybIndex.getTask().getPlanState() == 6) {
            plan_certify.setText("需修改");
        } else if (sybIndex.getTask().getPlanState() == 5) {
            plan_certify.setText("通过");
        } else if (sybIndex.getTask().getPlanState() == 3) {

            plan_certify.setText("查看证书");

            String certificate_url = sybIndex.getCertificate().getSYB().getCertificate_url();
            if (certificate_url != null && !"".equals(certificate_url)) {
                ImageLoader.loadImage(this, certificate_url, R.drawable.shape_nothing, R.drawable.shape_nothing, iv_new_train_plan);

            }
        }

        // The index is cached here, after the task labels are set. The click handlers read their
        // states from this cached copy.
        this.sybIndex = sybIndex;
        phone = sybIndex.getEnrollMent().getPhone();

        // Enrollment codes are 0 through 4. Only 4, waiting for revision, lets onRegistrationClick
        // open the form. Other values keep the previous label.
        if (sybIndex.getEnrollMent().getEnrollMentState() == 0) {
            registration_state.setText("未填写");
        } else if (sybIndex.getEnrollMent().getEnrollMentState() == 1) {
            registration_state.setText("填写中");
        } else if (sybIndex.getEnrollMent().getEnrollMentState() == 2) {
            registration_state.setText("已提交");
        } else if (sybIndex.getEnrollMent().getEnrollMentState() == 3) {
            registration_state.setText("审核通过");
        } else if (sybIndex.getEnrollMent().getEnrollMentState() == 4) {
            registration_state.setText("待修改");
        }

        // The course's GYB data string enables the exam row when it contains "5" anywhere, since
        // this is a substring test, and hides the row otherwise. Exam states 0, 1 and 2 map to not
        // done, submitted and reviewed.
        if (sybIndex.getCourse().getGybData() != null && sybIndex.getCourse().getGybData().contains("5")) {
            gyb_examination_left.setVisibility(View.VISIBLE);
            if (sybIndex.getExaminationPaperInfo().getGybState() == 0) {
                gyb_examination_state.setText("未完成");
            } else if (sybIndex.getExaminationPaperInfo().getGybState() == 1) {
                gyb_examination_state.setText("已提交");
            } else if (sybIndex.getExaminationPaperInfo().getGybState() == 2) {
                gyb_examination_state.setText("已审阅");
            }
        } else {
            gyb_examination_left.setVisibility(View.GONE);
        }

        // The same rule applies to the SYB data string and the SYB exam state.
        if (sybIndex.getCourse().getSybData() != null && sybIndex.getCourse().getSybData().contains("5")) {
            syb_examination_left.setVisibility(View.VISIBLE);
            if (sybIndex.getExaminationPaperInfo().getSybState() == 0) {
                syb_examination_state.setText("未完成");
            } else if (sybIndex.getExaminationPaperInfo().getSybState() == 1) {
                syb_examination_state.setText("已提交");
            } else if (sybIndex.getExaminationPaperInfo().getSybState() == 2) {
                syb_examination_state.setText("已审阅");
            }
        } else {
            syb_examination_left.setVisibility(View.GONE);
        }

        // A "6" in the GYB data string shows the estimate row. Estimate state 0 reads not filled
        // and 1 reads completed; other values keep the old label.
        if (sybIndex.getCourse().getGybData() != null && sybIndex.getCourse().getGybData().contains("6")) {
            gyb_estimate_left.setVisibility(View.VISIBLE);
            if (sybIndex.getEstimateInfo().getEstimateGybState() == 0) {
                gyb_estimate_state.setText("未填写");
            } else if (sybIndex.getEstimateInfo().getEstimateGybState() == 1) {
                gyb_estimate_state.setText("已完成");
            }
        } else {
            gyb_estimate_left.setVisibility(View.GONE);
        }

        // The same estimate rule applies to the SYB data string and the SYB estimate state.
        if (sybIndex.getCourse().getSybData() != null && sybIndex.getCourse().getSybData().contains("6")) {
            syb_estimate_left.setVisibility(View.VISIBLE);
            if (sybIndex.getEstimateInfo().getEstimateSybState() == 0) {
                syb_estimate_state.setText("未填写");
            } else if (sybIndex.getEstimateInfo().getEstimateSybState() == 1) {
                syb_estimate_state.setText("已完成");
            }
        } else {
            syb_estimate_left.setVisibility(View.GONE);
        }

    }

    /**
     * The card opens the certificate list only in idea-analysis state 4. In every other case the
     * tap is silently ignored.
     */
    @OnClick(R.id.rl_certificate)
    public void onCertificateClick() {
        if (sybIndex == null || sybIndex.getTask().getDreamState() != 4) {
            return;
        }
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/cardlist/cardlist.html?PeriodId=" + mPeriodId, false, false, -1);
    }

    /**
     * The second card opens the same list page, but only in business-plan state 3.
     */
    @OnClick(R.id.rl_certificate2)
    public void onCertificate2Click() {
        if (sybIndex == null || sybIndex.getTask().getPlanState() != 3) {
            return;
        }
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/cardlist/cardlist.html?PeriodId=" + mPeriodId, false, false, -1);
    }

    /**
     * This opens the idea-analysis page with Style=1 and has no gate, so it works before any data
     * has loaded.
     */
    @OnClick(R.id.dream_immediately)
    public void onDreamClick() {
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/IdeaAnalysis.html?" +
                "PeriodId=" + mPeriodId + "&MemberId=" + UserManager.getInstance().getMemberId() + "&Style=1", false, false, -1);
    }
    /**
     * The GYB exam needs idea-analysis state 4. Otherwise, including before data loads, only a
     * toast is shown.
     */
    @OnClick(R.id.gyb_exam_immediately)
    public void onDreamExamClick() {
        if (sybIndex == null || sybIndex.getTask().getDreamState() != 4) {
            UiHelper.shortToast("想法分析书审核通过后才能够参加考试");
            return;
        }
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/exam/index.html?" +
                "PeriodId=" + mPeriodId + "&MemberId=" + UserManager.getInstance().getMemberId() + "&Style=1", false, false, -1);
    }
    @OnClick(R.id.gyb_estimate_immediately)
    public void onGybEstimateClick() {
        if (sybIndex == null || sybIndex.getTask().getDreamState() != 4) {
            UiHelper.shortToast("想法分析书审核通过后才能够填写评估表");
            return;
        }
        // This page takes a lowercase periodId parameter and no MemberId, unlike the exam pages.
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/estimate/estimate_gyb.html?" +
                "periodId=" + mPeriodId, false, false, -1);
    }

    /**
     * This opens the business-plan page with Style=2 and has no gate.
     */
    @OnClick(R.id.plan_immediately)
    public void onDreamClick2() {
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/businessPlan.html?" +
                "PeriodId=" + mPeriodId + "&MemberId=" + UserManager.getInstance().getMemberId() + "&Style=2", false, false, -1);
    }
    /**
     * The SYB exam needs business-plan state 3. It uses the same exam page as the GYB exam, told
     * apart by Style=2.
     */
    @OnClick(R.id.syb_exam_immediately)
    public void onPlanExamClick() {
        if (sybIndex == null || sybIndex.getTask().getPlanState() != 3) {
            UiHelper.shortToast("创业计划书审核通过后才能够参加考试");
            return;
        }
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/exam/index.html?" +
                "PeriodId=" + mPeriodId + "&MemberId=" + UserManager.getInstance().getMemberId() + "&Style=2", false, false, -1);
    }

    @OnClick(R.id.syb_estimate_immediately)
    public void onSybEstimateClick() {
        if (sybIndex == null || sybIndex.getTask().getPlanState() != 3) {
            UiHelper.shortToast("创业计划书审核通过后才能够填写评估表");
            return;
        }
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/estimate/estimate_syb.html?" +
                "periodId=" + mPeriodId, false, false, -1);
    }

    /**
     * The homework page opens without any state check.
     */
    @OnClick(R.id.ll_homework)
    public void onHomeworkClick() {
        BusinessWebView.startAct(this, WebConfig.WEB_URL + "syb/management.html?" +
                "PeriodId=" + mPeriodId, false, false, -1);
    }

    @OnClick(R.id.ll_course)
    public void onCourseClick() {
        // canLearn is false until the course list has returned a non-empty result.
        if (canLearn) {
            CourseListActivity.startAct(TrainMainActivity.this, mPeriodId);
        } else {
            CToast.makeText(TrainMainActivity.this, "当前未开课，敬请期待", 1);
        }
    }

    @OnClick(R.id.ll_registration_form)
    public void onRegistrationClick() {
        // The form opens only when enrollment is waiting for revision (state 4). In every other
        // state the tap does nothing.
        if (sybIndex == null || sybIndex.getEnrollMent().getEnrollMentState() != 4) {
            return;
        }
        AddEntrance entrance = new AddEntrance();
        entrance.setPeriodId(mPeriodId);
        entrance.setTrueName(UserManager.getInstance().getTrueName());
        // Only the exact string "男" maps to 1. Any other value, including null or an empty string,
        // maps to 2.
        if ("男".equals(UserManager.getInstance().getSex())) {
            entrance.setSex(1);
        } else {
            entrance.setSex(2);
        }
        entrance.setAge(UserManager.getInstance().getAge());
        entrance.setEdu(UserManager.getInstance().getUserInfo().user.edu);
        entrance.setTelphone(UserManager.getInstance().getMobile());
        entrance.setIdCard(UserManager.getInstance().getIdCard());
        // The ID card and avatar URLs are included only if getAuthInfo has already succeeded.
        if (mRealNameRes != null) {
            entrance.setIdCardFontUrl(mRealNameRes.id_card_font_url);
            entrance.setIdCardBackUrl(mRealNameRes.id_card_back_url);
            entrance.setAvatar(mRealNameRes.avatar);
        }
        // The form receives the enrollment phone and the review reason from the cached index.
        PeriodApplyActivity2.startAtyModify(TrainMainActivity.this, entrance, true, phone, sybIndex.getEnrollMent().getReason(), 1);
    }

    private void getAuthInfo() {

        // Keys are ordered case-insensitively before signing
        Map<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Comparing lowercased keys puts "member_id" before "Token", because "member_id"
                // sorts before "token". Two keys that differ only by case would share a single
                // entry.
                return lhs.toLowerCase().compareTo(rhs.toLowerCase());
            }
        });
        treeMap.put("member_id", UserManager.getInstance().getMemberId());
        treeMap.put("Token", UserManager.getInstance().getToken());

        // One long timestamp is turned into a string twice, giving the same value for the
        // signature and the request.
        long now = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().getAuthInfo(SignUtil.signMD5(GsonUtil.t2Json2(treeMap), String.valueOf(now)), String.valueOf(now), UserManager.getInstance().getMemberId(), UserManager.getInstance().getToken())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<RealNameRes>>() {
                    @Override
                    public void call(Common<RealNameRes> stringCommon) {
                        // Unlike getData, a non-"0" status shows the server's message and does not
                        // open login. mRealNameRes then stays as it was.
                        if (stringCommon.getStatus().equals("0")) {
                            mRealNameRes = stringCommon.getData();
                        } else {
                            UiHelper.shortToast(stringCommon.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Puts the period id under the key that onCreate reads.
     */
    public static void startAct(Context context, String periodId) {
        Intent intent = new Intent(context, TrainMainActivity.class);
        intent.putExtra("periodId", periodId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume picks up states changed in the web pages or forms opened from
        // here. Each successful refetch also starts a new course-list request through setData.
        getData();

    }
}
