/*
 * Binds the time text and the apply button of ProjectApplySucessActivity by id under a root view
 * and clears both on unbind; the button's listener is set by the activity itself, so none is
 * attached here.
 */
package com.evdevex.android.main.features.businessStart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class ProjectApplySucessActivity_ViewBinding implements Unbinder {
  private ProjectApplySucessActivity target;

  @UiThread
  public ProjectApplySucessActivity_ViewBinding(ProjectApplySucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectApplySucessActivity_ViewBinding(ProjectApplySucessActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when its id is missing or the view has a
    // different type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvTime'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectApplySucessActivity target = this.target;
    // Unbinding twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.btnNext = null;
  }
}
