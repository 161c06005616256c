/*
 * Binds the widgets of the PeriodApplyActivity form into the activity's fields and wires the next
 * button to onNextBtnClick. It follows the same pattern as the PeriodApplyActivity2 binding: the
 * constructor does the required lookups under the given root, and unbind runs once to null those
 * fields and detach the listener.
 */
package com.evdevex.android.main.features.train.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class PeriodApplyActivity_ViewBinding implements Unbinder {
  private PeriodApplyActivity target;

  /**
   * Holds the next button only so unbind can clear its click listener.
   */
  private View view7f090053;

  @UiThread
  public PeriodApplyActivity_ViewBinding(PeriodApplyActivity target) {
    // The decor view is the root, so the content view must be in place before this runs or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodApplyActivity_ViewBinding(final PeriodApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler because this one lookup feeds both; a
    // missing apply_btn_next makes the exception mention both.
    view = Utils.findRequiredView(source, R.id.apply_btn_next, "field 'btnApply' and method 'onNextBtnClick'");
    target.btnApply = Utils.castView(view, R.id.apply_btn_next, "field 'btnApply'", Button.class);
    view7f090053 = view;
    // Repeated taps are debounced, so onNextBtnClick runs once per burst until the listener's
    // posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // The field etTell is bound to the id et_tel; field names and ids do not always match here, so
    // a layout change must update the id, not the field name.
    target.etTell = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTell'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // rgSex and its two buttons are bound separately, so the activity can check or read rbMale and
    // rbFemale directly.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex, "field 'rgSex'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'rbFemale'", RadioButton.class);
    // The three upload views are bound as ImageView, so the layout widgets for these ids must be
    // ImageView or a subclass.
    target.imIdFront = Utils.findRequiredViewAsType(source, R.id.upload_idfront, "field 'imIdFront'", ImageView.class);
    target.imIdReverse = Utils.findRequiredViewAsType(source, R.id.upload_idreverse, "field 'imIdReverse'", ImageView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.upload_avatar, "field 'imAvatar'", ImageView.class);
    target.edu_choose = Utils.findRequiredViewAsType(source, R.id.edu_choose, "field 'edu_choose'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.education_ll, "field 'llEducation'", LinearLayout.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.apply_ll, "field 'llApply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodApplyActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApply = null;
    target.etName = null;
    target.etAge = null;
    target.etTell = null;
    target.etId = null;
    target.rgSex = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.imIdFront = null;
    target.imIdReverse = null;
    target.imAvatar = null;
    target.edu_choose = null;
    target.llEducation = null;
    target.llApply = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // captured target.
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
