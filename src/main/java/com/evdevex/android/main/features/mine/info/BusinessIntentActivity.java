/*
 * Edits a member's business intent, which has three parts: a business field chosen on
 * BusinessFieldActivity, an investment amount and a return cycle, the last two chosen from option
 * pickers. The values shown and the picker positions start from what UserManager holds for the
 * member. The FLAG_REQ extra picks the mode. In flag 1 the next button saves the values and
 * finishes. In flag 0 the finish button saves them and then opens MainActivity, and back or
 * toolbar-back also lead to MainActivity. Saving sends a signed request on the io scheduler and
 * handles the reply on the ui scheduler. The cached member fields are updated only after the
 * server reports status "0".
 */
package com.evdevex.android.main.features.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.pickerview.OptionsPickerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.BusinessIntent;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PickerViewUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * Views are injected by ButterKnife.bind in onCreate, so they are usable only after that call.
 */
public class BusinessIntentActivity extends BaseActivity {
    @BindView(R.id.ll_mine_b_intent_need) LinearLayout llMineBIntentNeed;
    @BindView(R.id.ll_mine_b_intent_invest) LinearLayout llMineBIntentInvest;
    @BindView(R.id.ll_mine_b_intent_return) LinearLayout llMineBIntentReturn;
    @BindView(R.id.btn_mine_b_intent_next) Button btnMineBIntentNext;
    @BindView(R.id.btn_auth_intent_finish) Button btnAuthIntentNext;
    @BindView(R.id.tv_mine_b_intent_need) TextView tvMineBIntentNeed;
    @BindView(R.id.tv_mine_b_intent_invest) TextView tvMineBIntentInvest;
    @BindView(R.id.tv_mine_b_intent_return) TextView tvMineBIntentReturn;
    /**
     * One-based positions sent to the server; they start from the member's saved values and change
     * only when the picker is used.
     */
    private int mInvestPos;
    private String mInvest;
    private String mReturn;
    private int mReturnPos;
    /**
     * Mode from the FLAG_REQ extra: 1 shows the next button, 0 shows the finish button, and -1
     * when the extra is missing.
     */
    private int mFlag;
    /**
     * Extra key under which startAct stores the mode value.
     */
    public static final String FLAG_REQ = "flag";
    /**
     * Mode values for the FLAG_REQ extra; they match the checks in initUI, onToolbarLeftClick and
     * onKeyDown.
     */
    public static final int MINE_REQ_CODE = 1;
    public static final int AUTH_REQ_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_intent);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // With any value other than 0 or 1, neither branch runs and both buttons keep the
        // visibility set in the layout.
        mFlag = getIntent().getIntExtra(FLAG_REQ, -1);
        if (mFlag == 1) {
            btnMineBIntentNext.setVisibility(View.VISIBLE);
            btnAuthIntentNext.setVisibility(View.GONE);
        } else if (mFlag == 0) {
            btnAuthIntentNext.setVisibility(View.VISIBLE);
            btnMineBIntentNext.setVisibility(View.GONE);
        }
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        // The three watchers apply one rule: btnMineBIntentNext is enabled only when need, invest
        // and return are all non-blank after trimming, whichever of them changed.
        tvMineBIntentNeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The placeholder "请选择" is not blank, so an unchosen field still counts as filled
                // here.
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(tvMineBIntentInvest.getText().toString().trim()) || TextUtils.isEmpty(tvMineBIntentReturn.getText().toString().trim())) {
                    btnMineBIntentNext.setEnabled(false);
                } else {
                    btnMineBIntentNext.setEnabled(true);
                }
            }
        });
        tvMineBIntentInvest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(tvMineBIntentNeed.getText().toString().trim()) || TextUtils.isEmpty(tvMineBIntentReturn.getText().toString().trim())) {
                    btnMineBIntentNext.setEnabled(false);
                } else {
                    btnMineBIntentNext.setEnabled(true);
                }
            }
        });
        tvMineBIntentReturn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(tvMineBIntentInvest.getText().toString().trim()) || TextUtils.isEmpty(tvMineBIntentNeed.getText().toString().trim())) {
                    btnMineBIntentNext.setEnabled(false);
                } else {
                    btnMineBIntentNext.setEnabled(true);
                }
            }
        });
        // The watchers are attached before these setText calls, so these calls already set the
        // button's enabled state. An empty saved field shows the placeholder.
        tvMineBIntentNeed.setText(TextUtils.isEmpty(UserManager.getInstance().getBusinessField()) ? "请选择" : UserManager.getInstance().getBusinessField());
        // Display text is indexed straight from the UserManager values, so those values must be
        // valid indexes into the constant arrays.
        tvMineBIntentInvest.setText(ConstantConfig.BUSINESS_INVEST_AMOUNT[UserManager.getInstance().getBusinessInvest()]);
        tvMineBIntentReturn.setText(ConstantConfig.BUSINESS_RETURN[UserManager.getInstance().getBusinessReturn()]);
        // 未重新选择时保存原值
        mInvestPos = UserManager.getInstance().getMember().enterpr_invest;
        mReturnPos = UserManager.getInstance().getMember().enterpr_return_cycle;
    }

    @Override
    public void onToolbarLeftClick(View view) {
        super.onToolbarLeftClick(view);
        // In the authentication flow there may be no main screen underneath, so it is opened
        // before this screen finishes.
        if (mFlag == 0) {
            MainActivity.startAct(this);
        }
        finish();
    }

    /**
     * The current text is passed along, and the result comes back in onActivityResult.
     */
    @OnClick(R.id.ll_mine_b_intent_need)
    public void onLlMineBIntentNeedClicked() {
        // The request code must match the check in onActivityResult that reads the "field" extra.
        BusinessFieldActivity.startAct(this, tvMineBIntentNeed.getText().toString().trim(), BusinessFieldActivity.BUSINESS_INTENT_REQ_CODE);
    }

    /**
     * The true flag makes the picker update the invest text and mInvestPos.
     */
    @OnClick(R.id.ll_mine_b_intent_invest)
    public void onLlMineBIntentInvestClicked() {
        initPicker(tvMineBIntentInvest, Arrays.asList(ConstantConfig.BUSINESS_INVEST_AMOUNT), true);
    }

    /**
     * The false flag makes the picker update the return text and mReturnPos.
     */
    @OnClick(R.id.ll_mine_b_intent_return)
    public void onLlMineBIntentReturnClicked() {
        initPicker(tvMineBIntentReturn, Arrays.asList(ConstantConfig.BUSINESS_RETURN), false);
    }

    @OnClick(R.id.btn_mine_b_intent_next)
    public void onBtnMineBIntentNextClicked() {
        // Ignores a repeated tap; 1000 is the interval handed to SystemUtil.isFastDoubleClick.
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }
        // Maps the placeholder to an empty string so it is never saved as a business field.
        String field = "请选择".equals(tvMineBIntentNeed.getText().toString().trim()) ? "" : tvMineBIntentNeed.getText().toString().trim();
        BusinessIntent businessIntent = new BusinessIntent();
        businessIntent.MemberId = UserManager.getInstance().getMemberId();
        businessIntent.Token = UserManager.getInstance().getToken();
        businessIntent.EnterprField = field;
        businessIntent.EnterprInvest = mInvestPos;
        businessIntent.EnterprReturnCycle = mReturnPos;
        // One timestamp is used for both the signature and the request so the two agree; the
        // signature is an MD5 over the body's JSON and this time.
        long timeStamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .updateBusinessIntent(SignUtil.signMD5(GsonUtil.t2Json2(businessIntent), String.valueOf(timeStamp)), String.valueOf(timeStamp), businessIntent)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Status "0" is success. The cached member fields are changed only here,
                        // so they match what the server accepted. setUserInfo then stores the
                        // updated info back.
                        if (common.getStatus().equals("0")) {
                            UserManager.getInstance().getMember().enterpr_field = field;
                            UserManager.getInstance().getMember().enterpr_invest = mInvestPos;
                            UserManager.getInstance().getMember().enterpr_return_cycle = mReturnPos;
                            UserManager.getInstance().setUserInfo(UserManager.getInstance().getUserInfo());
                            UserManager.getInstance().setIsPurpose();
                            finish();
                        } else if (common.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(BusinessIntentActivity.this, 0);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parse failures leave the cached values untouched and only
                        // show a retry hint.
                        UiHelper.shortToast("保存失败，请检查网络后重试");
                    }
                });
    }

    @OnClick(R.id.btn_auth_intent_finish)
    public void onBtnAuthIntentNextClicked() {
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }
        // The field is reassigned below, so finalField copies it for capture by the anonymous
        // callback, which needs an effectively final variable.
        String field = tvMineBIntentNeed.getText().toString().trim();
        if (field.equals("请选择")) {
            field = "";
        }
        BusinessIntent businessIntent = new BusinessIntent();
        businessIntent.MemberId = UserManager.getInstance().getMemberId();
        businessIntent.Token = UserManager.getInstance().getToken();
        businessIntent.EnterprField = field;
        businessIntent.EnterprInvest = mInvestPos;
        businessIntent.EnterprReturnCycle = mReturnPos;
        String finalField = field;
        long timeStamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .updateBusinessIntent(SignUtil.signMD5(GsonUtil.t2Json2(businessIntent), String.valueOf(timeStamp)), String.valueOf(timeStamp), businessIntent)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        if (common.getStatus().equals("0")) {
                            UserManager.getInstance().getMember().enterpr_field = finalField;
                            UserManager.getInstance().getMember().enterpr_invest = mInvestPos;
                            UserManager.getInstance().getMember().enterpr_return_cycle = mReturnPos;
                            UserManager.getInstance().setUserInfo(UserManager.getInstance().getUserInfo());
                            UserManager.getInstance().setIsPurpose();
                            // Unlike the next button, success here opens MainActivity instead of
                            // finishing, which continues the authentication flow.
                            MainActivity.startAct(BusinessIntentActivity.this);
                        } else if (common.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(BusinessIntentActivity.this, 0);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("保存失败，请检查网络后重试");
                    }
                });
    }

    private void initPicker(final TextView tv, List<String> data, final boolean isInvest) {
        // options1 is the zero-based index into data, which is also the index into the matching
        // constant array.
        PickerViewUtil.showPickerView(this, tv, data, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (isInvest) {
                    mInvest = ConstantConfig.BUSINESS_INVEST_AMOUNT[options1];
                    // Stored one-based: picking the first entry (options1 0) sends 1.
                    mInvestPos = options1 + 1;
                    tv.setText(ConstantConfig.BUSINESS_INVEST_AMOUNT[options1]);
                } else {
                    mReturn = ConstantConfig.BUSINESS_RETURN[options1];
                    mReturnPos = options1 + 1;
                    tv.setText(ConstantConfig.BUSINESS_RETURN[options1]);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the business field screen is applied; other results and a
        // null Intent leave the text as it was.
        if (resultCode == RESULT_OK && requestCode == BusinessFieldActivity.BUSINESS_INTENT_REQ_CODE) {
            if (data != null) {
                // Setting the text also fires its watcher, which rechecks the next button.
                tvMineBIntentNeed.setText(data.getStringExtra("field"));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as toolbar-back: in flag 0 the back key opens MainActivity, finishes, and
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFlag == 0) {
            MainActivity.startAct(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * requestCode is stored only as the FLAG_REQ mode. The screen starts with startActivity, so no
     * result is delivered back to the caller.
     */
    public static void startAct(Context context, int requestCode) {
        Intent intent = new Intent(context, BusinessIntentActivity.class);
        intent.putExtra(FLAG_REQ, requestCode);
        context.startActivity(intent);
    }
}
