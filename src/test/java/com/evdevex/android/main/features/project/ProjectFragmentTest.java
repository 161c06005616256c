/*
 * Walks the project tab as a guest. The list loads more projects as it is scrolled to the end, and
 * an item opens its recommended project detail. The start-business action first asks for login
 * and, once signed in, opens the business intention page.
 */
package com.evdevex.android.main.features.project;

import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessStart.BusinessIntentionActivity;
import com.evdevex.android.main.features.businessStart.RecommendProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectFragmentTest {

    @Test
    public void theLibraryPagesThroughApprovedProjectsAndOpensOne() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("项目");
        assertTrue(phone.screen().contains("田园生态采摘园"));

        phone.scrollToEnd("lv_project");
        // The two scrolls to the end load further pages. After them a later project must be shown,
        // and one project that must never be listed is still absent.
        phone.scrollToEnd("lv_project");
        String screen = phone.screen();
        assertTrue(screen.contains("老街坊烩面馆"));
        assertTrue(screen.contains("资金要求：5-10万"));
        assertFalse(screen.contains("小满甜品工作室"));

        // Index 11 is the twelfth row, which only exists after the extra pages have loaded.
        phone.item("lv_project", 11);
        assertEquals(RecommendProjectDetailActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("临街铺面60平方米以上，可做明厨"));
    }

    @Test
    public void iWantToOpenAsksForLoginThenForAnIntention() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("项目");

        phone.tap("我要创业");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.type("et_login_id", "13800000002");
        phone.type("et_login_pwd", "654321");
        phone.tap("btn_login_login");
        // Login returns to the project tab, so the same action is tapped again, and this time it
        // passes the login check.
        phone.tap("我要创业");

        assertEquals(BusinessIntentionActivity.class, phone.top().getClass());
    }
}
