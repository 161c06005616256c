/*
 * Binds the views of a RealNameActivity to its fields and attaches its four click handlers. The
 * constructor looks up each view under the given root, casts it, and stores it in the activity's
 * fields. It keeps the four clickable views in its own fields so that unbind can later detach
 * their listeners. unbind then nulls every bound field, and calling it a second time throws.
 */
package com.evdevex.android.main.features.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. It doubles as the already-unbound flag checked there.
   */
  private RealNameActivity target;

  /**
   * Kept only so unbind can reach the view and clear its click listener after the activity's own
   * field has been nulled.
   */
  private View uploadIdfrontView;

  private View uploadIdreverseView;

  private View uploadImgAvatarView;

  private View tvSubmitView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // In ButterKnife, findRequiredViewAsType throws when the id is absent or the view has the
    // wrong type, and the quoted description goes into that error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentityId = Utils.findRequiredViewAsType(source, R.id.et_identity_id, "field 'etIdentityId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_idfront, "field 'uploadIdfront' and method 'onUploadIdfrontClicked'");
    target.uploadIdfront = Utils.castView(view, R.id.upload_idfront, "field 'uploadIdfront'", ImageView.class);
    uploadIdfrontView = view;
    // A DebouncingOnClickListener ignores further clicks that arrive before the previous click has
    // finished being dispatched on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadIdfrontClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_idreverse, "field 'uploadIdreverse' and method 'onUploadIdreverseClicked'");
    target.uploadIdreverse = Utils.castView(view, R.id.upload_idreverse, "field 'uploadIdreverse'", ImageView.class);
    uploadIdreverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadIdreverseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'uploadImgAvatar' and method 'onImgAvatarClicked'");
    target.uploadImgAvatar = Utils.castView(view, R.id.img_avatar, "field 'uploadImgAvatar'", ImageView.class);
    uploadImgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentityId = null;
    target.uploadIdfront = null;
    target.uploadIdreverse = null;
    target.uploadImgAvatar = null;
    target.tvSubmit = null;
    target.llParent = null;

    // Removing each listener drops the anonymous handler, which holds a reference to the activity.
    uploadIdfrontView.setOnClickListener(null);
    uploadIdfrontView = null;
    uploadIdreverseView.setOnClickListener(null);
    uploadIdreverseView = null;
    uploadImgAvatarView.setOnClickListener(null);
    uploadImgAvatarView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
