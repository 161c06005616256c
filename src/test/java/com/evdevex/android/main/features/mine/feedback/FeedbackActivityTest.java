/*
 * Checks the feedback form for the second member. Blank text is refused and nothing is stored.
 * Real text is stored under the member's id, and the app returns to the main screen with a
 * thank-you message. A server-side token change in between sends the member to login and stores
 * nothing.
 */
package com.evdevex.android.main.features.mine.feedback;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("我的");
        phone.tap("意见反馈");
        // Spaces only count as empty, just as on the mentor form.
        phone.type("et_feedback", "   ");
        phone.tap("提交");
        assertTrue(phone.screen().contains("请填写内容"));
        assertEquals(0, Server.table("feedbacks").size());

        phone.type("et_feedback", "希望增加创业贷款的在线申请");
        phone.tap("提交");
        // A successful send closes the form and returns to MainActivity.
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("感谢您的反馈"));
        JsonObject sent = Server.table("feedbacks").get(0).getAsJsonObject();
        // The feedback is stored under the member's id, M0002, not the mobile number.
        assertEquals("M0002", sent.get("member_id").getAsString());
        assertEquals("希望增加创业贷款的在线申请", sent.get("content").getAsString());
    }

    @Test
    public void aMemberLoggedInElsewhereIsSentToLogin() {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("我的");
        phone.tap("意见反馈");
        // Row 1 of members is the second member; a new token there makes the app's saved token
        // stale on the next request.
        Server.table("members").get(1).getAsJsonObject().addProperty("token", "another-device");
        phone.type("et_feedback", "建议");
        phone.tap("提交");
        assertEquals(LoginActivity.class, phone.top().getClass());
        // The stale token is rejected before anything is written, so feedbacks stays empty.
        assertEquals(0, Server.table("feedbacks").size());
    }
}
