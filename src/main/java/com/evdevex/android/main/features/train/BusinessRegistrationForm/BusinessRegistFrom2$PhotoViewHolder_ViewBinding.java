/*
 * Binds the three option views of the photo-source popup into a PhotoViewHolder, and releases them
 * again. The constructor finds each view by id inside the inflated popup view. unbind nulls those
 * fields and its own target.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class BusinessRegistFrom2$PhotoViewHolder_ViewBinding implements Unbinder {
  private BusinessRegistFrom2.PhotoViewHolder target;

  @UiThread
  public BusinessRegistFrom2$PhotoViewHolder_ViewBinding(BusinessRegistFrom2.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tvTakePhoto, "field 'tvTakePhoto'", TextView.class);
    target.tvGetPhoto = Utils.findRequiredViewAsType(source, R.id.tvGetPhoto, "field 'tvGetPhoto'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRegistFrom2.PhotoViewHolder target = this.target;
    // The target reference doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvGetPhoto = null;
    target.tvCancel = null;
  }
}
