/*
 * Connects a RecomProjListAdapter.ViewHolder to its row view. The constructor looks up five child
 * views by id and stores them in the holder's fields, and unbind clears those fields again so the
 * holder no longer references the views.
 */
package com.evdevex.android.main.features.businessStart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.FlowLayout;

public class RecomProjListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomProjListAdapter.ViewHolder target;

  @UiThread
  public RecomProjListAdapter$ViewHolder_ViewBinding(RecomProjListAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the given class; if it does not, the
    // quoted field description names the field in the error that is raised.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_recom_projectItem_pic, "field 'ivIcon'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.iv_recom_projectItem_right, "field 'tvRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_recom_projectItem_name, "field 'tvName'", TextView.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend_project_tag, "field 'flRecommend'", FlowLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_recom_projectItem_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomProjListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: the target is dropped before the fields are nulled, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvRight = null;
    target.tvName = null;
    target.flRecommend = null;
    target.tvContent = null;
  }
}
