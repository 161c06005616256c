/*
 * Connects BaseInfoActivity to its layout. Each annotated field is looked up by id from the source
 * view, and the avatar, sex, city and education views get debounced click listeners that call the
 * matching activity handlers. The one-argument constructor uses the window's decor view as the
 * source. unbind nulls the fields, removes the four click listeners, drops the held views, and
 * throws if called a second time.
 */
package com.evdevex.android.main.features.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  private BaseInfoActivity target;

  private View avatarView;

  private View sexView;

  private View cityView;

  private View eduView;

  @UiThread
  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    // Delegates to the two-argument constructor with the decor view, so ids are searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are first found untyped, then cast for the field. They are also
    // kept so unbind can detach their listeners. A missing id throws, with the quoted field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.img_mine_p_info_avatar, "field 'imgMinePInfoAvatar' and method 'onImgMinePInfoAvatarClicked'");
    target.imgMinePInfoAvatar = Utils.castView(view, R.id.img_mine_p_info_avatar, "field 'imgMinePInfoAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgMinePInfoAvatarClicked();
      }
    });
    target.etMinePInfoNickname = Utils.findRequiredViewAsType(source, R.id.et_mine_p_info_nickname, "field 'etMinePInfoNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_p_info_sex, "field 'tvMinePInfoSex' and method 'onTvMinePInfoSexClicked'");
    target.tvMinePInfoSex = Utils.castView(view, R.id.tv_mine_p_info_sex, "field 'tvMinePInfoSex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMinePInfoSexClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_p_info_city, "field 'tvMinePInfoCity' and method 'onTvMinePInfoCityClicked'");
    target.tvMinePInfoCity = Utils.castView(view, R.id.tv_mine_p_info_city, "field 'tvMinePInfoCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMinePInfoCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_p_info_edu, "field 'tvMinePInfoEdu' and method 'onTvMinePInfoEduClicked'");
    target.tvMinePInfoEdu = Utils.castView(view, R.id.tv_mine_p_info_edu, "field 'tvMinePInfoEdu'", TextView.class);
    eduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMinePInfoEduClicked();
      }
    });
    target.etMinePInfoIntro = Utils.findRequiredViewAsType(source, R.id.et_mine_p_info_intro, "field 'etMinePInfoIntro'", EditText.class);
    target.tvMinePInfoIntroTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_p_info_intro_tips, "field 'tvMinePInfoIntroTips'", TextView.class);
    target.llMinePInfoParent = Utils.findRequiredViewAsType(source, R.id.ll_mine_p_info_parent, "field 'llMinePInfoParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMinePInfoAvatar = null;
    target.etMinePInfoNickname = null;
    target.tvMinePInfoSex = null;
    target.tvMinePInfoCity = null;
    target.tvMinePInfoEdu = null;
    target.etMinePInfoIntro = null;
    target.tvMinePInfoIntroTips = null;
    target.llMinePInfoParent = null;

    // Listeners are removed so these views no longer call back into the activity after unbind.
    avatarView.setOnClickListener(null);
    avatarView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    eduView.setOnClickListener(null);
    eduView = null;
  }
}
