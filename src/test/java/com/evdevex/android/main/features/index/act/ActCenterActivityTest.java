/*
 * Sets the sign-up and end times of two activities relative to now, opens the activities banner,
 * and checks that each is listed with the state those times imply. It then opens a third activity
 * and expects exactly one history row, for that activity.
 */
package com.evdevex.android.main.features.index.act;

import com.evdevex.android.main.bean.History;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActCenterActivityTest {

    @Test
    public void theActivitiesBannerListsActivitiesByStateAndAnOpenedOneIsKeptInHistory() {
        Phone phone = new Phone().start();
        // 报名中 until the sign-up deadline, 进行中 until the end
        setTimes(0, 7, 10);
        // Row 1's sign-up closed a day ago but it ends in thirty days, so it shows as in progress;
        // row 0, open for seven more days, is still taking sign-ups.
        setTimes(1, -1, 30);
        phone.tap("立即体验");
        phone.item("index_kanner", 1);
        assertEquals(ActCenterActivity.class, phone.top().getClass());
        String list = phone.screen();
        assertTrue(list.contains("2027新春创业项目路演会") && list.contains("\"报名中\""));
        assertTrue(list.contains("餐饮创业实战训练营（第五期）") && list.contains("\"进行中\""));

        phone.item("rv_act", 2);
        assertEquals(BusinessWebView.class, phone.top().getClass());
        assertTrue(phone.screen().contains("web/activity/index.html?id=3&is_login=1"));
        List<History> history = new HistoryDao(RuntimeEnvironment.getApplication()).readAllDesc();
        // Exactly one row: listing the activities records nothing, only the opened one.
        assertEquals(1, history.size());
        assertEquals(3, history.get(0).historyId);
        assertEquals(1, history.get(0).type);
        assertEquals("农村电商直播带货公益课", history.get(0).title);
    }

    /**
     * Overwrites an activity row in the server's table with times a number of days from now.
     * Negative days give past times, and dropping nanoseconds keeps any fraction out of the ISO
     * text.
     */
    private static void setTimes(int row, int signDays, int endDays) {
        JsonObject act = Server.table("activities").get(row).getAsJsonObject();
        act.addProperty("sign_time", LocalDateTime.now().withNano(0).plusDays(signDays).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        act.addProperty("end_time", LocalDateTime.now().withNano(0).plusDays(endDays).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }
}
