/*
 * Connects ProjectFragment's view fields to the views under a given root and wires the two
 * buttons' clicks to IWantOpen and IHavePro. The two button views are also kept here, so unbind
 * can remove their listeners after the fragment's fields have been nulled.
 */
package com.evdevex.android.main.features.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  /**
   * Kept separately from target.btnIWantOpen because unbind nulls the target's fields but still
   * needs the view to clear its listener.
   */
  private View iWantOpenView;

  private View iHaveProView;

  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing from the layout or the view has
    // a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_iWantOpen, "field 'btnIWantOpen' and method 'IWantOpen'");
    target.btnIWantOpen = Utils.castView(view, R.id.btn_iWantOpen, "field 'btnIWantOpen'", Button.class);
    iWantOpenView = view;
    // A debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IWantOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iHavePro, "field 'btnIHavePro' and method 'IHavePro'");
    target.btnIHavePro = Utils.castView(view, R.id.btn_iHavePro, "field 'btnIHavePro'", Button.class);
    iHaveProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IHavePro();
      }
    });
    target.llProjectParent = Utils.findRequiredViewAsType(source, R.id.ll_project_parent, "field 'llProjectParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    // The target is cleared on the first call, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lv = null;
    target.btnIWantOpen = null;
    target.btnIHavePro = null;
    target.llProjectParent = null;

    iWantOpenView.setOnClickListener(null);
    iWantOpenView = null;
    iHaveProView.setOnClickListener(null);
    iHaveProView = null;
  }
}
