/*
 * Connects EditCompanyActivity to its layout: five text fields and the Next button are looked up
 * by id when the binding is built, the button's clicks go to onTvCompanyNextClicked, and unbind
 * undoes all of it.
 */
package com.evdevex.android.main.features.index.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

/**
 * Binds EditCompanyActivity's views by id and routes the Next click to its handler.
 */
public class EditCompanyActivity_ViewBinding implements Unbinder {
  private EditCompanyActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field is cleared.
   */
  private View tvCompanyNextView;

  @UiThread
  public EditCompanyActivity_ViewBinding(EditCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyActivity_ViewBinding(final EditCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCity = Utils.findRequiredViewAsType(source, R.id.et_company_city, "field 'etCompanyCity'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etCompanyPublisher = Utils.findRequiredViewAsType(source, R.id.et_company_publisher, "field 'etCompanyPublisher'", EditText.class);
    target.etCompanyMobile = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'etCompanyMobile'", EditText.class);
    // Next is found once as a plain View and then cast, so the same view both fills tvCompanyNext
    // and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_company_next, "field 'tvCompanyNext' and method 'onTvCompanyNextClicked'");
    target.tvCompanyNext = Utils.castView(view, R.id.tv_company_next, "field 'tvCompanyNext'", TextView.class);
    tvCompanyNextView = view;
    // The debouncing listener drops further clicks until the main thread's next turn, on top of
    // the one-second check in the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCompanyNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etCompanyCity = null;
    target.etCompanyCode = null;
    target.etCompanyPublisher = null;
    target.etCompanyMobile = null;
    target.tvCompanyNext = null;

    // Without removing the listener, the button would still call into the activity after unbind.
    tvCompanyNextView.setOnClickListener(null);
    tvCompanyNextView = null;
  }
}
