/*
 * Checks the mine tab header against server data for a signed-in member, including the profile
 * completion, the name and the follow counts. It also checks that the fans count opens a web page.
 * A visitor who opens the tab is sent to login.
 */
package com.evdevex.android.main.features.mine;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.authentication.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** The mine tab shows the member's header as the server has it; the fan count opens its page. */
    @Test
    public void showsProfileSummary() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我的");
        String screen = phone.screen();
        // 91% is the completion the server reports for this member, not a value computed here.
        assertTrue(screen, screen.contains("tv_mine_info AppCompatTextView \"资料完善度：91%\""));
        assertTrue(screen, screen.contains("tv_mine_name AppCompatTextView \"张三\""));
        // The counts are joined to their labels with four spaces, and the match depends on that
        // exact spacing.
        assertTrue(screen, screen.contains("\"我的关注    1\"") && screen.contains("\"关注我的    2\""));
        phone.tap("tv_mine_fans");
        // The fans page is a web page, so the check finds its URL in the screen dump.
        assertTrue(phone.screen().contains("web/ygs/myFans.html"));
    }

    @Test
    public void loggedOutMemberIsSentToLogin() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("我的");
        // The tab itself sends a visitor to login, with no action taken inside it.
        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
