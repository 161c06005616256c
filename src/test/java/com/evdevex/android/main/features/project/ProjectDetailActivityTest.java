/*
 * Opens a project detail page the way a home banner does and checks what it shows. It then
 * publishes a requirement from that page: blank text keeps the confirm control disabled, a valid
 * submission shows a waiting notice, and the new text appears when the detail is opened again. A
 * second test shows that submitting while not signed in ends on the login page.
 */
package com.evdevex.android.main.features.project;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.data.manager.AppActionManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {

    /** A tap on a "ProjectDetail" banner, by the path IndexFragment takes. */
    private static void openByBanner(Phone phone, String projectId) {
        // getActionByValue builds the intent for a banner of app type, with the project id as its
        // value and "ProjectDetail" as its target. The intent is started from whatever activity is
        // on top, and settle lets the detail page load before anything is asserted.
        phone.top().startActivity(AppActionManager.KannerAction.getActionByValue(
                AppActionManager.BANNER_APP, projectId, "", "ProjectDetail").getIntent());
        phone.settle();
    }

    @Test
    public void aProjectBannerOpensTheDetailWhereARequirementIsPublished() {
        Phone phone = SignIn.as("13800000001", "123456");
        openByBanner(phone, "3");
        assertEquals(ProjectDetailActivity.class, phone.top().getClass());
        String screen = phone.screen();
        assertTrue(screen.contains("启航少儿编程教室"));
        assertTrue(screen.contains("共有2人申请此项目，1人正在做此项目"));
        assertTrue(screen.contains("需一名有教学经验的店长"));

        phone.tap("发布需求");
        assertEquals(RequireActivity.class, phone.top().getClass());
        // Text made only of spaces counts as empty, so the confirm control stays disabled.
        phone.type("et_require_desc", "   ");
        assertFalse(phone.find("tv_require_confirm").isEnabled());
        phone.tap("人才");
        phone.type("et_require_desc", "需招聘两名有经验的编程讲师");
        phone.tap("提交");
        assertTrue(phone.screen().contains("您的需求已提交，请耐心等待"));
        phone.tap("确定");

        assertEquals(ProjectDetailActivity.class, phone.top().getClass());
        // The detail is reopened rather than read in place, which shows the requirement was stored
        // and reloaded and not only echoed on screen.
        openByBanner(phone, "3");
        assertTrue(phone.screen().contains("需招聘两名有经验的编程讲师"));
    }

    @Test
    public void publishingWhileLoggedOutLeadsToLogin() {
        Phone phone = new Phone().start();
        // The guest entry skips sign-in, so no member is known when the requirement is submitted.
        phone.tap("立即体验");
        openByBanner(phone, "1");
        assertTrue(phone.screen().contains("老街坊烩面馆"));

        phone.tap("发布需求");
        phone.type("et_require_desc", "需要临街铺面");
        phone.tap("提交");

        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
