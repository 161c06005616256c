/*
 * Covers registration by SMS code. A fresh number gets a code, registers, sets its nickname and
 * password on the info screen, and then shows that nickname on the mine tab. An already registered
 * number is refused a code.
 */
package com.evdevex.android.main.features.authentication.register;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

    /**
     * Reaches the register screen as a logged-out user, through the link on the login screen.
     */
    private static Phone registerScreen() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("项目");
        phone.tap("我要创业");
        phone.tap("注册账号");
        return phone;
    }

    @Test
    public void aNewPhoneRegistersThenSetsNicknameAndPassword() {
        Phone phone = registerScreen();
        phone.type("et_register_phone", "13900000010");
        phone.tap("获取验证码");
        // The register screen's code is looked up under verify type 2.
        phone.type("et_register_code", SignIn.code(phone, "13900000010", 2));
        phone.tap("btn_register_reg");

        assertEquals(RegInfoActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("toast: 注册成功"));

        phone.type("et_register_nickname", "赵六");
        phone.type("et_register_pwd", "qwe123");
        phone.tap("完成");
        phone.tap("我的");

        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("tv_mine_name AppCompatTextView \"赵六\""));
    }

    @Test
    public void aRegisteredPhoneGetsNoCodeAndTheLabelComesBack() {
        Phone phone = registerScreen();
        phone.type("et_register_phone", "13800000001");

        phone.tap("获取验证码");

        String screen = phone.screen();
        assertTrue(screen.contains("toast: 该手机号已注册"));
        // The newline right after the label text checks that the label reads exactly its original
        // text again, with nothing appended.
        assertTrue(screen.contains("tv_register_code AppCompatTextView \"获取验证码\"\n"));
    }
}
