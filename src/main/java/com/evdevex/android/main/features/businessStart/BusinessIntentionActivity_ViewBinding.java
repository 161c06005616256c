/*
 * Binds BusinessIntentionActivity's views: each field is looked up by id under a root view and
 * cast to its type, and the three rows and the next button get click listeners that call the
 * matching handler on the activity. References to the clickable views are kept so unbind can
 * remove their listeners; unbind then clears every field and may be called only once.
 */
package com.evdevex.android.main.features.businessStart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class BusinessIntentionActivity_ViewBinding implements Unbinder {
  private BusinessIntentionActivity target;

  /**
   * This and the three fields below keep the clickable views so unbind can detach their listeners
   * after the activity fields are cleared.
   */
  private View view2131296956;

  private View view2131296957;

  private View view2131296958;

  private View view2131296416;

  @UiThread
  public BusinessIntentionActivity_ViewBinding(BusinessIntentionActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessIntentionActivity_ViewBinding(final BusinessIntentionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given field and method when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_business_intent_field, "field 'llField' and method 'onLlBusiIntentFieldClicked'");
    target.llField = Utils.castView(view, R.id.ll_business_intent_field, "field 'llField'", LinearLayout.class);
    view2131296956 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBusiIntentFieldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_intent_invest, "field 'llInvest' and method 'onLlBusiIntentInvestClicked'");
    target.llInvest = Utils.castView(view, R.id.ll_business_intent_invest, "field 'llInvest'", LinearLayout.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBusiIntentInvestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_intent_return, "field 'llReturn' and method 'onLlBusiIntentReturnClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_business_intent_return, "field 'llReturn'", LinearLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBusiIntentReturnClicked();
      }
    });
    // The text views have no click handler, so no extra reference is kept for them.
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_business_intent_field, "field 'tvField'", TextView.class);
    target.tvInvest = Utils.findRequiredViewAsType(source, R.id.tv_business_intent_invest, "field 'tvInvest'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_business_intent_return, "field 'tvReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_business_intent_next, "field 'btnNext' and method 'onBtnClick'");
    target.btnNext = Utils.castView(view, R.id.btn_business_intent_next, "field 'btnNext'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessIntentionActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llField = null;
    target.llInvest = null;
    target.llReturn = null;
    target.tvField = null;
    target.tvInvest = null;
    target.tvReturn = null;
    target.btnNext = null;

    // Removing the listeners drops the views' references to the target held through the anonymous
    // listeners.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
