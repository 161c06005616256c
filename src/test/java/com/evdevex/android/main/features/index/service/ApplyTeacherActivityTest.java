/*
 * Covers a mentor question that starts from the third home banner, goes through the mentor list to
 * a mentor's detail page, and ends on the ask form. A signed-in member gets an empty question
 * refused and a real one stored, and the tests check the stored row in the server's
 * teacher_messages table. A visitor who sends a question is sent to login instead, and nothing is
 * stored.
 */
package com.evdevex.android.main.features.index.service;

import com.evdevex.android.main.SignIn;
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
public class ApplyTeacherActivityTest {

    @Test
    public void aMemberAsksAMentorFoundThroughTheServicesBanner() {
        Phone phone = SignIn.as("13800000001", "123456");
        // Index 2 of the banner is the services page that carries the mentor entry.
        phone.item("index_kanner", 2);
        phone.tap("img_service_teacher");
        assertTrue(phone.screen().contains("陈建国"));
        // The second row of the mentor list is the mentor whose id, 102, is checked in the stored
        // message.
        phone.item("rv_teacher", 1);
        assertEquals(TeacherDetailActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("网店运营、直播带货、农产品上行"));

        phone.tap("tv_apply_teacher");
        // Three spaces count as empty, so blank text is trimmed before the check.
        phone.type("et_question", "   ");
        phone.tap("tv_submit");
        assertTrue(phone.screen().contains("toast: 请填写内容"));
        assertEquals(0, Server.table("teacher_messages").size());

        phone.type("et_question", "农产品网店怎么起步？");
        phone.tap("tv_submit");
        assertEquals(TeacherDetailActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("toast: 提交成功，导师会尽快回复您"));
        JsonObject message = Server.table("teacher_messages").get(0).getAsJsonObject();
        assertEquals(102, message.get("teacher_id").getAsInt());
        // user_id 1 is the member signed in with 13800000001.
        assertEquals(1, message.get("user_id").getAsInt());
        assertEquals("农产品网店怎么起步？", message.get("content").getAsString());
    }

    @Test
    public void aQuestionSentLoggedOutLeadsToLogin() {
        // A fresh Phone starts on the guide, and 立即体验 enters the app without signing in.
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.item("index_kanner", 2);
        phone.tap("img_service_teacher");
        phone.item("rv_teacher", 3);
        assertTrue(phone.screen().contains("\"赵律师\""));
        phone.tap("tv_apply_teacher");
        phone.type("et_question", "合伙开店股权怎么分？");
        phone.tap("tv_submit");
        assertEquals(LoginActivity.class, phone.top().getClass());
        // Being sent to login must come before any request, so the table stays empty.
        assertEquals(0, Server.table("teacher_messages").size());
    }
}
