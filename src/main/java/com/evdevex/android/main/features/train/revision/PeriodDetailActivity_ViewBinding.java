/*
 * Binds the views of a period detail screen onto the fields of a PeriodDetailActivity and wires
 * three clickable text views to its handler methods. The constructor looks up each view by id in a
 * source view, casts it to the declared type and assigns it to the activity. It also keeps the
 * three clickable views in this object's own fields. unbind reverses this exactly once, nulling
 * the activity's fields and detaching the click listeners.
 */
package com.evdevex.android.main.features.train.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.TrainExpandableTextView2;

public class PeriodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks the bindings as
   * already cleared.
   */
  private PeriodDetailActivity target;

  /**
   * Clickable view kept only so unbind can remove its listener; the next two fields serve the same
   * purpose.
   */
  private View view7f0e01ae;

  private View view7f0e01af;

  private View view7f0e01b0;

  @UiThread
  public PeriodDetailActivity_ViewBinding(PeriodDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodDetailActivity_ViewBinding(final PeriodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source,
    // rather than leaving the field null.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.imgTeacher = Utils.findRequiredViewAsType(source, R.id.img_teacher, "field 'imgTeacher'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.etvTeacherIntro = Utils.findRequiredViewAsType(source, R.id.etv_teacher_intro, "field 'etvTeacherIntro'", TextView.class);
    target.etvCourseIntro = Utils.findRequiredViewAsType(source, R.id.etv_course_intro, "field 'etvCourseIntro'", TrainExpandableTextView2.class);
    // The view is found first and cast separately because the same instance is also stored and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onLlConsultClicked'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    view7f0e01ae = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onLlConsultClicked on
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlConsultClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onTvApplyClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view7f0e01af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvApplyClicked();
      }
    });
    // The gray apply view routes to onTvApplyClicked2, a different handler from the regular apply
    // view above.
    view = Utils.findRequiredView(source, R.id.tv_apply_gray, "field 'tv_apply_gray' and method 'onTvApplyClicked2'");
    target.tv_apply_gray = Utils.castView(view, R.id.tv_apply_gray, "field 'tv_apply_gray'", TextView.class);
    view7f0e01b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvApplyClicked2();
      }
    });
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.ll_consult = Utils.findRequiredViewAsType(source, R.id.ll_consult, "field 'll_consult'", LinearLayout.class);
    target.sv_detail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'sv_detail'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodDetailActivity target = this.target;
    // A second call finds a null target here and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvStartTime = null;
    target.tvPeriod = null;
    target.tvNum = null;
    target.tvApplyNum = null;
    target.tvEndTime = null;
    target.imgTeacher = null;
    target.tvTeacherName = null;
    target.ratingBar = null;
    target.etvTeacherIntro = null;
    target.etvCourseIntro = null;
    target.tvConsult = null;
    target.tvApply = null;
    target.tv_apply_gray = null;
    target.ll_check = null;
    target.ll_consult = null;
    target.sv_detail = null;

    // Clearing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    view7f0e01ae.setOnClickListener(null);
    view7f0e01ae = null;
    view7f0e01af.setOnClickListener(null);
    view7f0e01af = null;
    view7f0e01b0.setOnClickListener(null);
    view7f0e01b0 = null;
  }
}
