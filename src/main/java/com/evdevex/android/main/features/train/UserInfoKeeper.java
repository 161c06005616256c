package com.evdevex.android.main.features.train;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.data.manager.UserManager;

/**
 * Static read/write helpers for per-user flags, all kept in one SharedPreferences file.
 */
public class UserInfoKeeper {

    /**
     * Set on first use and reused from then on.
     */
    public static SharedPreferences appSharedPreferences;


    // 按当前用户ID打开偏好设置文件
    public static SharedPreferences initShaerPreferences() {
        if(appSharedPreferences == null) {
            // The file name is the member id current at first use. Later calls return this same
            // instance even if the member id changes afterwards.
            appSharedPreferences = MyApplication.sContext.getSharedPreferences(UserManager.getInstance().getMemberId(), Context.MODE_PRIVATE);
        }
        return appSharedPreferences;
    }

    public static int getMode() {
        if(Build.VERSION.SDK_INT>9) {
            return 4;
        } else {
            return Context.MODE_PRIVATE;
        }
    }


    /**
     * 获取是否允许响铃.
     */
    public static boolean getAllowRing(Context _context) {

        // Ring is on when nothing was saved. The context argument is not used by any method here.
        return initShaerPreferences().getBoolean("ring", true);
    }

    /**
     * 保存是否允许响铃.
     */
    public static void setAllowRing(Context _context, boolean _isRing) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean("ring", _isRing);
        // commit() writes to disk before returning, on the calling thread; its boolean result is
        // ignored.
        editor.commit();
    }

    /**
     * 获取是否允许振动.
     */
    public static boolean getAllowVibrate(Context _context) {

        // Vibrate is off when nothing was saved.
        return initShaerPreferences().getBoolean("vibrate", false);
    }

    /**
     * 保存是否允许振动.
     */
    public static void setAllowVibrate(Context _context, boolean _isVibrate) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean("vibrate", _isVibrate);
        editor.commit();
    }

    /**
     * 获取头像url.
     */
    public static String getPhotoUrl(Context _context) {

        // Returns an empty string, not null, when no URL was saved.
        return initShaerPreferences().getString("photoUrl", "");
    }

    /**
     * 保存头像url.
     */
    public static void setPhotoUrl(Context _context, String _url) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putString("photoUrl", _url);
        editor.commit();
    }

    /**
     * 获取是否收到未读消息.
     */
    public static boolean getUnreadMessage(Context _context) {

        return initShaerPreferences().getBoolean("unReadMessage", false);
    }

    /**
     * 保存是否收到未读消息.
     */
    public static void setUnreadMessage(Context _context, boolean _isUnread) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean("unReadMessage", _isUnread);
        editor.commit();
    }



    /**
     * 获取是否收到未读系统消息.
     */
    public static boolean getUnreadSysMessage(Context _context) {

        return initShaerPreferences().getBoolean("unReadSysMessage", false);
    }

    /**
     * 按指定键保存是否收到未读消息.
     */
    public static void setUnreadMessage(Context _context, String key, boolean _isUnread) {
        // Shares the file with the fixed keys, so a key such as "ring" or "unReadMessage" would
        // overwrite that flag.
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean(key, _isUnread);
        editor.commit();
    }

    public static boolean getUnreadMessage(String key){
        // Any key never saved reads as false.
        return initShaerPreferences().getBoolean(key, false);
    }

    /**
     * 保存是否收到未读系统消息.
     */
    public static void setUnreadSysMessage(Context _context, boolean _isUnread) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean("unReadSysMessage", _isUnread);
        editor.commit();
    }


    /**
     * 获取是否收到求助未读消息.
     */
    public static boolean getUnreadRequestMessage(Context _context) {

        return initShaerPreferences().getBoolean("unReadRequestMessage", false);
    }

    /**
     * 保存是否收到求助未读消息.
     */
    public static void setUnreadRequestMessage(Context _context, boolean _isUnread) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean("unReadRequestMessage", _isUnread);
        editor.commit();
    }


    /**
     * 获取是否收到响应未读消息.
     */
    public static boolean getUnreadReplayMessage(Context _context) {

        return initShaerPreferences().getBoolean("unReadReplayMessage", false);
    }

    /**
     * 保存是否收到响应未读消息.
     */
    public static void setUnreadReplayMessage(Context _context, boolean _isUnread) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean("unReadReplayMessage", _isUnread);
        editor.commit();
    }


    // 获取U宝结构模式
    public static boolean getSybPlanStructureAlert(Context _context) {
        // Both Syb plan alert flags read false until set.
        return initShaerPreferences().getBoolean("isSybPlanStructureAlert", false);
    }

    // 保存U宝结构模式
    public static void setSybPlanStructureAlert(Context _context, boolean isNew) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean("isSybPlanStructureAlert", isNew);
        editor.commit();
    }


    // 获取U宝资产模式
    public static boolean getSybPlanAssertsAlert(Context _context) {
        return initShaerPreferences().getBoolean("isSybPlanAssertsAlert", false);
    }

    // 保存U宝资产模式
    public static void setSybPlanAssertsAlert(Context _context, boolean isNew) {
        SharedPreferences.Editor editor = initShaerPreferences().edit();
        editor.putBoolean("isSybPlanAssertsAlert", isNew);
        editor.commit();
    }
}
