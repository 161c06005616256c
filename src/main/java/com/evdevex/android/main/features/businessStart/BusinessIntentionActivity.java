/*
 * Collects a business intention (field, investment amount and return cycle) and saves it to the
 * server. The field comes back from BusinessFieldActivity through onActivityResult with request
 * code 4, while the amount and cycle come from pickers that store one-based positions in
 * mInvestPos and mReturnPos. On a successful save the cached member is updated and written back,
 * and the recommended-project screen opens; status 1000 sends the user to login instead.
 */
package com.evdevex.android.main.features.businessStart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.mine.info.BusinessFieldActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.widget.CToast;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PickerViewUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 *  描述：创业意向
 */

public class BusinessIntentionActivity extends BaseActivity {
    @BindView(R.id.ll_business_intent_field)
    LinearLayout llField;
    @BindView(R.id.ll_business_intent_invest)
    LinearLayout llInvest;
    @BindView(R.id.ll_business_intent_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_business_intent_field)
    TextView tvField;
    @BindView(R.id.tv_business_intent_invest)
    TextView tvInvest;
    @BindView(R.id.tv_business_intent_return)
    TextView tvReturn;
    @BindView(R.id.btn_business_intent_next)
    Button btnNext;

    private String mInvest;
    private String mReturn;
    /**
     * Stays 0 until the investment picker is used; the picker stores its index plus one, so 0 is
     * sent when nothing was chosen.
     */
    private int mInvestPos = 0;
    /**
     * Same rule as mInvestPos, for the return-cycle picker.
     */
    private int mReturnPos = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_intention);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setTitle("创业意向");
    }

    @OnClick(R.id.btn_business_intent_next)
    public void onBtnClick() {
        String businessField = tvField.getText().toString();

        // Only the field is checked; amount and cycle may still be 0 here.
        if (TextUtils.isEmpty(businessField))
            CToast.makeText(this, "请选择创业领域", 1);
        else {
            // The prompt text left in the field view is sent as an empty field rather than as a
            // value.
            if (businessField.equals("请选择"))
                businessField = "";
            BusinessIntent params = new BusinessIntent();
            params.MemberId = UserManager.getInstance().getMemberId();
            params.Token = UserManager.getInstance().getToken();
            params.EnterprField = businessField;
            params.EnterprInvest = mInvestPos;
            params.EnterprReturnCycle = mReturnPos;
            // One reading of the clock is used both for the signature and for the time argument,
            // so the two carry the same value.
            long time = System.currentTimeMillis();
            // A final copy is needed because the callback below captures it.
            final String selectedField = businessField;
            // The signature is an MD5 over the params serialized to JSON together with the
            // timestamp; the request runs on the io scheduler and the result is handled on the ui
            // scheduler.
            OkHttpClientManager.HttpHelper.getService().updateBusinessIntent(SignUtil.signMD5(GsonUtil.t2Json2(params), String.valueOf(time)),
                    String.valueOf(time) ,params)
                    .subscribeOn(Injection.mSchedulerProvider.io())
                    .observeOn(Injection.mSchedulerProvider.ui())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common common) {
                            if (common.getStatus().equals("0")) {
                                UserManager.getInstance().getMember().enterpr_field = selectedField;
                                UserManager.getInstance().getMember().enterpr_invest = mInvestPos;
                                UserManager.getInstance().getMember().enterpr_return_cycle = mReturnPos;
                                // Writes the user info back through setUserInfo after the member
                                // fields above were changed on the cached object.
                                UserManager.getInstance().setUserInfo(UserManager.getInstance().getUserInfo());
                                UserManager.getInstance().setIsPurpose();
                                RecommendProjectActivity.startAct(BusinessIntentionActivity.this);
                            } else if (common.getStatus().equals("1000")){
                                // Status 1000 opens the login screen and changes nothing in the
                                // cached member.
                                LoginActivity.startAct(BusinessIntentionActivity.this,0,true);
                            } else {
                                UiHelper.shortToast(common.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any error from the request, including a network failure, leaves the
                            // cached member unchanged and only shows a toast.
                            UiHelper.shortToast("保存失败，请检查网络后重试");
                        }
                    });
        }
    }

    @OnClick(R.id.ll_business_intent_field)
    public void onLlBusiIntentFieldClicked() {
        // Passes the current field text and request code 4, which onActivityResult matches.
        BusinessFieldActivity.startAct(this,tvField.getText().toString().trim(),4);
    }

    @OnClick(R.id.ll_business_intent_invest)
    public void onLlBusiIntentInvestClicked() {
        initPicker(tvInvest, Arrays.asList(ConstantConfig.BUSINESS_INVEST_AMOUNT), true);    }

    @OnClick(R.id.ll_business_intent_return)
    public void onLlBusiIntentReturnClicked() {
        initPicker(tvReturn, Arrays.asList(ConstantConfig.BUSINESS_RETURN), false);    }

    private void initPicker(final TextView tv, final List<String> dataList, final boolean isInvest) {
        // Only options1, the picked index, is read; the other two indexes are ignored.
        PickerViewUtil.showPickerViewText(BusinessIntentionActivity.this, tv, dataList, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (isInvest) {
                    mInvest = ConstantConfig.BUSINESS_INVEST_AMOUNT[options1];
                    // The position is stored one-based: picking the first amount (index 0) stores
                    // 1, the third stores 3.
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
        // Cancelled or failed results leave the field text as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // A null intent is skipped; the selected field arrives in the field extra.
                    if (data != null) {
                        tvField.setText(data.getStringExtra("field"));
                    }
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onToolbarLeftClick(View view) {
        super.onToolbarLeftClick(view);
        // Leaves the screen without saving any choices.
        finish();
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, BusinessIntentionActivity.class);
        context.startActivity(intent);
    }
}
