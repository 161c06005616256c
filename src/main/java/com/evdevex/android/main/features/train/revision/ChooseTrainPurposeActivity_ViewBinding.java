/*
 * Fills the four aim checkboxes and the commit button of ChooseTrainPurposeActivity from its
 * layout, and clears them on unbind.
 */
package com.evdevex.android.main.features.train.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class ChooseTrainPurposeActivity_ViewBinding implements Unbinder {
  private ChooseTrainPurposeActivity target;

  @UiThread
  public ChooseTrainPurposeActivity_ViewBinding(ChooseTrainPurposeActivity target) {
    // Searches from the decor view of the activity's window, so it must be called after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTrainPurposeActivity_ViewBinding(ChooseTrainPurposeActivity target, View source) {
    this.target = target;

    // Looks up each view by id under source and casts it to CheckBox; absence or another type
    // throws with the quoted field name in the message.
    target.cb_aim_1 = Utils.findRequiredViewAsType(source, R.id.cb_aim_1, "field 'cb_aim_1'", CheckBox.class);
    target.cb_aim_2 = Utils.findRequiredViewAsType(source, R.id.cb_aim_2, "field 'cb_aim_2'", CheckBox.class);
    target.cb_aim_3 = Utils.findRequiredViewAsType(source, R.id.cb_aim_3, "field 'cb_aim_3'", CheckBox.class);
    target.cb_aim_4 = Utils.findRequiredViewAsType(source, R.id.cb_aim_4, "field 'cb_aim_4'", CheckBox.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.apply_btn_commit, "field 'commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTrainPurposeActivity target = this.target;
    // Guards against a second unbind, since target becomes null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_aim_1 = null;
    target.cb_aim_2 = null;
    target.cb_aim_3 = null;
    target.cb_aim_4 = null;
    target.commit = null;
  }
}
