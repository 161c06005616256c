/*
 * Covers submitting real-name verification. filledForm fills in the name and ID number and takes
 * the three photos by camera. A valid form goes through a confirm dialog, and the personal page
 * then shows the pending status. A malformed ID number is refused before that dialog. An approved
 * record opens read-only, with no submit button.
 */
package com.evdevex.android.main.features.mine.info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    /**
     * Always uses the second member, who has no verification record yet.
     */
    static Phone filledForm(String idNumber) throws Exception {
        Phone phone = PersonalInfoActivityTest.personalPage("13800000002", "654321");
        phone.tap("ll_mine_p_auth");
        phone.type("et_name", "李四");
        phone.type("et_identity_id", idNumber);
        // Each of the three photo slots goes through the camera option with the shared photo.
        for (String slot : new String[]{"upload_idfront", "upload_idreverse", "img_avatar"}) {
            phone.tap(slot);
            phone.tap("拍照");
            phone.photo(BaseInfoActivityTest.PHOTO);
        }
        return phone;
    }

    /** Name, ID number and the three photos are submitted; the record waits for review. */
    @Test
    public void submitsVerification() throws Exception {
        Phone phone = filledForm("41010519900307123X");
        phone.tap("tv_submit");
        // Submit opens a confirm dialog, and only 确认提交 sends the record.
        phone.tap("确认提交");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("toast: 认证信息已提交，请耐心等待"));
        // After sending, the personal page is back on top and shows 审核中.
        assertTrue(screen, screen.contains("tv_mine_p_auth AppCompatTextView \"审核中\""));
    }

    @Test
    public void malformedIdNumberIsRefused() throws Exception {
        // Of the same length as the accepted number, this one still fails, so the format check
        // covers more than length.
        Phone phone = filledForm("410105199001011234");
        phone.tap("tv_submit");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("toast: 身份证号格式不正确"));
        // No confirm dialog opens, so nothing is sent.
        assertFalse(screen, screen.contains("确认提交"));
    }

    @Test
    public void approvedRecordIsReadOnly() {
        Phone phone = PersonalInfoActivityTest.personalPage("13800000001", "123456");
        phone.tap("ll_mine_p_auth");
        String screen = phone.screen();
        // The ID field shows the saved number, disabled.
        assertTrue(screen, screen.contains("et_identity_id AppCompatEditText \"410105199001011233\" (disabled)"));
        // The submit button is absent from the screen, not merely disabled.
        assertFalse(screen, screen.contains("tv_submit"));
    }
}
