/*
 * Collects the requirement data for a project edit and submits the whole ProjectEdit to the
 * server. That data comes from tvArea, etShop, tvCapital, etRenNum, tvEdu and the business yes/no
 * radio pair. The ProjectEdit arrives through the launching intent, and earlier values are
 * restored from the ProjectInfoTemp singleton on create. Five text watchers keep the next button
 * enabled only while all five text fields are non-blank. Pickers fill the area, capital and
 * education fields, and the chosen indices are stored in mCapital and mEdu. Pressing next opens a
 * confirmation dialog; confirming runs submit, which attaches the requirement data, signs and
 * sends the request, and on status "0" opens the result screen and finishes with RESULT_OK.
 */
package com.evdevex.android.main.features.index.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.evdevex.android.R;
import com.evdevex.android.lib.widget.pickerview.OptionsPickerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.AreaBean;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.ProjectEdit;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PickerViewUtil;
import com.evdevex.android.main.utils.PreferenceUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class EditRequireActivity extends BaseActivity {
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_shop)
    EditText etShop;
    @BindView(R.id.tv_capital)
    TextView tvCapital;
    @BindView(R.id.et_ren_num)
    EditText etRenNum;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.rb_business_yes)
    RadioButton rbBusinessYes;
    @BindView(R.id.rb_business_no)
    RadioButton rbBusinessNo;
    @BindView(R.id.tv_require_next)
    TextView tvRequireNext;

    /**
     * Flag values passed to initFieldPicker. The picker code compares against the literal 0, so
     * CAPITAL_NEED must stay 0, and any other value selects the education field.
     */
    public static final int CAPITAL_NEED = 0;
    public static final int EDU_NEED = 1;

    /**
     * Zero-based indices into ConstantConfig.BUSINESS_AMOUNT_NEED and ConstantConfig.EDUCATION;
     * submit sends each of them plus one.
     */
    private int mCapital;
    private int mEdu;
    private List<Object> areaData;
    /**
     * Parallel picker data indexed as provinces[p], citys[p][c] and areas[p][c][a]. All three are
     * rebuilt from scratch on each tap of tvArea.
     */
    private List<String> provinces;
    private List<List<String>> citys;
    private List<List<List<String>>> areas;
    /**
     * Comma-joined province, city and area names of the last picker selection.
     */
    private String mCity;
    private ProjectEdit mProjectEdit;

    /**
     * context must be an Activity, because it is cast in order to start this screen for a result
     * with request code 300. The caller learns of a successful submit through RESULT_OK.
     */
    public static void startAct(Context context, ProjectEdit projectEdit) {
        Intent intent = new Intent(context, EditRequireActivity.class);
        intent.putExtra("project_edit", projectEdit);
        ((Activity) context).startActivityForResult(intent, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_require);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // This is null if the launching intent carried no "project_edit" extra. submit later
        // writes the requirement data into this object.
        mProjectEdit = (ProjectEdit) getIntent().getSerializableExtra("project_edit");
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        // Each of the five watchers trims and re-checks all five text fields, and enables
        // tvRequireNext only when none is blank; the radio pair takes no part in the check.
        // Example: with everything filled, clearing etShop disables the button, and typing any
        // digit back re-enables it.
        tvArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etShop.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvCapital.getText().toString().trim()) && !TextUtils.isEmpty(etRenNum.getText().toString().trim())
                        && !TextUtils.isEmpty(tvEdu.getText().toString().trim())) {
                    tvRequireNext.setEnabled(true);
                } else {
                    tvRequireNext.setEnabled(false);
                }
            }
        });
        tvCapital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etShop.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etRenNum.getText().toString().trim()) && !TextUtils.isEmpty(tvEdu.getText().toString().trim())
                        && !TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    tvRequireNext.setEnabled(true);
                } else {
                    tvRequireNext.setEnabled(false);
                }
            }
        });
        etRenNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(tvCapital.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvEdu.getText().toString().trim()) && !TextUtils.isEmpty(etShop.getText().toString().trim())
                        && !TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    tvRequireNext.setEnabled(true);
                } else {
                    tvRequireNext.setEnabled(false);
                }
            }
        });
        tvEdu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(tvCapital.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etRenNum.getText().toString().trim()) && !TextUtils.isEmpty(etShop.getText().toString().trim())
                        && !TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    tvRequireNext.setEnabled(true);
                } else {
                    tvRequireNext.setEnabled(false);
                }
            }
        });
        etShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(tvCapital.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etRenNum.getText().toString().trim()) && !TextUtils.isEmpty(tvEdu.getText().toString().trim())
                        && !TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    tvRequireNext.setEnabled(true);
                } else {
                    tvRequireNext.setEnabled(false);
                }
            }
        });
        // Restoring runs after the watchers are registered, so each setText re-runs the check and
        // the button state matches the restored values.
        tvArea.setText(ProjectInfoTemp.getInstance().getRequireArea());
        // Any stored experience value other than 1, including 0, checks the No button.
        if (ProjectInfoTemp.getInstance().getRequireExperience() == 1) {
            rbBusinessYes.setChecked(true);
        } else {
            rbBusinessNo.setChecked(true);
        }
        // Capital, shop, staff count and education are restored only when the cached project info
        // exists. Otherwise those fields start empty and mCapital and mEdu stay 0.
        if (ProjectInfoTemp.getInstance().getProjectInfo() != null) {
            // The stored capital and education values are used directly as array indices here, and
            // the same values become mCapital and mEdu.
            tvCapital.setText(ConstantConfig.BUSINESS_AMOUNT_NEED[ProjectInfoTemp.getInstance().getCapital()]);
            mCapital = ProjectInfoTemp.getInstance().getCapital();
            etShop.setText(ProjectInfoTemp.getInstance().getRequireShop() + "");
            // Moves the cursor to the end of the restored number, for example after both digits of
            // 12.
            etShop.setSelection(String.valueOf(ProjectInfoTemp.getInstance().getRequireShop()).length());
            etRenNum.setText(ProjectInfoTemp.getInstance().getRequireRenNum() + "");
            tvEdu.setText(ConstantConfig.EDUCATION[ProjectInfoTemp.getInstance().getRequireEdu()]);
            mEdu = ProjectInfoTemp.getInstance().getRequireEdu();
        }
    }


    @OnClick(R.id.tv_area)
    public void onTvAreaClicked() {
        // New lists on every tap, so opening the picker again does not append a second copy of
        // every province.
        areaData = new ArrayList<>();
        provinces = new ArrayList<>();
        citys = new ArrayList<>();
        areas = new ArrayList<>();
        areaInfo();
    }

    @OnClick(R.id.tv_require_next)
    public void onTvRequireNextClicked() {
        // Confirmation dialog. Only its confirm button calls submit, and both buttons dismiss the
        // dialog through the builder captured by the listeners.
        AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder.setContext(this)
                .setLayoutRes(R.layout.view_alert_two)
                .setThemeRes(R.style.CustomDialog)
                .setTitle(R.string.project_apply_title)
                .setDesc1(R.string.project_apply_desc)
                .setconfirmDesc(R.string.project_apply_confirm)
                .setDescVisiable2(View.GONE)
                .setCancelDesc(R.string.project_apply_cancel)
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                })
                .setConfirmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                        builder.dismiss();
                    }
                }).create().show();
    }

    public void areaInfo() {
        // Area data is read as a JSON array of AreaBean from the "area" preference. An empty
        // string, or a null or empty parsed list, shows a toast and opens no picker.
        String area = PreferenceUtil.getString("area");
        if (TextUtils.isEmpty(area)) {
            UiHelper.shortToast("未获取到城市信息");
            return;
        }
        List<AreaBean> areaBeans = GsonUtil.json2Collection(area, new TypeToken<List<AreaBean>>() {
        }.getType());
        if (areaBeans == null || areaBeans.size() == 0) {
            UiHelper.shortToast("未获取到城市信息");
            return;
        }
        areaData.addAll(areaBeans);

        // Builds the three levels in step, so index p of provinces, citys and areas always
        // describes the same province, and index c of citys[p] and areas[p] the same city.
        for (int i = 0; i < areaData.size(); i++) {
            AreaBean areaBean = (AreaBean) areaData.get(i);
            provinces.add(areaBean.getName());
            List<String> cityList = new ArrayList<>();
            List<List<String>> areaList = new ArrayList<>();
            for (int j = 0; j < areaBean.getCity().size(); j++) {
                AreaBean.City city = areaBean.getCity().get(j);
                cityList.add(city.getName());
                List<String> areaList_one = new ArrayList<>();
                // Example: a province with cities A (areas x, y) and B (no areas) yields citys [A,
                // B] and areas [[x, y], [""]]. Choosing B then gives an mCity ending in "B,".
                if (areaBean.getCity().get(j).getArea() != null && areaBean.getCity().get(j).getArea().size() != 0) {
                    for (int k = 0; k < areaBean.getCity().get(j).getArea().size(); k++) {
                        areaList_one.add(areaBean.getCity().get(j).getArea().get(k));
                    }
                } else {
                    // the picker needs at least one entry per city
                    areaList_one.add("");
                }
                areaList.add(areaList_one);
            }
            citys.add(cityList);
            areas.add(areaList);
        }
        // The picker is shown only once all three lists are complete.
        initCityPicker();
    }

    private void initCityPicker() {
        PickerViewUtil.showPickerView(this, tvArea, provinces, citys, areas, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Looks up the chosen names by the three picker indices. The result is written
                // into tvArea, which fires its watcher.
                mCity = provinces.get(options1) + "," + citys.get(options1).get(option2) + "," + areas.get(options1).get(option2).get(options3);
                tvArea.setText(mCity);
            }
        });
    }

    private void submit() {
        // Repeat taps that SystemUtil.isFastDoubleClick(1000) reports return here without sending
        // another request.
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }
        // A checked Yes sends 1 and anything else sends 0, matching the test against 1 used when
        // restoring.
        int isWork = rbBusinessYes.isChecked() ? 1 : 0;
        // ThirdlyParty is an inner class, so it is created through the mProjectEdit instance it
        // belongs to.
        ProjectEdit.ThirdlyParty thirdlyParty = mProjectEdit.new ThirdlyParty();
        thirdlyParty.area_require = tvArea.getText().toString().trim();
        thirdlyParty.is_work = isWork;
        // When the button is enabled, the watchers have already ensured these two trimmed texts
        // are non-blank.
        thirdlyParty.enterpr_store = Integer.parseInt(etShop.getText().toString().trim());
        thirdlyParty.need_people = Integer.parseInt(etRenNum.getText().toString().trim());
        // Picker indices start at 0, while the request carries values starting at 1. Example:
        // choosing the third education entry (index 2) sends 3.
        thirdlyParty.enterpr_edu = mEdu + 1;
        thirdlyParty.enterpr_money = mCapital + 1;
        mProjectEdit.ThirdlyParty = thirdlyParty;
        // One timestamp serves as both the signature input and the separate time argument, so both
        // describe the same instant.
        long time = System.currentTimeMillis();
        // the request is signed over the JSON body and the timestamp
        OkHttpClientManager.HttpHelper.getService()
                .createProject(SignUtil.signMD5(GsonUtil.t2Json2(mProjectEdit), String.valueOf(time)), String.valueOf(time), mProjectEdit)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Status "0" counts as success: the result screen opens, RESULT_OK goes
                        // back to the launcher before finish, and this screen closes. The server
                        // message is toasted on every response, success or not.
                        if (common.getStatus().equals("0")) {
                            SubmitResultActivity.startAct(EditRequireActivity.this);
                            setResult(RESULT_OK);
                            finish();
                        }
                        UiHelper.shortToast(common.getMessage());
                    }
                }, new Action1<Throwable>() {
                    // Passing an error action keeps RxJava from raising
                    // OnErrorNotImplementedException. Failures show a short toast to the user.
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("提交失败");
                    }
                });
    }

    @OnClick(R.id.tv_capital)
    public void onTvCapitalClicked() {
        // BUSINESS_AMOUNT_NEED supplies the options, and the chosen index is kept in mCapital.
        initFieldPicker(Arrays.asList(ConstantConfig.BUSINESS_AMOUNT_NEED), CAPITAL_NEED);
    }

    @OnClick(R.id.tv_edu)
    public void onTvEduClicked() {
        // EDUCATION supplies the options, and the chosen index is kept in mEdu.
        initFieldPicker(Arrays.asList(ConstantConfig.EDUCATION), EDU_NEED);
    }

    private void initFieldPicker(List<String> list, final int flag) {
        // A flag of 0 anchors the picker to tvCapital and any other value anchors it to tvEdu. The
        // listener below applies the same split, so the text and the stored index always come from
        // the same array.
        PickerViewUtil.showPickerView(this, flag == 0 ? tvCapital : tvEdu, list, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (flag == 0) {
                    tvCapital.setText(ConstantConfig.BUSINESS_AMOUNT_NEED[options1]);
                    mCapital = options1;
                } else {
                    tvEdu.setText(ConstantConfig.EDUCATION[options1]);
                    mEdu = options1;
                }
            }
        });
    }
}
