/*
 * Connects IDBindActivity's fields and click methods to its views by id, for
 * ButterKnife.bind(this). The constructor looks up each required view and keeps the clickable ones
 * so unbind can detach them. Clicks are sent through DebouncingOnClickListener to onViewClicked
 * and onGetCodeClicked. unbind clears the target's fields and the listeners, and it may run only
 * once.
 */
package com.evdevex.android.main.features.mine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class IDBindActivity_ViewBinding implements Unbinder {
  private IDBindActivity target;

  private View btnBindView;

  private View tvBindGetCodeView;

  @UiThread
  public IDBindActivity_ViewBinding(IDBindActivity target) {
    // The one-argument form uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDBindActivity_ViewBinding(final IDBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // string names the field in that error message.
    target.etMineSettingBindMobile = Utils.findRequiredViewAsType(source, R.id.et_mine_setting_bind_mobile, "field 'etMineSettingBindMobile'", EditText.class);
    target.etMineSettingBindCode = Utils.findRequiredViewAsType(source, R.id.et_mine_setting_bind_code, "field 'etMineSettingBindCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    // Kept so unbind can remove this listener later.
    btnBindView = view;
    // ButterKnife's DebouncingOnClickListener swallows rapid repeat clicks before calling the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_get_code, "field 'tvBindGetCode' and method 'onGetCodeClicked'");
    target.tvBindGetCode = Utils.castView(view, R.id.tv_bind_get_code, "field 'tvBindGetCode'", TextView.class);
    tvBindGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDBindActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMineSettingBindMobile = null;
    target.etMineSettingBindCode = null;
    target.btnBind = null;
    target.tvBindGetCode = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    tvBindGetCodeView.setOnClickListener(null);
    tvBindGetCodeView = null;
  }
}
