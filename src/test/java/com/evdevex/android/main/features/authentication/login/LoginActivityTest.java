/*
 * Checks password login and forced logout through the simulated phone. The first test steps a
 * password from too short, to wrong, to right, checking the button, the error toast and the stored
 * user name. The second logs the same member in again directly against the server. It then expects
 * the app's next screen change to send the user back to login with the token message.
 */
package com.evdevex.android.main.features.authentication.login;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.utils.helper.UiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordLoginNeedsSixCharactersAndTheRightPassword() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("项目");
        phone.tap("我要创业");
        phone.type("et_login_id", "13800000001");
        phone.type("et_login_pwd", "12345");
        phone.screen();

        // With five characters the tap does nothing: the button is still disabled and no toast of
        // any kind appears.
        phone.tap("btn_login_login");

        assertFalse(phone.find("btn_login_login").isEnabled());
        assertFalse(phone.screen().contains("toast:"));

        phone.type("et_login_pwd", "123450");
        phone.tap("btn_login_login");

        assertEquals(LoginActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("toast: 手机号或密码错误"));

        phone.type("et_login_pwd", "123456");
        phone.tap("btn_login_login");

        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("张三", UserManager.getInstance().getName());
    }

    @Test
    public void aLoginElsewhereSendsTheUserBackToLoginWithTheTokenMessage() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        // This login comes from outside the app, like one on another device, and is expected to
        // invalidate the token the phone holds.
        new OkHttpClient().newCall(new Request.Builder().url(Server.url() + "Member/Login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"phone\":\"13800000001\",\"password\":\"123456\"}")).build()).execute().close();

        phone.tap("我的");

        assertEquals(LoginActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("toast: " + UiHelper.TOKEN_MESSAGE));
    }
}
