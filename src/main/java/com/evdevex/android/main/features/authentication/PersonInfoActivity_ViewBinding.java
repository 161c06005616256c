/*
 * Binds the person-info screen's views and click handlers onto a PersonInfoActivity and releases
 * them again. The constructor looks up each view by id inside a root view and assigns it to a
 * field of the activity. For the two sex images, the city and education texts and the next button,
 * it also sends clicks to the matching activity method. Nothing is wired until the constructor
 * runs. unbind may be called once, after which the activity's view fields are null again.
 */
package com.evdevex.android.main.features.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity while bindings are live; unbind nulls it, and a null here means the
   * bindings were already cleared.
   */
  private PersonInfoActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields so that unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View imgSexMaleView;
  private View imgSexFemaleView;
  private View tvCityView;
  private View tvEduView;
  private View btnNextView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if its id is absent from source, so a layout missing any of these
   * views breaks binding here rather than causing a later NullPointerException.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.img_sex_male, "field 'imgSexMale' and method 'onImgSexMaleClicked'");
    target.imgSexMale = Utils.castView(view, R.id.img_sex_male, "field 'imgSexMale'", ImageView.class);
    imgSexMaleView = view;
    // The debouncing listener drops rapid repeat clicks, so for example a double tap on next calls
    // onBtnNextClicked only once; the anonymous class captures target, so the view keeps the
    // activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgSexMaleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sex_female, "field 'imgSexFemale' and method 'onImgSexFemaleClicked'");
    target.imgSexFemale = Utils.castView(view, R.id.img_sex_female, "field 'imgSexFemale'", ImageView.class);
    imgSexFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgSexFemaleClicked();
      }
    });
    // The nickname, age and intro fields are bound by type only, with no click handler, so they
    // need no stored View field for unbind.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onTvCityClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edu, "field 'tvEdu' and method 'onTvEduClicked'");
    target.tvEdu = Utils.castView(view, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    tvEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEduClicked();
      }
    });
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
  }

  /**
   * Callers must not use the activity's bound fields after this returns, because each one becomes
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second call fails here instead of dereferencing the view fields, which were already nulled
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSexMale = null;
    target.imgSexFemale = null;
    target.etNickName = null;
    target.etAge = null;
    target.tvCity = null;
    target.tvEdu = null;
    target.etIntro = null;
    target.btnNext = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity, so the views no longer keep it reachable.
    imgSexMaleView.setOnClickListener(null);
    imgSexMaleView = null;
    imgSexFemaleView.setOnClickListener(null);
    imgSexFemaleView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvEduView.setOnClickListener(null);
    tvEduView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
