/*
 * Binds the partner screen's two input fields, add button and list by id. Add-button clicks go to
 * onViewClicked through a debouncing listener. The add view is kept in its own field so unbind can
 * remove that listener after nulling the target's fields.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class ChoosePartnerActivity_ViewBinding implements Unbinder {
  private ChoosePartnerActivity target;

  /**
   * Kept separately because unbind nulls the target's tvAdd field but must still remove the
   * listener from this view.
   */
  private View tvAddView;

  @UiThread
  public ChoosePartnerActivity_ViewBinding(ChoosePartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePartnerActivity_ViewBinding(final ChoosePartnerActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    View view;
    // Fetched untyped first, so the same view gets both the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores extra clicks in quick succession, so one tap adds one
    // partner.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvPartner = Utils.findRequiredViewAsType(source, R.id.lv_partner, "field 'lvPartner'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePartnerActivity target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etTel = null;
    target.tvAdd = null;
    target.lvPartner = null;

    // Detaches the click handler so the view no longer calls into the released activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
