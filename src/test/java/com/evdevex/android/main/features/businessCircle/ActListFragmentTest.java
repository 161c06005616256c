/*
 * Signs in, opens the activities tab and pages through the list, checking that items show their
 * sign-up states. It then opens one and checks both the web page it loads and the history row the
 * app stores for it.
 */
package com.evdevex.android.main.features.businessCircle;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.bean.History;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.features.webview.BusinessWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActListFragmentTest {

    @Test
    public void browseActivitiesAndOpenOne() {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("活动");
        assertTrue(phone.screen().contains("2027新春创业项目路演会"));

        // Each scroll to the end is expected to bring in the next page, so two scrolls reach items
        // past the first page.
        phone.scrollToEnd("rv_act");
        phone.scrollToEnd("rv_act");
        String screen = phone.screen();
        assertTrue(screen.contains("安阳创业孵化基地开放日") && screen.contains("\"报名中\""));
        assertTrue(screen.contains("驻马店农产品品牌建设论坛") && screen.contains("\"已结束\""));

        phone.item("rv_act", 1);
        assertEquals(BusinessWebView.class, phone.top().getClass());
        assertTrue(phone.screen().contains("web/activity/index.html?id=2&is_login=0"));
        // readAllDesc returns the newest row first, so index 0 is the activity just opened, stored
        // with type 1 as activities are in these tests.
        History history = new HistoryDao(RuntimeEnvironment.getApplication()).readAllDesc().get(0);
        assertEquals(2, history.historyId);
        assertEquals(1, history.type);
    }
}
