/*
 * Binds SubmitResultActivity's two text views from a root view and forwards debounced clicks on
 * the project link to onViewClicked. unbind clears the fields and that listener, and it throws if
 * called again.
 */
package com.evdevex.android.main.features.index.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class SubmitResultActivity_ViewBinding implements Unbinder {
  private SubmitResultActivity target;

  private View tvMyProjectView;

  @UiThread
  public SubmitResultActivity_ViewBinding(SubmitResultActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitResultActivity_ViewBinding(final SubmitResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This is a required lookup, so a missing id or a view that is not a TextView throws instead
    // of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_my_project, "field 'tvMyProject' and method 'onViewClicked'");
    target.tvMyProject = Utils.castView(view, R.id.tv_my_project, "field 'tvMyProject'", TextView.class);
    tvMyProjectView = view;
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
    SubmitResultActivity target = this.target;
    // target becomes null on the first unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMyProject = null;

    tvMyProjectView.setOnClickListener(null);
    tvMyProjectView = null;
  }
}
