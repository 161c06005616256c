/*
 * Connects IDShowActivity to its views: it finds tvMobile and gives ll_mobile a debounced click
 * listener that calls onViewClicked. unbind undoes both and may run only once.
 */
package com.evdevex.android.main.features.mine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class IDShowActivity_ViewBinding implements Unbinder {
  private IDShowActivity target;

  private View llMobileView;

  @UiThread
  public IDShowActivity_ViewBinding(IDShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDShowActivity_ViewBinding(final IDShowActivity target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // The row is looked up only for its click. The activity has no field for it, so llMobileView
    // is the only reference kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    llMobileView = view;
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
    IDShowActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;

    // Detaching the listener stops the row from calling into the activity after unbind.
    llMobileView.setOnClickListener(null);
    llMobileView = null;
  }
}
