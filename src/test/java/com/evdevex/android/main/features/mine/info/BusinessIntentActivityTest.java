/*
 * Covers the investment intention form, opened through the entrepreneur info page. The form has a
 * need field with multiple choice and pickers for investment and return cycle. The reopened helper
 * saves, leaves to the mine tab so that the member is read again, and opens the form again, so the
 * checks see the server's copy. The second test shows that pickers left alone keep their saved
 * values while a new need is added.
 */
package com.evdevex.android.main.features.mine.info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BusinessIntentActivityTest {

    static Phone intentPage(String mobile, String password) {
        // Builds on the personal page helper, and the intent row sits inside the entrepreneur info
        // page.
        Phone phone = PersonalInfoActivityTest.personalPage(mobile, password);
        phone.tap("ll_mine_p_write");
        phone.tap("ll_mine_info_intent");
        return phone;
    }

    /** Reopened, after saving, once the mine tab read the member again from the server. */
    static String reopened(Phone phone) {
        // Back leaves the intent page, and tv_back leaves the personal page for the mine tab,
        // which reloads the member.
        phone.back();
        phone.tap("tv_back");
        phone.tap("tv_mine_info");
        phone.tap("ll_mine_p_write");
        phone.tap("ll_mine_info_intent");
        return phone.screen();
    }

    @Test
    public void setsIntention() {
        Phone phone = intentPage("13800000002", "654321");
        phone.tap("ll_mine_b_intent_need");
        phone.tap("餐饮");
        phone.back();
        phone.tap("ll_mine_b_intent_invest");
        // Investment index 2 comes back as 5-10万.
        phone.item("picker_options1", 2);
        phone.tap("ll_mine_b_intent_return");
        // Return-cycle index 2 comes back as 6-12个月.
        phone.item("picker_options1", 2);
        phone.tap("保存");
        String screen = reopened(phone);
        assertTrue(screen, screen.contains("tv_mine_b_intent_need AppCompatTextView \"餐饮\""));
        assertTrue(screen, screen.contains("tv_mine_b_intent_invest AppCompatTextView \"5-10万\""));
        assertTrue(screen, screen.contains("tv_mine_b_intent_return AppCompatTextView \"6-12个月\""));
    }

    /** Saving a new field alone keeps the investment and return cycle saved before. */
    @Test
    public void untouchedPickersKeepSavedValues() {
        // The first member already saved 餐饮, 1-5万 and 3-6个月.
        Phone phone = intentPage("13800000001", "123456");
        phone.tap("ll_mine_b_intent_need");
        phone.tap("零售");
        phone.back();
        phone.tap("保存");
        String screen = reopened(phone);
        // The new need is added to the saved one, joined by a comma with no space.
        assertTrue(screen, screen.contains("tv_mine_b_intent_need AppCompatTextView \"餐饮,零售\""));
        assertTrue(screen, screen.contains("tv_mine_b_intent_invest AppCompatTextView \"1-5万\""));
        assertTrue(screen, screen.contains("tv_mine_b_intent_return AppCompatTextView \"3-6个月\""));
    }
}
