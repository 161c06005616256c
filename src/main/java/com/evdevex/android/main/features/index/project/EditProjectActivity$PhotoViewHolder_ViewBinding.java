/*
 * Binds the three text views of the photo popup onto an EditProjectActivity.PhotoViewHolder, and
 * unbind clears them again.
 */
package com.evdevex.android.main.features.index.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class EditProjectActivity$PhotoViewHolder_ViewBinding implements Unbinder {
  private EditProjectActivity.PhotoViewHolder target;

  @UiThread
  public EditProjectActivity$PhotoViewHolder_ViewBinding(EditProjectActivity.PhotoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or is not
    // a TextView.
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tvTakePhoto, "field 'tvTakePhoto'", TextView.class);
    target.tvGetPhoto = Utils.findRequiredViewAsType(source, R.id.tvGetPhoto, "field 'tvGetPhoto'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProjectActivity.PhotoViewHolder target = this.target;
    // A second unbind finds target null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvGetPhoto = null;
    target.tvCancel = null;
  }
}
