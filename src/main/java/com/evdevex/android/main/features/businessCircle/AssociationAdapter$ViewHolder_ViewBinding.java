/*
 * Binds each view field of AssociationAdapter.ViewHolder to the view with the matching id inside a
 * row, and clears them again on unbind. The constructor fills all eleven fields, and unbind nulls
 * the same eleven. The target is dropped on unbind, so the instance can be unbound only once.
 */
package com.evdevex.android.main.features.businessCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class AssociationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssociationAdapter.ViewHolder target;

  @UiThread
  public AssociationAdapter$ViewHolder_ViewBinding(AssociationAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class; the quoted text names the field in that error.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.association_portrait, "field 'imgPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.association_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.association_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.association_content, "field 'tvContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.association_share, "field 'imgShare'", ImageView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.association_collect, "field 'imgCollect'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.association_zan, "field 'imgZan'", ImageView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.association_comment, "field 'imgComment'", ImageView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.association_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.association_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.imgPortrait = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.imgShare = null;
    target.imgCollect = null;
    target.imgZan = null;
    target.imgComment = null;
    target.tvZanCount = null;
    target.tvCommentCount = null;
    target.llImg = null;
  }
}
