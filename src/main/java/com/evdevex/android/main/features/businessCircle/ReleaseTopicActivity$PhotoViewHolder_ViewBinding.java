/*
 * Fills the three TextViews of the photo-source popup into a PhotoViewHolder from its inflated
 * view, and nulls them again on unbind.
 */
package com.evdevex.android.main.features.businessCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class ReleaseTopicActivity$PhotoViewHolder_ViewBinding implements Unbinder {
  private ReleaseTopicActivity.PhotoViewHolder target;

  @UiThread
  public ReleaseTopicActivity$PhotoViewHolder_ViewBinding(ReleaseTopicActivity.PhotoViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView; the quoted field name is used in the
    // error message.
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tvTakePhoto, "field 'tvTakePhoto'", TextView.class);
    target.tvGetPhoto = Utils.findRequiredViewAsType(source, R.id.tvGetPhoto, "field 'tvGetPhoto'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTopicActivity.PhotoViewHolder target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvGetPhoto = null;
    target.tvCancel = null;
  }
}
