/*
 * Connects the three ViewHolder fields to views found by id under source, and each lookup fails
 * with a message naming the field when its view is missing or of the wrong type. unbind nulls
 * those fields and throws if it is called a second time.
 */
package com.evdevex.android.main.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class UploadIDCardView$ViewHolder_ViewBinding implements Unbinder {
  private UploadIDCardView.ViewHolder target;

  @UiThread
  public UploadIDCardView$ViewHolder_ViewBinding(UploadIDCardView.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.flUpload = Utils.findRequiredViewAsType(source, R.id.flUpload, "field 'flUpload'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIDCardView.ViewHolder target = this.target;
    // A cleared target marks an earlier unbind, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvUpload = null;
    target.flUpload = null;
  }
}
