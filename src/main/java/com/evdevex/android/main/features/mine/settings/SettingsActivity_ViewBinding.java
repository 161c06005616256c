/*
 * Binds SettingsActivity's fields to its layout and sends clicks on six views to their handlers.
 * Display-only views are looked up and cast in one step. Clickable views are found with
 * findRequiredView, cast, and stored both on the activity and in a private field here, so unbind
 * can later remove their listeners. The logout button has a handler but no activity field, so it
 * is kept only here. unbind nulls every field, detaches all six listeners and throws if it is
 * called again.
 */
package com.evdevex.android.main.features.mine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevex.android.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private SettingsActivity target;
    /**
     * These six fields hold the clickable views only so unbind can detach their listeners; the
     * activity never sees them.
     */
    private View imgMineSettingsPushView;
    private View llMineSettingsClearCacheView;
    private View llMineSettingsBindView;
    private View llMineSettingsAboutView;
    private View llMineSettingsRecommendView;
    private View btnSettingsLogoutView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // With no source view given, the activity window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing, naming both
        // the field and the handler that need the view.
        view = Utils.findRequiredView(source, R.id.img_mine_settings_push, "field 'imgMineSettingsPush' and method 'onImgMineSettingsPushClicked'");
        target.imgMineSettingsPush = Utils.castView(view, R.id.img_mine_settings_push, "field 'imgMineSettingsPush'", ImageView.class);
        imgMineSettingsPushView = view;
        // Each clickable view gets ButterKnife's debouncing listener, which ignores clicks that
        // arrive in quick succession and calls the activity handler with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgMineSettingsPushClicked();
            }
        });
        // Display-only views are fetched and cast in one call and get no listener or private
        // reference.
        target.tvMineSettingsClearCache = Utils.findRequiredViewAsType(source, R.id.tv_mine_settings_clear_cache, "field 'tvMineSettingsClearCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_settings_clear_cache, "field 'llMineSettingsClearCache' and method 'onLlMineSettingsClearCacheClicked'");
        target.llMineSettingsClearCache = Utils.castView(view, R.id.ll_mine_settings_clear_cache, "field 'llMineSettingsClearCache'", LinearLayout.class);
        llMineSettingsClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineSettingsClearCacheClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_settings_bind, "field 'llMineSettingsBind' and method 'onLlMineSettingsBindClicked'");
        target.llMineSettingsBind = Utils.castView(view, R.id.ll_mine_settings_bind, "field 'llMineSettingsBind'", LinearLayout.class);
        llMineSettingsBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineSettingsBindClicked();
            }
        });
        target.tvMineSettingsBind = Utils.findRequiredViewAsType(source, R.id.tv_mine_settings_bind, "field 'tvMineSettingsBind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_settings_about, "field 'llMineSettingsAbout' and method 'onLlMineSettingsAboutClicked'");
        target.llMineSettingsAbout = Utils.castView(view, R.id.ll_mine_settings_about, "field 'llMineSettingsAbout'", LinearLayout.class);
        llMineSettingsAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineSettingsAboutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_settings_recommend, "field 'llMineSettingsRecommend' and method 'onLlMineSettingsRecommendClicked'");
        target.llMineSettingsRecommend = Utils.castView(view, R.id.ll_mine_settings_recommend, "field 'llMineSettingsRecommend'", LinearLayout.class);
        llMineSettingsRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineSettingsRecommendClicked();
            }
        });
        // The root layout is bound only as a field; nothing here attaches behaviour to it.
        target.llActivitySettings = Utils.findRequiredViewAsType(source, R.id.ll_activity_settings, "field 'llActivitySettings'", LinearLayout.class);
        // The logout button has no activity field, so only its method is named, and the view lives
        // only in btnSettingsLogoutView.
        view = Utils.findRequiredView(source, R.id.btn_settings_logout, "method 'onSettingsLogoutClicked'");
        btnSettingsLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingsLogoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first, then each stored clickable view loses its listener
        // and its reference.
        target.imgMineSettingsPush = null;
        target.tvMineSettingsClearCache = null;
        target.llMineSettingsClearCache = null;
        target.llMineSettingsBind = null;
        target.tvMineSettingsBind = null;
        target.llMineSettingsAbout = null;
        target.llMineSettingsRecommend = null;
        target.llActivitySettings = null;

        // Listeners are removed in the same order the constructor attached them, covering all six
        // clickable views including logout.
        imgMineSettingsPushView.setOnClickListener(null);
        imgMineSettingsPushView = null;
        llMineSettingsClearCacheView.setOnClickListener(null);
        llMineSettingsClearCacheView = null;
        llMineSettingsBindView.setOnClickListener(null);
        llMineSettingsBindView = null;
        llMineSettingsAboutView.setOnClickListener(null);
        llMineSettingsAboutView = null;
        llMineSettingsRecommendView.setOnClickListener(null);
        llMineSettingsRecommendView = null;
        btnSettingsLogoutView.setOnClickListener(null);
        btnSettingsLogoutView = null;
    }
}
