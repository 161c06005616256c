/*
 * Edits a list of partners, each with a name and a mobile number, for the registration form. The
 * list arrives as JSON in the partner_info extra and is shown in a ListView through
 * PartnerInfoAdapter. It grows through the add button and shrinks when a row is long-pressed; both
 * edits change the list in place and then notify the adapter. The toolbar's right button returns
 * the list as JSON under the same extra with RESULT_OK.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.bean.PartnerInfo;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class ChoosePartnerActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.lv_partner)
    ListView lvPartner;
    /**
     * Handed to the adapter and edited in place by add and long-press removal. It starts empty
     * when no extra is given.
     */
    private List<PartnerInfo.Partner> mPartnerInfos;
    private PartnerInfoAdapter mPartnerInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_partner);
        setTitle(R.string.appeal_title);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setRightTxt("确定");
        mToolbarLayout.setRightTxt(ContextCompat.getColor(this, R.color.color_666666), 16);
        ButterKnife.bind(this);
        mPartnerInfos = new ArrayList<>();
        // A blank or missing extra leaves the list empty. Otherwise the parsed PartnerInfo's list
        // replaces it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("partner_info"))) {
            mPartnerInfos = GsonUtil.json2T(getIntent().getStringExtra("partner_info"), PartnerInfo.class).list;
        }
        mPartnerInfoAdapter = new PartnerInfoAdapter(this, mPartnerInfos);
        lvPartner.setAdapter(mPartnerInfoAdapter);
        lvPartner.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press.
                mPartnerInfos.remove(position);
                mPartnerInfoAdapter.notifyDataSetChanged();
                return true;
            }
        });
        etName.addTextChangedListener(mTextWatcher);
        etTel.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onToolbarRightClick(View v) {
        super.onToolbarRightClick(v);
        Intent intent = new Intent();
        // Wraps the list as {"list":[...]}, the shape onCreate parses, so the result can be passed
        // straight back in on the next launch.
        intent.putExtra("partner_info", "{\"list\":" + GsonUtil.t2Json2(mPartnerInfos) + "}");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starts with request code 101. The context must be an Activity for the cast to succeed.
     */
    public static void startAct(Context act, String partner_info) {
        Intent intent = new Intent(act, ChoosePartnerActivity.class);
        intent.putExtra("partner_info", partner_info);
        ((Activity) act).startActivityForResult(intent, 101);
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Refuses to add once the list holds ten partners.
        if (mPartnerInfos.size() == 10) {
            UiHelper.shortToast("不能再添加合伙人信息");
            return;
        }
        PartnerInfo.Partner partner = new PartnerInfo.Partner();
        // Both values are trimmed before they are stored.
        partner.name = etName.getText().toString().trim();
        partner.mobile = etTel.getText().toString().trim();
        mPartnerInfos.add(partner);
        mPartnerInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by both fields, so any edit in either one re-evaluates the add button.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables add only for a non-blank name and a phone of exactly 11 characters, counted
            // without trimming. A 10-digit number keeps it disabled.
            if (TextUtils.isEmpty(etName.getText().toString().trim()) || etTel.getText().toString().length() != 11) {
                tvAdd.setEnabled(false);
            } else {
                tvAdd.setEnabled(true);
            }
        }
    };
}
