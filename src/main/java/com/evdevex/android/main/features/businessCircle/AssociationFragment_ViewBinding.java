/*
 * Binds AssociationFragment's list and floating button to the views with those ids, and routes
 * button clicks to onViewClicked through ButterKnife's DebouncingOnClickListener. The button view
 * is kept in fabView so unbind can remove the listener. unbind then clears the fields, and a
 * second unbind throws.
 */
package com.evdevex.android.main.features.businessCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

public class AssociationFragment_ViewBinding implements Unbinder {
  private AssociationFragment target;

  private View fabView;

  @UiThread
  public AssociationFragment_ViewBinding(final AssociationFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_association, "field 'lv'", XRecyclerView.class);
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.fab = null;

    // The listener is removed so the view no longer calls back into the fragment after unbind.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
