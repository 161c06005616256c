/*
 * Collects the first page of a business registration form. It shows the signed-in user's name,
 * sex, mobile and ID card from UserManager, lets the user pick an enterprise type and a
 * registration date in picker dialogs, opens separate screens for partner and worker details, and
 * reads the typed fields. A single BusinessRegistrationInfo is the shared state: the picker
 * callbacks and onActivityResult write into it as choices arrive. The next button then validates
 * it together with the text fields, fills in the remaining values and hands it to
 * BusinessRegistFrom2.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.pickerview.OptionsPickerView;
import com.evdevex.android.lib.widget.pickerview.TimePickerView;
import com.evdevex.android.main.bean.BusinessRegistrationInfo;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.DateUtil;
import com.evdevex.android.main.utils.PickerViewUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BusinessRegistFrom1 extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;

    @BindView(R.id.et_enterpriseName)
    EditText et_enterpriseName;
    @BindView(R.id.et_licenseNum)
    EditText et_licenseNum;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_registerFund)
    EditText et_registerFund;
    @BindView(R.id.et_main_content)
    EditText etMainContent;
    @BindView(R.id.et_workNum)
    TextView et_workNum;
    @BindView(R.id.et_industry)
    EditText et_industry;
    @BindView(R.id.et_partner)
    TextView et_partner;

    @BindView(R.id.apply_btn_next)
    Button btnApply;


    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_licenseNDate)
    TextView tv_licenseNDate;


    /**
     * Created in initViews and filled step by step. company_type, license_date, partner and
     * workers are set only by callbacks or results, so the next-button checks see them empty until
     * the user has chosen them.
     */
    private BusinessRegistrationInfo mBusinessRegistrationInfo;
    /**
     * Request codes matched in onActivityResult, where 101 updates partner data and 100 updates
     * worker data.
     */
    public final static int PARTNER_INFO_REQUEST_CODE = 101;
    public final static int WORKER_NUM_REQUEST_CODE = 100;
    public final static int BUSINESS_REGISTER_REQUEST_CODE = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_regist_from1);
        // Binding must come before initViews, which uses the bound views straight away.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mBusinessRegistrationInfo = new BusinessRegistrationInfo();
        mToolbarLayout.setTitle("创业登记表1");
        mToolbarLayout.setLeftIcon(R.drawable.icon_back);
        tv_name.setText(UserManager.getInstance().getTrueName());
        tv_sex.setText(UserManager.getInstance().getSex());
        tv_phone.setText(UserManager.getInstance().getMobile());
        tv_idCard.setText(UserManager.getInstance().getIdCard());
        tv_type.setOnClickListener(this);
        tv_licenseNDate.setOnClickListener(this);
        et_partner.setOnClickListener(this);
        et_workNum.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        // The profile values shown above are also copied into the info object, so they travel with
        // it to BusinessRegistFrom2.
        mBusinessRegistrationInfo.true_name = UserManager.getInstance().getTrueName();
        mBusinessRegistrationInfo.sex = UserManager.getInstance().getSex();
        mBusinessRegistrationInfo.mobile = UserManager.getInstance().getMobile();
        mBusinessRegistrationInfo.id_card = UserManager.getInstance().getIdCard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                // ENTERPRISE_TYPE is wrapped as a raw List, and option1 is an index into it.
                // Picking the third entry stores element 2 both as the label text and as
                // company_type.
                List educations = Arrays.asList(ConstantConfig.ENTERPRISE_TYPE);
                PickerViewUtil.showPickerView(BusinessRegistFrom1.this, tv_type, educations, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        tv_type.setText((String) educations.get(option1));
                        // Once a value is chosen, the label switches to a dark gray text color,
                        // rgb(28, 28, 28).
                        tv_type.setTextColor(Color.rgb(28, 28, 28));
                        mBusinessRegistrationInfo.company_type = (String) educations.get(option1);
                    }
                });
                break;
            case R.id.tv_licenseNDate:
                PickerViewUtil.showTimePickerViewYearMonth(BusinessRegistFrom1.this, tv_licenseNDate, "注册日期", false, TimePickerView.Type.YEAR_MONTH_DAY, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is formatted as zero-padded yyyy-MM-dd, and that same
                        // string is both shown and stored as license_date, which the next button
                        // later checks.
                        String s = DateUtil.date2Str(date, "yyyy-MM-dd");
                        tv_licenseNDate.setText(s);
                        mBusinessRegistrationInfo.license_date = s;
                    }
                });
                break;

            case R.id.et_partner:
                // Passes the partner string currently stored in the info object to the partner
                // screen.
                ChoosePartnerActivity.startAct(this,mBusinessRegistrationInfo.partner);
                break;
            case R.id.et_workNum:
                ChooseWorkNumActivity.startAct(this,mBusinessRegistrationInfo.workers);
                break;
            // Validation stops at the first failing check, shows a short toast and returns without
            // touching the info object. The order is enterprise name, license number, license
            // date, address, registered capital, industry, company type, main content, then worker
            // info. Partner info is not required.
            case R.id.apply_btn_next:
                if (TextUtils.isEmpty(et_enterpriseName.getText().toString().trim())){
                    UiHelper.shortToast("请填写企业名称");
                    return;
                }
                if (TextUtils.isEmpty(et_licenseNum.getText().toString().trim())){
                    UiHelper.shortToast("请填写营业执照注册号");
                    return;
                }
                if (TextUtils.isEmpty(mBusinessRegistrationInfo.license_date)){
                    UiHelper.shortToast("请选择营业执照注册日期");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString().trim())){
                    UiHelper.shortToast("请填写经营地址");
                    return;
                }
                if (TextUtils.isEmpty(et_registerFund.getText().toString().trim())){
                    UiHelper.shortToast("请填写注册资金");
                    return;
                }
                if (TextUtils.isEmpty(et_industry.getText().toString().trim())){
                    UiHelper.shortToast("请填写所属行业");
                    return;
                }
                if (TextUtils.isEmpty(mBusinessRegistrationInfo.company_type)){
                    UiHelper.shortToast("请选择企业类型");
                    return;
                }
                if (TextUtils.isEmpty(etMainContent.getText().toString().trim())){
                    UiHelper.shortToast("请填写主营内容");
                    return;
                }
                if (TextUtils.isEmpty(mBusinessRegistrationInfo.workers)){
                    UiHelper.shortToast("请填写职工人数信息");
                    return;
                }
                // Capital must be a whole number within int range. "500" parses to 500, while
                // "12.5" or "3000000000" throws NumberFormatException and aborts with a toast.
                // Emptiness was already checked above, so only non-empty text reaches this point.
                int capital;
                try {
                    capital = Integer.parseInt(et_registerFund.getText().toString().trim());
                } catch (NumberFormatException e) {
                    UiHelper.shortToast("请填写正确的注册资金");
                    return;
                }
                // Trimmed text is copied only after every check passes, so an aborted attempt
                // leaves values from any earlier successful attempt in place.
                mBusinessRegistrationInfo.company_name = et_enterpriseName.getText().toString().trim();
                mBusinessRegistrationInfo.license_no = et_licenseNum.getText().toString().trim();
                mBusinessRegistrationInfo.address = et_address.getText().toString().trim();
                mBusinessRegistrationInfo.capital = capital;
                mBusinessRegistrationInfo.industry = et_industry.getText().toString().trim();
                mBusinessRegistrationInfo.main_content = etMainContent.getText().toString().trim();
                BusinessRegistFrom2.startAct(this, mBusinessRegistrationInfo);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so any earlier partner or worker value is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PARTNER_INFO_REQUEST_CODE:
                    // A null Intent clears the value to an empty string. The label then switches
                    // between two fixed texts depending on whether the stored value is empty.
                    mBusinessRegistrationInfo.partner = data != null ? data.getStringExtra("partner_info") : "";
                    if (!TextUtils.isEmpty(mBusinessRegistrationInfo.partner)){
                        et_partner.setText("已填写");
                    }else {
                        et_partner.setText("请填写");
                    }
                    break;
                case WORKER_NUM_REQUEST_CODE:

                    // An empty result here clears workers but leaves the label's previous text
                    // unchanged.
                    mBusinessRegistrationInfo.workers = data!=null?data.getStringExtra("worker_num_info"):"";
                    if (!TextUtils.isEmpty(mBusinessRegistrationInfo.workers)){
                        et_workNum.setText("已填写");
                    }
                    break;
                default:
                    // Any other request code that comes back with RESULT_OK closes this page.
                    finish();
                    break;

            }
        }
    }

    /**
     * Plain launch with no extras and no request code, so the form starts blank apart from the
     * profile fields.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, BusinessRegistFrom1.class);
        context.startActivity(intent);
    }

}
