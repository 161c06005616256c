/*
 * Binds the four views of the alert layout into LauncherActivity.ViewHolder and clears them again
 * in unbind, throwing if unbind runs twice.
 */
package com.evdevex.android.main.features.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class LauncherActivity$ViewHolder_ViewBinding implements Unbinder {
  private LauncherActivity.ViewHolder target;

  @UiThread
  public LauncherActivity$ViewHolder_ViewBinding(LauncherActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // Looked up with findRequiredView and no cast, because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity.ViewHolder target = this.target;
    // The stored target is nulled before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.line = null;
    target.tvConfirm = null;
  }
}
