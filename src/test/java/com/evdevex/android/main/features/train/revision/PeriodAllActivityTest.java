/*
 * Checks the training list that opens from the home navigation. Its first tab lists trainings in
 * progress, and the joined tab lists the member's own, including an older one and leaving out one
 * not joined. A joined training opens its dashboard, while another row opens the period detail
 * with the period id passed as a string extra.
 */
package com.evdevex.android.main.features.train.revision;

import com.evdevex.android.main.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PeriodAllActivityTest {

    @Test
    public void trainingsInProgressAndTheMembersOwnAreListed() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        assertEquals(PeriodAllActivity.class, phone.top().getClass());
        String open = phone.screen();
        assertTrue(open.contains("郑州市2027年第1期SYB创业培训班") && open.contains("洛阳市2027年第1期GYB创业意识培训班"));

        phone.tap("已参与的培训");
        String mine = phone.screen();
        assertTrue(mine.contains("郑州市2027年第1期SYB创业培训班") && mine.contains("郑州市2026年第6期SYB创业培训班"));
        // A training that is open but not joined by this member must not appear among the member's
        // own.
        assertFalse(mine.contains("洛阳市2027年第1期GYB创业意识培训班"));
    }

    @Test
    public void aJoinedTrainingOpensTheDashboardAndAnotherItsDetail() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        phone.item("rv_list", 0);
        assertEquals(TrainMainActivity.class, phone.top().getClass());
        phone.back();
        // Back returns to the same list, so the second row is opened from there, and its id
        // arrives as the string "2".
        phone.item("rv_list", 1);
        assertEquals(PeriodDetailActivity.class, phone.top().getClass());
        assertEquals("2", phone.top().getIntent().getStringExtra("period_id"));
    }
}
