package com.evdevex.android.main.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.lib.permission.PermissionYgs;
import com.evdevex.android.main.ui.widget.ToolbarLayout;

/**
 * Base of every screen: wraps the content in a ToolbarLayout (common_toobar), routes the toolbar
 * clicks, and holds the loading dialog, the popup and the permission plumbing.
 */
public class BaseActivity extends AppCompatActivity {
    protected ToolbarLayout mToolbarLayout;
    protected PopupWindow popWindow;
    private Dialog loadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen may ask for its own status bar colour through the bundle.
        if (savedInstanceState != null && savedInstanceState.containsKey("status_bar_color")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(savedInstanceState.getInt("status_bar_color")));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        boolean overlay = isToolbarOverlayout();
        if (overlay && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The content and the toolbar are drawn under the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mToolbarLayout = new ToolbarLayout.Builder(this).setContentView(layoutResID).setOverlay(overlay).build();
        mToolbarLayout.setOnClickListener(new ToolbarLayout.OnClickListener() {
            @Override
            public void onCenterClick(View view) {
            }

            @Override
            public void onLeftClick(View v) {
                onToolbarLeftClick(v);
            }

            @Override
            public void onRightClick(View v) {
                onToolbarRightClick(v);
            }
        });
        super.setContentView(mToolbarLayout);
        // The manifest's label of the screen, if it has its own; a title the screen sets wins.
        if (!TextUtils.equals(getTitle(), getString(R.string.app_name))) {
            mToolbarLayout.setTitle(getTitle().toString());
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (mToolbarLayout != null) {
            mToolbarLayout.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mToolbarLayout != null) {
            mToolbarLayout.setTitle(title == null ? "" : title.toString());
        }
    }

    /**
     * True lets the content fill the screen under the toolbar.
     */
    protected boolean isToolbarOverlayout() {
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onLazyLoad();
    }

    /**
     * Runs once the subclass's onCreate has finished.
     */
    protected void onLazyLoad() {
    }

    public void onToolbarLeftClick(View v) {
        finish();
    }

    public void onToolbarRightClick(View v) {
    }

    /**
     * The drawable comes with its bounds set, so it can go to setCompoundDrawables as it is.
     */
    protected Drawable setCompoundImg(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(this, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    protected void dismissPop() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    public void showToastAnim(String... hints) {
        final Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotating);
        rotateAnimation.setInterpolator(new LinearInterpolator());//线性转动动画
        if (loadView == null) {
            loadView = new Dialog(this, R.style.CustomDialog);
            loadView.setContentView(R.layout.view_loading_anim);
            loadView.setCancelable(true);
            loadView.setCanceledOnTouchOutside(false);
        }
        if (!loadView.isShowing()) {
            loadView.findViewById(R.id.img_dialog).startAnimation(rotateAnimation);
            if (hints != null && hints.length > 0 && !TextUtils.isEmpty(hints[0])) {
                TextView textView = (TextView) loadView.findViewById(R.id.text_hint);
                textView.setText(hints[0]);
            }
            loadView.show();
        }
    }

    public void hideToastAnim() {
        if (loadView != null && loadView.isShowing()) loadView.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionYgs.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
