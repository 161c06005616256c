/*
 * Screen for publishing a requirement on a project. The user picks one category tag from a row
 * built from ConstantConfig.BUSINESS_REQUIRE, types a description, and confirms. startAct passes
 * the project id and toolbar title as extras. mTextViewList and mType together hold the single
 * selection. Confirm sends the user id, token, project id, the 1-based type and the trimmed remark
 * in a signed request. Success shows a dialog that closes the screen, status 1000 sends the user
 * to login, and any other status shows the server message.
 */
package com.evdevex.android.main.features.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.RequireReq;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.FlowLayout;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

//项目要求
public class RequireActivity extends BaseActivity {

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.et_require_desc)
    EditText etRequireDesc;
    @BindView(R.id.tv_require_confirm)
    TextView tvRequireConfirm;


    /**
     * Intent extra key for the toolbar title.
     */
    private static final String TITLE = "title";
    /**
     * Intent extra key of the project the requirement is published on; sent as req.id.
     */
    private static final String ID = "id";
    /**
     * Tag views in the same order as BUSINESS_REQUIRE, so a view's index here equals its tag.
     */
    private List<TextView> mTextViewList;
    /**
     * 0-based index of the selected tag. The default 0 matches the tag preselected in initUI, and
     * the value is sent as mType + 1.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_require);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mTextViewList = new ArrayList<>();

        // The confirm button is enabled only while the trimmed description is non-empty. Until the
        // first edit, it keeps whatever state the layout gives it.
        etRequireDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty; for example, "   " disables confirm.
                if (editable.toString().trim().length() > 0) {
                    tvRequireConfirm.setEnabled(true);
                } else {
                    tvRequireConfirm.setEnabled(false);
                }
            }
        });


        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setTitle(getIntent().getStringExtra(TITLE));
        for (int i = 0; i < ConstantConfig.BUSINESS_REQUIRE.length; i++) {
            TextView tvKeyWord = new TextView(this);
            tvKeyWord.setBackgroundResource(R.drawable.require_fl_item_selector_bg);
            // The first tag starts selected so that it agrees with mType's default of 0.
            if (i == 0) {
                tvKeyWord.setSelected(true);
                tvKeyWord.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvKeyWord.setSelected(false);
                tvKeyWord.setTextColor(getResources().getColor(R.color.auth_login_color_999999));
            }
            tvKeyWord.setText(ConstantConfig.BUSINESS_REQUIRE[i]);
            tvKeyWord.setPadding(20, 14, 20, 14);
            tvKeyWord.setTextSize(14);
            // The tag stores the index, so the click handler can find its own entry in
            // mTextViewList and set mType.
            tvKeyWord.setTag(i);
            tvKeyWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTextViewList.get((int) v.getTag()).isSelected()) {//判断已经是选中状态，就不需要在往下执行了
                        return;
                    }
                    // Every tag is cleared before the tapped one is selected, so exactly one tag
                    // stays selected.
                    refreshText();
                    mTextViewList.get((int) v.getTag()).setSelected(true);
                    mTextViewList.get((int) v.getTag()).setTextColor(getResources().getColor(R.color.white));
                    // For example, tapping the third tag sets mType to 2, which is sent as type 3.
                    mType = (int) v.getTag();
                }
            });

            // The view is added to the layout and to mTextViewList at the same index, which keeps
            // the index-to-tag rule true.
            flowLayout.addView(tvKeyWord);
            mTextViewList.add(tvKeyWord);
        }
    }

    /**
     * Resets every tag to unselected with grey text.
     */
    private void refreshText() {
        for (int j = 0; j < mTextViewList.size(); j++) {
            mTextViewList.get(j).setSelected(false);
            mTextViewList.get(j).setTextColor(getResources().getColor(R.color.auth_login_color_999999));
        }
    }


    @OnClick(R.id.tv_require_confirm)
    public void onViewClicked() {
        RequireReq req = new RequireReq();
        req.user_id = UserManager.getInstance().getId();
        req.Token = UserManager.getInstance().getToken();
        // A missing id extra gives 0.
        req.id = getIntent().getIntExtra(ID, 0);
        // The server type is 1-based; the tag index is 0-based.
        req.type = mType + 1;
        req.remark = etRequireDesc.getText().toString().trim();

        // One timestamp serves both the signature and the request, so they match.
        final String timestamp = String.valueOf(System.currentTimeMillis());


        // The signature is computed over the JSON of the same req object that is sent as the body.
        OkHttpClientManager.HttpHelper.getService().publishRequire(SignUtil.signMD5(GsonUtil.t2Json2(req), timestamp), timestamp, req)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common o) {
                        if (o.getStatus().equals("0")) {
                            showDialog();
                        } else if (o.getStatus().equals("1000")) {
                            // Status 1000 opens login with the extra flag true and leaves this
                            // screen open.
                            LoginActivity.startAct(RequireActivity.this, 0, true);
                        } else {
                            UiHelper.shortToast(o.getMessage());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Falls back to toString when the throwable has no message, so the toast
                        // is never built from null text.
                        UiHelper.shortToast(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                    }
                });
    }

    /**
     * Dialog with a single button. Confirm dismisses the dialog and closes the screen, returning
     * to the caller.
     */
    private void showDialog() {
        final AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder
                .setContext(this)
                .setLayoutRes(R.layout.view_alert_two)
                .setThemeRes(R.style.CustomDialog)
                .setTitle(R.string.require_dialog_title)
                .setDesc1(R.string.require_dialog_msg)
                .setconfirmDesc(R.string.confirm)
                .setCancelVisiable(View.GONE)
                .setDescVisiable2(View.GONE)
                .setConfirmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                        finish();

                    }
                })
                .create()
                .show();


    }

    /**
     * The only way shown to open this screen. The id is sent as req.id, and the title goes in the
     * toolbar.
     */
    public static void startAct(Context context, int id, String title) {
        Intent intent = new Intent(context, RequireActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }


}
