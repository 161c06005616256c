/*
 * Resets a member's password by SMS code on the forgot-password screen, then logs in with the new
 * password to show the change reached the server.
 */
package com.evdevex.android.main.features.authentication.retrieve;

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
public class FindPwdActivityTest {

    @Test
    public void aNewPasswordSetByCodeIsTheOneThatLogsIn() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("项目");
        phone.tap("我要创业");
        phone.tap("忘记密码");
        phone.type("et_find_pwd_phone", "13800000002");
        phone.tap("获取验证码");
        // This screen's code is looked up under verify type 4.
        phone.type("et_find_pwd_code", SignIn.code(phone, "13800000002", 4));
        phone.type("et_find_pwd_pwd", "newpw1");
        phone.tap("btn_find_pwd_confirm");

        assertTrue(phone.screen().contains("密码修改成功"));

        // Dismissing the success dialog leaves the login screen, where the new password is typed.
        phone.tap("tvConfirm");
        phone.type("et_login_id", "13800000002");
        phone.type("et_login_pwd", "newpw1");
        phone.tap("btn_login_login");

        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
