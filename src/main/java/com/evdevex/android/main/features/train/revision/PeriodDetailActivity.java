/*
 * Shows one training period's details and lets a member share it, contact support and apply for
 * it. onCreate reads the period id and restart flag, binds the views and fetches user info; the
 * apply button stays disabled until that fetch answers. Each onResume, and each onNewIntent with
 * the restart flag, calls initData, which stores the period's auth record, sets periodLoaded,
 * adopts the server's period id and hands the data to setData. setData fills the views and calls
 * goEnrolmentTime to style the apply button. An apply tap checks the enrollment window again, then
 * routes on auth.state to a rejection dialog, a review notice, RealNameActivity or startEntrance,
 * which enrolls directly or opens one of two form activities.
 */
package com.evdevex.android.main.features.train.revision;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.lib.widget.pickerview.view.BasePickerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.TrainPeroidInfo;
import com.evdevex.android.main.bean.UserInfo;
import com.evdevex.android.main.bean.sybv2.AddEntrance;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.mine.info.RealNameActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.TrainExpandableTextView2;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.DateUtil;
import com.evdevex.android.main.utils.GsonUtil;

import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.ShareHelper;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

public class PeriodDetailActivity extends BaseActivity {

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_apply_num)
    TextView tvApplyNum;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.img_teacher)
    ImageView imgTeacher;
    @BindView(R.id.etv_teacher_intro)
    TextView etvTeacherIntro;
    @BindView(R.id.etv_course_intro)
    TrainExpandableTextView2 etvCourseIntro;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.sv_detail)
    ScrollView sv_detail;
    @BindView(R.id.ll_consult)
    LinearLayout ll_consult;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.tv_apply_gray)
    TextView tv_apply_gray;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Set from the launching intent and replaced by each onNewIntent; only onNewIntent uses it, to
     * decide whether to reload.
     */
    private boolean isRestart;

    /**
     * Intent extra keys written by startAct and read in getIntentData and onNewIntent.
     */
    public static final String PERIOD_ID = "period_id";
    public static final String IS_RESTART = "isRestart";

    /**
     * Starts as the intent's id and is overwritten with the server's period id after each
     * successful load, so later requests use the server's value.
     */
    private String mPeriodId;
    /**
     * Real-name record from the last successful period load; startEntrance and goEnrolment read
     * its fields without a null check.
     */
    private TrainPeroidInfo.Auth auth;
    /**
     * True once a period load has succeeded, so auth holds the server's value.
     */
    private boolean periodLoaded = false;
    /**
     * Holds only the latest period request; each initData replaces it, and onDestroy unsubscribes
     * whatever it holds then.
     */
    private Subscription periodSubscription;

    /**
     * Reset to false in every setData and passed to both apply form activities.
     */
    private boolean needModify = false;

    /**
     * Serialized to JSON for the signature of the enrollment-time requests in goEnrolmentTime and
     * onTvApplyClicked.
     */
    private AddEntrance entrance;
    /**
     * Stays empty until setData builds it from the period name, so a share before the first load
     * sends empty text.
     */
    private String shareTxt="";
    /**
     * Support number from the period; the phone dialog and callPhone fall back to a fixed number
     * when it is empty.
     */
    private String mCustomerTel;

    /**
     * ButterKnife.bind must run before initUI, because initUI touches bound views. Period data is
     * not loaded here; onResume follows onCreate and calls initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_detail_new);
        ButterKnife.bind(this);
        getIntentData();
        initUI();
    }

    /**
     * Only the restart flag is read from the new intent, and mPeriodId keeps its current value.
     * Without the flag, no load is started here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isRestart = intent.getBooleanExtra(IS_RESTART, false);
        if(isRestart){
            initData();
        }

    }

    private void getIntentData() {
        mPeriodId = getIntent().getStringExtra(PERIOD_ID);
        isRestart = getIntent().getBooleanExtra(IS_RESTART, false);
    }

    /**
     * The apply button starts disabled. It is enabled again only when getUserInfo gets a response
     * or an error.
     */
    private void initUI() {
        tvApply.setEnabled(false);
        mToolbarLayout.setTitle(R.string.train_introduce);
        mToolbarLayout.setTextColorSize(Color.rgb(0x1f,0x78,0xec),16);
        mToolbarLayout.setRightIcon(R.drawable.commission_rank_share_new_icon);
        mToolbarLayout.setTitlebarBg(Color.rgb(0xff,0xff,0xff));

        // When the course intro expands, the scroll view jumps to the bottom so the newly revealed
        // text is in view.
        etvCourseIntro.setOnExpandStateChangeListener(new TrainExpandableTextView2.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if(isExpanded){
                    sv_detail.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });

        getUserInfo();
    }

    /**
     * Signs a JSON of the user id and token with the current timestamp and sends the same
     * timestamp string with the request. The TreeMap sorts keys by code point, so "Token"
     * serializes before "user_id".
     */
    private void getUserInfo() {
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        map.put("Token", UserManager.getInstance().getToken());
        final long timestamp = System.currentTimeMillis();
        String json = GsonUtil.t2Json2(map);
        OkHttpClientManager.HttpHelper.getService()
                .getUserInfo(SignUtil.signMD5(json, String.valueOf(timestamp)),String.valueOf(timestamp),String.valueOf(UserManager.getInstance().getId()),UserManager.getInstance().getToken())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<UserInfo.User>>() {
                               @Override
                               public void call(Common<UserInfo.User> commonUser) {
                                   // Enabled on any response, success or not, so a failed status
                                   // still unlocks the button.
                                   tvApply.setEnabled(true);
                                   // Status "0" caches the user in UserManager and "1000" opens
                                   // login; any other status changes nothing else.
                                   if (commonUser.getStatus().equals("0")) {
                                       UserManager.getInstance().setMember(commonUser.getData());
                                   } else if (commonUser.getStatus().equals("1000")) {
                                       LoginActivity.startAct(PeriodDetailActivity.this, 0, true);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   tvApply.setEnabled(true);
                               }
                           }
                );
    }

    //根据id获取数据
    private void initData() {
        // A LinkedHashMap keeps MemberId, PeriodId and Token in insertion order, so the signed
        // JSON has a fixed key order.
        final Map<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("MemberId", UserManager.getInstance().getMemberId());
        paramsMap.put("PeriodId", mPeriodId);
        paramsMap.put("Token", UserManager.getInstance().getToken());
        // The same timestamp string goes into the signature and into the request, so both sides
        // sign identical input.
        final String timestamp = String.valueOf(System.currentTimeMillis());

        periodSubscription = OkHttpClientManager.HttpHelper.getService()
                .GetPeriodInfo(
                        SignUtil.signMD5(GsonUtil.t2Json2(paramsMap), timestamp),
                        timestamp, UserManager.getInstance().getMemberId(),UserManager.getInstance().getToken(), mPeriodId)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<TrainPeroidInfo>>() {
                               @Override
                               public void call(Common<TrainPeroidInfo> trainPeroidInfoCommon) {
                                   // On success, auth is stored before periodLoaded is set, so an
                                   // apply tap that sees periodLoaded also sees this record. The
                                   // period id is then replaced with the server's before setData
                                   // runs.
                                   if (trainPeroidInfoCommon.getStatus().equals("0")) {
                                       TrainPeroidInfo data = trainPeroidInfoCommon.getData();
                                       auth = trainPeroidInfoCommon.getData().Auth;
                                       periodLoaded = true;
                                       mPeriodId = data.getSybInfo().getPeriod_id();
                                       setData(data);
                                   } else if (trainPeroidInfoCommon.getStatus().equals("1000")) {
                                       LoginActivity.startAct(PeriodDetailActivity.this, 0, true);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               // Errors are ignored. periodLoaded keeps its old value, so if the
                               // first load fails, onTvApplyClicked keeps asking for a reload.
                               @Override
                               public void call(Throwable throwable) {
                               }
                           }
                );


    }

    private void setData(TrainPeroidInfo data) {
        final TrainPeroidInfo.SybInfo sybInfo = data.getSybInfo();
        data.getEnrollment();
        // Without SybInfo, no view changes and goEnrolmentTime is not called, so the apply button
        // keeps its current state.
        if (sybInfo == null) {
            return;
        }
        tvPeriod.setText(sybInfo.getPeriod_name());
        shareTxt="我在"+ sybInfo.getPeriod_name()+",快来一起加入。";
        String hanzi = getString(R.string.train_new_peroid_num);
        String shu = sybInfo.getEnroll_limit();
        // The limit is wrapped in a font tag and parsed by Html.fromHtml, so only the number shows
        // in blue after the plain label; a limit of 50 renders as the label followed by a blue 50.
        String s = hanzi + "<font color='#1f78ec'>" + shu + "</font>";
        final Spanned spanned = Html.fromHtml(s);
        tvNum.setText(spanned);
        String hanzi1 = getString(R.string.train_new_peroid_apply_num);
        String shu1 = sybInfo.getEnroll_nums();
        // The enrolled count and the appended person suffix are both inside the font tag, so both
        // are colored.
        String s1 = hanzi1 + "<font color='#1f78ec'>" +shu1+"人"+ "</font>";
        final Spanned spanned1 = Html.fromHtml(s1);
        tvApplyNum.setText(spanned1);
        String hanzi2 = getString(R.string.train_new_peroid_time);
        String shu2 = sybInfo.getEnrollTime();
        // Both date fields pass through DateUtil.shortcutStr before display; the start time gets a
        // literal label rather than a string resource.
        tvEndTime.setText(hanzi2 + DateUtil.shortcutStr(shu2));
        tvStartTime.setText("开课时间："+ DateUtil.shortcutStr(sybInfo.getBegin_time()));
        tvTeacherName.setText(sybInfo.getTeacher_name());
        etvTeacherIntro.setText(sybInfo.getTeacher_intro());
        etvCourseIntro.setText(sybInfo.getPeriod_desc());
        // The rating is always set to the fixed value 5, whatever the period data holds.
        ratingBar.setRating(5);
        mCustomerTel=sybInfo.getCustomer_tel();
        // The avatar is loaded only when non-null and non-empty; otherwise the teacher image keeps
        // whatever it already shows.
        if (sybInfo.getAvatar() != null && !"".equals(sybInfo.getAvatar())) {

            ImageLoader.loaderRoundImage(this, sybInfo.getAvatar(),
                    R.drawable.train_new_noavatar,
                    R.drawable.train_new_noavatar,
                    imgTeacher,10,0);
        }

        // Each load shows the consult row and hides the check row.
        ll_consult.setVisibility(View.VISIBLE);
        ll_check.setVisibility(View.GONE);

        // The enrollment-window request starts asynchronously; its answer later sets the apply
        // button's text, color and enabled state.
        goEnrolmentTime();
        needModify = false;
    }


    /**
     * Builds the share link from the web base URL with the member id, is_share=1 and an empty
     * share_id. The text comes from shareTxt and the image from a fixed URL.
     */
    @Override
    public void onToolbarRightClick(View view) {
        super.onToolbarRightClick(view);
        String urlString = WebConfig.WEB_URL + "about/download.html";
        final String s = urlString + "?member_id=" + UserManager.getInstance().getMemberId();
        String s1 = s + "&is_share=1&share_id=";
        final String title = "要创业，就来星帆平台！";
        final String targetUrl = s1;
        final String imgUrl ="http://cdn.example/ws_launcher.png";

        ShareHelper.share(this, title, shareTxt, targetUrl, imgUrl);

    }

    @OnClick(R.id.ll_consult)
    public void onLlConsultClicked() {
        consult();
    }



    /**
     * Builds a bottom sheet by overriding initDefault, inflating the consult layout into
     * contentContainer and wiring its two options: the phone option and the service-chat option.
     */
    private void consult() {
        BasePickerView basePickerView=new BasePickerView(this){
            @Override
            public void initDefault() {
                super.initDefault();
                initViews();
                init();
                initEvents();

                final View view = LayoutInflater.from(context).inflate(R.layout.view_consult_buttom_dialog, contentContainer);
                View consult_to_phone =view.findViewById(R.id.consult_to_phone);
                View consult_to_servicechat =view.findViewById(R.id.consult_to_servicechat);
                consult_to_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // The phone option closes the sheet first, then opens a confirm dialog
                        // that shows the support number or the fallback.
                        final AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
                        AlertDialogUtils dialog = builder.setContext(PeriodDetailActivity.this)
                                .setLayoutRes(R.layout.view_alert_two)
                                .setThemeRes(R.style.CustomDialog)
                                .setTitle(R.string.null_txt)
                                .setCancelDesc(R.string.cancel)
                                .setconfirmDesc(R.string.period_dialog_callphone)
                                .setDesc1(TextUtils.isEmpty(mCustomerTel)?"4000000000":mCustomerTel)
                                .setDescVisiable2(View.GONE)

                                .setConfirmOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // On API 23 and above, CALL_PHONE is a runtime permission.
                                        // If it is not granted, this tap only requests it with
                                        // code 200 and places no call. The dialog is dismissed on
                                        // every path.
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            int checkCallPhonePermission = PermissionChecker.checkSelfPermission(PeriodDetailActivity.this, Manifest.permission.CALL_PHONE);
                                            if(checkCallPhonePermission != PermissionChecker.PERMISSION_GRANTED){
                                                ActivityCompat.requestPermissions(PeriodDetailActivity.this,new String[]{Manifest.permission.CALL_PHONE},200);
                                            }else{
                                                callPhone(mCustomerTel);
                                            }
                                        }else {
                                            callPhone(mCustomerTel);
                                        }
                                        builder.dismiss();
                                    }
                                })
                                .setCancelOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                    }
                                })
                                .create()
                                .show();
                        // The left drawable is set on the dialog returned by show, so it is
                        // applied after the dialog is displayed.
                        dialog.setesc1DrawableLeft(R.drawable.img_consult_to_phone);
                    }
                });
                consult_to_servicechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no cached member, opens login and closes the sheet. With a member,
                        // only closes the sheet.
                        if (UserManager.getInstance().getMember() == null) {
                            LoginActivity.startAct(PeriodDetailActivity.this,0);
                            dismiss();
                            return;
                        }
                        dismiss();
                    }
                });
            }
        };
        basePickerView.show();

    }
    /**
     * ACTION_CALL dials immediately and needs CALL_PHONE. If it is missing, startActivity throws
     * SecurityException, which is caught and shown as a toast. An empty number uses the same
     * fallback as the dialog.
     */
    private void callPhone(String phoneNum){
        try {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                    "tel:" + (TextUtils.isEmpty(phoneNum)?"4000000000":phoneNum)));
            startActivity(intent);
        }catch (SecurityException e){
            UiHelper.shortToast("未获取到权限");
        }
    }
    /**
     * Disabled first so repeated taps cannot send the request twice; only the error path, a period
     * that has not loaded yet and the cancel on the rejected dialog enable it again.
     */
    @OnClick(R.id.tv_apply)
    public void onTvApplyClicked() {
        tvApply.setEnabled(false);

        // With no cached member, this path opens login and returns before any request is made.
        if (UserManager.getInstance().getMember() == null) {
            LoginActivity.startAct(PeriodDetailActivity.this,0);
            return;
        }
        if (!periodLoaded) {
            // auth is unknown until the period loads, so load it again instead of routing on it.
            tvApply.setEnabled(true);
            UiHelper.shortToast("加载失败，请重试");
            initData();
            return;
        }
        // The enrollment window is checked again on the server before routing on auth, so a period
        // that closed after the page loaded gets the ended styling.
        final long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .enrolmentTime(SignUtil.signMD5(GsonUtil.t2Json2(entrance), String.valueOf(timestamp)),String.valueOf(timestamp),UserManager.getInstance().getToken(), mPeriodId)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                               @Override
                               public void call(Common common) {
                                   if (common.getStatus().equals("0")) {
                                       // Routing on auth.state: 2 shows the under-review toast. 3
                                       // shows a dialog with auth.reason, whose confirm opens
                                       // RealNameActivity. 1 marks the user as authenticated and
                                       // calls startEntrance. A null record or any other state
                                       // opens RealNameActivity.
                                       if (auth == null || auth.state != 2) {
                                           if (auth != null && auth.state == 3) {
                                               final AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
                                               AlertDialogUtils dialog = builder.setContext(PeriodDetailActivity.this)
                                                       .setLayoutRes(R.layout.view_alert_two)
                                                       .setThemeRes(R.style.CustomDialog)
                                                       .setTitle(R.string.null_txt)
                                                       .setDesc1("实名认证未通过：" + auth.reason)
                                                       .setCancelDesc(R.string.cancel)
                                                       .setconfirmDesc(R.string.wallet_to_real_name_modify)
                                                       .setConfirmOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               builder.dismiss();
                                                               RealNameActivity.startAct(PeriodDetailActivity.this);
                                                           }
                                                       })
                                                       .setCancelOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               builder.dismiss();
                                                               tvApply.setEnabled(true);
                                                           }
                                                       })
                                                       .create()
                                                       .show();
                                           } else {
                                               if (auth != null && auth.state == 1) {
                                                   UserManager.getInstance().setIsAuth();
                                                   startEntrance();
                                               } else {
                                                   RealNameActivity.startAct(PeriodDetailActivity.this);
                                               }
                                           }
                                       } else {
                                           UiHelper.shortToast("实名认证正在审核中,请等待");
                                       }
                                   } else if (common.getStatus().equals("1000")) {
                                       LoginActivity.startAct(PeriodDetailActivity.this, 0, true);
                                   } else if (common.getStatus().equals("1")) {
                                       // Status "1" applies the same gray, disabled ended styling
                                       // as goEnrolmentTime and also shows the server message.
                                       tvApply.setEnabled(false);
                                       tvApply.setText("报名已结束");
                                       tvApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
                                       UiHelper.shortToast(common.getMessage());
                                   } else {
                                       // For any other status, only the server message is shown,
                                       // and the button stays disabled from the tap.
                                       UiHelper.shortToast(common.getMessage());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                    tvApply.setEnabled(true);
                                   Log.v("test", "postEntrance " + throwable.toString());
                                   UiHelper.shortToast("提交失败");
                               }
                           }
                );





    }

    /**
     * The gray button calls startEntrance directly after the member check, without the
     * enrollment-window request or the auth.state routing.
     */
    @OnClick(R.id.tv_apply_gray)
    public void onTvApplyClicked2() {
        tvApply.setEnabled(false);
        if (UserManager.getInstance().getMember() == null) {
            LoginActivity.startAct(PeriodDetailActivity.this,0);
            return;
        }
        startEntrance();
    }
    /**
     * Packs the period id and restart flag under the extra keys that getIntentData and onNewIntent
     * read.
     */
    public static void startAct(Context context,String periodId,boolean isRestart){
        Intent intent=new Intent(context, PeriodDetailActivity.class);
        intent.putExtra(PERIOD_ID,periodId);
        intent.putExtra(IS_RESTART,isRestart);
        context.startActivity(intent);
    }

    /**
     * Members already flagged by getIsSubErollment() are enrolled directly; those whose real-name
     * record has no one-inch photo start at step 1 (PeriodApplyActivity), which asks for it; the
     * rest get a prefilled form. auth is dereferenced here, so a period load must have set it.
     */
    private void startEntrance() {
        if (UserManager.getInstance().getIsSubErollment()) {
            goEnrolment();
        } else if (TextUtils.isEmpty(auth.avatar)) {
            // 实名信息里没有一寸照片：先到个人信息登记1补齐
            PeriodApplyActivity.startAct(PeriodDetailActivity.this, mPeriodId, needModify, mCustomerTel, auth);
        } else {
            // The prefilled form takes its name and ID images from auth and its age, education and
            // phone from UserManager. Null ID fields become empty strings.
            final AddEntrance entrance = new AddEntrance();
            entrance.setPeriodId(mPeriodId);
            entrance.setTrueName(auth.true_name);
            // Only the exact string "男" maps to 1. Any other value, including null, maps to 2.
            if ("男".equals(UserManager.getInstance().getSex())) {
                entrance.setSex(1);
            } else {
                entrance.setSex(2);
            }
            entrance.setAge(UserManager.getInstance().getAge());
            entrance.setEdu(UserManager.getInstance().getUserInfo().user.edu);
            entrance.setTelphone(UserManager.getInstance().getMobile());
            entrance.setIdCard(auth.id_card == null ? "" : auth.id_card);
            entrance.setIdCardFontUrl(auth.id_card_font_url == null ? "" : auth.id_card_font_url);
            entrance.setIdCardBackUrl(auth.id_card_back_url == null ? "" : auth.id_card_back_url);
            entrance.setAvatar(auth.avatar == null ? "" : auth.avatar);
            PeriodApplyActivity2.startAtyNew(PeriodDetailActivity.this, entrance, needModify,mCustomerTel);

        }

    }

    /**
     * Any RESULT_OK closes this screen, whatever the request code, so a finished form returns past
     * the detail page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }

    }


    /**
     * Reloading on every resume refreshes auth and the button state after returning from real-name
     * or form screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Unsubscribing stops the latest period callback from touching views after destroy. The other
     * requests are not tracked.
     */
    @Override
    protected void onDestroy() {
        if (periodSubscription != null) {
            periodSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Sends a direct enrollment for members already flagged as sub-enrolled, using the token,
     * member id, period id, the ID card from UserManager and the name from auth. The signature is
     * computed over this same object's JSON.
     */
    public void goEnrolment() {
        final AddEntrance entrance = new AddEntrance();
        entrance.setToken(UserManager.getInstance().getToken());
        entrance.setMemberId(UserManager.getInstance().getMemberId());
        entrance.setPeriodId(mPeriodId);
        entrance.setIdCard(UserManager.getInstance().getIdCard());
        entrance.setTrueName(auth.true_name);
        entrance.setTelphone(UserManager.getInstance().getMobile());
        final long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .enrolment(SignUtil.signMD5(GsonUtil.t2Json2(entrance),String.valueOf(timestamp)),String.valueOf(timestamp),entrance)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                               @Override
                               public void call(Common common) {
                                   // Statuses "0" and "5" are both treated as enrolled: the button
                                   // is disabled and TrainMainActivity opens for this period.
                                   if (common.getStatus().equals("0") || common.getStatus().equals("5")) {
                                       tvApply.setEnabled(false);
                                       TrainMainActivity.startAct(PeriodDetailActivity.this,mPeriodId);
                                   } else if (common.getStatus().equals("1000")) {
                                       LoginActivity.startAct(PeriodDetailActivity.this, 0, true);
                                   } else {
                                       // Any other status re-enables the button and shows the
                                       // server message, so the user can try again.
                                       tvApply.setEnabled(true);
                                       UiHelper.shortToast(common.getMessage());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   tvApply.setEnabled(true);
                                   Log.v("test", "postEntrance " + throwable.toString());
                                   UiHelper.shortToast("提交失败");
                               }
                           }
                );

    }
    /**
     * Asks the server whether enrollment is open for mPeriodId. Status "0" gives an enabled blue
     * button with the apply label. Every other status gives a disabled gray button with the ended
     * label.
     */
    public void goEnrolmentTime() {
        final long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .enrolmentTime(SignUtil.signMD5(GsonUtil.t2Json2(entrance), String.valueOf(timestamp)),String.valueOf(timestamp),UserManager.getInstance().getToken(), mPeriodId)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                               @Override
                               public void call(Common common) {
                                   if (common.getStatus().equals("0")) {
                                       tvApply.setEnabled(true);
                                       tvApply.setText("报名");
                                       tvApply.setBackgroundResource(R.drawable.shape_round_blue_bg);
                                   } else {
                                       tvApply.setEnabled(false);
                                       tvApply.setText("报名已结束");
                                       tvApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
                                   }

                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // A network error re-enables the button without changing its
                                   // text or background and shows a submit-failed toast.
                                   tvApply.setEnabled(true);
                                   Log.v("test", "postEntrance " + throwable.toString());
                                   UiHelper.shortToast("提交失败");
                               }
                           }
                );

    }
}
