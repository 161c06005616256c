/*
 * Sets an ActCenterActivity's list and no-data fields from its window and clears them on unbind.
 */
package com.evdevex.android.main.features.index.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

/**
 * Binds the activity list and its no-data text. unbind clears them and may run only once.
 */
public class ActCenterActivity_ViewBinding implements Unbinder {
  private ActCenterActivity target;

  @UiThread
  public ActCenterActivity_ViewBinding(ActCenterActivity target) {
    // When only the activity is given, the search starts at the window's decor view, so it covers
    // the whole screen, including the content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActCenterActivity_ViewBinding(ActCenterActivity target, View source) {
    this.target = target;

    target.rvAct = Utils.findRequiredViewAsType(source, R.id.rv_act, "field 'rvAct'", XRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than clear the fields twice.
    this.target = null;

    target.rvAct = null;
    target.tvNoData = null;
  }
}
