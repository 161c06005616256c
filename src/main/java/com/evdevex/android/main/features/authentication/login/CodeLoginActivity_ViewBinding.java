/*
 * Binds the code-login screen's views and click handlers onto a CodeLoginActivity and releases
 * them again. The constructor looks up each view by id inside a root view and assigns it to the
 * activity's fields. The cancel image, get-code label, register link, login button,
 * switch-to-password link and clause text each have their clicks sent to the matching activity
 * method. unbind reverses this once, nulling the activity's view fields and detaching every
 * listener.
 */
package com.evdevex.android.main.features.authentication.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

/**
 * Stores each clickable view separately from the activity's fields, so that unbind can clear
 * listeners after nulling those fields.
 */
public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View imgLoginCancelView;
  private View tvLoginGetCodeView;
  private View tvLoginRegisterView;
  private View btnLoginLoginView;
  private View tvLoginToIdPwdView;
  private View btnRegisterClauseView;

  /**
   * Searches from the window's decor view, so every id must be present in the activity's content.
   */
  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup fails immediately if its id is missing from source or the view has an unexpected
   * class, so layout changes surface here.
   */
  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.img_login_cancel, "field 'imgLoginCancel' and method 'onImgLoginCancelClicked'");
    target.imgLoginCancel = Utils.castView(view, R.id.img_login_cancel, "field 'imgLoginCancel'", ImageView.class);
    imgLoginCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLoginCancelClicked();
      }
    });
    // The two input fields have no click handler, so they are bound by type and no View reference
    // is kept for them.
    target.etLoginId = Utils.findRequiredViewAsType(source, R.id.et_login_id, "field 'etLoginId'", EditText.class);
    target.etLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_verify_code, "field 'etLoginVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onTvLoginGetCodeClicked'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    tvLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginGetCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onTvLoginRegisterClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'btnLoginLogin' and method 'onBtnLoginLoginClicked'");
    target.btnLoginLogin = Utils.castView(view, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    btnLoginLoginView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap on login sends one request; the
    // anonymous listener captures target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_to_id_pwd, "field 'tvLoginToIdPwd' and method 'onTvLoginToIdPwdClicked'");
    target.tvLoginToIdPwd = Utils.castView(view, R.id.tv_login_to_id_pwd, "field 'tvLoginToIdPwd'", TextView.class);
    tvLoginToIdPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginToIdPwdClicked();
      }
    });
    // The field is named btnRegisterClause but is bound as a TextView, matching how the activity
    // declares it.
    view = Utils.findRequiredView(source, R.id.tv_register_clause, "field 'btnRegisterClause' and method 'onTvRegisterClauseClicked'");
    target.btnRegisterClause = Utils.castView(view, R.id.tv_register_clause, "field 'btnRegisterClause'", TextView.class);
    btnRegisterClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterClauseClicked();
      }
    });
  }

  /**
   * The activity's bound fields are all null after this returns, so code running later must not
   * touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A repeated call stops here rather than reaching the view fields already nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoginCancel = null;
    target.etLoginId = null;
    target.etLoginVerifyCode = null;
    target.tvLoginGetCode = null;
    target.tvLoginRegister = null;
    target.btnLoginLogin = null;
    target.tvLoginToIdPwd = null;
    target.btnRegisterClause = null;

    // Detaching listeners breaks the reference chain from each view back to the activity through
    // the captured target.
    imgLoginCancelView.setOnClickListener(null);
    imgLoginCancelView = null;
    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    btnLoginLoginView.setOnClickListener(null);
    btnLoginLoginView = null;
    tvLoginToIdPwdView.setOnClickListener(null);
    tvLoginToIdPwdView = null;
    btnRegisterClauseView.setOnClickListener(null);
    btnRegisterClauseView = null;
  }
}
