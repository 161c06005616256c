/*
 * Binds QRCodeFragment's imgQrcode field to the R.id.img_qrcode view under a given root and clears
 * it on unbind. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.evdevex.android.main.features.mine.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class QRCodeFragment_ViewBinding implements Unbinder {
  private QRCodeFragment target;

  @UiThread
  public QRCodeFragment_ViewBinding(QRCodeFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised if the id is missing or the view is not an
    // ImageView.
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrcode = null;
  }
}
