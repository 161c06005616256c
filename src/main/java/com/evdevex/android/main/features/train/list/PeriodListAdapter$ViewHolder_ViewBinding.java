/*
 * Binds the four views of a period list row into the fields of PeriodListAdapter.ViewHolder, and
 * on unbind sets those fields back to null.
 */
package com.evdevex.android.main.features.train.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class PeriodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeriodListAdapter.ViewHolder target;

  @UiThread
  public PeriodListAdapter$ViewHolder_ViewBinding(PeriodListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it; a missing view raises an error
    // naming the quoted field.
    target.periodPic = Utils.findRequiredViewAsType(source, R.id.iv_period_pic, "field 'periodPic'", ImageView.class);
    target.periodName = Utils.findRequiredViewAsType(source, R.id.tv_period_name, "field 'periodName'", TextView.class);
    target.periodBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_period_begin_time, "field 'periodBeginTime'", TextView.class);
    target.periodEnrollTime = Utils.findRequiredViewAsType(source, R.id.tv_period_enroll_time, "field 'periodEnrollTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodListAdapter.ViewHolder target = this.target;
    // Target is nulled just below, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodPic = null;
    target.periodName = null;
    target.periodBeginTime = null;
    target.periodEnrollTime = null;
  }
}
