/*
 * Tests the course list of a training period, whose rows show a number, a title, a time and a
 * state icon. Live classes need the agreement and a photo sign-in before the live room opens.
 * Recordings write a study log whose end time is set when the room is left. Courses with no
 * recording, or not yet started, only show a notice. Every test starts from courses, which signs
 * in and opens the first joined period's list.
 */
package com.evdevex.android.main.features.train.revision;

import com.baijiahulian.live.ui.LiveRoomActivity;
import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.webview.CourseAgreementWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    /** The course list of period 1, from the training dashboard's "课程". */
    private static Phone courses() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        phone.item("rv_list", 0);
        phone.tap("ll_course");
        return phone;
    }

    @Test
    public void aPeriodListsItsLiveAndRecordedCoursesWithTheirStates() {
        String screen = courses().screen();
        assertTrue(screen.contains("\"01\"") && screen.contains("创业意识：你适合创业吗") && screen.contains("  09:00—11:30"));
        assertTrue(screen.contains("\"04\"") && screen.contains("市场评估与营销计划"));
        // three given courses, then one still to come
        assertEquals(3, screen.split("\\[icon_course_finish2]").length - 1);
        assertEquals(4, screen.split("img_state").length - 1);
    }

    @Test
    public void aLiveClassNeedsTheAgreementAndAPhotoSignInThenEntersTheRoom() throws Exception {
        Phone phone = courses();
        // Row 3 is the live course. The first tap opens the agreement page, because the member has
        // not signed it yet.
        phone.item("lv", 3);
        assertEquals(CourseAgreementWebView.class, phone.top().getClass());
        // The page's header call, made through the bridge as the page script would make it,
        // returns JSON with the period id and the user name.
        assertTrue(String.valueOf(phone.js("CourseAgreement", "getHeaderParams")).contains("\"periodId\":\"1\",\"username\":\"张三\""));
        // Accepting through the bridge sets the signed-agreement flag, so the next tap on the same
        // row goes on to the photo prompt.
        phone.js("CourseAgreement", "clickedAgreement", "1", "1", "1");
        assertEquals(1, UserManager.getInstance().getIsSignedAgreement());

        phone.item("lv", 3);
        assertTrue(phone.screen().contains("请进行拍照听课"));
        phone.tap("确定");
        // The photo is uploaded as the sign-in for course 103, under a path of course id and
        // member id, and only then does the live room open.
        phone.photo("src/test/resources/ygs/logo.png");
        JsonObject sign = Server.table("course_signins").get(0).getAsJsonObject();
        assertEquals("103", sign.get("course_id").getAsString());
        assertTrue(sign.get("photo").getAsString().contains("/ygs/signin/103/1/"));
        assertEquals(LiveRoomActivity.class, phone.top().getClass());
        String room = phone.screen();
        assertTrue(room.contains("直播") && room.contains("房间号：18120103") && room.contains("用户：张三"));

        phone.tap("离开");
        assertEquals(CourseListActivity.class, phone.top().getClass());
    }

    @Test
    public void watchingARecordingRecordsTheStudyTimeOnLeaving() {
        Phone phone = courses();
        phone.item("lv", 1);
        assertEquals(LiveRoomActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("回放") && phone.screen().contains("房间号：18120102"));
        // Opening a recording writes a study log at once, with an empty end time. The last row is
        // read because the table already holds one seeded log, as the final test's count shows.
        JsonArray logs = Server.table("study_logs");
        JsonObject log = logs.get(logs.size() - 1).getAsJsonObject();
        assertEquals("102", log.get("course_id").getAsString());
        assertEquals("", log.get("end_time").getAsString());

        phone.tap("离开");
        assertEquals(CourseListActivity.class, phone.top().getClass());
        // Leaving the room fills in the end time of that same log.
        assertFalse(log.get("end_time").getAsString().isEmpty());
    }

    @Test
    public void aCourseWithoutRecordingOrRoomOpensNothing() {
        Phone phone = courses();
        phone.item("lv", 2);
        assertTrue(phone.screen().contains("toast: 该课程未进行录播或录播已删除"));
        phone.item("lv", 4);
        assertTrue(phone.screen().contains("toast: 课程未开始"));
        assertEquals(CourseListActivity.class, phone.top().getClass());
        // The single row is the seeded log, so neither refused course wrote a study log.
        assertEquals(1, Server.table("study_logs").size());
    }
}
