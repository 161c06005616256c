/*
 * Signs in a member whom the start button sends to the business-intention form. The test checks
 * that the form refuses to go on with no field chosen. It then fills in the fields, investment and
 * expected return, and expects the fitting recommended projects with their match scores, but not a
 * project that does not fit.
 */
package com.evdevex.android.main.features.businessStart;

import com.evdevex.android.main.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BusinessIntentionActivityTest {

    @Test
    public void aSavedIntentionBringsProjectsThatFitIt() {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("我要创业");
        assertEquals(BusinessIntentionActivity.class, phone.top().getClass());
        // 领域一项都不选就回来：提示选择
        phone.tap("ll_business_intent_field");
        phone.back();
        phone.tap("下一步");
        assertTrue(phone.screen().contains("toast: 请选择创业领域"));
        assertEquals(BusinessIntentionActivity.class, phone.top().getClass());

        phone.tap("ll_business_intent_field");
        phone.tap("生活服务");
        phone.tap("教育培训");
        phone.back();
        phone.tap("ll_business_intent_invest");
        // Chooses the second investment option; the return picker below takes its third option.
        phone.item("picker_options1", 1);
        phone.tap("ll_business_intent_return");
        phone.item("picker_options1", 2);
        // The two fields show comma-joined, not in the order they were tapped.
        assertTrue(phone.screen().contains("\"教育培训,生活服务\""));
        phone.tap("下一步");

        assertEquals(RecommendProjectActivity.class, phone.top().getClass());
        String screen = phone.screen();
        assertTrue(screen.contains("书香社区共享书屋"));
        assertTrue(screen.contains("快帮社区家政服务站"));
        assertTrue(screen.contains("契合度 70.0%"));
        assertTrue(screen.contains("启航少儿编程教室"));
        assertTrue(screen.contains("契合度 60.0%"));
        assertFalse(screen.contains("牡丹花茶饮品店"));
    }
}
