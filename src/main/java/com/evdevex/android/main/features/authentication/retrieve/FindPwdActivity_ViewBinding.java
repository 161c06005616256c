/*
 * Connects FindPwdActivity's annotated fields to views in its layout and routes two clicks to its
 * handlers. The constructor finds each view by id in the source view, casts it to the field's
 * type, and attaches debouncing click listeners to the code label and the confirm button. unbind
 * reverses this by nulling the fields and detaching the listeners, and it can run only once.
 */
package com.evdevex.android.main.features.authentication.retrieve;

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

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View tvFindPwdCodeView;
  private View btnFindPwdConfirmView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_phone, "field 'etPhone'", EditText.class);
    target.etFindPwdCode = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_code, "field 'etFindPwdCode'", EditText.class);
    // The description names both the field and the handler so that a lookup failure identifies
    // what needed this id.
    view = Utils.findRequiredView(source, R.id.tv_find_pwd_code, "field 'tvFindPwdCode' and method 'onTvFindPwdCodeClicked'");
    target.tvFindPwdCode = Utils.castView(view, R.id.tv_find_pwd_code, "field 'tvFindPwdCode'", TextView.class);
    // Kept so unbind can detach the listener later.
    tvFindPwdCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFindPwdCodeClicked();
      }
    });
    target.etFindPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_find_pwd_pwd, "field 'etFindPwdPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_find_pwd_confirm, "field 'btnFindPwdConfirm' and method 'onBtnFindPwdConfirmClicked'");
    target.btnFindPwdConfirm = Utils.castView(view, R.id.btn_find_pwd_confirm, "field 'btnFindPwdConfirm'", Button.class);
    btnFindPwdConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFindPwdConfirmClicked();
      }
    });
    target.cbLoginShow = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show, "field 'cbLoginShow'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etFindPwdCode = null;
    target.tvFindPwdCode = null;
    target.etFindPwdPwd = null;
    target.btnFindPwdConfirm = null;
    target.cbLoginShow = null;

    tvFindPwdCodeView.setOnClickListener(null);
    tvFindPwdCodeView = null;
    btnFindPwdConfirmView.setOnClickListener(null);
    btnFindPwdConfirmView = null;
  }
}
