/*
 * Sets a BusinessTeacherActivity's teacher list and no-data fields from its layout and nulls them
 * on unbind.
 */
package com.evdevex.android.main.features.index.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

/**
 * Binds the teacher list and its no-data text. unbind clears them and may run only once.
 */
public class BusinessTeacherActivity_ViewBinding implements Unbinder {
  private BusinessTeacherActivity target;

  @UiThread
  public BusinessTeacherActivity_ViewBinding(BusinessTeacherActivity target) {
    // The one-argument form searches the window's decor view, the root of the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTeacherActivity_ViewBinding(BusinessTeacherActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the constructor throw, with the field's name in
    // the message.
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", XRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.rvTeacher = null;
    target.tvNoData = null;
  }
}
