/*
 * Drives code login through the simulated phone, reading each SMS code back from the server with
 * SignIn.code, so no real message is needed. A number with no password is sent on to the
 * registration-info screen to set a nickname and password. A member who already has a password
 * lands on the main screen.
 */
package com.evdevex.android.main.features.authentication.login;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.register.RegInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {

    /**
     * Leaves the phone on the code-login screen with the correct verify-type 1 code typed in, and
     * tests retype the field when they need another value.
     */
    private static Phone codeLogin(String mobile) {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("项目");
        phone.tap("我要创业");
        phone.tap("验证码登录");
        phone.type("et_login_id", mobile);
        phone.tap("获取验证码");
        phone.type("et_login_verify_code", SignIn.code(phone, mobile, 1));
        phone.screen();
        return phone;
    }

    @Test
    public void aNewNumberLogsInByCodeAndSetsItsPassword() {
        Phone phone = codeLogin("13900000009");
        // The same stored code is read again, since codeLogin does not hand it back.
        String code = SignIn.code(phone, "13900000009", 1);
        phone.type("et_login_verify_code", "0000");
        phone.tap("btn_login_login");

        assertTrue(phone.screen().contains("toast: 验证码错误"));

        phone.type("et_login_verify_code", code);
        phone.tap("btn_login_login");

        assertEquals(RegInfoActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("设置密码"));

        phone.type("et_register_nickname", "王五");
        phone.type("et_register_pwd", "abc123");
        phone.tap("完成");
        phone.tap("我的");

        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("tv_mine_name AppCompatTextView \"王五\""));
    }

    @Test
    public void aMemberWithAPasswordGoesStraightToTheMainScreen() {
        Phone phone = codeLogin("13800000002");
        String code = SignIn.code(phone, "13800000002", 1);
        // With only three characters typed, the login button stays disabled.
        phone.type("et_login_verify_code", code.substring(0, 3));
        assertTrue(phone.screen().contains("btn_login_login AppCompatButton \"登录\" (disabled)"));
        phone.type("et_login_verify_code", code);

        phone.tap("btn_login_login");

        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
