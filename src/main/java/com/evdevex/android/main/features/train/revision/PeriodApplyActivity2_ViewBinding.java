/*
 * Looks up each widget of the PeriodApplyActivity2 form in a view tree, stores it in the matching
 * field of the activity, and wires the commit button to onCommitClick. unbind later reverses this.
 * The one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor, which does all the lookups. The instance keeps the activity and the commit button
 * so that unbind can clear the fields and detach the click listener. unbind may succeed only once
 * per instance.
 */
package com.evdevex.android.main.features.train.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

/**
 * Implements Butterknife's Unbinder, so the owner can keep this object and call unbind when the
 * activity's views are no longer needed.
 */
public class PeriodApplyActivity2_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and its null value is how
   * unbind detects a second call.
   */
  private PeriodApplyActivity2 target;

  /**
   * Kept only so unbind can remove the click listener set on the commit button. No other bound
   * view gets a listener here.
   */
  private View view7f090052;

  @UiThread
  public PeriodApplyActivity2_ViewBinding(PeriodApplyActivity2 target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set or the first required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodApplyActivity2_ViewBinding(final PeriodApplyActivity2 target, View source) {
    // Stored before any lookup; unbind depends on this field being non-null.
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id under source and casts it to the given class.
    // A missing id or a wrong widget type throws with a message built from the quoted description,
    // so the description should name the field being assigned.
    target.ll_haveAim = Utils.findRequiredViewAsType(source, R.id.ll_haveAim, "field 'll_haveAim'", LinearLayout.class);
    target.ll_noAim = Utils.findRequiredViewAsType(source, R.id.ll_noAim, "field 'll_noAim'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the description names both. The
    // plain View stays in view for the listener, and the cast result goes to the field.
    view = Utils.findRequiredView(source, R.id.apply_btn_commit, "field 'btnCommit' and method 'onCommitClick'");
    target.btnCommit = Utils.castView(view, R.id.apply_btn_commit, "field 'btnCommit'", Button.class);
    view7f090052 = view;
    // Butterknife's debouncing listener drops further clicks after one is delivered until a
    // re-enable it posted to the main thread has run, so a quick double tap calls onCommitClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so the button holds the
        // activity through this listener until unbind removes it.
        target.onCommitClick();
      }
    });
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.describ_et = Utils.findRequiredViewAsType(source, R.id.describ_et, "field 'describ_et'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_business = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'et_business'", EditText.class);
    // et_opentime is looked up as a TextView rather than an EditText, so the activity's field must
    // have a type that accepts a TextView.
    target.et_opentime = Utils.findRequiredViewAsType(source, R.id.et_opentime, "field 'et_opentime'", TextView.class);
    target.et_employe = Utils.findRequiredViewAsType(source, R.id.et_employe, "field 'et_employe'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // Each RadioGroup is bound before its buttons. The buttons get their own fields so the
    // activity can address each one individually, for example rb_motivation1 to rb_motivation4
    // inside rg_motivation.
    target.rg_motivation = Utils.findRequiredViewAsType(source, R.id.rg_motivation, "field 'rg_motivation'", RadioGroup.class);
    target.rb_motivation1 = Utils.findRequiredViewAsType(source, R.id.rb_motivation1, "field 'rb_motivation1'", RadioButton.class);
    target.rb_motivation2 = Utils.findRequiredViewAsType(source, R.id.rb_motivation2, "field 'rb_motivation2'", RadioButton.class);
    target.rb_motivation3 = Utils.findRequiredViewAsType(source, R.id.rb_motivation3, "field 'rb_motivation3'", RadioButton.class);
    target.rb_motivation4 = Utils.findRequiredViewAsType(source, R.id.rb_motivation4, "field 'rb_motivation4'", RadioButton.class);
    target.rg_design = Utils.findRequiredViewAsType(source, R.id.rg_design, "field 'rg_design'", RadioGroup.class);
    target.rb_design1 = Utils.findRequiredViewAsType(source, R.id.rb_design1, "field 'rb_design1'", RadioButton.class);
    target.rb_design2 = Utils.findRequiredViewAsType(source, R.id.rb_design2, "field 'rb_design2'", RadioButton.class);
    target.rg_workstate = Utils.findRequiredViewAsType(source, R.id.rg_workstate, "field 'rg_workstate'", RadioGroup.class);
    target.rb_workstate1 = Utils.findRequiredViewAsType(source, R.id.rb_workstate1, "field 'rb_workstate1'", RadioButton.class);
    target.rb_workstate2 = Utils.findRequiredViewAsType(source, R.id.rb_workstate2, "field 'rb_workstate2'", RadioButton.class);
    target.rb_workstate3 = Utils.findRequiredViewAsType(source, R.id.rb_workstate3, "field 'rb_workstate3'", RadioButton.class);
    target.rb_workstate4 = Utils.findRequiredViewAsType(source, R.id.rb_workstate4, "field 'rb_workstate4'", RadioButton.class);
    target.rg_workyear = Utils.findRequiredViewAsType(source, R.id.rg_workyear, "field 'rg_workyear'", RadioGroup.class);
    target.rb_workyear1 = Utils.findRequiredViewAsType(source, R.id.rb_workyear1, "field 'rb_workyear1'", RadioButton.class);
    target.rb_workyear2 = Utils.findRequiredViewAsType(source, R.id.rb_workyear2, "field 'rb_workyear2'", RadioButton.class);
    target.rb_workyear3 = Utils.findRequiredViewAsType(source, R.id.rb_workyear3, "field 'rb_workyear3'", RadioButton.class);
    target.rb_workyear4 = Utils.findRequiredViewAsType(source, R.id.rb_workyear4, "field 'rb_workyear4'", RadioButton.class);
    target.rg_rank = Utils.findRequiredViewAsType(source, R.id.rg_rank, "field 'rg_rank'", RadioGroup.class);
    target.rb_rank1 = Utils.findRequiredViewAsType(source, R.id.rb_rank1, "field 'rb_rank1'", RadioButton.class);
    target.rb_rank2 = Utils.findRequiredViewAsType(source, R.id.rb_rank2, "field 'rb_rank2'", RadioButton.class);
    // The aim and expect choices are four check boxes each rather than radio groups, so several in
    // one set can be checked at the same time.
    target.cb_aim_1 = Utils.findRequiredViewAsType(source, R.id.cb_aim_1, "field 'cb_aim_1'", CheckBox.class);
    target.cb_aim_2 = Utils.findRequiredViewAsType(source, R.id.cb_aim_2, "field 'cb_aim_2'", CheckBox.class);
    target.cb_aim_3 = Utils.findRequiredViewAsType(source, R.id.cb_aim_3, "field 'cb_aim_3'", CheckBox.class);
    target.cb_aim_4 = Utils.findRequiredViewAsType(source, R.id.cb_aim_4, "field 'cb_aim_4'", CheckBox.class);
    target.cb_expect_1 = Utils.findRequiredViewAsType(source, R.id.cb_expect_1, "field 'cb_expect_1'", CheckBox.class);
    target.cb_expect_2 = Utils.findRequiredViewAsType(source, R.id.cb_expect_2, "field 'cb_expect_2'", CheckBox.class);
    target.cb_expect_3 = Utils.findRequiredViewAsType(source, R.id.cb_expect_3, "field 'cb_expect_3'", CheckBox.class);
    target.cb_expect_4 = Utils.findRequiredViewAsType(source, R.id.cb_expect_4, "field 'cb_expect_4'", CheckBox.class);
    target.tv_trainAim = Utils.findRequiredViewAsType(source, R.id.tv_trainAim, "field 'tv_trainAim'", TextView.class);
    target.tv_trainExpect = Utils.findRequiredViewAsType(source, R.id.tv_trainExpect, "field 'tv_trainExpect'", TextView.class);
    target.rg_orgType = Utils.findRequiredViewAsType(source, R.id.rg_orgType, "field 'rg_orgType'", RadioGroup.class);
    target.rb_orgType1 = Utils.findRequiredViewAsType(source, R.id.rb_orgType1, "field 'rb_orgType1'", RadioButton.class);
    target.rb_orgType2 = Utils.findRequiredViewAsType(source, R.id.rb_orgType2, "field 'rb_orgType2'", RadioButton.class);
    target.rb_orgType3 = Utils.findRequiredViewAsType(source, R.id.rb_orgType3, "field 'rb_orgType3'", RadioButton.class);
    target.rb_orgType4 = Utils.findRequiredViewAsType(source, R.id.rb_orgType4, "field 'rb_orgType4'", RadioButton.class);
    target.rb_orgType5 = Utils.findRequiredViewAsType(source, R.id.rb_orgType5, "field 'rb_orgType5'", RadioButton.class);
    target.rg_projectType = Utils.findRequiredViewAsType(source, R.id.rg_projectType, "field 'rg_projectType'", RadioGroup.class);
    target.rb_projectType1 = Utils.findRequiredViewAsType(source, R.id.rb_projectType1, "field 'rb_projectType1'", RadioButton.class);
    target.rb_projectType2 = Utils.findRequiredViewAsType(source, R.id.rb_projectType2, "field 'rb_projectType2'", RadioButton.class);
    target.rb_projectType3 = Utils.findRequiredViewAsType(source, R.id.rb_projectType3, "field 'rb_projectType3'", RadioButton.class);
    target.rb_projectType4 = Utils.findRequiredViewAsType(source, R.id.rb_projectType4, "field 'rb_projectType4'", RadioButton.class);
    target.rb_projectType5 = Utils.findRequiredViewAsType(source, R.id.rb_projectType5, "field 'rb_projectType5'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first means any later unbind sees null and
    // throws, while the clearing below keeps working through the local.
    PeriodApplyActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the activity holds no
    // references to views that are being discarded.
    target.ll_haveAim = null;
    target.ll_noAim = null;
    target.btnCommit = null;
    target.title_et = null;
    target.describ_et = null;
    target.et_name = null;
    target.et_business = null;
    target.et_opentime = null;
    target.et_employe = null;
    target.et_address = null;
    target.rg_motivation = null;
    target.rb_motivation1 = null;
    target.rb_motivation2 = null;
    target.rb_motivation3 = null;
    target.rb_motivation4 = null;
    target.rg_design = null;
    target.rb_design1 = null;
    target.rb_design2 = null;
    target.rg_workstate = null;
    target.rb_workstate1 = null;
    target.rb_workstate2 = null;
    target.rb_workstate3 = null;
    target.rb_workstate4 = null;
    target.rg_workyear = null;
    target.rb_workyear1 = null;
    target.rb_workyear2 = null;
    target.rb_workyear3 = null;
    target.rb_workyear4 = null;
    target.rg_rank = null;
    target.rb_rank1 = null;
    target.rb_rank2 = null;
    target.cb_aim_1 = null;
    target.cb_aim_2 = null;
    target.cb_aim_3 = null;
    target.cb_aim_4 = null;
    target.cb_expect_1 = null;
    target.cb_expect_2 = null;
    target.cb_expect_3 = null;
    target.cb_expect_4 = null;
    target.tv_trainAim = null;
    target.tv_trainExpect = null;
    target.rg_orgType = null;
    target.rb_orgType1 = null;
    target.rb_orgType2 = null;
    target.rb_orgType3 = null;
    target.rb_orgType4 = null;
    target.rb_orgType5 = null;
    target.rg_projectType = null;
    target.rb_projectType1 = null;
    target.rb_projectType2 = null;
    target.rb_projectType3 = null;
    target.rb_projectType4 = null;
    target.rb_projectType5 = null;

    // Removing the listener breaks the button's reference to the anonymous listener and, through
    // it, to the activity.
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
  }
}
