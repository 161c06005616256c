/*
 * Runs the password login screen. onCreate reads the ISTOKEN and FLAG extras and creates a
 * LoginPresenter. Text watchers enable the login button only while the account field is non-blank
 * and the trimmed password has at least six characters. A click passes validated input to the
 * presenter, which answers through showUser and loginRes; a successful login then opens
 * RegInfoActivity or, when launched with HOME_REQ_CODE, MainActivity. Both static startAct
 * overloads clear stored user info and then start this screen for a result, using the flag as both
 * the extra and the request code.
 */
package com.evdevex.android.main.features.authentication.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.register.RegActivity;
import com.evdevex.android.main.features.authentication.register.RegInfoActivity;
import com.evdevex.android.main.features.authentication.retrieve.FindPwdActivity;
import com.evdevex.android.main.features.webview.WebViewActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

/**
 * 作用:  登录
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * The view fields below are filled by ButterKnife.bind(this) in onCreate, so they are null
     * before that call runs.
     */
    @BindView(R.id.img_login_back)
    ImageView imgLoginBack;
    @BindView(R.id.et_login_id)
    EditText etLoginId;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_find_pwd)
    TextView tvLoginFindPwd;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.tv_login_to_code)
    TextView tvLoginToCode;
    @BindView(R.id.cb_pwd_show)
    CheckBox cbLoginShow;
    /**
     * Visible only while the account field holds non-blank text, as set by the account watcher.
     */
    @BindView(R.id.ib_phone_clear)
    ImageView img_login_phone_clear;//清楚用户名
    @BindView(R.id.tv_register_clause) //注册需知
    TextView btnRegisterClause;

    /**
     * Filled by validated() from the raw field text just before onBtnLoginLoginClicked sends them,
     * so they are only current after a validation pass.
     */
    private String mUserId, mUserPwd;
    private LoginPresenter mPresenter;
    /**
     * True only when the caller set the ISTOKEN extra; a missing extra reads as false.
     */
    private boolean isToken;
    /**
     * Falls back to COMMON_REQ_CODE (-1) when no FLAG extra is present; only HOME_REQ_CODE makes a
     * successful login open MainActivity.
     */
    private int mReqCode;//Intent传参状态标志
    /**
     * Extra keys written by the startAct overloads and read back in onCreate.
     */
    public static final String FLAG = "flag";
    public static final String ISTOKEN = "isToken";
    public static final int HOME_REQ_CODE = 0;
    public static final int COMMON_REQ_CODE = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);

        //处理token过期
        isToken = getIntent().getBooleanExtra(ISTOKEN, false);
        if (isToken) {
            UiHelper.shortToast(UiHelper.TOKEN_MESSAGE, 5000);
        }

        mReqCode = getIntent().getIntExtra(FLAG, COMMON_REQ_CODE);
        // The presenter exists from here, but its start() runs later from onLazyLoad, which is
        // when the account field gets filled.
        mPresenter = new LoginPresenter(this);
        // Deletes every row HistoryDao holds each time this screen is created.
        new HistoryDao(this).deleteAll();
        initUI();
    }

    @Override
    protected boolean isToolbarOverlayout() {
        return true;
    }

    private void initUI() {
        btnRegisterClause.setText(Html.fromHtml(getResources().getString(R.string.register_clause)));//注册协议

        // The password starts masked; the show-password checkbox only swaps the transformation
        // method, so this input type stays in place.
        etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        //登录账号的观察者
        etLoginId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers apply the same rule, so typing in either field re-checks it.
                // Example: account "a" with password "12345 " trims to 5 characters and leaves the
                // button disabled; one more character enables it.
                if (!TextUtils.isEmpty(s.toString().trim()) && etLoginPwd.getText().toString().trim().length() >= 6) {
                    btnLoginLogin.setEnabled(true);
                } else {
                    btnLoginLogin.setEnabled(false);
                }
                // INVISIBLE rather than GONE keeps the clear icon's space, so the layout does not
                // shift while typing.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    img_login_phone_clear.setVisibility(android.view.View.VISIBLE);

                } else {
                    img_login_phone_clear.setVisibility(android.view.View.INVISIBLE);
                }
            }
        });

        //登录密码的观察者
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the account watcher's rule, read from this field's side.
                if (!TextUtils.isEmpty(etLoginId.getText().toString().trim()) && s.toString().trim().length() >= 6) {
                    btnLoginLogin.setEnabled(true);
                } else {
                    btnLoginLogin.setEnabled(false);
                }
            }
        });

        cbLoginShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // HideReturnsTransformationMethod shows the characters as typed;
                // PasswordTransformationMethod masks them again.
                if (isChecked) {
                    //如果选中，显示密码
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //否则隐藏密码
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // start() puts UserManager's stored mobile into the account field, which also fires the
        // account watcher.
        mPresenter.start();
    }

    @Override
    public void showUser(String userId) {
        // setText fires the account watcher, so the clear icon and the button state follow the
        // restored value.
        etLoginId.setText(userId);
    }

    @Override
    public void loginRes(boolean isSuccess) {
        if (isSuccess) {
            // A successful login with isSetPwd() false goes to RegInfoActivity and returns early,
            // skipping the HOME_REQ_CODE check.
            if (!UserManager.getInstance().isSetPwd()) {
                RegInfoActivity.startAct(this, HOME_REQ_CODE);
                return;
            }
            // For any other request code nothing happens here after success, and the screen stays
            // open.
            if (mReqCode == HOME_REQ_CODE) {
                MainActivity.startAct(this);
            }
        }
    }

    /**
     * The presenter calls this only for status "100" in verification-code login, and this screen
     * only sends password logins.
     */
    @Override
    public void codeLoginRes(boolean isSuccess) {
    }

    /**
     * Checks run in order and stop at the first failure with its toast. Values are not trimmed
     * here, and the password only needs to be non-empty; the six-character rule lives in the
     * watchers.
     */
    private boolean validated() {
        mUserId = etLoginId.getText().toString();
        mUserPwd = etLoginPwd.getText().toString();
        if (TextUtils.isEmpty(mUserId)) {
            UiHelper.shortToast(R.string.phone_null);
            return false;
        }
        if (!SystemUtil.checkPhoneNumber(mUserId)) {
            UiHelper.shortToast(R.string.login_phone_error);
            return false;
        }
        if (TextUtils.isEmpty(mUserPwd)) {
            UiHelper.shortToast(R.string.login_pwd_null);
            return false;
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.startAct(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //返回按钮点击
    @OnClick(R.id.img_login_back)
    public void onImgLoginBackClicked() {
        // Unlike the back key, the back image also finishes this screen after opening
        // MainActivity.
        MainActivity.startAct(this);
        finish();
    }

    //注册按钮点击
    @OnClick(R.id.tv_login_register)
    public void onTvLoginRegisterClicked() {
        RegActivity.startAct(this);
    }


    //忘记密码点击
    @OnClick(R.id.tv_login_find_pwd)
    public void onTvLoginFindPwdClicked() {
        // The result arrives in onActivityResult, which only hands it to super.
        FindPwdActivity.startActForResult(this);
    }

    @OnClick(R.id.btn_login_login)
    public void onBtnLoginLoginClicked() {
        if (!validated()) {
            return;
        }
        // Runs only after validated() has refreshed mUserId and mUserPwd.
        mPresenter.login(mUserId, mUserPwd, LoginContract.LoginType.password);
    }

    //验证码登录
    @OnClick(R.id.tv_login_to_code)
    public void onTvLoginToCodeClicked() {
        CodeLoginActivity.startAct(this);
    }

    /**
     * 清楚用户名点击
     */
    @OnClick(R.id.ib_phone_clear)
    public void onIbPhoneClear() {
        // Emptying the field fires the account watcher, which hides this icon and disables the
        // login button.
        etLoginId.setText("");
    }

    //注册协议点击
    @OnClick(R.id.tv_register_clause)
    public void onTvRegisterClauseClicked() {
        // Opens the register agreement page, whose path is appended to WebConfig.WEB_URL.
        WebViewActivity.startAct(this, WebConfig.WEB_URL + "syb/agreement/register.html", false, false, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here; every result goes straight to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param self  上下文
     * @param flag  请求码
     * @param token 是否因token过期跳转
     */
    public static void startAct(Context self, int flag, boolean token) {
        //清除用户信息
        UserManager.getInstance().clearUserInfo();

        // The cast to Activity requires the caller to pass an Activity context. Example: flag
        // HOME_REQ_CODE (0) becomes both the FLAG extra and the request code.
        Intent i = new Intent(self, LoginActivity.class);
        i.putExtra(FLAG, flag);
        i.putExtra(ISTOKEN, token);
        ((Activity) self).startActivityForResult(i, flag);
    }

    /**
     * @param self 上下文
     * @param flag 请求码
     *             作用: 用户退出登录,跳转
     */
    public static void startAct(Context self, int flag) {
        //清除用户信息
        UserManager.getInstance().clearUserInfo();

        // No ISTOKEN extra is added here, so onCreate reads false and shows no token toast.
        Intent i = new Intent(self, LoginActivity.class);
        i.putExtra(FLAG, flag);
        ((Activity) self).startActivityForResult(i, flag);
    }

}
