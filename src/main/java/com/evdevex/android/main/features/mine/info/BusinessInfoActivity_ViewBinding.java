/*
 * Looks up each view of BusinessInfoActivity's layout by resource id and stores it in the matching
 * activity field. It also gives three of the LinearLayouts debounced click listeners that forward
 * to the activity's handlers. Every lookup is required, so the layout must already be inflated
 * when the constructor runs, or it throws. unbind undoes the work by nulling the activity's fields
 * and detaching the listeners. It reaches those listeners through the click views this object
 * keeps for itself.
 */
package com.evdevex.android.main.features.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.FlowLayout;

/**
 * Holds the bound activity plus the three clickable views; an instance is meant to be unbound
 * once.
 */
public class BusinessInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private BusinessInfoActivity target;

  /**
   * Click targets are kept here, apart from the activity fields, so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View llMineInfoIntentView;
  private View llMineInfoCollaborateView;
  private View llMineInfoResourceView;

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    // Searches from the window's decor view, so any id inside the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type; the
    // quoted text names the field in that error message.
    target.svMineInfoParent = Utils.findRequiredViewAsType(source, R.id.sv_mine_info_parent, "field 'svMineInfoParent'", ScrollView.class);
    // Fetched as a plain View first because the same view is both cast into the field and handed
    // the click listener; the message names the field and the handler together.
    view = Utils.findRequiredView(source, R.id.ll_mine_info_intent, "field 'llMineInfoIntent' and method 'onLlMineInfoIntentClicked'");
    target.llMineInfoIntent = Utils.castView(view, R.id.ll_mine_info_intent, "field 'llMineInfoIntent'", LinearLayout.class);
    llMineInfoIntentView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineInfoIntentClicked();
      }
    });
    target.etMineBInvest = Utils.findRequiredViewAsType(source, R.id.et_mine_b_invest, "field 'etMineBInvest'", EditText.class);
    target.etMineInfoAdavantage = Utils.findRequiredViewAsType(source, R.id.et_mine_info_adavantage, "field 'etMineInfoAdavantage'", EditText.class);
    target.tvMineInfoAdavantageTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_info_adavantage_tips, "field 'tvMineInfoAdavantageTips'", TextView.class);
    target.etMineInfoBusiness = Utils.findRequiredViewAsType(source, R.id.et_mine_info_business, "field 'etMineInfoBusiness'", EditText.class);
    target.tvMineInfoBusinessTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_info_business_tips, "field 'tvMineInfoBusinessTips'", TextView.class);
    target.etMineInfoDo = Utils.findRequiredViewAsType(source, R.id.et_mine_info_do, "field 'etMineInfoDo'", EditText.class);
    target.tvMineInfoDoTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_info_do_tips, "field 'tvMineInfoDoTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_info_collaborate, "field 'llMineInfoCollaborate' and method 'onLlMineInfoCollaborateClicked'");
    target.llMineInfoCollaborate = Utils.castView(view, R.id.ll_mine_info_collaborate, "field 'llMineInfoCollaborate'", LinearLayout.class);
    llMineInfoCollaborateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineInfoCollaborateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_info_resource, "field 'llMineInfoResource' and method 'onLlMineInfoResourceClicked'");
    target.llMineInfoResource = Utils.castView(view, R.id.ll_mine_info_resource, "field 'llMineInfoResource'", LinearLayout.class);
    llMineInfoResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineInfoResourceClicked();
      }
    });
    // The remaining views take no clicks, so they are only looked up and cast into their fields.
    target.llMineInfoInvest = Utils.findRequiredViewAsType(source, R.id.ll_mine_info_invest, "field 'llMineInfoInvest'", LinearLayout.class);
    target.flowLayoutCollaborate = Utils.findRequiredViewAsType(source, R.id.flow_layout_collaborate, "field 'flowLayoutCollaborate'", FlowLayout.class);
    target.flowLayoutResource = Utils.findRequiredViewAsType(source, R.id.flow_layout_resource, "field 'flowLayoutResource'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoActivity target = this.target;
    // A repeated call finds the target already cleared and fails instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of this method after the field is
    // cleared.
    this.target = null;

    target.svMineInfoParent = null;
    target.llMineInfoIntent = null;
    target.etMineBInvest = null;
    target.etMineInfoAdavantage = null;
    target.tvMineInfoAdavantageTips = null;
    target.etMineInfoBusiness = null;
    target.tvMineInfoBusinessTips = null;
    target.etMineInfoDo = null;
    target.tvMineInfoDoTips = null;
    target.llMineInfoCollaborate = null;
    target.llMineInfoResource = null;
    target.llMineInfoInvest = null;
    target.flowLayoutCollaborate = null;
    target.flowLayoutResource = null;

    // Each listener captured the activity, so removing it stops the view from keeping the activity
    // reachable.
    llMineInfoIntentView.setOnClickListener(null);
    llMineInfoIntentView = null;
    llMineInfoCollaborateView.setOnClickListener(null);
    llMineInfoCollaborateView = null;
    llMineInfoResourceView.setOnClickListener(null);
    llMineInfoResourceView = null;
  }
}
