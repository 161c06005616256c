/*
 * Binds BusinessIntentActivity to its layout. Each required view is found by id and cast into the
 * activity's field. Five of them get debounced click listeners that call the activity's @OnClick
 * handlers. The bound views include the two buttons whose visibility the activity sets by mode.
 * unbind clears the activity's eight view fields and removes the five listeners. It clears the
 * stored target first, so unbind can succeed only once.
 */
package com.evdevex.android.main.features.mine.info;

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

/**
 * Tracks the activity and the five click views needed to undo the listeners later.
 */
public class BusinessIntentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private BusinessIntentActivity target;

  /**
   * Kept apart from the activity fields because those are nulled before the listeners are removed.
   */
  private View llMineBIntentNeedView;
  private View llMineBIntentInvestView;
  private View llMineBIntentReturnView;
  private View btnMineBIntentNextView;
  private View btnAuthIntentNextView;

  @UiThread
  public BusinessIntentActivity_ViewBinding(BusinessIntentActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessIntentActivity_ViewBinding(final BusinessIntentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, and the message names both the field and the click handler tied
    // to it.
    view = Utils.findRequiredView(source, R.id.ll_mine_b_intent_need, "field 'llMineBIntentNeed' and method 'onLlMineBIntentNeedClicked'");
    target.llMineBIntentNeed = Utils.castView(view, R.id.ll_mine_b_intent_need, "field 'llMineBIntentNeed'", LinearLayout.class);
    llMineBIntentNeedView = view;
    // The debouncing listener ignores clicks that come too fast after one another, so one quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineBIntentNeedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_b_intent_invest, "field 'llMineBIntentInvest' and method 'onLlMineBIntentInvestClicked'");
    target.llMineBIntentInvest = Utils.castView(view, R.id.ll_mine_b_intent_invest, "field 'llMineBIntentInvest'", LinearLayout.class);
    llMineBIntentInvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineBIntentInvestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_b_intent_return, "field 'llMineBIntentReturn' and method 'onLlMineBIntentReturnClicked'");
    target.llMineBIntentReturn = Utils.castView(view, R.id.ll_mine_b_intent_return, "field 'llMineBIntentReturn'", LinearLayout.class);
    llMineBIntentReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineBIntentReturnClicked();
      }
    });
    // Both save buttons are bound and wired here; only the visibility set by the activity decides
    // which one the user can tap.
    view = Utils.findRequiredView(source, R.id.btn_mine_b_intent_next, "field 'btnMineBIntentNext' and method 'onBtnMineBIntentNextClicked'");
    target.btnMineBIntentNext = Utils.castView(view, R.id.btn_mine_b_intent_next, "field 'btnMineBIntentNext'", Button.class);
    btnMineBIntentNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMineBIntentNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_intent_finish, "field 'btnAuthIntentNext' and method 'onBtnAuthIntentNextClicked'");
    target.btnAuthIntentNext = Utils.castView(view, R.id.btn_auth_intent_finish, "field 'btnAuthIntentNext'", Button.class);
    btnAuthIntentNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAuthIntentNextClicked();
      }
    });
    // These text views take no clicks, so they are only looked up and cast.
    target.tvMineBIntentNeed = Utils.findRequiredViewAsType(source, R.id.tv_mine_b_intent_need, "field 'tvMineBIntentNeed'", TextView.class);
    target.tvMineBIntentInvest = Utils.findRequiredViewAsType(source, R.id.tv_mine_b_intent_invest, "field 'tvMineBIntentInvest'", TextView.class);
    target.tvMineBIntentReturn = Utils.findRequiredViewAsType(source, R.id.tv_mine_b_intent_return, "field 'tvMineBIntentReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessIntentActivity target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMineBIntentNeed = null;
    target.llMineBIntentInvest = null;
    target.llMineBIntentReturn = null;
    target.btnMineBIntentNext = null;
    target.btnAuthIntentNext = null;
    target.tvMineBIntentNeed = null;
    target.tvMineBIntentInvest = null;
    target.tvMineBIntentReturn = null;

    // Each listener captured the activity, so removing it stops the views from keeping that
    // activity reachable.
    llMineBIntentNeedView.setOnClickListener(null);
    llMineBIntentNeedView = null;
    llMineBIntentInvestView.setOnClickListener(null);
    llMineBIntentInvestView = null;
    llMineBIntentReturnView.setOnClickListener(null);
    llMineBIntentReturnView = null;
    btnMineBIntentNextView.setOnClickListener(null);
    btnMineBIntentNextView = null;
    btnAuthIntentNextView.setOnClickListener(null);
    btnAuthIntentNextView = null;
  }
}
