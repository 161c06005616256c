/*
 * Wires LoginActivity's views and click handlers. The constructor finds each required view under a
 * root, casts it into the target's field and, for each of the seven clickable views, keeps a
 * reference and sets a DebouncingOnClickListener that calls the matching handler. unbind undoes
 * this once: it nulls the target's view fields, removes each stored listener and drops the
 * references, and a second call throws IllegalStateException.
 */
package com.evdevex.android.main.features.authentication.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private LoginActivity target;

  /**
   * This and the six view fields below keep the clickable views so that unbind can still reach
   * them after the target's own fields are nulled.
   */
  private View view2131296805;

  private View view2131297501;

  private View view2131297499;

  private View view2131296426;

  private View view2131297502;

  private View view2131296771;

  private View view2131297560;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description text
    // names the field and method in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.img_login_back, "field 'imgLoginBack' and method 'onImgLoginBackClicked'");
    target.imgLoginBack = Utils.castView(view, R.id.img_login_back, "field 'imgLoginBack'", ImageView.class);
    view2131296805 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLoginBackClicked();
      }
    });
    // These two fields have no click handler, so no reference is kept for them.
    target.etLoginId = Utils.findRequiredViewAsType(source, R.id.et_login_id, "field 'etLoginId'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onTvLoginRegisterClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_find_pwd, "field 'tvLoginFindPwd' and method 'onTvLoginFindPwdClicked'");
    target.tvLoginFindPwd = Utils.castView(view, R.id.tv_login_find_pwd, "field 'tvLoginFindPwd'", TextView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginFindPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'btnLoginLogin' and method 'onBtnLoginLoginClicked'");
    target.btnLoginLogin = Utils.castView(view, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_to_code, "field 'tvLoginToCode' and method 'onTvLoginToCodeClicked'");
    target.tvLoginToCode = Utils.castView(view, R.id.tv_login_to_code, "field 'tvLoginToCode'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginToCodeClicked();
      }
    });
    // Only the field is bound; LoginActivity.initUI adds the checkbox's check listener.
    target.cbLoginShow = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show, "field 'cbLoginShow'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ib_phone_clear, "field 'img_login_phone_clear' and method 'onIbPhoneClear'");
    target.img_login_phone_clear = Utils.castView(view, R.id.ib_phone_clear, "field 'img_login_phone_clear'", ImageView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbPhoneClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_clause, "field 'btnRegisterClause' and method 'onTvRegisterClauseClicked'");
    target.btnRegisterClause = Utils.castView(view, R.id.tv_register_clause, "field 'btnRegisterClause'", TextView.class);
    view2131297560 = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the guard above.
    this.target = null;

    target.imgLoginBack = null;
    target.etLoginId = null;
    target.etLoginPwd = null;
    target.tvLoginRegister = null;
    target.tvLoginFindPwd = null;
    target.btnLoginLogin = null;
    target.tvLoginToCode = null;
    target.cbLoginShow = null;
    target.img_login_phone_clear = null;
    target.btnRegisterClause = null;

    // Removing each listener drops its reference to the target held by the anonymous class.
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
  }
}
