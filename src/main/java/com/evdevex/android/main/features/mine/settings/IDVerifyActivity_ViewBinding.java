/*
 * Connects IDVerifyActivity's annotated fields to the views of its layout and sends the next
 * button's clicks to onViewClicked. The constructor looks up each required view, casts it and
 * stores it on the activity. It also keeps the button view, so that unbind can detach its
 * listener. unbind clears every field and the listener, and can succeed only once.
 */
package com.evdevex.android.main.features.mine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.main.ui.view.VerifyCodeView;

public class IDVerifyActivity_ViewBinding implements Unbinder {
    private IDVerifyActivity target;
    private View btnUpdateMobileNextView;

    @UiThread
    public IDVerifyActivity_ViewBinding(IDVerifyActivity target) {
        // With no explicit root view given, views are searched from the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IDVerifyActivity_ViewBinding(final IDVerifyActivity target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.vcvCode = Utils.findRequiredViewAsType(source, R.id.vcv_code, "field 'vcvCode'", VerifyCodeView.class);
        target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
        View view;
        // The description string goes into the error raised when the id is missing, naming both
        // the field and the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_update_mobile_next, "field 'btnUpdateMobileNext' and method 'onViewClicked'");
        target.btnUpdateMobileNext = Utils.castView(view, R.id.btn_update_mobile_next, "field 'btnUpdateMobileNext'", Button.class);
        btnUpdateMobileNextView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, then
        // calls the handler with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IDVerifyActivity target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.vcvCode = null;
        target.tvTimeDesc = null;
        target.btnUpdateMobileNext = null;

        // The button view is kept in its own field so its listener can be removed here after the
        // activity's field is already null.
        btnUpdateMobileNextView.setOnClickListener(null);
        btnUpdateMobileNextView = null;
    }
}
