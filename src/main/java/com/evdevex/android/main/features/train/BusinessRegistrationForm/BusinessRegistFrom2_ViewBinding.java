/*
 * Binds the activity's six views into its fields by id: the three image slots, the outer and
 * storefront layouts, and the submit button. The one-argument constructor searches the window's
 * decor view. unbind nulls every field and the stored target, so it works only once.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class BusinessRegistFrom2_ViewBinding implements Unbinder {
  private BusinessRegistFrom2 target;

  @UiThread
  public BusinessRegistFrom2_ViewBinding(BusinessRegistFrom2 target) {
    // Looks views up in the whole window content, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessRegistFrom2_ViewBinding(BusinessRegistFrom2 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.iv_license = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'iv_license'", ImageView.class);
    target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", ImageView.class);
    target.iv_diploma = Utils.findRequiredViewAsType(source, R.id.iv_diploma, "field 'iv_diploma'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.apply_btn_next, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRegistFrom2 target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_license = null;
    target.iv_store = null;
    target.iv_diploma = null;
    target.llParent = null;
    target.llShop = null;
    target.btnSubmit = null;
  }
}
