/*
 * Covers changing the bound mobile. The old number is proven with a code, then a new number with a
 * second code, and each step first refuses a wrong code. Binding sends the member to login, where
 * the new number and the old password work. A malformed new number and one already registered are
 * both refused, and the member stays on IDBindActivity. wrong gives a code that surely differs
 * from the real one.
 */
package com.evdevex.android.main.features.mine.settings;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IDBindActivityTest {

    @Test
    public void theBoundPhoneChangesAfterBothCodesAndTheMemberLogsInWithTheNewOne() {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("我的");
        phone.tap("设置");
        phone.tap("ll_mine_settings_bind");
        // The current number is shown masked, with only its start and end.
        assertTrue(phone.screen().contains("138****0002"));
        phone.tap("ll_mobile");
        String code = SignIn.code(phone, "13800000002", 6);
        // A wrong code must be refused before the real one passes.
        phone.type("et", wrong(code));
        phone.tap("下一步");
        assertTrue(phone.screen().contains("验证码错误"));
        phone.type("et", code);
        phone.tap("下一步");

        // After the first code, IDBindActivity asks for the new number.
        assertEquals(IDBindActivity.class, phone.top().getClass());
        phone.type("et_mine_setting_bind_mobile", "13900000002");
        phone.tap("tv_bind_get_code");
        code = SignIn.code(phone, "13900000002", 3);
        phone.type("et_mine_setting_bind_code", wrong(code));
        phone.tap("btn_bind");
        assertTrue(phone.screen().contains("验证码错误"));
        phone.type("et_mine_setting_bind_code", code);
        phone.tap("btn_bind");

        // A successful bind logs the member out and opens LoginActivity.
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.type("et_login_id", "13900000002");
        // The password is unchanged; only the login number moves.
        phone.type("et_login_pwd", "654321");
        phone.tap("btn_login_login");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void aMalformedOrTakenNewPhoneIsRefused() {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("我的");
        phone.tap("设置");
        phone.tap("ll_mine_settings_bind");
        phone.tap("ll_mobile");
        phone.type("et", SignIn.code(phone, "13800000002", 6));
        phone.tap("下一步");

        // A malformed number is refused before the code is checked, so any code can stand in here.
        phone.type("et_mine_setting_bind_mobile", "1390000");
        phone.type("et_mine_setting_bind_code", "1234");
        phone.tap("btn_bind");
        assertTrue(phone.screen().contains("手机号格式不正确"));
        phone.type("et_mine_setting_bind_mobile", "13800000001");
        phone.tap("btn_bind");
        // 13800000001 belongs to the first member, so the bind is refused.
        assertTrue(phone.screen().contains("该手机号已注册"));
        assertEquals(IDBindActivity.class, phone.top().getClass());
    }

    private static String wrong(String code) {
        // Returns 2222 when the code is 1111 and 1111 otherwise, so the result never equals the
        // code.
        return code.equals("1111") ? "2222" : "1111";
    }
}
