/*
 * Connects EditRequireActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also wires four text views to the
 * activity's click handlers through debouncing listeners. unbind reverses this by clearing the
 * activity's view fields and detaching those listeners. It may run once per binding, and a second
 * call throws.
 */
package com.evdevex.android.main.features.index.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class EditRequireActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how unbind detects a repeated
   * call.
   */
  private EditRequireActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after those fields are cleared.
   */
  private View tvAreaView;

  private View tvRequireNextView;

  private View tvCapitalView;

  private View tvEduView;

  @UiThread
  public EditRequireActivity_ViewBinding(EditRequireActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRequireActivity_ViewBinding(final EditRequireActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not a TextView. The descriptive string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onTvAreaClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onTvAreaClicked.
    // Each of the other three clickable views gets the same treatment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAreaClicked();
      }
    });
    target.rbBusinessYes = Utils.findRequiredViewAsType(source, R.id.rb_business_yes, "field 'rbBusinessYes'", RadioButton.class);
    target.rbBusinessNo = Utils.findRequiredViewAsType(source, R.id.rb_business_no, "field 'rbBusinessNo'", RadioButton.class);
    target.etShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'etShop'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_require_next, "field 'tvRequireNext' and method 'onTvRequireNextClicked'");
    target.tvRequireNext = Utils.castView(view, R.id.tv_require_next, "field 'tvRequireNext'", TextView.class);
    tvRequireNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRequireNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_capital, "field 'tvCapital' and method 'onTvCapitalClicked'");
    target.tvCapital = Utils.castView(view, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    tvCapitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCapitalClicked();
      }
    });
    target.etRenNum = Utils.findRequiredViewAsType(source, R.id.et_ren_num, "field 'etRenNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edu, "field 'tvEdu' and method 'onTvEduClicked'");
    target.tvEdu = Utils.castView(view, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    tvEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEduClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRequireActivity target = this.target;
    // The first unbind sets target to null just below, so this check rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.rbBusinessYes = null;
    target.rbBusinessNo = null;
    target.etShop = null;
    target.tvRequireNext = null;
    target.tvCapital = null;
    target.etRenNum = null;
    target.tvEdu = null;

    // Listeners are detached through the saved views rather than the activity fields, which were
    // already nulled above.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvRequireNextView.setOnClickListener(null);
    tvRequireNextView = null;
    tvCapitalView.setOnClickListener(null);
    tvCapitalView = null;
    tvEduView.setOnClickListener(null);
    tvEduView = null;
  }
}
