package com.evdevex.android.main.features.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

/**
 * Binds the activity's view fields to views looked up by id, and clears them again in unbind().
 */
public class ActSYBPlanCommonAdd_ViewBinding implements Unbinder {
  private ActSYBPlanCommonAdd target;

  @UiThread
  public ActSYBPlanCommonAdd_ViewBinding(ActSYBPlanCommonAdd target) {
    // Lookups start at the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSYBPlanCommonAdd_ViewBinding(ActSYBPlanCommonAdd target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name only labels that error.
    target.tvItemDesc1 = Utils.findRequiredViewAsType(source, R.id.tvItemDesc1, "field 'tvItemDesc1'", TextView.class);
    target.etItem1 = Utils.findRequiredViewAsType(source, R.id.etItem1, "field 'etItem1'", EditText.class);
    target.tvItemDesc2 = Utils.findRequiredViewAsType(source, R.id.tvItemDesc2, "field 'tvItemDesc2'", TextView.class);
    target.etItem2 = Utils.findRequiredViewAsType(source, R.id.etItem2, "field 'etItem2'", EditText.class);
    target.tvItemDesc3 = Utils.findRequiredViewAsType(source, R.id.tvItemDesc3, "field 'tvItemDesc3'", TextView.class);
    target.etItem3 = Utils.findRequiredViewAsType(source, R.id.etItem3, "field 'etItem3'", EditText.class);
    target.tvUnitDesc = Utils.findRequiredViewAsType(source, R.id.tvUnitDesc, "field 'tvUnitDesc'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'tvTotalCost'", TextView.class);
    target.llDeviceTotalCost = Utils.findRequiredViewAsType(source, R.id.llDeviceTotalCost, "field 'llDeviceTotalCost'", LinearLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.llItem1, "field 'llItem1'", LinearLayout.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.llItem2, "field 'llItem2'", LinearLayout.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.llItem3, "field 'llItem3'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSYBPlanCommonAdd target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields are null, so nothing running after unbind may use them.
    target.tvItemDesc1 = null;
    target.etItem1 = null;
    target.tvItemDesc2 = null;
    target.etItem2 = null;
    target.tvItemDesc3 = null;
    target.etItem3 = null;
    target.tvUnitDesc = null;
    target.tvTotalCost = null;
    target.llDeviceTotalCost = null;
    target.llItem1 = null;
    target.llItem2 = null;
    target.llItem3 = null;
    target.etRemark = null;
  }
}
