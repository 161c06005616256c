/*
 * Drives the forgot-password screen, where the user resets a password with a phone number and an
 * SMS code. Three text watchers keep the confirm button enabled only while the phone, code and
 * password fields have acceptable lengths. Tapping the code label starts a 60-second countdown
 * that asks the presenter for a code on its second tick. Tapping confirm checks the phone format
 * and passes phone, new password and code to the presenter, which reports back through respLogin.
 * On success a dialog appears, and closing it finishes the activity with RESULT_OK plus the mobile
 * and password so the caller can reuse them.
 */
package com.evdevex.android.main.features.authentication.retrieve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 找回密码
 */
public class FindPwdActivity extends BaseActivity implements FindPwdContract.View {

    /**
     * Bound by ButterKnife.bind in onCreate, so these fields are usable only after that call.
     */
    @BindView(R.id.et_find_pwd_phone)
    EditText etPhone;
    @BindView(R.id.et_find_pwd_code)
    EditText etFindPwdCode;
    @BindView(R.id.tv_find_pwd_code)
    TextView tvFindPwdCode;
    @BindView(R.id.et_find_pwd_pwd)
    EditText etFindPwdPwd;

    //密码可见性切换
    @BindView(R.id.cb_pwd_show)
    CheckBox cbLoginShow;

    /**
     * Snapshots of the inputs, filled by validated() and the code-label click; the success dialog
     * later reads mMobileStr and mPwd, so validated() must run before findPwd is sent.
     */
    private String mMobileStr;
    private String mPwd;
    private String mCode;

    @BindView(R.id.btn_find_pwd_confirm)
    Button btnFindPwdConfirm;
    private FindPwdPresenter mPresenter;
    /**
     * Kept so onDestroy can stop a countdown that is still running.
     */
    private Subscription mCountdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        // Must run before initUI, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        mPresenter = new FindPwdPresenter(this);
        initUI();
    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setTitle(R.string.forgot_title);
        // Checked shows the password as plain text, unchecked masks it again.
        cbLoginShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etFindPwdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etFindPwdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        //手机号长度校验
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three watchers apply the same rule: phone exactly 11 characters, code
                // exactly 4, password at least 6, all after trimming. Each watcher reads its own
                // Editable and the other two fields, so the field edited last decides. Example:
                // with an 11-character phone and code "1234", a 5-character password keeps the
                // button disabled and a sixth character enables it.
                if (s.toString().trim().length() == 11 && etFindPwdCode.getText().toString().trim().length() == 4 && etFindPwdPwd.getText().toString().trim().length() >= 6) {
                    btnFindPwdConfirm.setEnabled(true);
                } else {
                    btnFindPwdConfirm.setEnabled(false);
                }
            }
        });
        //验证码长度校验
        etFindPwdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher, triggered by edits to the code field.
                if (s.toString().trim().length() == 4 && etPhone.getText().toString().trim().length() == 11 && etFindPwdPwd.getText().toString().trim().length() >= 6) {
                    btnFindPwdConfirm.setEnabled(true);
                } else {
                    btnFindPwdConfirm.setEnabled(false);
                }
            }
        });
        //密码长度校验
        etFindPwdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, triggered by edits to the password field.
                if (s.toString().trim().length() >= 6 && etPhone.getText().toString().trim().length() == 11 && etFindPwdCode.getText().toString().trim().length() == 4) {
                    btnFindPwdConfirm.setEnabled(true);
                } else {
                    btnFindPwdConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onToolbarLeftClick(View view) {
        super.onToolbarLeftClick(view);
        finish();
    }

    @Override
    public void respLogin(boolean isSuccess) {
        // A failed reset does nothing here, because the presenter has already shown the server
        // message as a toast.
        if (isSuccess) {
            AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
            // One-button dialog: the cancel button and the second description line are hidden, and
            // the first description reads "密码修改成功".
            builder.setContext(this).setLayoutRes(R.layout.view_alert_two)
                    .setThemeRes(R.style.CustomDialog)
                    .setCancelVisiable(View.GONE)
                    .setTitle(R.string.null_txt)
                    .setconfirmDesc(R.string.do_nothing_hint)
                    .setTitle(R.string.findpwd_dialog_submit_succcess)
                    .setDesc1("密码修改成功")
                    .setDescVisiable2(View.GONE)
                    .setConfirmOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View twoAlertView) {
                            builder.dismiss();
                            // The caller reads the extras "mobile" and "password" in
                            // onActivityResult.
                            Intent intent = new Intent();
                            intent.putExtra("mobile", mMobileStr);
                            intent.putExtra("password", mPwd);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    })
                    .create().show();
        }
    }

    private void reqAuthCode() {
        // The presenter's Observable yields the server message, and it is toasted whether or not
        // the code was sent.
        mPresenter.reqAuthcode(mMobileStr)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String value) {
                        UiHelper.shortToast(value);
                    }
                });
    }

    public void setCaptchaEnable(boolean isEnable) {
        tvFindPwdCode.setEnabled(isEnable);
    }

    /**
     * Copies all three inputs into the fields but checks only the phone format; code and password
     * lengths are left to the button-enabling watchers.
     */
    boolean validated() {

        mMobileStr = etPhone.getText().toString();
        mPwd = etFindPwdPwd.getText().toString();
        mCode = etFindPwdCode.getText().toString();
        if (!SystemUtil.checkPhoneNumber(mMobileStr)) {
            UiHelper.shortToast(R.string.login_phone_error);
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_find_pwd_code)
    public void onTvFindPwdCodeClicked() {
        mMobileStr = etPhone.getText().toString();
        // An empty phone shows a toast and stops before any timer starts.
        if (TextUtils.isEmpty(mMobileStr)) {
            UiHelper.shortToast(R.string.phone_null);
            return;
        }
        // Returns early when SystemUtil.isFastDoubleClick(1000) reports a quick repeat tap.
        if (SystemUtil.isFastDoubleClick(1000))
            return;
        // interval emits 0, 1, 2… once per second, and take(60) stops after the 60th tick, which
        // triggers onCompleted.
        mCountdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // The filter passes every tick; it is used only to fire the code request
                        // once, on tick 1, about two seconds after the tap.
                        if (aLong == 1) {
                            reqAuthCode();
                        }
                        return true;
                    }
                })
                .subscribeOn(Injection.mSchedulerProvider.computation())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Countdown finished: re-enable the label and restore its "获取验证码" text and
                        // colour.
                        setCaptchaEnable(true);
                        tvFindPwdCode.setText("获取验证码");
                        tvFindPwdCode.setTextColor(getResources().getColor(R.color.auth_login_color_277be9));

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        setCaptchaEnable(false);
                        // Tick 0 shows "60s后重发" and tick 59 shows "1s后重发"; the label stays
                        // disabled while the countdown runs.
                        tvFindPwdCode.setText((60 - aLong) + "s后重发");
                        tvFindPwdCode.setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                    }
                });


    }


    @OnClick(R.id.btn_find_pwd_confirm)
    public void onBtnFindPwdConfirmClicked() {
        if (!validated())
            return;
        // The outcome comes back asynchronously through respLogin.
        mPresenter.findPwd(mMobileStr, mPwd, mCode);
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching views after the activity is destroyed.
        if (mCountdownSubscription != null && !mCountdownSubscription.isUnsubscribed()) {
            mCountdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public static void startActForResult(Activity activity) {
        Intent intent = new Intent(activity, FindPwdActivity.class);
        // Uses request code 1000, which the caller's onActivityResult must match.
        activity.startActivityForResult(intent, 1000);
    }
}
