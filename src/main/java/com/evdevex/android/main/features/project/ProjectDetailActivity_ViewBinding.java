/*
 * Wires each of ProjectDetailActivity's eight annotated view fields to its view by id and sets all
 * eight back to null on unbind. When no root is given, the views are looked up under the window's
 * decor view. Each lookup also checks the view's type. Unbind works once and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.evdevex.android.main.features.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.FlowLayout;
import com.evdevex.android.main.ui.view.TrainExpandableTextView2;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // The decor view spans the whole window, so ids are found anywhere in the content layout. This
    // constructor must therefore run after setContentView, which is the order onCreate uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised if the view is missing or of another type.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_projectDetail_pic, "field 'iv_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_projectDetail_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_projectDetail_time, "field 'tv_time'", TextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_projectDetail_apply, "field 'tv_apply'", TextView.class);
    target.flProjectTag = Utils.findRequiredViewAsType(source, R.id.fl_project_tag, "field 'flProjectTag'", FlowLayout.class);
    target.etvProjectDetailIntro = Utils.findRequiredViewAsType(source, R.id.etv_projectDetail_intro, "field 'etvProjectDetailIntro'", TrainExpandableTextView2.class);
    target.lv_require = Utils.findRequiredViewAsType(source, R.id.lv_require, "field 'lv_require'", ListView.class);
    target.tv_noRequire = Utils.findRequiredViewAsType(source, R.id.tv_no_require, "field 'tv_noRequire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail instead of nulling the fields a
    // second time.
    this.target = null;

    target.iv_pic = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_apply = null;
    target.flProjectTag = null;
    target.etvProjectDetailIntro = null;
    target.lv_require = null;
    target.tv_noRequire = null;
  }
}
