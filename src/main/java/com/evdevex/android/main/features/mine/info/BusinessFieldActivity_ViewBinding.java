/*
 * Binds the flow_layout view, found under the activity's decor view or a given root view, into the
 * activity's flowLayout field, failing if it is missing or of another type. unbind clears that
 * field and the stored target.
 */
package com.evdevex.android.main.features.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.FlowLayout;

public class BusinessFieldActivity_ViewBinding implements Unbinder {
  private BusinessFieldActivity target;

  @UiThread
  public BusinessFieldActivity_ViewBinding(BusinessFieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessFieldActivity_ViewBinding(BusinessFieldActivity target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the IllegalStateException above.
    this.target = null;

    target.flowLayout = null;
  }
}
