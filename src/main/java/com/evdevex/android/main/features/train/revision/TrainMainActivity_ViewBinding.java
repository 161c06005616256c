/*
 * Binds the views of TrainMainActivity's layout to the activity's fields and routes taps on eleven
 * of them to its handler methods, then undoes both. The constructor looks up each id under one
 * root view, casts it, and stores it in the matching target field. For clickable views it also
 * keeps the view in a private field and installs a debouncing listener that calls a no-argument
 * target method. unbind clears the target fields, detaches those listeners and drops every
 * reference, so it must run exactly once after construction. A second call throws.
 */
package com.evdevex.android.main.features.train.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class TrainMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings. It is non-null between construction and unbind, and unbind
     * uses null to detect that the bindings were already cleared.
     */
    private TrainMainActivity target;

    /**
     * These views are kept separately from the target's fields because unbind nulls the target
     * fields first and still needs these references to remove the click listeners.
     */
    private View rlCertificate2View;
    private View rlCertificateView;
    private View llHomeworkView;
    private View llCourseView;
    private View llRegistrationFormView;
    private View dreamImmediatelyView;
    private View planImmediatelyView;
    private View gybExamImmediatelyView;
    private View sybExamImmediatelyView;
    private View gybEstimateImmediatelyView;
    private View sybEstimateImmediatelyView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content
     * hierarchy can be found. setContentView must already have run, or the required lookups fail.
     */
    @UiThread
    public TrainMainActivity_ViewBinding(TrainMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so the anonymous listeners below can capture it. The source is the root
     * under which every id is searched.
     */
    @UiThread
    public TrainMainActivity_ViewBinding(final TrainMainActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view, so it is found once, then both cast into the
        // target field and given a listener.
        View view;
        // findRequiredViewAsType finds the id under source and casts it to the given class. The
        // quoted description goes into the exception thrown when the id is absent or the view has
        // another type.
        target.train_periodName0 = Utils.findRequiredViewAsType(source, R.id.train_periodName0, "field 'train_periodName0'", TextView.class);
        target.train_periodName = Utils.findRequiredViewAsType(source, R.id.train_periodName, "field 'train_periodName'", TextView.class);
        target.train_periodTime = Utils.findRequiredViewAsType(source, R.id.train_periodTime, "field 'train_periodTime'", TextView.class);
        target.train_hourTime = Utils.findRequiredViewAsType(source, R.id.train_hourTime, "field 'train_hourTime'", TextView.class);
        target.train_course_percentage = Utils.findRequiredViewAsType(source, R.id.train_course_percentage, "field 'train_course_percentage'", TextView.class);
        target.train_task_Progress = Utils.findRequiredViewAsType(source, R.id.train_task_Progress, "field 'train_task_Progress'", TextView.class);
        target.registration_state = Utils.findRequiredViewAsType(source, R.id.registration_state, "field 'registration_state'", TextView.class);
        // The layout id new_train_dream_certify differs from the field name dream_certify.
        // Renaming either side means editing this line by hand.
        target.dream_certify = Utils.findRequiredViewAsType(source, R.id.new_train_dream_certify, "field 'dream_certify'", TextView.class);
        target.plan_certify = Utils.findRequiredViewAsType(source, R.id.new_train_plan_certify, "field 'plan_certify'", TextView.class);
        target.iv_new_train_dream = Utils.findRequiredViewAsType(source, R.id.iv_new_train_dream, "field 'iv_new_train_dream'", ImageView.class);
        target.iv_new_train_plan = Utils.findRequiredViewAsType(source, R.id.iv_new_train_plan, "field 'iv_new_train_plan'", ImageView.class);
        // Clickable views use findRequiredView and castView separately, so the uncast View can be
        // kept for unbinding. The description names both the field and the handler for error
        // messages.
        view = Utils.findRequiredView(source, R.id.rl_certificate2, "field 'rl_certificate2' and method 'onCertificate2Click'");
        target.rl_certificate2 = Utils.castView(view, R.id.rl_certificate2, "field 'rl_certificate2'", RelativeLayout.class);
        rlCertificate2View = view;
        // A DebouncingOnClickListener ignores a tap that arrives before the reset it posted after
        // the previous tap has run. Rapid repeated taps therefore call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view v is not passed on, so the handler cannot tell which view fired
                // and must take no arguments.
                target.onCertificate2Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_certificate, "field 'rl_certificate' and method 'onCertificateClick'");
        target.rl_certificate = Utils.castView(view, R.id.rl_certificate, "field 'rl_certificate'", RelativeLayout.class);
        rlCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCertificateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_homework, "field 'll_homework' and method 'onHomeworkClick'");
        target.ll_homework = Utils.castView(view, R.id.ll_homework, "field 'll_homework'", LinearLayout.class);
        llHomeworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeworkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course, "field 'll_course' and method 'onCourseClick'");
        target.ll_course = Utils.castView(view, R.id.ll_course, "field 'll_course'", LinearLayout.class);
        llCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCourseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_registration_form, "field 'll_registration_form' and method 'onRegistrationClick'");
        target.ll_registration_form = Utils.castView(view, R.id.ll_registration_form, "field 'll_registration_form'", LinearLayout.class);
        llRegistrationFormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegistrationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dream_immediately, "field 'dream_immediately' and method 'onDreamClick'");
        target.dream_immediately = Utils.castView(view, R.id.dream_immediately, "field 'dream_immediately'", ImageView.class);
        dreamImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDreamClick();
            }
        });
        // The plan_immediately view routes to onDreamClick2, so handler names here do not mirror
        // field names. Check the target method before renaming either.
        view = Utils.findRequiredView(source, R.id.plan_immediately, "field 'plan_immediately' and method 'onDreamClick2'");
        target.plan_immediately = Utils.castView(view, R.id.plan_immediately, "field 'plan_immediately'", ImageView.class);
        planImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDreamClick2();
            }
        });
        // The gyb exam button calls onDreamExamClick, and the syb one below calls onPlanExamClick.
        view = Utils.findRequiredView(source, R.id.gyb_exam_immediately, "field 'gyb_exam_immediately' and method 'onDreamExamClick'");
        target.gyb_exam_immediately = Utils.castView(view, R.id.gyb_exam_immediately, "field 'gyb_exam_immediately'", ImageView.class);
        gybExamImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDreamExamClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.syb_exam_immediately, "field 'syb_exam_immediately' and method 'onPlanExamClick'");
        target.syb_exam_immediately = Utils.castView(view, R.id.syb_exam_immediately, "field 'syb_exam_immediately'", ImageView.class);
        sybExamImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlanExamClick();
            }
        });
        // These status texts and containers get no listener. Only the eleven views stored in
        // private fields respond to taps.
        target.gyb_examination_state = Utils.findRequiredViewAsType(source, R.id.gyb_examination_state, "field 'gyb_examination_state'", TextView.class);
        target.syb_examination_state = Utils.findRequiredViewAsType(source, R.id.syb_examination_state, "field 'syb_examination_state'", TextView.class);
        target.gyb_examination_left = Utils.findRequiredViewAsType(source, R.id.gyb_examination_left, "field 'gyb_examination_left'", LinearLayout.class);
        target.syb_examination_left = Utils.findRequiredViewAsType(source, R.id.syb_examination_left, "field 'syb_examination_left'", LinearLayout.class);
        target.gyb_estimate_left = Utils.findRequiredViewAsType(source, R.id.gyb_estimate_left, "field 'gyb_estimate_left'", LinearLayout.class);
        target.syb_estimate_left = Utils.findRequiredViewAsType(source, R.id.syb_estimate_left, "field 'syb_estimate_left'", LinearLayout.class);
        target.gyb_estimate_state = Utils.findRequiredViewAsType(source, R.id.gyb_estimate_state, "field 'gyb_estimate_state'", TextView.class);
        target.syb_estimate_state = Utils.findRequiredViewAsType(source, R.id.syb_estimate_state, "field 'syb_estimate_state'", TextView.class);
        // The gyb and syb estimate buttons follow the same find, cast, store and listen sequence
        // as the certificate and exam buttons above.
        view = Utils.findRequiredView(source, R.id.gyb_estimate_immediately, "field 'gyb_estimate_immediately' and method 'onGybEstimateClick'");
        target.gyb_estimate_immediately = Utils.castView(view, R.id.gyb_estimate_immediately, "field 'gyb_estimate_immediately'", ImageView.class);
        gybEstimateImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGybEstimateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.syb_estimate_immediately, "field 'syb_estimate_immediately' and method 'onSybEstimateClick'");
        target.syb_estimate_immediately = Utils.castView(view, R.id.syb_estimate_immediately, "field 'syb_estimate_immediately'", ImageView.class);
        sybEstimateImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSybEstimateClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local so this.target can be cleared at once while the activity's fields are
        // still reachable below.
        TrainMainActivity target = this.target;
        // A second unbind reaches this check with a null target and throws instead of failing
        // later on already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields read null, so activity code running after
        // unbind must not touch them.
        target.train_periodName0 = null;
        target.train_periodName = null;
        target.train_periodTime = null;
        target.train_hourTime = null;
        target.train_course_percentage = null;
        target.train_task_Progress = null;
        target.registration_state = null;
        target.dream_certify = null;
        target.plan_certify = null;
        target.iv_new_train_dream = null;
        target.iv_new_train_plan = null;
        target.rl_certificate2 = null;
        target.rl_certificate = null;
        target.ll_homework = null;
        target.ll_course = null;
        target.ll_registration_form = null;
        target.dream_immediately = null;
        target.plan_immediately = null;
        target.gyb_exam_immediately = null;
        target.syb_exam_immediately = null;
        target.gyb_examination_state = null;
        target.syb_examination_state = null;
        target.gyb_examination_left = null;
        target.syb_examination_left = null;
        target.gyb_estimate_left = null;
        target.syb_estimate_left = null;
        target.gyb_estimate_state = null;
        target.syb_estimate_state = null;
        target.gyb_estimate_immediately = null;
        target.syb_estimate_immediately = null;

        // Each listener's anonymous class captures the activity. Removing it before dropping the
        // view means the view no longer holds the activity through its click listener.
        rlCertificate2View.setOnClickListener(null);
        rlCertificate2View = null;
        rlCertificateView.setOnClickListener(null);
        rlCertificateView = null;
        llHomeworkView.setOnClickListener(null);
        llHomeworkView = null;
        llCourseView.setOnClickListener(null);
        llCourseView = null;
        llRegistrationFormView.setOnClickListener(null);
        llRegistrationFormView = null;
        dreamImmediatelyView.setOnClickListener(null);
        dreamImmediatelyView = null;
        planImmediatelyView.setOnClickListener(null);
        planImmediatelyView = null;
        gybExamImmediatelyView.setOnClickListener(null);
        gybExamImmediatelyView = null;
        sybExamImmediatelyView.setOnClickListener(null);
        sybExamImmediatelyView = null;
        gybEstimateImmediatelyView.setOnClickListener(null);
        gybEstimateImmediatelyView = null;
        sybEstimateImmediatelyView.setOnClickListener(null);
        sybEstimateImmediatelyView = null;
    }
}
