/*
 * Wires the three TextViews of the photo-source sheet into a PhotoViewHolder from a view tree and
 * releases them again; the constructor is meant for the UI thread, and unbind works once per
 * binding.
 */
package com.evdevex.android.main.features.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class WebViewActivity$PhotoViewHolder_ViewBinding implements Unbinder {
  private WebViewActivity.PhotoViewHolder target;

  @UiThread
  public WebViewActivity$PhotoViewHolder_ViewBinding(WebViewActivity.PhotoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or is not a TextView, so the inflated
    // layout must define all three ids.
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tvTakePhoto, "field 'tvTakePhoto'", TextView.class);
    target.tvGetPhoto = Utils.findRequiredViewAsType(source, R.id.tvGetPhoto, "field 'tvGetPhoto'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the null check above.
    this.target = null;

    target.tvTakePhoto = null;
    target.tvGetPhoto = null;
    target.tvCancel = null;
  }
}
