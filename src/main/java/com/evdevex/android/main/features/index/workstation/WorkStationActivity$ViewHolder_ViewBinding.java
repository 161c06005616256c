/*
 * Binds the six views of the work-station apply dialog into a WorkStationActivity.ViewHolder, and
 * later clears them. The constructor looks up each id under the given source view and casts it to
 * the field's type. unbind nulls both the holder's fields and the stored target, so the holder can
 * no longer reach the dialog views.
 */
package com.evdevex.android.main.features.index.workstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class WorkStationActivity$ViewHolder_ViewBinding implements Unbinder {
  private WorkStationActivity.ViewHolder target;

  @UiThread
  public WorkStationActivity$ViewHolder_ViewBinding(WorkStationActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // type; the quoted field name is used in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.imgApplyCancel = Utils.findRequiredViewAsType(source, R.id.img_apply_cancel, "field 'imgApplyCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStationActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.spinner = null;
    target.tvLogin = null;
    target.btnApply = null;
    target.imgApplyCancel = null;
  }
}
