/*
 * Connects RegActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id and casts it to the field's type. For the three clickable
 * views, it also attaches a debouncing click listener that calls the matching RegActivity method.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.evdevex.android.main.features.authentication.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Kept so unbind can detach listeners from these views after the target fields are cleared.
   */
  private View tvRegisterCodeClickView;
  private View btnRegisterRegClickView;
  private View tvRegisterClauseClickView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tvRegisterCode' and method 'onTvRegisterCodeClicked'");
    // One lookup serves both the tvRegisterCode field and its click listener.
    target.tvRegisterCode = Utils.castView(view, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
    tvRegisterCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_reg, "field 'btnRegisterReg' and method 'onBtnRegisterRegClicked'");
    target.btnRegisterReg = Utils.castView(view, R.id.btn_register_reg, "field 'btnRegisterReg'", Button.class);
    btnRegisterRegClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegisterRegClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_clause, "field 'btnRegisterClause' and method 'onTvRegisterClauseClicked'");
    // The clause TextView is stored in the field named btnRegisterClause.
    target.btnRegisterClause = Utils.castView(view, R.id.tv_register_clause, "field 'btnRegisterClause'", TextView.class);
    tvRegisterClauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterClauseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.etRegisterCode = null;
    target.tvRegisterCode = null;
    target.btnRegisterReg = null;
    target.btnRegisterClause = null;

    tvRegisterCodeClickView.setOnClickListener(null);
    tvRegisterCodeClickView = null;
    btnRegisterRegClickView.setOnClickListener(null);
    btnRegisterRegClickView = null;
    tvRegisterClauseClickView.setOnClickListener(null);
    tvRegisterClauseClickView = null;
  }
}
