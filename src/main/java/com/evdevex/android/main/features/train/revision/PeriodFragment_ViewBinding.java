/*
 * Stores PeriodFragment's list and no-data views, found under the given view, in its fields and
 * nulls them on unbind.
 */
package com.evdevex.android.main.features.train.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

/**
 * Binds the period list and its no-data text in the fragment's view. unbind clears them
 * and may run only once.
 */
public class PeriodFragment_ViewBinding implements Unbinder {
  private PeriodFragment target;

  /**
   * Only a two-argument form exists; source has to contain both ids or the required lookups throw.
   */
  @UiThread
  public PeriodFragment_ViewBinding(PeriodFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", XRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the fragment is no longer held once unbind returns.
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
  }
}
