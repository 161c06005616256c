/*
 * Binds the VerifyCodeView's containerEt layout and et edit text to views found by id in a source
 * view, and nulls both fields again on unbind. The constructor must run before unbind. Unbind
 * works once: a second call throws because the target reference is already cleared.
 */
package com.evdevex.android.main.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class VerifyCodeView_ViewBinding implements Unbinder {
  private VerifyCodeView target;

  @UiThread
  public VerifyCodeView_ViewBinding(VerifyCodeView target) {
    // Uses the target itself as the source, so both ids are looked up inside the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public VerifyCodeView_ViewBinding(VerifyCodeView target, View source) {
    this.target = target;

    target.containerEt = Utils.findRequiredViewAsType(source, R.id.container_et, "field 'containerEt'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerEt = null;
    target.et = null;
  }
}
