/*
 * Fills the tvInfo and tvSalary fields of a SYBPlanCommonAdapter row holder from a row view, and
 * clears them on unbind. The holder constructor reaches this class through ButterKnife.bind, so
 * each inflated row looks its views up once.
 */
package com.evdevex.android.main.features.train.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class SYBPlanCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SYBPlanCommonAdapter.ViewHolder target;

    @UiThread
    public SYBPlanCommonAdapter$ViewHolder_ViewBinding(SYBPlanCommonAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in the row view as TextView, or the lookup fails with the field name
        // in its message.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tvSalary, "field 'tvSalary'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SYBPlanCommonAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeat unbind throw instead of clearing twice.
        this.target = null;

        target.tvInfo = null;
        target.tvSalary = null;
    }
}
