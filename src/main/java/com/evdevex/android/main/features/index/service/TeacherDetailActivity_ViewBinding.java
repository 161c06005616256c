/*
 * Connects TeacherDetailActivity's view fields and its apply-button click to views found under a
 * root view, and disconnects them in unbind. Each lookup throws if the id is missing or the view
 * has the wrong type, so the layout must contain all eight views. The apply button is found once,
 * cast for its field, and also kept in tvApplyTeacherView so unbind can remove its click listener.
 * Clicks go through DebouncingOnClickListener, which drops a rapid repeat click, so onViewClicked
 * fires once per tap. After unbind the target's fields are null, and a second unbind throws.
 */
package com.evdevex.android.main.features.index.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.FlowLayout;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  private View tvApplyTeacherView;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.img_teacher_avatar, "field 'imgTeacherAvatar'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherCompany = Utils.findRequiredViewAsType(source, R.id.tv_teacher_company, "field 'tvTeacherCompany'", TextView.class);
    target.tvTeacherJob = Utils.findRequiredViewAsType(source, R.id.tv_teacher_job, "field 'tvTeacherJob'", TextView.class);
    target.flTeacherTag = Utils.findRequiredViewAsType(source, R.id.fl_teacher_tag, "field 'flTeacherTag'", FlowLayout.class);
    target.tvIntroContent = Utils.findRequiredViewAsType(source, R.id.tv_intro_content, "field 'tvIntroContent'", TextView.class);
    target.tvAdvantageContent = Utils.findRequiredViewAsType(source, R.id.tv_advantage_content, "field 'tvAdvantageContent'", TextView.class);
    // Looked up as a plain View first because the same view is needed both as a TextView field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.tv_apply_teacher, "field 'tvApplyTeacher' and method 'onViewClicked'");
    target.tvApplyTeacher = Utils.castView(view, R.id.tv_apply_teacher, "field 'tvApplyTeacher'", TextView.class);
    // Kept so unbind can still reach the button after the target's field has been nulled.
    tvApplyTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // Clearing target first makes any repeat unbind fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTeacherAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherCompany = null;
    target.tvTeacherJob = null;
    target.flTeacherTag = null;
    target.tvIntroContent = null;
    target.tvAdvantageContent = null;
    target.tvApplyTeacher = null;

    // Removing the listener drops its reference to the activity held by the view.
    tvApplyTeacherView.setOnClickListener(null);
    tvApplyTeacherView = null;
  }
}
