/*
 * Looks up the four row views (avatar, name, company, tag flow layout) inside the given view and
 * stores them in the holder's fields. A missing id or wrong view type makes the constructor throw.
 * unbind nulls the fields and forgets the holder.
 */
package com.evdevex.android.main.features.index.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.FlowLayout;

public class BusinessTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessTeacherAdapter.ViewHolder target;

  @UiThread
  public BusinessTeacherAdapter$ViewHolder_ViewBinding(BusinessTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.img_teacher_avatar, "field 'imgTeacherAvatar'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherCompany = Utils.findRequiredViewAsType(source, R.id.tv_teacher_company, "field 'tvTeacherCompany'", TextView.class);
    target.flTeacherTag = Utils.findRequiredViewAsType(source, R.id.fl_teacher_tag, "field 'flTeacherTag'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTeacherAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTeacherAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherCompany = null;
    target.flTeacherTag = null;
  }
}
