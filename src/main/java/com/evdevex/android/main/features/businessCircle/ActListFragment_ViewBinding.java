/*
 * Fills an ActListFragment's view fields from its layout when the binding is built and sets them
 * back to null on unbind, so the fragment holds no views once it is unbound.
 */
package com.evdevex.android.main.features.businessCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

/**
 * Binds the activity list and its no-data text in the fragment's view. unbind clears them
 * and may run only once.
 */
public class ActListFragment_ViewBinding implements Unbinder {
  private ActListFragment target;

  @UiThread
  public ActListFragment_ViewBinding(ActListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is not of the given
    // type, and the message names the field.
    target.rvAct = Utils.findRequiredViewAsType(source, R.id.rv_act, "field 'rvAct'", XRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAct = null;
    target.tvNoData = null;
  }
}
