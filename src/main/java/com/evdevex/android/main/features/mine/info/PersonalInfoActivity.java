/*
 * Shows the signed-in member's profile summary (avatar, name with a sex icon, intro) and their
 * real-name verification status, and routes taps to the base-info, business-info and verification
 * screens. Each resume re-reads the profile from UserManager and sends a signed request for the
 * verification record, and onPause cancels that request through mAuthSubscription. The stored
 * response in mRealNameRes and the flag mIsReal decide what the auth row says and what tapping it
 * or the base-info row does.
 */
package com.evdevex.android.main.features.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.evdevex.android.R;
import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.RealNameRes;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.widget.StatusBarCompat;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.img_mine_p_avatar)
    ImageView imgMinePAvatar;
    @BindView(R.id.tv_mine_p_name)
    TextView tvMinePName;
    @BindView(R.id.tv_mine_p_intro)
    TextView tvMinePIntro;
    @BindView(R.id.ll_mine_p_base_info)
    LinearLayout llMinePBaseInfo;
    @BindView(R.id.ll_mine_p_write)
    LinearLayout llMinePWrite;
    @BindView(R.id.tv_mine_p_auth)
    TextView tvMinePAuth;
    @BindView(R.id.ll_mine_p_auth)
    LinearLayout llMinePAuth;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Last verification record from the server, null until a successful response carries data or
     * when the server returned none; a tap on the auth row then opens RealNameActivity with null.
     */
    private RealNameRes mRealNameRes;
    /**
     * Becomes true when a response reports state 1; it starts false, so a tap before any response
     * arrives passes false to BaseInfoActivity.
     */
    private boolean mIsReal;
    /**
     * Pending verification-status request. It is released when the screen pauses and requested
     * again on resume.
     */
    private Subscription mAuthSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        // On Lollipop and later the title bar is padded down by the status bar height so its
        // contents sit below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            rlTitle.setPadding(0, StatusBarCompat.getStatusBarHeight(MyApplication.sContext),0,0);
        }
    }

    private void initUI() {
        ImageLoader.loaderCircleImage(this, UserManager.getInstance().getHeadImageUrl(), R.drawable.img_login_logo, R.drawable.img_login_logo, imgMinePAvatar);
        tvMinePName.setText(UserManager.getInstance().getName());
        tvMinePIntro.setText(UserManager.getInstance().getIntro());
        // Any value other than the one checked here gets the female icon.
        if (UserManager.getInstance().getSex().equals("男")){
            tvMinePName.setCompoundDrawables(null, null, setCompoundImg(R.drawable.mine_sex_icon_male), null);

        }else {
            tvMinePName.setCompoundDrawables(null, null, setCompoundImg(R.drawable.mine_sex_icon_female), null);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Profile fields are re-read on every resume so changes made on the screens opened from
        // here appear on return.
        initUI();
        getRealInfo();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAuthSubscription != null && !mAuthSubscription.isUnsubscribed()) {
            mAuthSubscription.unsubscribe();
        }
    }

    private void getRealInfo() {
        // Keys are sorted case-insensitively so the JSON given to the signer has a fixed order;
        // for example member_id comes before Token because "m" sorts before "t".
        Map<String, String> params = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                // 升序排列
                return obj1.toLowerCase().compareTo(obj2.toLowerCase());
            }
        });
        params.put("member_id", UserManager.getInstance().getMemberId());
        params.put("Token", UserManager.getInstance().getToken());
        String jsonStr = GsonUtil.t2Json2(params);
        long timestamp = System.currentTimeMillis();
        // The same timestamp string is signed and sent with the request, so it is taken once and
        // reused.
        String signString = SignUtil.signMD5(jsonStr, String.valueOf(timestamp));
        // The call runs on the io scheduler and the callback runs on the ui scheduler because it
        // updates views; the subscription is kept so onPause can cancel it.
        mAuthSubscription = OkHttpClientManager.HttpHelper.getService().getAuthInfo(
                signString,
                String.valueOf(timestamp),
                UserManager.getInstance().getMemberId(),
                UserManager.getInstance().getToken())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<RealNameRes>>() {
                    @Override
                    public void call(Common<RealNameRes> common) {
                        // On status "0", state 1, 2 and 3 set the approved, under-review and
                        // rejected labels, a null payload prompts to start verification, and any
                        // other state leaves the label unchanged.
                        if (common.getStatus().equals("0")) {
                            mRealNameRes = common.getData();
                            if (mRealNameRes == null) {
                                tvMinePAuth.setText("去认证");
                            } else if (mRealNameRes.state == 1) {
                                mIsReal = true;
                                tvMinePAuth.setText("认证通过");
                            } else if (mRealNameRes.state == 2) {
                                tvMinePAuth.setText("审核中");
                            } else if (mRealNameRes.state == 3) {
                                tvMinePAuth.setText("未通过");//被驳回
                            }
                        }else if(common.getStatus().equals("1000")){
                            // Status "1000" opens login with a toast saying the account may be
                            // signed in elsewhere; any other status shows the server's message.
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(PersonalInfoActivity.this,0);
                        }else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures only show the exception message; the label,
                        // mRealNameRes and mIsReal stay as they were.
                        UiHelper.shortToast(throwable.getMessage());
                    }
                });
    }

    @OnClick(R.id.tv_back)
    public void onTvBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_mine_p_base_info)
    public void onLlMinePBaseInfoClicked() {
        BaseInfoActivity.startAct(this, mIsReal);
    }

    @OnClick(R.id.ll_mine_p_write)
    public void onLlMinePWriteClicked() {
        BusinessInfoActivity.startAct(this);
    }

    @OnClick(R.id.ll_mine_p_auth)
    public void onLlMinePAuthClicked() {
        // While under review (state 2) the tap does nothing.
        if (mRealNameRes != null && mRealNameRes.state == 2) {
            return; //审核中
        }else if (mRealNameRes != null && mRealNameRes.state ==3){

            // Rejected (state 3): a one-button dialog shows the server's reason, and confirming
            // dismisses it and opens RealNameActivity with the rejected record.
            AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
            builder.setContext(this)
                    .setLayoutRes(R.layout.view_alert_two)
                    .setThemeRes(R.style.CustomDialog)
                    .setCancelVisiable(View.GONE)
                    .setTitle(R.string.null_txt)
                    .setDesc1(mRealNameRes.reason)
                    .setconfirmDesc(R.string.wallet_to_real_name_modify)
                    .setConfirmOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                            RealNameActivity.startAct(PersonalInfoActivity.this, mRealNameRes);
                        }
                    })
                    .create().show();

            return;
        }
        // Reached with no record, state 1 or any other state; the record, possibly null, is passed
        // on.
        RealNameActivity.startAct(this, mRealNameRes);
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @Override
    protected boolean isToolbarOverlayout() {
        return true;
    }


}
