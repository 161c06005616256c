/*
 * Binds btnApplyIntent of WorkStationActivity, which onCreate reaches through
 * ButterKnife.bind(this). The one-argument constructor searches the window's decor view, so it
 * needs setContentView to have run first. unbind nulls the field and the target, and throws if
 * called twice.
 */
package com.evdevex.android.main.features.index.workstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class WorkStationActivity_ViewBinding implements Unbinder {
  private WorkStationActivity target;

  @UiThread
  public WorkStationActivity_ViewBinding(WorkStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkStationActivity_ViewBinding(WorkStationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no btn_apply_intent or if that view is not a Button.
    target.btnApplyIntent = Utils.findRequiredViewAsType(source, R.id.btn_apply_intent, "field 'btnApplyIntent'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApplyIntent = null;
  }
}
