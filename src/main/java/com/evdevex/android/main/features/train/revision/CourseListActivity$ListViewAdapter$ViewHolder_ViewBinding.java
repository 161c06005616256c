/*
 * Looks up the four views of a course row by id and stores them in the given ViewHolder, then sets
 * those fields back to null on unbind. The constructor needs the inflated row as source, and each
 * binding can be unbound only once.
 */
package com.evdevex.android.main.features.train.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class CourseListActivity$ListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListActivity.ListViewAdapter.ViewHolder target;

  @UiThread
  public CourseListActivity$ListViewAdapter$ViewHolder_ViewBinding(CourseListActivity.ListViewAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the holder and can tell when it is called a second time.
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity.ListViewAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.imgState = null;
  }
}
