/*
 * Binds the views of EditProjectActivity's layout onto the activity's fields and routes clicks on
 * four of them to the activity's handler methods. The constructor looks up each view by id under a
 * root view and casts it to the field's type. For the logo, field, return-time and next views it
 * also installs a debounced click listener that calls the matching handler. Those four views are
 * kept in fields of this class so unbind can later detach their listeners. Construct it on the UI
 * thread after the layout is inflated, and call unbind at most once.
 */
package com.evdevex.android.main.features.index.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class EditProjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditProjectActivity target;

  /**
   * These are the views that received click listeners. They are kept only so unbind can clear
   * those listeners; plain field views need no such record.
   */
  private View imgProjectLogoView;
  private View tvProjectFieldView;
  private View tvReturnTimeView;
  private View tvProjectNextView;

  @UiThread
  public EditProjectActivity_ViewBinding(EditProjectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProjectActivity_ViewBinding(final EditProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent under source, so a layout
    // missing this view breaks binding at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_project_logo, "field 'imgProjectLogo' and method 'onImgProjectLogoClicked'");
    target.imgProjectLogo = Utils.castView(view, R.id.img_project_logo, "field 'imgProjectLogo'", ImageView.class);
    imgProjectLogoView = view;
    // The listener captures target, so unbind removes it. Debouncing drops rapid repeat taps so
    // one burst of clicks does not run the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgProjectLogoClicked();
      }
    });
    // Views with no click handler are fetched and cast in one call and are not recorded in this
    // class.
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_project_field, "field 'tvProjectField' and method 'onTvProjectFieldClicked'");
    target.tvProjectField = Utils.castView(view, R.id.tv_project_field, "field 'tvProjectField'", TextView.class);
    tvProjectFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvProjectFieldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_time, "field 'tvReturnTime' and method 'onTvReturnTimeClicked'");
    target.tvReturnTime = Utils.castView(view, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    tvReturnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvReturnTimeClicked();
      }
    });
    target.etAdavantage = Utils.findRequiredViewAsType(source, R.id.et_adavantage, "field 'etAdavantage'", EditText.class);
    target.tvAdavantageTips = Utils.findRequiredViewAsType(source, R.id.tv_adavantage_tips, "field 'tvAdavantageTips'", TextView.class);
    target.etAnalysis = Utils.findRequiredViewAsType(source, R.id.et_analysis, "field 'etAnalysis'", EditText.class);
    target.tvAnalysisTips = Utils.findRequiredViewAsType(source, R.id.tv_analysis_tips, "field 'tvAnalysisTips'", TextView.class);
    target.rbCapitalYes = Utils.findRequiredViewAsType(source, R.id.rb_capital_yes, "field 'rbCapitalYes'", RadioButton.class);
    target.rbCapitalNo = Utils.findRequiredViewAsType(source, R.id.rb_capital_no, "field 'rbCapitalNo'", RadioButton.class);
    target.rbTechYes = Utils.findRequiredViewAsType(source, R.id.rb_tech_yes, "field 'rbTechYes'", RadioButton.class);
    target.rbTechNo = Utils.findRequiredViewAsType(source, R.id.rb_tech_no, "field 'rbTechNo'", RadioButton.class);
    target.rbOpenYes = Utils.findRequiredViewAsType(source, R.id.rb_open_yes, "field 'rbOpenYes'", RadioButton.class);
    target.rbOpenNo = Utils.findRequiredViewAsType(source, R.id.rb_open_no, "field 'rbOpenNo'", RadioButton.class);
    target.rbTrainYes = Utils.findRequiredViewAsType(source, R.id.rb_train_yes, "field 'rbTrainYes'", RadioButton.class);
    target.rbTrainNo = Utils.findRequiredViewAsType(source, R.id.rb_train_no, "field 'rbTrainNo'", RadioButton.class);
    target.rbAfterSaleYes = Utils.findRequiredViewAsType(source, R.id.rb_after_sale_yes, "field 'rbAfterSaleYes'", RadioButton.class);
    target.rbAfterSaleNo = Utils.findRequiredViewAsType(source, R.id.rb_after_sale_no, "field 'rbAfterSaleNo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_project_next, "field 'tvProjectNext' and method 'onTvProjectNextClicked'");
    target.tvProjectNext = Utils.castView(view, R.id.tv_project_next, "field 'tvProjectNext'", TextView.class);
    tvProjectNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvProjectNextClicked();
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProjectActivity target = this.target;
    // A second call, after target has been cleared, fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this binding no longer refers to the
    // activity.
    this.target = null;

    // Nulling each bound field lets the activity drop its references to views it no longer shows.
    target.imgProjectLogo = null;
    target.etProjectName = null;
    target.tvProjectField = null;
    target.tvReturnTime = null;
    target.etAdavantage = null;
    target.tvAdavantageTips = null;
    target.etAnalysis = null;
    target.tvAnalysisTips = null;
    target.rbCapitalYes = null;
    target.rbCapitalNo = null;
    target.rbTechYes = null;
    target.rbTechNo = null;
    target.rbOpenYes = null;
    target.rbOpenNo = null;
    target.rbTrainYes = null;
    target.rbTrainNo = null;
    target.rbAfterSaleYes = null;
    target.rbAfterSaleNo = null;
    target.tvProjectNext = null;
    target.rlParent = null;

    // Detaching the listeners breaks the link from each view back to the activity held by its
    // anonymous listener.
    imgProjectLogoView.setOnClickListener(null);
    imgProjectLogoView = null;
    tvProjectFieldView.setOnClickListener(null);
    tvProjectFieldView = null;
    tvReturnTimeView.setOnClickListener(null);
    tvReturnTimeView = null;
    tvProjectNextView.setOnClickListener(null);
    tvProjectNextView = null;
  }
}
