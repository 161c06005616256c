/*
 * Binds the eight TextViews of the report sheet into a ViewHolder and releases them again. Binding
 * happens once in the constructor, which is meant for the UI thread. unbind nulls its own
 * reference and every field, so the holder stops keeping the views alive.
 */
package com.evdevex.android.main.features.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class WebViewActivity$ViewHolder_ViewBinding implements Unbinder {
  private WebViewActivity.ViewHolder target;

  @UiThread
  public WebViewActivity$ViewHolder_ViewBinding(WebViewActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not a TextView, so the layout must define all eight ids.
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tvAd, "field 'tvAd'", TextView.class);
    target.tvFakeInfo = Utils.findRequiredViewAsType(source, R.id.tvFakeInfo, "field 'tvFakeInfo'", TextView.class);
    target.tvCriminal = Utils.findRequiredViewAsType(source, R.id.tvCriminal, "field 'tvCriminal'", TextView.class);
    target.tvDefraudation = Utils.findRequiredViewAsType(source, R.id.tvDefraudation, "field 'tvDefraudation'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    target.tvHarass = Utils.findRequiredViewAsType(source, R.id.tvHarass, "field 'tvHarass'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity.ViewHolder target = this.target;
    // A repeat unbind on the same binding throws here, because the first call nulls target just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAd = null;
    target.tvFakeInfo = null;
    target.tvCriminal = null;
    target.tvDefraudation = null;
    target.tvPrivacy = null;
    target.tvHarass = null;
    target.tvOther = null;
    target.tvCancel = null;
  }
}
