/*
 * Screen where a member types feedback and sends it. onCreate sets the layout, binds the views and
 * keeps a live character counter; the submit click trims the text, fills a Feedback object with
 * the member id, token and text, signs its JSON with a timestamp and posts it on an io thread. The
 * reply comes back on the UI thread, where its status decides whether the screen closes or the
 * login screen opens, and its message is toasted.
 */
package com.evdevex.android.main.features.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.Feedback;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * Sends the member's feedback (Member/FeedBack). The screen closes on status "0".
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        // Set after setContentView, so it replaces any title BaseActivity copied from the screen's
        // label there.
        mToolbarLayout.setTitle("意见反馈");
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the untrimmed text: "  ab" shows 4/500 though only "ab" would be sent.
                tvTips.setText(editable.toString().length() + "/500");
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (SystemUtil.isFastDoubleClick(1000))
            return;
        String content = etFeedback.getText().toString().trim();
        // Whitespace-only input is empty after trim, so nothing is sent.
        if (TextUtils.isEmpty(content)) {
            UiHelper.shortToast("请填写内容");
            return;
        }
        // Every field is filled before signing, because the signature is built from this object's
        // JSON at call time.
        Feedback feedback = new Feedback();
        feedback.MemberId = UserManager.getInstance().getMemberId();
        feedback.Token = UserManager.getInstance().getToken();
        feedback.Content = content;
        // One timestamp feeds both the signature and the request argument, so the two always
        // agree.
        long currentTimeMillis = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .feedback(
                        SignUtil.signMD5(GsonUtil.t2Json2(feedback), String.valueOf(currentTimeMillis)),
                        String.valueOf(currentTimeMillis),
                        feedback
                )
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Status "0" closes the screen and "1000" opens login; any other status
                        // keeps the screen open, and the reply's message is toasted in every case.
                        if (common.getStatus().equals("0"))
                            finish();
                        else if (common.getStatus().equals("1000"))
                            LoginActivity.startAct(FeedbackActivity.this, 0, true);
                        UiHelper.shortToast(common.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request gets a fixed message and leaves the typed text in place
                        // for another try.
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }
}
