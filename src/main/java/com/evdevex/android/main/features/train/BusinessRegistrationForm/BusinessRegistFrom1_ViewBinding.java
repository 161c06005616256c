/*
 * Looks up every view that BusinessRegistFrom1 marks with @BindView inside a root view and stores
 * each one in its matching field. unbind later clears those fields again. The one-argument
 * constructor uses the activity window's decor view as that root. The activity reference is kept
 * only until unbind, so a second unbind call fails.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class BusinessRegistFrom1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings have been cleared.
     */
    private BusinessRegistFrom1 target;

    @UiThread
    public BusinessRegistFrom1_ViewBinding(BusinessRegistFrom1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessRegistFrom1_ViewBinding(BusinessRegistFrom1 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has an incompatible type. A layout that drops or retypes any of these fifteen views
        // therefore fails at bind time rather than on later use.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
        target.et_enterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterpriseName, "field 'et_enterpriseName'", EditText.class);
        target.et_licenseNum = Utils.findRequiredViewAsType(source, R.id.et_licenseNum, "field 'et_licenseNum'", EditText.class);
        target.tv_licenseNDate = Utils.findRequiredViewAsType(source, R.id.tv_licenseNDate, "field 'tv_licenseNDate'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_registerFund = Utils.findRequiredViewAsType(source, R.id.et_registerFund, "field 'et_registerFund'", EditText.class);
        target.etMainContent = Utils.findRequiredViewAsType(source, R.id.et_main_content, "field 'etMainContent'", EditText.class);
        target.et_industry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'et_industry'", EditText.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.et_partner = Utils.findRequiredViewAsType(source, R.id.et_partner, "field 'et_partner'", TextView.class);
        target.et_workNum = Utils.findRequiredViewAsType(source, R.id.et_workNum, "field 'et_workNum'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.apply_btn_next, "field 'btnApply'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessRegistFrom1 target = this.target;
        // target is nulled on the first call, so calling unbind twice throws here instead of
        // clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all fifteen fields drops the activity's references to the view tree. Any later
        // code on the activity that touches these fields would hit a NullPointerException.
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_phone = null;
        target.tv_idCard = null;
        target.et_enterpriseName = null;
        target.et_licenseNum = null;
        target.tv_licenseNDate = null;
        target.et_address = null;
        target.et_registerFund = null;
        target.etMainContent = null;
        target.et_industry = null;
        target.tv_type = null;
        target.et_partner = null;
        target.et_workNum = null;
        target.btnApply = null;
    }
}
