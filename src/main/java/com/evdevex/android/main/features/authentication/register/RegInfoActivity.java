/*
 * Runs the step after phone registration, where the user picks a nickname and a password. The
 * submit button is enabled only while the nickname is non-blank and the trimmed password has six
 * or more characters. Submitting sends the stored user id, the password and the nickname in one
 * signed request. On status "0" it writes the nickname into the cached member, saves the user info
 * and opens MainActivity; otherwise it shows the server's message. Only the toolbar title depends
 * on the flag passed to startAct.
 */
package com.evdevex.android.main.features.authentication.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.RegInfo;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.webview.WebViewActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import rx.functions.Action1;

public class RegInfoActivity extends BaseActivity {

    @BindView(R.id.et_register_nickname)
    EditText etRegisterNickname;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.cb_pwd_show)
    CheckBox cbPwdShow;
    @BindView(R.id.btn_register_reg)
    Button btnRegisterReg;
    @BindView(R.id.tv_register_clause)
    TextView tvRegisterClause;

    /**
     * Intent extra key, written by startAct and read in initUI.
     */
    private static final String FLAG = "flag";
    public static final int FLAG_LOGIN = 0;
    public static final int FLAG_REGISTER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_info);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        // A missing extra defaults to FLAG_REGISTER. Any other value, including FLAG_LOGIN,
        // selects the second title, and nothing else on the screen changes.
        int flag = getIntent().getIntExtra(FLAG, FLAG_REGISTER);
        if (flag == FLAG_REGISTER)
            mToolbarLayout.setTitle("注册");
        else
            mToolbarLayout.setTitle("设置密码");

        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        tvRegisterClause.setText(Html.fromHtml(getResources().getString(R.string.register_clause)));

        etRegisterNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: nickname "a" with password "12345" keeps the button disabled, and a
                // sixth character enables it. The password watcher repeats this test, so an edit
                // to either field updates the button.
                if (s.toString().trim().length() > 0 && etRegisterPwd.getText().toString().trim().length() >= 6){
                    btnRegisterReg.setEnabled(true);
                }else {
                    btnRegisterReg.setEnabled(false);
                }
            }
        });

        etRegisterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() >= 6 && etRegisterNickname.getText().toString().trim().length() > 0){
                    btnRegisterReg.setEnabled(true);
                }else {
                    btnRegisterReg.setEnabled(false);
                }
            }
        });

        cbPwdShow.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    etRegisterPwd.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    etRegisterPwd.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
            }
        }));
    }

    @OnClick(R.id.btn_register_reg)
    public void onBtnRegisterRegClicked() {
        // Returns without sending when SystemUtil.isFastDoubleClick returns true.
        if (SystemUtil.isFastDoubleClick(1000))
            return;

        final RegInfo regInfo = new RegInfo();
        // The user id is read from UserManager, which RegPresenter fills with the registration
        // response.
        regInfo.user_id = UserManager.getInstance().getId();

        // Both values are trimmed, matching the length checks in the watchers.
        regInfo.password = etRegisterPwd.getText().toString().trim();
        regInfo.nick_name = etRegisterNickname.getText().toString().trim();

        // One timestamp feeds both the signature and the request parameter, so the two agree.
        long timestamp = System.currentTimeMillis();

        OkHttpClientManager.HttpHelper.getService()
                .registerInfo(SignUtil.signMD5(GsonUtil.t2Json2(regInfo), String.valueOf(timestamp)), String.valueOf(timestamp), regInfo)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        if (common.getStatus().equals("0")){
                            // Updates the cached member's nickname, then writes the user info back
                            // through setUserInfo.
                            UserManager.getInstance().getMember().nick_name = regInfo.nick_name;
                            UserManager.getInstance().setUserInfo(UserManager.getInstance().getUserInfo());
                            MainActivity.startAct(RegInfoActivity.this);
                        }else {
                            // For a non-zero status, the server's message is shown and the user
                            // stays on this screen.
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any request failure shows the same generic network error.
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }

    @OnClick(R.id.tv_register_clause)
    public void onTvRegisterClauseClicked() {
        WebViewActivity.startAct(this, WebConfig.WEB_URL + "syb/agreement/register.html", false, false, -1);
    }

    /**
     * Callers pass FLAG_REGISTER or FLAG_LOGIN; the value only picks the toolbar title.
     */
    public static void startAct(Context context, int flag){
        Intent intent = new Intent(context, RegInfoActivity.class);
        intent.putExtra(FLAG, flag);
        context.startActivity(intent);
    }
}
