package com.evdevex.android.main.features.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.SwipeMenuListViewNoScroll;

/**
 * Binds every view field of ActSYBPlanCommon: list sections with their add buttons, yes/no radio
 * pairs, divider images, cost rows and the submit button.
 */
public class ActSYBPlanCommon_ViewBinding implements Unbinder {
  private ActSYBPlanCommon target;

  @UiThread
  public ActSYBPlanCommon_ViewBinding(ActSYBPlanCommon target) {
    // Lookups start at the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root works as long as every id below exists under it.
   */
  @UiThread
  public ActSYBPlanCommon_ViewBinding(ActSYBPlanCommon target, View source) {
    this.target = target;

    // Every lookup is required: if any one id is missing from the layout, or its view has another
    // class, construction throws. A layout that drops a section must still keep its views, hidden
    // or not.
    target.tvItemDesc1 = Utils.findRequiredViewAsType(source, R.id.tvItemDesc1, "field 'tvItemDesc1'", TextView.class);
    // The layout element must be a SwipeMenuListViewNoScroll or a subclass of it, or the typed
    // lookup fails.
    target.lvItem1 = Utils.findRequiredViewAsType(source, R.id.lvItem1, "field 'lvItem1'", SwipeMenuListViewNoScroll.class);
    target.tvAddItem1 = Utils.findRequiredViewAsType(source, R.id.tvAddItem1, "field 'tvAddItem1'", TextView.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.llItem1, "field 'llItem1'", LinearLayout.class);
    target.tvItemDesc2 = Utils.findRequiredViewAsType(source, R.id.tvItemDesc2, "field 'tvItemDesc2'", TextView.class);
    target.lvItem2 = Utils.findRequiredViewAsType(source, R.id.lvItem2, "field 'lvItem2'", SwipeMenuListViewNoScroll.class);
    target.tvAddItem2 = Utils.findRequiredViewAsType(source, R.id.tvAddItem2, "field 'tvAddItem2'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.llItem2, "field 'llItem2'", LinearLayout.class);
    // rbYes1/rbNo1 and rbYes2/rbNo2 are bound as separate fields, so the activity must read each
    // button itself.
    target.rbYes1 = Utils.findRequiredViewAsType(source, R.id.rbYes1, "field 'rbYes1'", RadioButton.class);
    target.rbNo1 = Utils.findRequiredViewAsType(source, R.id.rbNo1, "field 'rbNo1'", RadioButton.class);
    target.lvCertificates = Utils.findRequiredViewAsType(source, R.id.lvCertificates, "field 'lvCertificates'", SwipeMenuListViewNoScroll.class);
    target.tvAddCertificate = Utils.findRequiredViewAsType(source, R.id.tvAddCertificate, "field 'tvAddCertificate'", TextView.class);
    target.llAddCertificate = Utils.findRequiredViewAsType(source, R.id.llAddCertificate, "field 'llAddCertificate'", LinearLayout.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.llItem3, "field 'llItem3'", LinearLayout.class);
    target.tvItemDesc4 = Utils.findRequiredViewAsType(source, R.id.tvItemDesc4, "field 'tvItemDesc4'", TextView.class);
    target.lvItem4 = Utils.findRequiredViewAsType(source, R.id.lvItem4, "field 'lvItem4'", SwipeMenuListViewNoScroll.class);
    target.tvAddItem4 = Utils.findRequiredViewAsType(source, R.id.tvAddItem4, "field 'tvAddItem4'", TextView.class);
    target.llItem4 = Utils.findRequiredViewAsType(source, R.id.llItem4, "field 'llItem4'", LinearLayout.class);
    target.rbYes2 = Utils.findRequiredViewAsType(source, R.id.rbYes2, "field 'rbYes2'", RadioButton.class);
    target.rbNo2 = Utils.findRequiredViewAsType(source, R.id.rbNo2, "field 'rbNo2'", RadioButton.class);
    target.lvPartners = Utils.findRequiredViewAsType(source, R.id.lvPartners, "field 'lvPartners'", SwipeMenuListViewNoScroll.class);
    target.tvAddPartner = Utils.findRequiredViewAsType(source, R.id.tvAddPartner, "field 'tvAddPartner'", TextView.class);
    target.tvPartnerItemDesc = Utils.findRequiredViewAsType(source, R.id.tvPartnerItemDesc, "field 'tvPartnerItemDesc'", TextView.class);
    target.llAddPartner = Utils.findRequiredViewAsType(source, R.id.llAddPartner, "field 'llAddPartner'", LinearLayout.class);
    target.llItem5 = Utils.findRequiredViewAsType(source, R.id.llItem5, "field 'llItem5'", LinearLayout.class);
    target.llConstructionCost = Utils.findRequiredViewAsType(source, R.id.llConstructionCost, "field 'llConstructionCost'", LinearLayout.class);
    target.llRepairCost = Utils.findRequiredViewAsType(source, R.id.llRepairCost, "field 'llRepairCost'", LinearLayout.class);
    target.llItem6 = Utils.findRequiredViewAsType(source, R.id.llItem6, "field 'llItem6'", LinearLayout.class);
    target.imgLine1 = Utils.findRequiredViewAsType(source, R.id.imgLine1, "field 'imgLine1'", ImageView.class);
    target.imgLine2 = Utils.findRequiredViewAsType(source, R.id.imgLine2, "field 'imgLine2'", ImageView.class);
    target.imgLine3 = Utils.findRequiredViewAsType(source, R.id.imgLine3, "field 'imgLine3'", ImageView.class);
    target.imgLineCertificate = Utils.findRequiredViewAsType(source, R.id.imgLineCertificate, "field 'imgLineCertificate'", ImageView.class);
    target.imgLine4 = Utils.findRequiredViewAsType(source, R.id.imgLine4, "field 'imgLine4'", ImageView.class);
    target.imgLine5 = Utils.findRequiredViewAsType(source, R.id.imgLine5, "field 'imgLine5'", ImageView.class);
    target.imgPartnerLine = Utils.findRequiredViewAsType(source, R.id.imgPartnerLine, "field 'imgPartnerLine'", ImageView.class);
    target.tvFactoryCost = Utils.findRequiredViewAsType(source, R.id.tvFactoryCost, "field 'tvFactoryCost'", TextView.class);
    target.tvRepairCost = Utils.findRequiredViewAsType(source, R.id.tvRepairCost, "field 'tvRepairCost'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // Despite its tv prefix, this field is bound as an EditText, so the view with this id must be
    // an EditText or a subclass of it.
    target.tvOwnerSalary = Utils.findRequiredViewAsType(source, R.id.tvOwnerSalary, "field 'tvOwnerSalary'", EditText.class);
    target.llOwner = Utils.findRequiredViewAsType(source, R.id.llOwner, "field 'llOwner'", LinearLayout.class);
    target.imgOwnerLine = Utils.findRequiredViewAsType(source, R.id.imgOwnerLine, "field 'imgOwnerLine'", ImageView.class);
    // These four lists and the four TextViews bound after llNewAdd are bound in the same order in
    // unbind().
    target.lvElectronicDevice = Utils.findRequiredViewAsType(source, R.id.lvElectronicDevice, "field 'lvElectronicDevice'", SwipeMenuListViewNoScroll.class);
    target.lvInvisibleAssets = Utils.findRequiredViewAsType(source, R.id.lvInvisibleAssets, "field 'lvInvisibleAssets'", SwipeMenuListViewNoScroll.class);
    target.lvStartFee = Utils.findRequiredViewAsType(source, R.id.lvStartFee, "field 'lvStartFee'", SwipeMenuListViewNoScroll.class);
    target.lvOther = Utils.findRequiredViewAsType(source, R.id.lvOther, "field 'lvOther'", SwipeMenuListViewNoScroll.class);
    target.llNewAdd = Utils.findRequiredViewAsType(source, R.id.llNewAdd, "field 'llNewAdd'", LinearLayout.class);
    target.tvElectronicDevice = Utils.findRequiredViewAsType(source, R.id.tvElectronicDevice, "field 'tvElectronicDevice'", TextView.class);
    target.tvInvisibleAssets = Utils.findRequiredViewAsType(source, R.id.tvInvisibleAssets, "field 'tvInvisibleAssets'", TextView.class);
    target.tvStartFee = Utils.findRequiredViewAsType(source, R.id.tvStartFee, "field 'tvStartFee'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSYBPlanCommon target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so this binding no longer holds the
    // activity even while the nulling below runs.
    this.target = null;

    // Keep this list in step with the constructor: any field bound there but not nulled here keeps
    // its view referenced after unbind().
    target.tvItemDesc1 = null;
    target.lvItem1 = null;
    target.tvAddItem1 = null;
    target.llItem1 = null;
    target.tvItemDesc2 = null;
    target.lvItem2 = null;
    target.tvAddItem2 = null;
    target.llItem2 = null;
    target.rbYes1 = null;
    target.rbNo1 = null;
    target.lvCertificates = null;
    target.tvAddCertificate = null;
    target.llAddCertificate = null;
    target.llItem3 = null;
    target.tvItemDesc4 = null;
    target.lvItem4 = null;
    target.tvAddItem4 = null;
    target.llItem4 = null;
    target.rbYes2 = null;
    target.rbNo2 = null;
    target.lvPartners = null;
    target.tvAddPartner = null;
    target.tvPartnerItemDesc = null;
    target.llAddPartner = null;
    target.llItem5 = null;
    target.llConstructionCost = null;
    target.llRepairCost = null;
    target.llItem6 = null;
    target.imgLine1 = null;
    target.imgLine2 = null;
    target.imgLine3 = null;
    target.imgLineCertificate = null;
    target.imgLine4 = null;
    target.imgLine5 = null;
    target.imgPartnerLine = null;
    target.tvFactoryCost = null;
    target.tvRepairCost = null;
    target.tvSubmit = null;
    target.tvOwnerSalary = null;
    target.llOwner = null;
    target.imgOwnerLine = null;
    target.lvElectronicDevice = null;
    target.lvInvisibleAssets = null;
    target.lvStartFee = null;
    target.lvOther = null;
    target.llNewAdd = null;
    target.tvElectronicDevice = null;
    target.tvInvisibleAssets = null;
    target.tvStartFee = null;
    target.tvOther = null;
  }
}
