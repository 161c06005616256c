package com.evdevex.android.main.features.index.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.main.bean.ProjectEdit;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.SystemUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Second step of the project editor: the publishing company. It fills the ProjectEdit's
 * SecondParty, prefilled from the project being edited, and passes it on to EditRequireActivity.
 * It closes with RESULT_OK once that screen reports the project submitted.
 */
public class EditCompanyActivity extends BaseActivity {
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_city)
    EditText etCompanyCity;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_company_publisher)
    EditText etCompanyPublisher;
    @BindView(R.id.et_company_mobile)
    EditText etCompanyMobile;
    @BindView(R.id.tv_company_next)
    TextView tvCompanyNext;

    private ProjectEdit mProjectEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mProjectEdit = (ProjectEdit) getIntent().getSerializableExtra("project_edit");
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        // Next is enabled only when every field is non-blank after trimming.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCompanyNext.setEnabled(!TextUtils.isEmpty(etCompanyName.getText().toString().trim())
                        && !TextUtils.isEmpty(etCompanyCity.getText().toString().trim())
                        && !TextUtils.isEmpty(etCompanyCode.getText().toString().trim())
                        && !TextUtils.isEmpty(etCompanyPublisher.getText().toString().trim())
                        && !TextUtils.isEmpty(etCompanyMobile.getText().toString().trim()));
            }
        };
        for (EditText et : new EditText[]{etCompanyName, etCompanyCity, etCompanyCode, etCompanyPublisher, etCompanyMobile}) {
            et.addTextChangedListener(watcher);
        }
        // The project being edited, if any, was cached by EditProjectActivity. Setting the texts
        // fires the watcher, so Next starts in the state the rule gives.
        etCompanyName.setText(ProjectInfoTemp.getInstance().getCompanyName());
        etCompanyCity.setText(ProjectInfoTemp.getInstance().getCity());
        etCompanyCode.setText(ProjectInfoTemp.getInstance().getCompanyCode());
        etCompanyPublisher.setText(ProjectInfoTemp.getInstance().getCompanyPublisher());
        etCompanyMobile.setText(ProjectInfoTemp.getInstance().getCompanyMobile());
    }

    @OnClick(R.id.tv_company_next)
    public void onTvCompanyNextClicked() {
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }
        // SecondParty is an inner class, so it is created through the projectEdit instance.
        ProjectEdit.SecondParty secondParty = mProjectEdit.new SecondParty();
        secondParty.company_name = etCompanyName.getText().toString().trim();
        secondParty.city = etCompanyCity.getText().toString().trim();
        secondParty.institution_code = etCompanyCode.getText().toString().trim();
        secondParty.promulgator = etCompanyPublisher.getText().toString().trim();
        secondParty.tel = etCompanyMobile.getText().toString().trim();
        mProjectEdit.SecondParty = secondParty;
        EditRequireActivity.startAct(this, mProjectEdit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requirement screen submitted the project, so this step is done too.
        if (requestCode == EditProjectActivity.ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Started for a result under EditProjectActivity.ACTIVITY_REQUEST_CODE; the ProjectEdit
     * travels in the "project_edit" extra.
     */
    public static void startAct(Context context, ProjectEdit projectEdit) {
        Intent intent = new Intent(context, EditCompanyActivity.class);
        intent.putExtra("project_edit", projectEdit);
        ((Activity) context).startActivityForResult(intent, EditProjectActivity.ACTIVITY_REQUEST_CODE);
    }
}
