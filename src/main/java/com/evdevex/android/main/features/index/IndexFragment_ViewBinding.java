/*
 * Binds the views of the index fragment's layout to the fragment's fields and sends clicks on nine
 * of them to fragment methods, then undoes all of it. The constructor looks up each view by
 * resource id inside the source view, casts it to the field's type and stores it on the target.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener that calls the matching target method. unbind reverses this by clearing the fragment's
 * fields, then detaching the listeners and dropping the kept views; a second call throws.
 */
package com.evdevex.android.main.features.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.Kanner;
import com.evdevex.android.main.ui.view.ListViewNoScroll;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Setting it to null marks the bindings as cleared, and
   * unbind's null check depends on that.
   */
  private IndexFragment target;

  /**
   * Each of these nine fields keeps one clickable view, so unbind can still remove its listener
   * after the fragment's own fields have been set to null.
   */
  private View view2131296840;

  private View view2131296839;

  private View view2131296838;

  private View view2131296831;

  private View view2131296833;

  private View view2131296834;

  private View view2131296835;

  private View view2131296836;

  private View view2131296837;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The banner gets no click handler, so it is found and cast in one step and no view is kept
    // for it.
    target.indexKanner = Utils.findRequiredViewAsType(source, R.id.index_kanner, "field 'indexKanner'", Kanner.class);
    // One local view is reused for each clickable view: it is found once, cast into the fragment
    // field, kept for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.index_train_nav, "field 'indexTrainNav' and method 'startTrain'");
    target.indexTrainNav = Utils.castView(view, R.id.index_train_nav, "field 'indexTrainNav'", ImageView.class);
    view2131296840 = view;
    // The debouncing listener filters rapid repeat taps, so one double tap does not call
    // startTrain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_project_nav, "field 'indexProjectNav' and method 'startProject'");
    target.indexProjectNav = Utils.castView(view, R.id.index_project_nav, "field 'indexProjectNav'", ImageView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startProject();
      }
    });
    // The field name indexBusinessStart does not match the id index_open_nav. The description
    // strings use the field and method names.
    view = Utils.findRequiredView(source, R.id.index_open_nav, "field 'indexBusinessStart' and method 'startBusiness'");
    target.indexBusinessStart = Utils.castView(view, R.id.index_open_nav, "field 'indexBusinessStart'", ImageView.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startBusiness();
      }
    });
    // The five city and more rows follow the same find, cast, keep and listen pattern, and each
    // calls its own handler.
    view = Utils.findRequiredView(source, R.id.index_ll_anyang, "field 'llAnYang' and method 'onAnYangClick'");
    target.llAnYang = Utils.castView(view, R.id.index_ll_anyang, "field 'llAnYang'", LinearLayout.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnYangClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_ll_lankao, "field 'llLanKao' and method 'onLanKaoClick'");
    target.llLanKao = Utils.castView(view, R.id.index_ll_lankao, "field 'llLanKao'", LinearLayout.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanKaoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_ll_luoyang, "field 'llLuoYang' and method 'onLuoYangClick'");
    target.llLuoYang = Utils.castView(view, R.id.index_ll_luoyang, "field 'llLuoYang'", LinearLayout.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLuoYangClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_ll_more, "field 'llMore' and method 'onMoreClick'");
    target.llMore = Utils.castView(view, R.id.index_ll_more, "field 'llMore'", LinearLayout.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_ll_zhengzhou, "field 'llZhengZhou' and method 'onZhengZhouClick'");
    target.llZhengZhou = Utils.castView(view, R.id.index_ll_zhengzhou, "field 'llZhengZhou'", LinearLayout.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhengZhouClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_ll_zhumadian, "field 'llZhuMaDian' and method 'onZhuMaDianClick'");
    target.llZhuMaDian = Utils.castView(view, R.id.index_ll_zhumadian, "field 'llZhuMaDian'", LinearLayout.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhuMaDianClick();
      }
    });
    // The list and refresh layout have no click handlers, so they are bound without a kept view.
    target.lvActivitys = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'lvActivitys'", ListViewNoScroll.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // The target is read and set to null before anything else. A repeated unbind therefore fails
    // at once and does not touch already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexKanner = null;
    target.indexTrainNav = null;
    target.indexProjectNav = null;
    target.indexBusinessStart = null;
    target.llAnYang = null;
    target.llLanKao = null;
    target.llLuoYang = null;
    target.llMore = null;
    target.llZhengZhou = null;
    target.llZhuMaDian = null;
    target.lvActivitys = null;
    target.srlRefresh = null;

    // Removing each listener drops the anonymous listeners that capture the final target, so these
    // views no longer reach the fragment.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
  }
}
