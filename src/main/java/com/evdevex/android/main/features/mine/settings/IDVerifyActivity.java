/*
 * Checks the user's current mobile number with an SMS code before opening IDBindActivity. startAct
 * puts the number into the intent. onCreate binds the views, and initUI reads the number into
 * mMobile, shows it masked, wires up the code view and requests a code right away through
 * reqAuthCode. When the next button is tapped, onViewClicked sends the phone and the entered code
 * to checkCode and moves on when the status is "0". Both requests sign their payload together with
 * the current time and handle results on the UI scheduler.
 */
package com.evdevex.android.main.features.mine.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.UpdateMobile;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.VerifyCodeView;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class IDVerifyActivity extends BaseActivity {
    /**
     * Intent extra key shared by startAct, which writes the number, and initUI, which reads it
     * back.
     */
    public static final String INTENT_MOBILE = "mobile";
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.vcv_code)
    VerifyCodeView vcvCode;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.btn_update_mobile_next)
    Button btnUpdateMobileNext;

    /**
     * Set once in initUI from the intent and used by both requests; reqAuthCode runs only after
     * this assignment, so the order of steps in initUI matters.
     */
    private String mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idverify);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        tvTimeDesc.setVisibility(View.VISIBLE);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mMobile = getIntent().getStringExtra(INTENT_MOBILE);

        // The mask keeps the first three and the last four characters, so the extra must be
        // non-null and at least four characters long, or substring throws; for 12345678901 the
        // text shows 123****8901.
        String start = mMobile.substring(0, 3);
        String end = mMobile.substring(mMobile.length() - 4);

        tvDesc.setText(Html.fromHtml(getString(R.string.mine_update_mobile_desc2, start + "****" + end)));
        //检测验证码输入完成度
        vcvCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            // When the code view reports three entered characters, the next button appears and is
            // enabled, and the countdown text is hidden; deleting content only disables the
            // button, which stays visible.
            @Override
            public void inputComplete(int inputSize) {
                if (inputSize == 3) {
                    btnUpdateMobileNext.setVisibility(View.VISIBLE);
                    btnUpdateMobileNext.setEnabled(true);
                    tvTimeDesc.setVisibility(View.GONE);
                }
            }

            @Override
            public void deleteContent() {
                btnUpdateMobileNext.setEnabled(false);
            }
        });
        reqAuthCode();
    }

    /**
     * 请求获取验证码
     */
    private void reqAuthCode() {
        // TreeMap keeps its keys sorted, so the map iterates as phone, smsType, verifyType
        // whatever the put order. Its values mirror the integer arguments 6 and 1 passed to
        // verfiyCode below, so the signed map and the sent arguments must be changed together.
        Map<String, String> map = new TreeMap<>();
        map.put("phone", mMobile);
        map.put("verifyType", String.valueOf(6));
        map.put("smsType", "1");

        // One clock read feeds both the signature and the timestamp argument, so the two values
        // are identical.
        long nowTime = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .verfiyCode(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(nowTime)),
                        String.valueOf(nowTime),
                        mMobile,
                        6,
                        1)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        UiHelper.shortToast(common.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On failure the toast shows the throwable's own message rather than a
                        // fixed text.
                        UiHelper.shortToast(e.getMessage());
                    }
                });
    }

    @OnClick(R.id.btn_update_mobile_next)
    public void onViewClicked() {
        // Rejects empty input, or input under four characters, locally before any network call is
        // made.
        String code = vcvCode.getTextContent();
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            UiHelper.shortToast("验证码不正确");
            return;
        }

        UpdateMobile param = new UpdateMobile();
        param.phone = mMobile;
        param.verify_code = code;
        long nowTime = System.currentTimeMillis();

        OkHttpClientManager.HttpHelper.getService()
                .checkCode(SignUtil.signMD5(GsonUtil.t2Json2(param), String.valueOf(nowTime)),
                        String.valueOf(nowTime),
                        param)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Status "0" counts as success and opens IDBindActivity; any other status
                        // shows the response message and leaves the user on this screen to try
                        // again.
                        if (common.getStatus().equals("0")) {
                            IDBindActivity.startAct(IDVerifyActivity.this);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }

    /**
     * The mobile passed here becomes the INTENT_MOBILE extra that initUI depends on.
     */
    public static void startAct(Context context, String mobile) {
        Intent intent = new Intent(context, IDVerifyActivity.class);
        intent.putExtra(INTENT_MOBILE, mobile);
        context.startActivity(intent);
    }
}
