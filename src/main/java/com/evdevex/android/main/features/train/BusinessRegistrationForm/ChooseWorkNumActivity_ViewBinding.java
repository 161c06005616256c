/*
 * Links the four count fields and the commit button of ChooseWorkNumActivity to their layout
 * views, and clears those links again. The one-argument constructor looks the views up in the
 * activity's window decor view. unbind nulls the fields and may run only once.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class ChooseWorkNumActivity_ViewBinding implements Unbinder {
    private ChooseWorkNumActivity target;

    @UiThread
    public ChooseWorkNumActivity_ViewBinding(ChooseWorkNumActivity target) {
        // This searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseWorkNumActivity_ViewBinding(ChooseWorkNumActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.et_num1 = Utils.findRequiredViewAsType(source, R.id.et_num1, "field 'et_num1'", EditText.class);
        target.et_num2 = Utils.findRequiredViewAsType(source, R.id.et_num2, "field 'et_num2'", EditText.class);
        target.et_num3 = Utils.findRequiredViewAsType(source, R.id.et_num3, "field 'et_num3'", EditText.class);
        target.et_num4 = Utils.findRequiredViewAsType(source, R.id.et_num4, "field 'et_num4'", EditText.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.apply_btn_commit, "field 'commit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseWorkNumActivity target = this.target;
        // The first unbind nulls target, so a second call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_num1 = null;
        target.et_num2 = null;
        target.et_num3 = null;
        target.et_num4 = null;
        target.commit = null;
    }
}
