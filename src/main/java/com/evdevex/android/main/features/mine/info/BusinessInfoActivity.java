/*
 * Edits the signed-in member's business profile. The screen has three free-text fields with live
 * length counters, an integer investment amount, and two comma-separated tag selections picked in
 * BusinessFieldActivity. initUI loads every value from UserManager, and each later edit re-runs
 * the same six-way check, which enables the toolbar's right-hand save text only when all values
 * are non-empty. Tag choices come back through onActivityResult, which redraws the matching
 * FlowLayout with showTags. Saving builds a BusinessInfo, signs its JSON with a time-based nonce,
 * and sends it on the io scheduler. The reply is handled on the ui scheduler, and on success the
 * values are copied into the cached member.
 */
package com.evdevex.android.main.features.mine.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.BusinessInfo;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.FlowLayout;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import rx.functions.Action1;

public class BusinessInfoActivity extends BaseActivity {


    /**
     * The views below are filled in by ButterKnife.bind in onCreate and are null until that call
     * has run.
     */
    @BindView(R.id.tv_mine_info_adavantage_tips)
    TextView tvMineInfoAdavantageTips;
    @BindView(R.id.et_mine_info_adavantage)
    EditText etMineInfoAdavantage;
    @BindView(R.id.tv_mine_info_business_tips)
    TextView tvMineInfoBusinessTips;
    @BindView(R.id.et_mine_info_business)
    EditText etMineInfoBusiness;
    @BindView(R.id.tv_mine_info_do_tips)
    TextView tvMineInfoDoTips;
    @BindView(R.id.et_mine_info_do)
    EditText etMineInfoDo;
    @BindView(R.id.et_mine_b_invest)
    EditText etMineBInvest;
    @BindView(R.id.ll_mine_info_invest)
    LinearLayout llMineInfoInvest;
    @BindView(R.id.ll_mine_info_collaborate)
    LinearLayout llMineInfoCollaborate;
    @BindView(R.id.ll_mine_info_resource)
    LinearLayout llMineInfoResource;
    @BindView(R.id.sv_mine_info_parent)
    ScrollView svMineInfoParent;
    @BindView(R.id.flow_layout_collaborate)
    FlowLayout flowLayoutCollaborate;
    @BindView(R.id.flow_layout_resource)
    FlowLayout flowLayoutResource;
    @BindView(R.id.ll_mine_info_intent)
    LinearLayout llMineInfoIntent;

    /**
     * Comma-separated collaboration tags, sent as MyIntention. Null or empty means nothing is
     * chosen, and the save text then stays disabled.
     */
    private String mCollaborate;
    /**
     * Comma-separated resource tags, sent as MyResources. Like mCollaborate, this must be
     * non-empty before save can be enabled.
     */
    private String mRes;

