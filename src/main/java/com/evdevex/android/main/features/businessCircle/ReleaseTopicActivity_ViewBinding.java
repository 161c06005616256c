/*
 * Looks up ReleaseTopicActivity's bound views in a source view, stores them in its fields, and
 * attaches click listeners that forward to OnBtnReleaseTopicClick and onViewClicked. The two
 * clickable views are kept in fields, so unbind can null every bound field and then detach their
 * listeners. unbind works once; a second call throws.
 */
package com.evdevex.android.main.features.businessCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class ReleaseTopicActivity_ViewBinding implements Unbinder {
  private ReleaseTopicActivity target;

  /**
   * These fields keep the two clickable views so unbind can remove their listeners.
   */
  private View view2131296433;
  private View view2131296829;

  @UiThread
  public ReleaseTopicActivity_ViewBinding(ReleaseTopicActivity target) {
    // The window's decor view is used as the search root, so every ID in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTopicActivity_ViewBinding(final ReleaseTopicActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be a Button; the description string names both the field and the
    // click method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_release_topic, "field 'btnReleaseTopic' and method 'OnBtnReleaseTopicClick'");
    target.btnReleaseTopic = Utils.castView(view, R.id.btn_release_topic, "field 'btnReleaseTopic'", Button.class);
    view2131296433 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnReleaseTopicClick();
      }
    });
    target.etReleaseTopic = Utils.findRequiredViewAsType(source, R.id.et_release_topic, "field 'etReleaseTopic'", EditText.class);
    target.etReleaseContent = Utils.findRequiredViewAsType(source, R.id.et_release_content, "field 'etReleaseContent'", EditText.class);
    target.tvReleaseTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_release_topic_num, "field 'tvReleaseTopicNum'", TextView.class);
    target.tvReleaseContentNum = Utils.findRequiredViewAsType(source, R.id.tv_release_content_num, "field 'tvReleaseContentNum'", TextView.class);
    // The upload image view is bound the same way, with its click going to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onViewClicked'");
    target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gvImgs = Utils.findRequiredViewAsType(source, R.id.gv_imgs, "field 'gvImgs'", GridView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTopicActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReleaseTopic = null;
    target.etReleaseTopic = null;
    target.etReleaseContent = null;
    target.tvReleaseTopicNum = null;
    target.tvReleaseContentNum = null;
    target.imgUpload = null;
    target.gvImgs = null;
    target.llParent = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // handlers.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
  }
}
