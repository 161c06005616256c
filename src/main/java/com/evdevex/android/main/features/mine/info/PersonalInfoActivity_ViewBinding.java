/*
 * Connects PersonalInfoActivity's annotated fields and click methods to the views in its layout,
 * and undoes that link on unbind. The constructor finds each required view by id, casts it to the
 * field's type and stores it in the activity; the four clickable views are also kept here so
 * unbind can remove their listeners. unbind may run once, after which the activity's view fields
 * are null.
 */
package com.evdevex.android.main.features.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can clear these views' listeners.
   */
  private View viewTvBack;
  private View viewLlMinePBaseInfo;
  private View viewLlMinePWrite;
  private View viewLlMinePAuth;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // A debouncing listener, so a rapid second tap is dropped instead of finishing or launching a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBackClicked();
      }
    });
    target.imgMinePAvatar = Utils.findRequiredViewAsType(source, R.id.img_mine_p_avatar, "field 'imgMinePAvatar'", ImageView.class);
    target.tvMinePName = Utils.findRequiredViewAsType(source, R.id.tv_mine_p_name, "field 'tvMinePName'", TextView.class);
    target.tvMinePIntro = Utils.findRequiredViewAsType(source, R.id.tv_mine_p_intro, "field 'tvMinePIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_p_base_info, "field 'llMinePBaseInfo' and method 'onLlMinePBaseInfoClicked'");
    target.llMinePBaseInfo = Utils.castView(view, R.id.ll_mine_p_base_info, "field 'llMinePBaseInfo'", LinearLayout.class);
    viewLlMinePBaseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMinePBaseInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_p_write, "field 'llMinePWrite' and method 'onLlMinePWriteClicked'");
    target.llMinePWrite = Utils.castView(view, R.id.ll_mine_p_write, "field 'llMinePWrite'", LinearLayout.class);
    viewLlMinePWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMinePWriteClicked();
      }
    });
    target.tvMinePAuth = Utils.findRequiredViewAsType(source, R.id.tv_mine_p_auth, "field 'tvMinePAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_p_auth, "field 'llMinePAuth' and method 'onLlMinePAuthClicked'");
    target.llMinePAuth = Utils.castView(view, R.id.ll_mine_p_auth, "field 'llMinePAuth'", LinearLayout.class);
    viewLlMinePAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMinePAuthClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.imgMinePAvatar = null;
    target.tvMinePName = null;
    target.tvMinePIntro = null;
    target.llMinePBaseInfo = null;
    target.llMinePWrite = null;
    target.tvMinePAuth = null;
    target.llMinePAuth = null;
    target.rlTitle = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewLlMinePBaseInfo.setOnClickListener(null);
    viewLlMinePBaseInfo = null;
    viewLlMinePWrite.setOnClickListener(null);
    viewLlMinePWrite = null;
    viewLlMinePAuth.setOnClickListener(null);
    viewLlMinePAuth = null;
  }
}
