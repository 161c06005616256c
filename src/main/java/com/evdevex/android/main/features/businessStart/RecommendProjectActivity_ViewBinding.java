/*
 * Binds the no-project text, the project container and the recycler view of
 * RecommendProjectActivity by id under a root view, and clears them on unbind.
 */
package com.evdevex.android.main.features.businessStart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

public class RecommendProjectActivity_ViewBinding implements Unbinder {
  private RecommendProjectActivity target;

  @UiThread
  public RecommendProjectActivity_ViewBinding(RecommendProjectActivity target) {
    // The single-argument constructor uses the activity's decor view as the root for these
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendProjectActivity_ViewBinding(RecommendProjectActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when its id is missing or the view has a
    // different type.
    target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    target.llHaveProject = Utils.findRequiredViewAsType(source, R.id.ll_have_project, "field 'llHaveProject'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.rv_recommend_project_list, "field 'lv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProjectActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoProject = null;
    target.llHaveProject = null;
    target.lv = null;
  }
}
