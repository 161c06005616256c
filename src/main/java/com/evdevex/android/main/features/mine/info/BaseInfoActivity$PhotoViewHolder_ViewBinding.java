/*
 * Binds the camera, gallery and cancel TextViews of the photo popup into a PhotoViewHolder, and
 * clears them again in unbind. Each lookup throws if its required view is missing from the source.
 */
package com.evdevex.android.main.features.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class BaseInfoActivity$PhotoViewHolder_ViewBinding implements Unbinder {
  private BaseInfoActivity.PhotoViewHolder target;

  @UiThread
  public BaseInfoActivity$PhotoViewHolder_ViewBinding(BaseInfoActivity.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tvTakePhoto, "field 'tvTakePhoto'", TextView.class);
    target.tvGetPhoto = Utils.findRequiredViewAsType(source, R.id.tvGetPhoto, "field 'tvGetPhoto'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoActivity.PhotoViewHolder target = this.target;
    // unbind may run only once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvGetPhoto = null;
    target.tvCancel = null;
  }
}
