/*
 * Fills the five view fields of a project list row holder from the row's root view; unbind nulls
 * them again. No click listeners are set here, because the adapter attaches the row click itself.
 */
package com.evdevex.android.main.features.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class ProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectListAdapter.ViewHolder target;

  @UiThread
  public ProjectListAdapter$ViewHolder_ViewBinding(ProjectListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the row layout lacks the id or the
    // view is of another type.
    target.projectItemPic = Utils.findRequiredViewAsType(source, R.id.iv_projectItem_pic, "field 'projectItemPic'", ImageView.class);
    target.projectItemName = Utils.findRequiredViewAsType(source, R.id.tv_projectItem_name, "field 'projectItemName'", TextView.class);
    target.projectItemContent = Utils.findRequiredViewAsType(source, R.id.tv_projectItem_content, "field 'projectItemContent'", TextView.class);
    target.projectItemArea = Utils.findRequiredViewAsType(source, R.id.tv_projectItem_area, "field 'projectItemArea'", TextView.class);
    target.projectItemFund = Utils.findRequiredViewAsType(source, R.id.tv_projectItem_fund, "field 'projectItemFund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectItemPic = null;
    target.projectItemName = null;
    target.projectItemContent = null;
    target.projectItemArea = null;
    target.projectItemFund = null;
  }
}
