/*
 * Connects RegInfoActivity's annotated fields and click handlers to its layout. The constructor
 * finds the nickname, password, checkbox, submit and clause views by id and casts each to its
 * field type. The submit button and clause text get debouncing listeners that call the activity's
 * click methods; the checkbox's change listener is set by the activity itself. unbind clears the
 * fields and listeners and throws if called a second time.
 */
package com.evdevex.android.main.features.authentication.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class RegInfoActivity_ViewBinding implements Unbinder {
  private RegInfoActivity target;

  /**
   * Kept so unbind can detach their listeners.
   */
  private View btnRegisterRegClickView;
  private View tvRegisterClauseClickView;

  @UiThread
  public RegInfoActivity_ViewBinding(RegInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegInfoActivity_ViewBinding(final RegInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etRegisterNickname = Utils.findRequiredViewAsType(source, R.id.et_register_nickname, "field 'etRegisterNickname'", EditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    // Each required lookup fails with the quoted field name if the id is absent or the view has a
    // different type.
    target.cbPwdShow = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show, "field 'cbPwdShow'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register_reg, "field 'btnRegisterReg' and method 'onBtnRegisterRegClicked'");
    target.btnRegisterReg = Utils.castView(view, R.id.btn_register_reg, "field 'btnRegisterReg'", Button.class);
    btnRegisterRegClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegisterRegClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_clause, "field 'tvRegisterClause' and method 'onTvRegisterClauseClicked'");
    target.tvRegisterClause = Utils.castView(view, R.id.tv_register_clause, "field 'tvRegisterClause'", TextView.class);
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
    RegInfoActivity target = this.target;
    // Guards against a second unbind, after which the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterNickname = null;
    target.etRegisterPwd = null;
    target.cbPwdShow = null;
    target.btnRegisterReg = null;
    target.tvRegisterClause = null;

    btnRegisterRegClickView.setOnClickListener(null);
    btnRegisterRegClickView = null;
    tvRegisterClauseClickView.setOnClickListener(null);
    tvRegisterClauseClickView = null;
  }
}
