/*
 * Covers how the personal info page shows real-name verification for members whose records are
 * approved, refused or pending. A refused record shows its reason and then opens the real-name
 * form, filled with the saved data. A pending row opens nothing. personalPage signs in, opens the
 * mine tab and then this page, and the other tests in the package start from it.
 */
package com.evdevex.android.main.features.mine.info;

import com.evdevex.android.main.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /**
     * Each call signs in anew, so a test may call it again to switch member.
     */
    static Phone personalPage(String mobile, String password) {
        Phone phone = SignIn.as(mobile, password);
        phone.tap("我的");
        phone.tap("tv_mine_info");
        return phone;
    }

    @Test
    public void showsVerificationState() {
        Phone phone = personalPage("13800000001", "123456");
        assertTrue(phone.screen().contains("tv_mine_p_auth AppCompatTextView \"认证通过\""));
    }

    /** A refused record shows its reason, then opens the form filled with it. */
    @Test
    public void refusedRecordShowsReasonAndOpensForm() {
        // The third member has a refused record.
        Phone phone = personalPage("13800000003", "112233");
        assertTrue(phone.screen().contains("\"未通过\""));
        phone.tap("ll_mine_p_auth");
        assertTrue(phone.screen().contains("\"身份证照片不清晰，请重新上传\""));
        // The dialog's 去修改 button opens RealNameActivity, with the saved name filled in.
        phone.tap("去修改");
        assertEquals(RealNameActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("et_name AppCompatEditText \"王五\""));
    }

    @Test
    public void pendingRecordRowDoesNothing() {
        // The fourth member's record is pending, and tapping the row keeps PersonalInfoActivity on
        // top.
        Phone phone = personalPage("13800000004", "445566");
        assertTrue(phone.screen().contains("\"审核中\""));
        phone.tap("ll_mine_p_auth");
        assertEquals(PersonalInfoActivity.class, phone.top().getClass());
    }
}
