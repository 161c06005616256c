/*
 * Binds RequireActivity's tag layout, description field and confirm view, and routes confirm
 * clicks to onViewClicked. The one-argument constructor uses the window's decor view as the root,
 * so it must run after setContentView, as RequireActivity does. unbind nulls the fields and
 * removes the click listener from the kept confirm view.
 */
package com.evdevex.android.main.features.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.FlowLayout;

public class RequireActivity_ViewBinding implements Unbinder {
  private RequireActivity target;

  private View tvRequireConfirmView;

  @UiThread
  public RequireActivity_ViewBinding(RequireActivity target) {
    // The decor view contains the whole content set by setContentView, so every bound id can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequireActivity_ViewBinding(final RequireActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.etRequireDesc = Utils.findRequiredViewAsType(source, R.id.et_require_desc, "field 'etRequireDesc'", EditText.class);
    // The confirm view is looked up once, then cast and stored both in the field and locally for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_require_confirm, "field 'tvRequireConfirm' and method 'onViewClicked'");
    target.tvRequireConfirm = Utils.castView(view, R.id.tv_require_confirm, "field 'tvRequireConfirm'", TextView.class);
    tvRequireConfirmView = view;
    // A debouncing listener ignores a quick second tap, so a double tap does not send two publish
    // requests.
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
    RequireActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.etRequireDesc = null;
    target.tvRequireConfirm = null;

    // The listener is removed from the kept view, because the activity's field has already been
    // nulled above.
    tvRequireConfirmView.setOnClickListener(null);
    tvRequireConfirmView = null;
  }
}
