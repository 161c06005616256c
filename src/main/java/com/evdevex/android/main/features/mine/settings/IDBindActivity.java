/*
 * Lets the user bind a new phone number: type the number, ask for an SMS code, then submit the
 * number with the code. Two text watchers enable the bind button only while both fields hold
 * non-blank text. A get-code click starts a 60-second countdown on the label, and the code request
 * is sent from inside that countdown stream on its second tick. A bind click sends a signed
 * update; on success it opens the login screen and finishes. mMobile is shared by both clicks and
 * the code request, which reads it only when it fires.
 */
package com.evdevex.android.main.features.mine.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.PhoneUpdate;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class IDBindActivity extends BaseActivity {

    @BindView(R.id.et_mine_setting_bind_mobile)
    EditText etMineSettingBindMobile;
    @BindView(R.id.et_mine_setting_bind_code)
    EditText etMineSettingBindCode;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.tv_bind_get_code)
    TextView tvBindGetCode;

    /**
     * Trimmed number from the most recent click. reqAuthCode reads it about two seconds after the
     * get-code click, so it uses whatever the last click stored.
     */
    private String mMobile;

    /**
     * Countdown subscription, cancelled in onDestroy so the ticks stop updating the label once the
     * activity is gone.
     */
    private Subscription mCountdownSubscription;

    /**
     * Passed to startActivityForResult in startAct, so this screen's result comes back tagged with
     * 1.
     */
    public static final int BIND_PHONE_REQ_CODE = 1;

    public static final String BIND_PHONE = "bind";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idbind);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        if (mCountdownSubscription != null) {
            mCountdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        etMineSettingBindMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers make the same check, so whichever field is edited, the button
                // reflects both fields. Whitespace-only text counts as empty.
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(etMineSettingBindCode.getText().toString().trim())) {
                    btnBind.setEnabled(false);
                } else {
                    btnBind.setEnabled(true);
                }
            }
        });

        etMineSettingBindCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(etMineSettingBindMobile.getText().toString().trim())) {
                    btnBind.setEnabled(false);
                } else {
                    btnBind.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.tv_bind_get_code)
    public void onGetCodeClicked() {
        mMobile = etMineSettingBindMobile.getText().toString().trim();
        // Only emptiness is checked here; the isMobile format check runs only on bind.
        if (TextUtils.isEmpty(mMobile)) {
            UiHelper.shortToast(R.string.phone_null);
            return;
        }
        // A true result from isFastDoubleClick(1000) ends the click before any countdown starts.
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }
        // interval emits 0, 1, 2, … once a second, starting one second after the subscription.
        // take(60) passes the values 0 through 59 and then completes.
        mCountdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // The filter always lets values through and is used for a side effect: on
                        // value 1, about two seconds after the click, reqAuthCode runs exactly
                        // once.
                        if (aLong == 1) {
                            reqAuthCode();
                        }
                        return true;
                    }
                })
                .subscribeOn(Injection.mSchedulerProvider.computation())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Subscriber<Long>() {
                    // Runs after the 60th value and makes the label clickable again with its
                    // original text and color.
                    @Override
                    public void onCompleted() {
                        // 设置可点击
                        tvBindGetCode.setEnabled(true);
                        tvBindGetCode.setText("获取验证码");
                        tvBindGetCode.setTextColor(getResources().getColor(R.color.auth_login_color_277be9));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // 设置不可点击
                        tvBindGetCode.setEnabled(false);
                        // The label counts down from 60: value 0 shows "60s" and value 59 shows
                        // "1s". Because the label stays disabled during the countdown, taps on it
                        // do nothing.
                        tvBindGetCode.setText((60 - aLong) + "s" + "后重发");
                        tvBindGetCode.setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                    }
                });
    }

    private void reqAuthCode() {
        // Uses the same signing pattern as the other requests. The sorted map gives the key order
        // phone, smsType, verifyType, and the values 3 and 1 are also passed as separate arguments
        // to match.
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("phone", mMobile);
        paramsMap.put("verifyType", String.valueOf(3));
        paramsMap.put("smsType", "1");
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper
                .getService()
                .verfiyCode(SignUtil.signMD5(GsonUtil.t2Json2(paramsMap), String.valueOf(timestamp)), String.valueOf(timestamp)
                        , mMobile, 3, 1)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common e) {
                        // The server message is shown whatever the status, on success or failure.
                        UiHelper.shortToast(e.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }


    @OnClick(R.id.btn_bind)
    public void onViewClicked() {
        mMobile = etMineSettingBindMobile.getText().toString().trim();
        String code = etMineSettingBindCode.getText().toString().trim();
        // Only the number's format is checked here. An empty code is kept out only because the
        // bind button stays disabled until both fields have text.
        if (!SystemUtil.isMobile(mMobile)) {
            UiHelper.shortToast("手机号格式不正确");
            return;
        }

        // The same PhoneUpdate object is both turned into the signed JSON and sent as the request
        // body, with one timestamp for both.
        PhoneUpdate phoneUpdate = new PhoneUpdate();
        phoneUpdate.member_id = UserManager.getInstance().getMemberId();
        phoneUpdate.phone = mMobile;
        phoneUpdate.verify_code = code;
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper
                .getService()
                .UpdatePhone(SignUtil.signMD5(GsonUtil.t2Json2(phoneUpdate), String.valueOf(timestamp)), String.valueOf(timestamp), phoneUpdate)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // On status "0" this opens the login screen and closes this one. Any other
                        // status shows the server message and leaves the user on this screen.
                        if (common.getStatus().equals("0")) {
                            LoginActivity.startAct(IDBindActivity.this, 0);
                            finish();
                        } else
                            UiHelper.shortToast(common.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });


    }

    public static void startAct(Context mContext) {
        Intent intent = new Intent(mContext, IDBindActivity.class);
        ((Activity) mContext).startActivityForResult(intent, IDBindActivity.BIND_PHONE_REQ_CODE);
    }
}
