/*
 * Binds the four checkboxes and the commit button of ChooseTrainExpectActivity into its fields,
 * and on unbind nulls them again.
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

public class ChooseTrainExpectActivity_ViewBinding implements Unbinder {
  private ChooseTrainExpectActivity target;

  @UiThread
  public ChooseTrainExpectActivity_ViewBinding(ChooseTrainExpectActivity target) {
    // Uses the window's decor view as the search root, so the views are found only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTrainExpectActivity_ViewBinding(ChooseTrainExpectActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it; a missing or wrongly typed view
    // raises an error naming the quoted field.
    target.cb_expect_1 = Utils.findRequiredViewAsType(source, R.id.cb_expect_1, "field 'cb_expect_1'", CheckBox.class);
    target.cb_expect_2 = Utils.findRequiredViewAsType(source, R.id.cb_expect_2, "field 'cb_expect_2'", CheckBox.class);
    target.cb_expect_3 = Utils.findRequiredViewAsType(source, R.id.cb_expect_3, "field 'cb_expect_3'", CheckBox.class);
    target.cb_expect_4 = Utils.findRequiredViewAsType(source, R.id.cb_expect_4, "field 'cb_expect_4'", CheckBox.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.apply_btn_commit, "field 'commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTrainExpectActivity target = this.target;
    // Target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_expect_1 = null;
    target.cb_expect_2 = null;
    target.cb_expect_3 = null;
    target.cb_expect_4 = null;
    target.commit = null;
  }
}
