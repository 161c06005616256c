/*
 * Connects MineFragment to the views of its inflated layout and routes their clicks to the
 * fragment's handler methods. The constructor looks up each view by id and stores it in the
 * fragment's matching field. For each clickable view it also keeps its own reference in a private
 * field and sets a DebouncingOnClickListener that calls the fragment method. unbind reverses this:
 * it nulls the fragment's fields, removes every listener it set and drops its own references, and
 * it may run only once per instance. The views and handlers here must stay in step with the
 * @BindView and @OnClick annotations in MineFragment and with the ids in its layout.
 */
package com.evdevex.android.main.features.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings have already
   * been released.
   */
  private MineFragment target;

  private View view2131297509;

  private View view2131296807;

  private View view2131297504;

  private View view2131297508;

  private View view2131296987;

  private View view2131296978;

  private View view2131296976;

  private View view2131296975;

  private View view2131296988;

  private View view2131296977;

  private View view2131296974;

  private View view2131297241;

  private View view2131296994;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and ButterKnife puts it in the
    // exception it throws when no view has this id.
    view = Utils.findRequiredView(source, R.id.tv_mine_info, "field 'tvMineInfo' and method 'onTvMineInfoClicked'");
    // castView checks that the found view is a TextView before it is assigned, and reports the
    // field description if it is not.
    target.tvMineInfo = Utils.castView(view, R.id.tv_mine_info, "field 'tvMineInfo'", TextView.class);
    view2131297509 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one already being
    // handled, so a quick double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_avatar, "field 'imgMineAvatar' and method 'onImgMineAvatarClicked'");
    target.imgMineAvatar = Utils.castView(view, R.id.img_mine_avatar, "field 'imgMineAvatar'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgMineAvatarClicked();
      }
    });
    // Name, intro and, further down, svParent are looked up without a listener because
    // MineFragment declares no @OnClick for them.
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineIntro = Utils.findRequiredViewAsType(source, R.id.tv_mine_intro, "field 'tvMineIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_attention, "field 'tvMineAttention' and method 'onTvMineAttentionClicked'");
    target.tvMineAttention = Utils.castView(view, R.id.tv_mine_attention, "field 'tvMineAttention'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineAttentionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans, "field 'tvMineFans' and method 'onTvMineFansClicked'");
    target.tvMineFans = Utils.castView(view, R.id.tv_mine_fans, "field 'tvMineFans'", TextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineFansClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_project, "field 'llMineProject' and method 'onLlMineProjectClicked'");
    target.llMineProject = Utils.castView(view, R.id.ll_mine_project, "field 'llMineProject'", LinearLayout.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineProjectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_history, "field 'llMineHistory' and method 'onLlMineHistoryClicked'");
    target.llMineHistory = Utils.castView(view, R.id.ll_mine_history, "field 'llMineHistory'", LinearLayout.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_comment, "field 'llMineComment' and method 'onLlMineCommentClicked'");
    target.llMineComment = Utils.castView(view, R.id.ll_mine_comment, "field 'llMineComment'", LinearLayout.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_collect, "field 'llMineCollect' and method 'onLlMineCollectClicked'");
    target.llMineCollect = Utils.castView(view, R.id.ll_mine_collect, "field 'llMineCollect'", LinearLayout.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineCollectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_settings, "field 'llMineSettings' and method 'onLlMineSettingsClicked'");
    target.llMineSettings = Utils.castView(view, R.id.ll_mine_settings, "field 'llMineSettings'", LinearLayout.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "field 'llMineFeedback' and method 'onLlMineFeedbackClicked'");
    target.llMineFeedback = Utils.castView(view, R.id.ll_mine_feedback, "field 'llMineFeedback'", LinearLayout.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMineFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_business_reg, "field 'llBusinessReg' and method 'onBusinessRegClicked'");
    // The fragment field is named llBusinessReg although the id is ll_mine_business_reg; the
    // description strings follow the field and method names, not the id.
    target.llBusinessReg = Utils.castView(view, R.id.ll_mine_business_reg, "field 'llBusinessReg'", LinearLayout.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessRegClicked();
      }
    });
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    // rl_mine_info and ll_mine_share have handlers but no field in MineFragment, so their views
    // are kept only here, for unbind to detach.
    view = Utils.findRequiredView(source, R.id.rl_mine_info, "method 'onRlMineInfoClicked'");
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlMineInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_share, "method 'onMyShareClicked'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be released while the fragment object
    // itself lives on.
    target.tvMineInfo = null;
    target.imgMineAvatar = null;
    target.tvMineName = null;
    target.tvMineIntro = null;
    target.tvMineAttention = null;
    target.tvMineFans = null;
    target.llMineProject = null;
    target.llMineHistory = null;
    target.llMineComment = null;
    target.llMineCollect = null;
    target.llMineSettings = null;
    target.llMineFeedback = null;
    target.llBusinessReg = null;
    target.svParent = null;

    // Removing each listener also drops that listener's hold on the target fragment, which every
    // listener captures through the constructor's final parameter.
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