    /**
     * Launches the screen with no extras, so all starting values come from UserManager in initUI.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, BusinessInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Binding must come before initUI, because initUI reads and writes every bound view and
        // the toolbar.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // The right-hand text starts grey. Only the completeness checks in the watchers and in
        // onActivityResult turn it blue and enable it.
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setRightTxt("保存");
        mToolbarLayout.setRightTxt(R.color.auth_login_color_999999, 15);
        mToolbarLayout.setTitle("完善资料");

        //投资
        etMineBInvest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                // Save is enabled only when all four text fields, after trimming, and both tag
                // strings are non-empty. For example, an invest field holding only spaces counts
                // as empty. This same check is repeated in every watcher and in both result
                // branches, so a new required field must be added to all six copies.
                if (!TextUtils.isEmpty(s.toString().trim())
                        && !TextUtils.isEmpty(etMineInfoAdavantage.getText().toString().trim())
                        && !TextUtils.isEmpty(etMineInfoBusiness.getText().toString().trim())
                        && !TextUtils.isEmpty(etMineInfoDo.getText().toString().trim())
                        && !TextUtils.isEmpty(mCollaborate)
                        && !TextUtils.isEmpty(mRes)) {
                    mToolbarLayout.getRightTv().setEnabled(true);
                    mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
                } else {
                    mToolbarLayout.getRightTv().setEnabled(false);
                    mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                }
            }
        });

        //优势
        etMineInfoAdavantage.addTextChangedListener(new TextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                // A raw length of zero shows the fixed 0/50. Otherwise the formatted tip gets the
                // trimmed length, so "ab " reports 2 and text of only spaces reports 0 through the
                // formatted string.
                if (s.length() == 0) {
                    tvMineInfoAdavantageTips.setText("0/50");
                } else {
                    tvMineInfoAdavantageTips.setText(Html.fromHtml(getResources().getString(R.string.mine_info_length_tip, "" + etMineInfoAdavantage.getText().toString().trim().length())));
                }
                // Here the edited field is read through s, and the other three fields are read
                // from their views.
                if (!TextUtils.isEmpty(s.toString().trim())
                        && !TextUtils.isEmpty(etMineBInvest.getText().toString().trim())
                        && !TextUtils.isEmpty(etMineInfoBusiness.getText().toString().trim())
                        && !TextUtils.isEmpty(etMineInfoDo.getText().toString().trim())
                        && !TextUtils.isEmpty(mCollaborate)
                        && !TextUtils.isEmpty(mRes)) {
                    mToolbarLayout.getRightTv().setEnabled(true);
                    mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
                } else {
                    mToolbarLayout.getRightTv().setEnabled(false);
                    mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //目前在做的项目
        etMineInfoDo.addTextChangedListener(new TextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                // Same counter rule as the advantage field: raw length zero gives 0/50, and
                // anything else gives the trimmed length.
                if (s.length() == 0) {
                    tvMineInfoDoTips.setText("0/50");
                } else {
                    tvMineInfoDoTips.setText(Html.fromHtml(getResources().getString(R.string.mine_info_length_tip, "" + etMineInfoDo.getText().toString().trim().length())));
                }
                if (!TextUtils.isEmpty(s.toString().trim())
                        && !TextUtils.isEmpty(etMineBInvest.getText().toString().trim())
                        && !TextUtils.isEmpty(etMineInfoAdavantage.getText().toString().trim())
                        && !TextUtils.isEmpty(etMineInfoBusiness.getText().toString().trim())
                        && !TextUtils.isEmpty(mCollaborate)
                        && !TextUtils.isEmpty(mRes)) {
                    mToolbarLayout.getRightTv().setEnabled(true);
                    mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
                } else {
                    mToolbarLayout.getRightTv().setEnabled(false);
                    mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //实业经验
        etMineInfoBusiness.addTextChangedListener(new TextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                // Same counter rule: zero raw length shows 0/50, and otherwise the trimmed length
                // fills the formatted tip.
                if (s.length() == 0) {
                    tvMineInfoBusinessTips.setText("0/50");
                } else {
                    tvMineInfoBusinessTips.setText(Html.fromHtml(getResources().getString(R.string.mine_info_length_tip, "" + etMineInfoBusiness.getText().toString().trim().length())));
                }
                if (!TextUtils.isEmpty(s.toString().trim())
                        && !TextUtils.isEmpty(etMineBInvest.getText().toString().trim())
                        && !TextUtils.isEmpty(etMineInfoAdavantage.getText().toString().trim())
                        && !TextUtils.isEmpty(etMineInfoDo.getText().toString().trim())
                        && !TextUtils.isEmpty(mCollaborate)
                        && !TextUtils.isEmpty(mRes)) {
                    mToolbarLayout.getRightTv().setEnabled(true);
                    mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
                } else {
                    mToolbarLayout.getRightTv().setEnabled(false);
                    mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //刚开始修改资料时统计字数
        if (etMineInfoAdavantage.getText().toString().trim().length() == 0) {
            tvMineInfoAdavantageTips.setText("0/50");
        } else {
            tvMineInfoAdavantageTips.setText(Html.fromHtml(getResources().getString(R.string.mine_info_length_tip, "" + etMineInfoAdavantage.getText().toString().trim().length())));
        }

        if (etMineInfoBusiness.getText().toString().trim().length() == 0) {
            tvMineInfoBusinessTips.setText("0/50");
        } else {
            tvMineInfoBusinessTips.setText(Html.fromHtml(getResources().getString(R.string.mine_info_length_tip, "" + etMineInfoBusiness.getText().toString().trim().length())));
        }

        if (etMineInfoDo.getText().toString().trim().length() == 0) {
            tvMineInfoDoTips.setText("0/50");
        } else {
            tvMineInfoDoTips.setText(Html.fromHtml(getResources().getString(R.string.mine_info_length_tip, "" + etMineInfoDo.getText().toString().trim().length())));
        }

        // Each setText fires that field's watcher. mCollaborate and mRes are not loaded yet at
        // this point, so these three watchers leave save disabled.
        etMineInfoAdavantage.setText(UserManager.getInstance().getMyAdvantage());
        etMineInfoBusiness.setText(UserManager.getInstance().getMyExperience());
        etMineInfoDo.setText(UserManager.getInstance().getMyDo());
        // Splitting on commas gives one tag per element, so "A,B" shows two tags. Type 2 sends
        // them into the collaborate layout.
        mCollaborate = UserManager.getInstance().getMyIntent();
        if (!TextUtils.isEmpty(mCollaborate)) {
            String[] collaborate = mCollaborate.split(",");
            flowLayoutCollaborate.setVisibility(View.VISIBLE);
            showTags(2, collaborate);
        }
        // Type 3 routes into the resource layout, because showTags sends any type other than 2
        // there.
        mRes = UserManager.getInstance().getMyRes();
        if (!TextUtils.isEmpty(mRes)) {
            String[] collaborate = mRes.split(",");
            flowLayoutResource.setVisibility(View.VISIBLE);
            showTags(3, collaborate);
        }
        String myInvest = "";
        // A stored zero is shown as an empty field, not as "0". This setText runs after both tag
        // strings are loaded, so its watcher sets the starting enabled state of save from all six
        // values.
        etMineBInvest.setText(UserManager.getInstance().getMyInvest() != 0 ? String.valueOf(UserManager.getInstance().getMyInvest()) : myInvest);
        // Focus and the cursor go to the end of the invest text.
        etMineBInvest.requestFocus();
        etMineBInvest.setSelection(etMineBInvest.getText().length());

    }

    @Override
    public void onToolbarLeftClick(View v) {
        super.onToolbarLeftClick(v);
        // Closes the screen without sending anything, so unsaved edits are dropped.
        finish();
    }

    @Override
    public void onToolbarRightClick(View v) {
        super.onToolbarRightClick(v);
        // Taps repeated within the interval given to isFastDoubleClick return here without
        // building or sending a request.
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }//防止快速点击
        final String myAdvantage = etMineInfoAdavantage.getText().toString().trim();
        final String myExperience = etMineInfoBusiness.getText().toString().trim();
        final String myDo = etMineInfoDo.getText().toString().trim();
        // parseInt needs the trimmed invest text to be an integer. The save text is only enabled
        // while that text is non-empty.
        final int myInsvest = Integer.parseInt(etMineBInvest.getText().toString().trim());
        BusinessInfo businessInfo = new BusinessInfo();
        // Member id and token go inside the body, so they are part of the JSON that gets signed.
        businessInfo.MemberId = UserManager.getInstance().getMemberId();
        businessInfo.Token = UserManager.getInstance().getToken();
        businessInfo.MyAdvantage = myAdvantage;
        businessInfo.MyEnterprExperience = myExperience;
        businessInfo.MyWorkExperience = myDo;
        businessInfo.MyInvest = myInsvest;
        businessInfo.MyIntention = mCollaborate;
        businessInfo.MyResources = mRes;
        // The same millisecond timestamp is passed as the nonce and fed into the MD5 signature of
        // the body's JSON. The signature is therefore computed from this exact BusinessInfo, after
        // all its fields are set.
        String nonce = String.valueOf(System.currentTimeMillis());
        // subscribeOn io keeps the network call off the main thread. observeOn ui lets both
        // callbacks show toasts, start activities and call finish.
        OkHttpClientManager.HttpHelper.getService().UpdateData(SignUtil.signMD5(GsonUtil.t2Json2(businessInfo), nonce), nonce, businessInfo)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Status "0" means saved: the cache is updated and the screen closes.
                        // "1000" opens LoginActivity and leaves this screen in place. Any other
                        // status only shows the server message.
                        if (common.getStatus().equals("0")) {
                            //保存本地数据
                            UserManager.getInstance().getMember().my_advantage = myAdvantage;
                            UserManager.getInstance().getMember().my_enterpr_experience = myExperience;
                            UserManager.getInstance().getMember().my_work_experience = myDo;
                            UserManager.getInstance().getMember().my_invest = myInsvest;
                            UserManager.getInstance().getMember().my_intention = mCollaborate;
                            UserManager.getInstance().getMember().my_resources = mRes;

                            // Hands the current user info back to setUserInfo after the member
                            // fields above were changed.
                            UserManager.getInstance().setUserInfo(UserManager.getInstance().getUserInfo());
                            UiHelper.shortToast(common.getMessage());
                            finish();
                        } else if (common.getStatus().equals("1000")) {
                            // Starts LoginActivity with arguments 0 and true. This activity is not
                            // finished, so the user returns to the unsaved form.
                            LoginActivity.startAct(BusinessInfoActivity.this, 0, true);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    // Failures end here with a short message, and the screen stays open.
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("保存失败，请稍后重试");
                    }
                });

    }

    @OnClick(R.id.ll_mine_info_intent)
    public void onLlMineInfoIntentClicked() {
        // Opens BusinessIntentActivity with request argument 1. The switch in onActivityResult has
        // no case for it.
        BusinessIntentActivity.startAct(this, 1);
    }

    @OnClick(R.id.ll_mine_info_collaborate)
    public void onLlMineInfoCollaborateClicked() {
        // Passes the current selection so the picker can start from it. The new list comes back in
        // the "field" extra under BUSINESS_COLLABORATE_REQ_CODE.
        BusinessFieldActivity.startAct(this, mCollaborate, BusinessFieldActivity.BUSINESS_COLLABORATE_REQ_CODE);
    }

    @OnClick(R.id.ll_mine_info_resource)
    public void onLlMineInfoResourceClicked() {
        // Same as the collaborate picker, but for resources and under BUSINESS_RES_REQ_CODE.
        BusinessFieldActivity.startAct(this, mRes, BusinessFieldActivity.BUSINESS_RES_REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data changes anything. A cancelled picker keeps the
        // previous selection and its tags.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The stored selection is replaced by the returned string, which may be null or
                // empty.
                case BusinessFieldActivity.BUSINESS_COLLABORATE_REQ_CODE:
                    if (data != null) {
                        mCollaborate = data.getStringExtra("field");
                        // An empty selection clears the tags, disables the save button and returns
                        // here, before the scroll below.
                        if (TextUtils.isEmpty(mCollaborate)) {
                            flowLayoutCollaborate.removeAllViews();
                            mToolbarLayout.getRightTv().setEnabled(false);
                            mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                            return;
                        }
                        String[] collaborate = mCollaborate.split(",");
                        // Old tags are removed before redrawing, so a new pick replaces the shown
                        // tags instead of adding to them.
                        flowLayoutCollaborate.removeAllViews();
                        showTags(2, collaborate);
                        flowLayoutCollaborate.setVisibility(View.VISIBLE);
                        // Re-runs the six-value completeness check now that mCollaborate has
                        // changed, because no text watcher fires here.
                        if (!TextUtils.isEmpty(etMineBInvest.getText().toString().trim())
                                && !TextUtils.isEmpty(etMineInfoAdavantage.getText().toString().trim())
                                && !TextUtils.isEmpty(etMineInfoBusiness.getText().toString().trim())
                                && !TextUtils.isEmpty(etMineInfoDo.getText().toString().trim())
                                && !TextUtils.isEmpty(mCollaborate)
                                && !TextUtils.isEmpty(mRes)) {
                            mToolbarLayout.getRightTv().setEnabled(true);
                            mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
                        } else {
                            mToolbarLayout.getRightTv().setEnabled(false);
                            mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                        }
                        // Posting defers the scroll until this callback has returned and the new
                        // tag views are in place, then scrolls to the bottom so they are visible.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                svMineInfoParent.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                    break;
                case BusinessFieldActivity.BUSINESS_RES_REQ_CODE:
                    if (data != null) {
                        // Same handling as the collaborate case. An empty result clears the
                        // resource tags, disables save and returns before the scroll.
                        mRes = data.getStringExtra("field");
                        if (TextUtils.isEmpty(mRes)) {
                            flowLayoutResource.removeAllViews();
                            mToolbarLayout.getRightTv().setEnabled(false);
                            mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                            return;
                        }
                        String[] res = mRes.split(",");
                        // Clears the old resource tags so that only the returned list is shown.
                        flowLayoutResource.removeAllViews();
                        showTags(3, res);
                        flowLayoutResource.setVisibility(View.VISIBLE);
                        // Same six-value check, re-run because mRes has just changed.
                        if (!TextUtils.isEmpty(etMineBInvest.getText().toString().trim())
                                && !TextUtils.isEmpty(etMineInfoAdavantage.getText().toString().trim())
                                && !TextUtils.isEmpty(etMineInfoBusiness.getText().toString().trim())
                                && !TextUtils.isEmpty(etMineInfoDo.getText().toString().trim())
                                && !TextUtils.isEmpty(mCollaborate)
                                && !TextUtils.isEmpty(mRes)) {
                            mToolbarLayout.getRightTv().setEnabled(true);
                            mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
                        } else {
                            mToolbarLayout.getRightTv().setEnabled(false);
                            mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.auth_login_color_999999));
                        }
                        // Deferred scroll to the bottom, done after the resource tags are added,
                        // as in the collaborate case.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                svMineInfoParent.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                    break;
            }

        }
    }

    /**
     * 动态生成选中标签
     */
    private void showTags(int type, String[] labels) {
        // Each label becomes one selected TextView. Type 2 adds it to the collaborate layout, and
        // any other type adds it to the resource layout. Callers clear the layout first when
        // replacing a selection, because this loop only appends.
        for (int i = 0; i < labels.length; i++) {
            TextView tip = new TextView(this);
            // This grey is overwritten by the later setTextColor call, so every tag ends up in the
            // blue colour.
            tip.setTextColor(getResources().getColor(R.color.auth_login_color_999999));
            tip.setBackgroundResource(R.drawable.mine_selector_b_field_tag_bg);
            tip.setSelected(true);
            tip.setText(labels[i]);
            // setPadding takes pixels and setTextSize(float) takes sp, so padding scales with
            // screen density differently from the text.
            tip.setPadding(20, 14, 20, 14);
            tip.setTextSize(14f);
            tip.setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));
            // The view tag holds the label's position in the split array, for example 0 for "A" in
            // "A,B".
            tip.setTag(i);
            if (type == 2) {
                flowLayoutCollaborate.addView(tip);
            } else {
                flowLayoutResource.addView(tip);
            }
        }

    }
}
