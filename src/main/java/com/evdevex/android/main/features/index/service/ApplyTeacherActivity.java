/*
 * Lets a signed-in user send a written question to the teacher whose id arrives in the launching
 * intent. A watcher keeps a live character counter under the input. On submit the text is trimmed
 * and checked, then packed with the user's id, name and token into a MsgToTeacher, signed with a
 * timestamp and posted on an io scheduler. The reply is handled on the ui scheduler: status 0
 * closes the screen, status 1000 opens the login screen, and the server's message is toasted on
 * every reply.
 */
package com.evdevex.android.main.features.index.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.MsgToTeacher;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import rx.functions.Action1;

public class ApplyTeacherActivity extends BaseActivity {

    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Defaults to 0 when the intent has no teacher_id extra, as happens when the screen is
     * launched other than through startAct.
     */
    private int mTeacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_teacher);
        ButterKnife.bind(this);
        mTeacherId = getIntent().getIntExtra("teacher_id", 0);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String curr = editable.toString();
                // Counts the untrimmed text, so "hi " shows 3/500. This watcher only displays the
                // length and does not trim or cut the text.
                tvTips.setText(curr.length() + "/500");
            }
        });
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Drops a tap that SystemUtil reports as following another within its 1000 window.
        if (SystemUtil.isFastDoubleClick(1000))
            return;
        String content = etQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UiHelper.shortToast("请填写内容");
            return;
        }
        final MsgToTeacher msgToTeacher = new MsgToTeacher();
        msgToTeacher.user_id = UserManager.getInstance().getId();
        msgToTeacher.user_name = UserManager.getInstance().getUserName();
        msgToTeacher.Token = UserManager.getInstance().getToken();
        msgToTeacher.teacher_id = mTeacherId;
        msgToTeacher.content = content;
        // One timestamp feeds both the signature and the request, so the server receives the exact
        // value that was signed.
        long currentTimeMillis = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .msgToTeacher(
                        SignUtil.signMD5(GsonUtil.t2Json2(msgToTeacher), String.valueOf(currentTimeMillis)),
                        String.valueOf(currentTimeMillis),
                        msgToTeacher
                )
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Status 0 finishes the activity, and 1000 starts LoginActivity while
                        // leaving this screen open. Any other status only shows the message.
                        if (common.getStatus().equals("0"))
                            finish();
                        else if (common.getStatus().equals("1000"))
                            LoginActivity.startAct(
                                    ApplyTeacherActivity.this,
                                    0,
                                    true
                            );
                        UiHelper.shortToast(common.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the request stream land here and show a fixed failure toast,
                        // leaving the screen open with the text intact.
                        UiHelper.shortToast("提交失败");
                    }
                });
    }

    public static void startAct(Context context, int teacherId) {
        Intent intent = new Intent(context, ApplyTeacherActivity.class);
        intent.putExtra("teacher_id", teacherId);
        context.startActivity(intent);
    }

}
