/*
 * Connects the activity's annotated fields to views found by id under a root view and routes the
 * commit button's clicks to btnCommitClick. Each lookup throws an exception naming the field when
 * the id is missing or the view has the wrong type. unbind undoes this once, nulling every field
 * and removing the click listener.
 */
package com.evdevex.android.main.features.businessStart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.FlowLayout;
import com.evdevex.android.main.ui.view.ListViewNoScroll;
import com.evdevex.android.main.ui.view.TrainExpandableTextView2;

public class RecommendProjectDetailActivity_ViewBinding implements Unbinder {
  private RecommendProjectDetailActivity target;

  /**
   * Keeps the commit button so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View view2131296431;

  @UiThread
  public RecommendProjectDetailActivity_ViewBinding(RecommendProjectDetailActivity target) {
    // Given only the activity, the binding searches its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendProjectDetailActivity_ViewBinding(final RecommendProjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_projectDetail_pic, "field 'ivIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_projectDetail_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_projectDetail_name, "field 'tvName'", TextView.class);
    target.flProjectTags = Utils.findRequiredViewAsType(source, R.id.fl_project_tag, "field 'flProjectTags'", FlowLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.etv_projectDetail_intro, "field 'tvIntro'", TrainExpandableTextView2.class);
    target.tvAreaRequire = Utils.findRequiredViewAsType(source, R.id.tv_area_require, "field 'tvAreaRequire'", TextView.class);
    target.tvFundRequire = Utils.findRequiredViewAsType(source, R.id.tv_fund_require, "field 'tvFundRequire'", TextView.class);
    target.tvShopRequire = Utils.findRequiredViewAsType(source, R.id.tv_shop_require, "field 'tvShopRequire'", TextView.class);
    target.tvFundSupport = Utils.findRequiredViewAsType(source, R.id.tv_fund_support, "field 'tvFundSupport'", TextView.class);
    target.tvTechSupport = Utils.findRequiredViewAsType(source, R.id.tv_tech_support, "field 'tvTechSupport'", TextView.class);
    target.tvOpenSupport = Utils.findRequiredViewAsType(source, R.id.tv_open_support, "field 'tvOpenSupport'", TextView.class);
    target.tvTrainSupport = Utils.findRequiredViewAsType(source, R.id.tv_train_support, "field 'tvTrainSupport'", TextView.class);
    target.tvAfterSupport = Utils.findRequiredViewAsType(source, R.id.tv_after_support, "field 'tvAfterSupport'", TextView.class);
    target.lvPolicy = Utils.findRequiredViewAsType(source, R.id.lv_policy, "field 'lvPolicy'", ListViewNoScroll.class);
    // The button is first looked up untyped so the same view can both be cast into btnCommit and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_projectDetailCommit, "field 'btnCommit' and method 'btnCommitClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_projectDetailCommit, "field 'btnCommit'", Button.class);
    view2131296431 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls btnCommitClick once and opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProjectDetailActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on, so the
    // activity must not touch them afterwards.
    target.ivIcon = null;
    target.tvTime = null;
    target.tvName = null;
    target.flProjectTags = null;
    target.tvIntro = null;
    target.tvAreaRequire = null;
    target.tvFundRequire = null;
    target.tvShopRequire = null;
    target.tvFundSupport = null;
    target.tvTechSupport = null;
    target.tvOpenSupport = null;
    target.tvTrainSupport = null;
    target.tvAfterSupport = null;
    target.lvPolicy = null;
    target.btnCommit = null;

    // Removing the listener drops the reference it captured to the target.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
