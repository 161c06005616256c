package com.evdevex.android.main.features.authentication.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.register.RegActivity;
import com.evdevex.android.main.features.authentication.register.RegInfoActivity;
import com.evdevex.android.main.features.webview.WebViewActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 验证码登录界面
 */
public class CodeLoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.img_login_cancel)
    ImageView imgLoginCancel;
    @BindView(R.id.et_login_id)
    EditText etLoginId;
    @BindView(R.id.et_login_verify_code)
    EditText etLoginVerifyCode;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.tv_login_to_id_pwd)
    TextView tvLoginToIdPwd;
    @BindView(R.id.tv_register_clause)
    TextView btnRegisterClause;

    private String mMobile;
    private LoginPresenter mPresenter;
    private Subscription mCountdownSubscription;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        // Must follow setContentView, because the binding searches the decor view. The @BindView
        // fields are null until this returns.
        ButterKnife.bind(this);
        mPresenter = new LoginPresenter(this);
        initUI();
    }

    private void initUI() {
        // The clause string holds HTML markup, which fromHtml turns into styled text.
        btnRegisterClause.setText(Html.fromHtml(getResources().getString(R.string.register_clause)));
        etLoginId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher and the one below mirror each other. The login button is enabled by
                // whichever field is edited last, once the phone is non-empty and the trimmed code
                // has at least 4 characters.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btnLoginLogin.setEnabled(false);
                } else {
                    if (etLoginVerifyCode.getText().toString().trim().length() < 4) {
                        btnLoginLogin.setEnabled(false);
                    } else {
                        btnLoginLogin.setEnabled(true);
                    }
                }
            }
        });

        etLoginVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The 4-character minimum counts trimmed text, so surrounding spaces do not count.
                if (s.toString().trim().length() >= 4) {
                    if (TextUtils.isEmpty(etLoginId.getText().toString().trim())) {
                        btnLoginLogin.setEnabled(false);
                    } else {
                        btnLoginLogin.setEnabled(true);
                    }
                } else {
                    btnLoginLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void loginRes(final boolean success) {
        if (success) {
            // Only a successful login navigates. On failure the screen is left as it is.
            MainActivity.startAct(this);
        }
    }

    @Override
    public void codeLoginRes(final boolean success) {
        // A successful code login of a new member opens the info screen with 0.
        if (success) {
            RegInfoActivity.startAct(this, 0);
        }
    }


    @Override
    public void showUser(final String user) {

    }

    @OnClick(R.id.img_login_cancel)
    public void onImgLoginCancelClicked() {
        finish();
    }

    @OnClick(R.id.tv_login_get_code)
    public void onTvLoginGetCodeClicked() {
        // Stored in a field because reqAuthCode() reads it later, from the timer's callback.
        mMobile = etLoginId.getText().toString().trim();
        if(TextUtils.isEmpty(mMobile)){
            UiHelper.shortToast(R.string.phone_null);
            return;
        }
        // A 1000 ms guard against repeated taps, applied after the empty-phone check.
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }
        // interval emits 0, 1, 2… once a second, and take(60) stops after tick 59. The filter runs
        // on a computation thread, while the subscriber runs on the UI thread.
        mCountdownSubscription = Observable.interval(1, TimeUnit.SECONDS).take(60).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                // The request is sent once, on tick 1, about 2 s after the tap. The filter always
                // returns true, so it only exists for this side effect.
                if (aLong == 1) {
                    reqAuthCode();
                }
                return true;
            }
        }).subscribeOn(Injection.mSchedulerProvider.computation()).observeOn(Injection.mSchedulerProvider.ui()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                // Runs after the 60th tick and restores the idle label, colour and clickability.
                tvLoginGetCode.setEnabled(true);
                tvLoginGetCode.setText("获取验证码");
                tvLoginGetCode.setTextColor(getResources().getColor(R.color.auth_login_color_277be9));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // Disabled for the whole countdown, so tapping the label cannot start a second
                // timer.
                tvLoginGetCode.setEnabled(false);
                // Tick 0 shows 60 and tick 59 shows 1, so the label counts 60 down to 1.
                tvLoginGetCode.setText((60 - aLong) + "s后重发");
                tvLoginGetCode.setTextColor(getResources().getColor(R.color.auth_login_color_999999));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mCountdownSubscription != null) {
            mCountdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void reqAuthCode() {
        mPresenter.reqAuthcode(mMobile).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Shows whatever message string the presenter emits.
                UiHelper.shortToast(s);
            }
        });
    }

    @OnClick(R.id.tv_login_register)
    public void onTvLoginRegisterClicked() {
        RegActivity.startAct(this);
    }

    @OnClick(R.id.btn_login_login)
    public void onBtnLoginLoginClicked() {
        String phone = etLoginId.getText().toString().trim();
        String verifyCode = etLoginVerifyCode.getText().toString().trim();
        // Only emptiness is checked here, not length or format.
        if(TextUtils.isEmpty(phone)){
            UiHelper.shortToast(R.string.phone_null);
            return;
        }

        if(TextUtils.isEmpty(verifyCode)){
            UiHelper.shortToast(R.string.auth_code_null);
            return;
        }

        // authCode selects code-based login for the presenter.
        mPresenter.login(phone, verifyCode, LoginContract.LoginType.authCode);
    }

    @OnClick(R.id.tv_login_to_id_pwd)
    public void onTvLoginToIdPwdClicked() {
        finish();
    }

    @Override
    protected boolean isToolbarOverlayout() {
        return true;
    }

    @OnClick(R.id.tv_register_clause)
    public void onTvRegisterClauseClicked() {
        WebViewActivity.startAct(this, WebConfig.WEB_URL + "syb/agreement/register.html", false, false, -1);
    }

    public static void startAct(final Context context) {
        context.startActivity(new Intent(context, CodeLoginActivity.class));
    }
}
