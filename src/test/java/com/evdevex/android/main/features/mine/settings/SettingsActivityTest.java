/*
 * Drives the settings screen end to end on a simulated phone signed in as a seeded member, and
 * each test repeats the walk from the mine tab into settings. It checks three behaviours: the push
 * switch keeps its state across leaving and reopening the page, the about and recommend entries
 * point at the about and download web pages, and logging out needs a confirmation before it clears
 * both the local user and the stored token.
 */
package com.evdevex.android.main.features.mine.settings;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void pushSwitchIsKeptAcrossVisits() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我的");
        phone.tap("设置");
        assertTrue(phone.screen().contains("titlebar_title_txt AppCompatTextView \"设置\""));
        // The switch starts selected for this member. The two taps below turn it off and then on
        // again, and each reopening of settings must show the last state rather than a default.
        assertTrue(phone.find("img_mine_settings_push").isSelected());
        phone.tap("img_mine_settings_push");
        phone.back();
        phone.tap("设置");
        assertFalse(phone.find("img_mine_settings_push").isSelected());
        phone.tap("img_mine_settings_push");
        phone.back();
        phone.tap("设置");
        assertTrue(phone.find("img_mine_settings_push").isSelected());
    }

    @Test
    public void aboutUsOpensItsPageAndRecommendingSharesTheDownloadPage() {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("我的");
        phone.tap("设置");
        phone.tap("ll_mine_settings_about");
        assertEquals(WebViewActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("web/about/index.html"));
        phone.back();

        phone.tap("ll_mine_settings_recommend");
        // The recommend entry leaves the app through a chooser. The last intent that left
        // therefore carries the real share intent in its EXTRA_INTENT extra, and the link is read
        // from that inner intent's text.
        Intent share = phone.leftIntents().get(phone.leftIntents().size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("web/about/download.html"));
    }

    @Test
    public void loggingOutAfterConfirmingOpensLoginWithTheUserCleared() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我的");
        phone.tap("设置");
        phone.tap("退出登录");
        // Cancelling the confirmation must leave settings on top with nothing cleared, so the
        // second attempt below starts again from the logout entry.
        phone.tap("取消");
        assertEquals(SettingsActivity.class, phone.top().getClass());

        phone.tap("退出登录");
        phone.tap("确定");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertNull(UserManager.getInstance().getUserInfo());
        // The first members row is the signed-in member. An empty token there shows that the
        // logout reached the server and did not only clear the local user.
        assertEquals("", Server.table("members").get(0).getAsJsonObject().get("token").getAsString());
        // Leaving login brings the main screen back on its home page, not on the mine page.
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(0, ((ViewPager) phone.find("vp_main")).getCurrentItem());
    }
}
