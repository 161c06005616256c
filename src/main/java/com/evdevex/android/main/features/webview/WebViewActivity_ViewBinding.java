/*
 * Binds the views of WebViewActivity's layout to its fields with ButterKnife lookups, and clears
 * them again in unbind. Every lookup is required, so a layout lacking any of these ids fails at
 * bind time with an error naming the field. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.evdevex.android.main.features.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.evdevex.android.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the found view is not an instance of
    // the requested class.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.activity_web_view, "field 'llContainer'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvApplyFor = Utils.findRequiredViewAsType(source, R.id.tvApplyFor, "field 'tvApplyFor'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails the null check above.
    this.target = null;

    target.wv = null;
    target.llContainer = null;
    target.tvPhone = null;
    target.tvMsg = null;
    target.tvCollect = null;
    target.tvApplyFor = null;
    target.tvApply = null;
    target.llView = null;
  }
}
