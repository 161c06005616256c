/*
 * Covers the entrepreneur info form. Save stays disabled until the text fields, the investment and
 * both tag lists are filled. After saving and going back, the mine tab shows the raised
 * completion, and reopening the form shows the saved text and selected tags. A second test checks
 * the four-tag limit on the resource list.
 */
package com.evdevex.android.main.features.mine.info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BusinessInfoActivityTest {

    /** Save is offered once every field and both tag lists are filled; what is saved comes back. */
    @Test
    public void completesEntrepreneurInfo() {
        Phone phone = PersonalInfoActivityTest.personalPage("13800000002", "654321");
        phone.tap("ll_mine_p_write");
        phone.type("et_mine_info_adavantage", "擅长做饮品");
        phone.type("et_mine_info_business", "在奶茶店打工三年");
        phone.type("et_mine_info_do", "负责门店日常经营");
        phone.type("et_mine_b_invest", "8");
        // The collaboration tags come from a chooser that back closes; one tag fills that list.
        phone.tap("ll_mine_info_collaborate");
        phone.tap("找项目");
        phone.back();
        // With the resource list still empty, Save stays disabled even though every text field is
        // filled.
        assertTrue(phone.screen().contains("titlebar_right_txt AppCompatTextView \"保存\" (disabled)"));
        phone.tap("ll_mine_info_resource");
        phone.tap("资金");
        phone.tap("人脉");
        // Choosing two resources and going back fills the last list, and Save is enabled.
        phone.back();
        phone.tap("保存");
        assertTrue(phone.screen().contains("toast: 保存成功"));
        phone.tap("tv_back");
        // the mine tab has read the member again from the server
        assertTrue(phone.screen().contains("\"资料完善度：75%\""));
        phone.tap("tv_mine_info");
        phone.tap("ll_mine_p_write");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("et_mine_info_do AppCompatEditText \"负责门店日常经营\""));
        assertTrue(screen, screen.contains("et_mine_b_invest AppCompatEditText \"8\""));
        // Saved tags come back marked as selected in the chooser.
        assertTrue(screen, screen.contains("TextView \"找项目\" (selected)") && screen.contains("TextView \"人脉\" (selected)"));
    }

    @Test
    public void atMostFourTags() {
        // The first member already has saved resource tags, so the third tap here reaches the
        // limit.
        Phone phone = PersonalInfoActivityTest.personalPage("13800000001", "123456");
        phone.tap("ll_mine_p_write");
        phone.tap("ll_mine_info_resource");
        phone.tap("资金");
        phone.tap("场地");
        phone.tap("人脉");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("toast: 最多选择四项"));
        // No selected marker follows 人脉, so the refused tap leaves it unselected.
        assertTrue(screen, screen.contains("TextView \"人脉\"\n"));
    }
}
