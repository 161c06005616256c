/*
 * Binds BusinessServiceActivity's five image tiles. Each tile is looked up as a required ImageView
 * under the root, stored on the activity, and given a debouncing listener that calls the matching
 * click method. The tiles are wired in a fixed order: teacher, station, invest, alliance,
 * business. unbind clears fields and listeners in that same grouping, and a second unbind throws.
 */
package com.evdevex.android.main.features.index.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class BusinessServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, and its null state marks the binding as finished.
   */
  private BusinessServiceActivity target;

  /**
   * Five View references mirror the five tiles so their listeners can be detached after the
   * activity fields are gone.
   */
  private View imgServiceTeacherView;

  private View imgServiceStationView;

  private View imgServiceInvestView;

  private View imgServiceAllianceView;

  private View imgServiceBusinessView;

  @UiThread
  public BusinessServiceActivity_ViewBinding(BusinessServiceActivity target) {
    // Resolves views under the decor view, so binding before setContentView makes every lookup
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessServiceActivity_ViewBinding(final BusinessServiceActivity target, View source) {
    this.target = target;

    // Reused for each tile in turn. Each listener captures target, not view, so the reuse does not
    // mix up handlers.
    View view;
    // Throws with this message if the id is absent, and castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_service_teacher, "field 'imgServiceTeacher' and method 'onImgServiceTeacherClicked'");
    target.imgServiceTeacher = Utils.castView(view, R.id.img_service_teacher, "field 'imgServiceTeacher'", ImageView.class);
    imgServiceTeacherView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgServiceTeacherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service_station, "field 'imgServiceStation' and method 'onImgServiceStationClicked'");
    target.imgServiceStation = Utils.castView(view, R.id.img_service_station, "field 'imgServiceStation'", ImageView.class);
    imgServiceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgServiceStationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service_invest, "field 'imgServiceInvest' and method 'onImgServiceInvestClicked'");
    target.imgServiceInvest = Utils.castView(view, R.id.img_service_invest, "field 'imgServiceInvest'", ImageView.class);
    imgServiceInvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgServiceInvestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service_alliance, "field 'imgServiceAlliance' and method 'onImgServiceAllianceClicked'");
    target.imgServiceAlliance = Utils.castView(view, R.id.img_service_alliance, "field 'imgServiceAlliance'", ImageView.class);
    imgServiceAllianceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgServiceAllianceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service_business, "field 'imgServiceBusiness' and method 'onImgServiceBusinessClicked'");
    target.imgServiceBusiness = Utils.castView(view, R.id.img_service_business, "field 'imgServiceBusiness'", ImageView.class);
    imgServiceBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgServiceBusinessClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessServiceActivity target = this.target;
    // Guards against a double unbind, since the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's tile fields read null, so code that touches them after unbind
    // would fail.
    target.imgServiceTeacher = null;
    target.imgServiceStation = null;
    target.imgServiceInvest = null;
    target.imgServiceAlliance = null;
    target.imgServiceBusiness = null;

    // Each listener is removed through its saved View, and then the reference is dropped.
    imgServiceTeacherView.setOnClickListener(null);
    imgServiceTeacherView = null;
    imgServiceStationView.setOnClickListener(null);
    imgServiceStationView = null;
    imgServiceInvestView.setOnClickListener(null);
    imgServiceInvestView = null;
    imgServiceAllianceView.setOnClickListener(null);
    imgServiceAllianceView = null;
    imgServiceBusinessView.setOnClickListener(null);
    imgServiceBusinessView = null;
  }
}
