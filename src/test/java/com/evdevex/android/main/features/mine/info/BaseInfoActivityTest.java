/*
 * Edits a member's basic info through the personal page helper in PersonalInfoActivityTest. The
 * form uses a camera avatar, a nickname, pickers for sex, city and education, and an introduction.
 * After saving and going back, the mine tab shows the new name, and reopening the form shows what
 * the server kept. The second test checks that introduction and city are asked for in that order,
 * and that a verified member cannot change sex.
 */
package com.evdevex.android.main.features.mine.info;

import com.evdevex.android.main.data.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseInfoActivityTest {

    /**
     * A drawable from the app's own resources serves as the photo and is shared with
     * RealNameActivityTest; the path is relative to the module directory.
     */
    static final String PHOTO = "src/main/res/drawable-xhdpi/center_default_avatar_icon.png";

    /** Avatar, nickname, sex, city, education and introduction are saved and come back from the server. */
    @Test
    public void editsBasicInfo() throws Exception {
        Phone phone = PersonalInfoActivityTest.personalPage("13800000002", "654321");
        phone.tap("ll_mine_p_base_info");
        phone.tap("img_mine_p_info_avatar");
        phone.tap("拍照");
        phone.photo(PHOTO);
        phone.type("et_mine_p_info_nickname", "李老板");
        phone.tap("tv_mine_p_info_sex");
        // Sex picker index 0 comes back as 男.
        phone.item("picker_options1", 0);
        phone.tap("tv_mine_p_info_city");
        // Only the second and third city columns are moved, which gives 河南省,洛阳市,西工区 with the first
        // column at its start.
        phone.item("picker_options2", 1);
        phone.item("picker_options3", 1);
        phone.tap("tv_mine_p_info_edu");
        // Education index 4 comes back as 本科.
        phone.item("picker_options1", 4);
        phone.type("et_mine_p_info_intro", "想开一家奶茶店");
        phone.tap("保存");
        // tv_back leaves the personal page for the mine tab, which reloads the member.
        phone.tap("tv_back");
        // the mine tab has read the member again from the server
        String mine = phone.screen();
        assertTrue(mine, mine.contains("tv_mine_name AppCompatTextView \"李老板\""));
        assertTrue(UserManager.getInstance().getHeadImageUrl().matches("http://127.0.0.1:\\d+/ygs/app/.+"));
        // Reopening from the mine tab shows what the server returns, not what the form held.
        phone.tap("tv_mine_info");
        phone.tap("ll_mine_p_base_info");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("tv_mine_p_info_sex AppCompatTextView \"男\""));
        assertTrue(screen, screen.contains("tv_mine_p_info_city AppCompatTextView \"河南省,洛阳市,西工区\""));
        assertTrue(screen, screen.contains("tv_mine_p_info_edu AppCompatTextView \"本科\""));
        assertTrue(screen, screen.contains("et_mine_p_info_intro AppCompatEditText \"想开一家奶茶店\""));
    }

    /** Introduction and city are asked for in turn; a verified member's sex stays as verified. */
    @Test
    public void requiredFieldsAndLockedSex() {
        Phone phone = PersonalInfoActivityTest.personalPage("13800000002", "654321");
        phone.tap("ll_mine_p_base_info");
        // With nothing filled, the introduction is asked for first, and the city only after it is
        // given.
        phone.tap("保存");
        assertTrue(phone.screen().contains("toast: 请填写自我介绍"));
        phone.type("et_mine_p_info_intro", "想开一家奶茶店");
        phone.tap("保存");
        assertTrue(phone.screen().contains("toast: 请填写所在城市"));

        // Signs in again as the verified first member, because only a verified record locks sex.
        phone = PersonalInfoActivityTest.personalPage("13800000001", "123456");
        phone.tap("ll_mine_p_base_info");
        phone.tap("tv_mine_p_info_sex");
        assertTrue(phone.screen().contains("toast: 实名认证通过，性别不可修改"));
    }
}
