/*
 * Runs the first registration step: the user enters a phone number, asks for an SMS code, then
 * submits the phone number and code. Tapping the code label stores the number in mMobile and asks
 * RegPresenter for a code. If the returned message equals the success text, a 60-tick countdown
 * keeps the label disabled until it completes. The register button sends mMobile and the trimmed
 * code through RegPresenter, which calls respRegister(true) on success, and this screen then opens
 * RegInfoActivity in register mode. The countdown subscription is unsubscribed in onDestroy.
 */
package com.evdevex.android.main.features.authentication.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.data.config.WebConfig;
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

public class RegActivity extends BaseActivity implements RegContract.View{

    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.btn_register_reg)
    Button btnRegisterReg;
    @BindView(R.id.tv_register_clause)
    TextView btnRegisterClause;

    /**
     * Created in onCreate with this activity as its view; registration results come back through
     * respRegister.
     */
    private RegPresenter mPresenter;
    /**
     * Set only when the code label is tapped and reused by the register button, so registration
     * uses the number from the last code request, not what the phone field holds now.
     */
    private String mMobile;
    /**
     * Holds the countdown started after a successful code request; it is null until then and
     * replaced on each later success.
     */
    private Subscription mCountdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initUI, which reads the bound views.
        ButterKnife.bind(this);

        mPresenter = new RegPresenter(this);
        initUI();
    }

    private void initUI() {
        mToolbarLayout.setTitle("注册");
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        btnRegisterClause.setText(Html.fromHtml(getResources().getString(R.string.register_clause)));

        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables register only when the phone field is non-blank and the trimmed code has
                // at least four characters; for example, code "123" keeps it disabled. The code
                // watcher below repeats the same test, so an edit to either field updates the
                // button.
                if (s.toString().trim().length() > 0 && etRegisterCode.getText().toString().trim().length() >= 4){
                    btnRegisterReg.setEnabled(true);
                }else {
                    btnRegisterReg.setEnabled(false);
                }
            }
        });

        etRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() >= 4 && etRegisterPhone.getText().toString().trim().length() > 0){
                    btnRegisterReg.setEnabled(true);
                }else {
                    btnRegisterReg.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onToolbarLeftClick(View v) {
        super.onToolbarLeftClick(v);
        finish();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Forwards to the presenter, whose start method has an empty body.
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks don't touch this activity's views after it is
        // destroyed.
        if (mCountdownSubscription != null) {
            mCountdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void reqAuthCode(){
        // Both callbacks run on the UI thread because the presenter's observable observes on the
        // UI scheduler.
        mPresenter.reqAuthcode(mMobile).subscribe(new Action1<String>() {
            @Override
            public void call(final String s) {
                UiHelper.shortToast(s);
                // Success is judged by an exact match on the server's message text; any other
                // message re-enables the label.
                if (s.equals("发送成功！")){
                    // interval emits 0, 1, 2, … once a second, starting after the first second,
                    // and take(60) ends after the 60th value. The label counts from 60s down to
                    // 1s, and onCompleted re-enables it about 60 seconds after success.
                    mCountdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                            .take(60)
                            .filter(new Func1<Long, Boolean>() {
                                @Override
                                public Boolean call(Long aLong) {
                                    return true;
                                }
                            })
                            .subscribeOn(Injection.mSchedulerProvider.computation())
                            .observeOn(Injection.mSchedulerProvider.ui())
                            .subscribe(new Subscriber<Long>() {
                                @Override
                                public void onCompleted() {
                                    setCaptchaEnable(true);
                                    tvRegisterCode.setText("获取验证码");
                                    tvRegisterCode.setTextColor(getResources().getColor(R.color.auth_login_color_277be9));
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Long s) {
                                    setCaptchaEnable(false);
                                    // Example: s = 0 shows 60, and s = 59 shows 1.
                                    tvRegisterCode.setText((60 - s) + "s后重发");
                                    tvRegisterCode.setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                                }
                            });
                }else {
                    // For any non-success message, the label is restored at once so the user can
                    // retry.
                    setCaptchaEnable(true);
                    tvRegisterCode.setText("获取验证码");
                    tvRegisterCode.setTextColor(getResources().getColor(R.color.auth_login_color_277be9));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A request failure gets the same reset as a non-success message.
                setCaptchaEnable(true);
                tvRegisterCode.setText("获取验证码");
                tvRegisterCode.setTextColor(getResources().getColor(R.color.auth_login_color_277be9));
            }
        });
    }

    public void setCaptchaEnable(boolean captchaEnable) {
        tvRegisterCode.setEnabled(captchaEnable);
    }

    @Override
    public void respRegister(boolean b) {
        // false is ignored; RegPresenter only calls this with true.
        if (b){
           RegInfoActivity.startAct(this, RegInfoActivity.FLAG_REGISTER);
        }
    }

    @OnClick(R.id.tv_register_code)
    public void onTvRegisterCodeClicked() {
        // The untrimmed text is stored, so any spaces typed stay in the number passed on.
        mMobile = etRegisterPhone.getText().toString();
        if (TextUtils.isEmpty(mMobile)){
            UiHelper.shortToast(R.string.phone_null);
            return;
        }
        // The label is disabled and greyed before the request; the reqAuthCode callbacks then
        // either start the countdown or restore the label.
        setCaptchaEnable(false);
        tvRegisterCode.setTextColor(getResources().getColor(R.color.auth_login_color_999999));
        reqAuthCode();
    }

    @OnClick(R.id.btn_register_reg)
    public void onBtnRegisterRegClicked() {
          // Validates mMobile, not the current phone field.
          if (!SystemUtil.checkPhoneNumber(mMobile)){
              UiHelper.shortToast(R.string.login_phone_error);
              return;
          }
          // The password is sent empty here; RegInfoActivity collects the password afterwards and
          // sends it in its own request.
          mPresenter.register(mMobile, "", etRegisterCode.getText().toString().trim());
    }

    @OnClick(R.id.tv_register_clause)
    public void onTvRegisterClauseClicked() {
        // Opens the agreement page, built from WebConfig.WEB_URL, in WebViewActivity.
        WebViewActivity.startAct(this, WebConfig.WEB_URL + "syb/agreement/register.html", false, false, -1);
    }

    /**
     * Starts this screen with no extras.
     */
    public static void startAct(Context context){
        Intent intent = new Intent(context, RegActivity.class);
        context.startActivity(intent);
    }
}
