package com.evdevex.android.main.features.train.revision;

import android.content.Intent;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.mine.info.RealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PeriodDetailActivityTest {

    /** Signs the member in and opens the training list by a city page, which checks no real name. */
    private static Phone trainings(String mobile, String password) {
        Phone phone = SignIn.as(mobile, password);
        phone.tap("index_ll_zhengzhou");
        phone.tap("img_train");
        return phone;
    }

    @Test
    public void aPeriodsDetailIsSharedAndTheServiceCalled() {
        Phone phone = trainings("13800000001", "123456");
        phone.item("rv_list", 1);
        String screen = phone.screen();
        assertTrue(screen.contains("洛阳市2027年第1期GYB创业意识培训班") && screen.contains("刘晓梅"));
        assertTrue(screen.contains("已报名：0人") && screen.contains("报名截止："));

        phone.tap("titlebar_right_btn");
        // The share leaves wrapped in a chooser, so the shared text is read from the EXTRA_INTENT
        // of the newest left intent; it ends with the member's id and an empty share_id.
        Intent share = phone.leftIntents().get(phone.leftIntents().size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("about/download.html?member_id=M0001&is_share=1&share_id="));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\n我在洛阳市2027年第1期GYB创业意识培训班,快来一起加入。\n"));

        phone.tap("咨询");
        phone.tap("电话咨询");
        assertTrue(phone.screen().contains("0379-63330200"));
        phone.tap("呼叫");
        phone.tap("咨询");
        phone.tap("电话咨询");
        phone.tap("呼叫");
        // Only the last dialog's 呼叫 is checked here: the newest left intent must dial the number
        // the dialog showed.
        Intent call = phone.leftIntents().get(phone.leftIntents().size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0379-63330200", call.getDataString());
    }

    @Test
    public void aClosedEnrolmentWindowIsRefused() {
        Phone phone = trainings("13800000005", "555555");
        // the user-info reply, which may come after the window check, enables the button again
        phone.item("rv_list", 2);
        assertTrue(phone.screen().contains("报名已结束"));

        phone.back();
        phone.item("rv_list", 1);
        // The deadline is moved into the past only after the detail has opened, so the refusal
        // below comes from the check made on tapping 报名, not from the one made on opening.
        Server.table("periods").get(1).getAsJsonObject().addProperty("enroll_time", "2026-01-01T00:00:00");
        phone.tap("报名");
        assertEquals(PeriodDetailActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("toast: 报名已结束"));
        assertFalse(phone.find("tv_apply").isEnabled());
    }

    @Test
    public void aMemberWithoutAnApprovedRealNameIsSentToIt() {
        // Member 3's real name was rejected, so a dialog gives the reason and 去修改 opens
        // RealNameActivity; member 2, further down, is sent there with no dialog at all.
        Phone phone = trainings("13800000003", "112233");
        phone.item("rv_list", 1);
        phone.tap("报名");
        assertTrue(phone.screen().contains("实名认证未通过：身份证照片不清晰，请重新上传"));
        phone.tap("去修改");
        assertEquals(RealNameActivity.class, phone.top().getClass());

        phone = trainings("13800000002", "654321");
        phone.item("rv_list", 1);
        phone.tap("报名");
        assertEquals(RealNameActivity.class, phone.top().getClass());
    }
}
