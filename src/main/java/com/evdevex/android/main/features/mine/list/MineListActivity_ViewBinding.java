/*
 * Puts the list view and the no-data text of MineListActivity into its fields, looked up under a
 * root view, and empties those fields again on unbind.
 */
package com.evdevex.android.main.features.mine.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

/**
 * Binds the list and its no-data text. unbind clears them and may run only once.
 */
public class MineListActivity_ViewBinding implements Unbinder {
  private MineListActivity target;

  @UiThread
  public MineListActivity_ViewBinding(MineListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout has to be inflated before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineListActivity_ViewBinding(MineListActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is of another type; the quoted text names the field
    // in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", XRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
  }
}
