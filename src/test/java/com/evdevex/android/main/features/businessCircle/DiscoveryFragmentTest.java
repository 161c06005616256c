package com.evdevex.android.main.features.businessCircle;

import android.content.Intent;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    @Test
    public void discoveryTabOpensThePageWithTheMembersTokenAndItsLoginRequestOpensLogin() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        String token = Server.table("members").get(0).getAsJsonObject().get("token").getAsString();

        phone.tap("发现");

        assertTrue(phone.screen().contains("web: " + Server.url() + "web/ygs/find.html?is_login=0&user_id=1&token=" + token));
        phone.js("SybBusiness", "startLogin");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndTheTabKeepsItsPage() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("发现");

        phone.link("http://127.0.0.1:1/ygs/find.html");

        List<Intent> left = phone.leftIntents();
        assertEquals("http://127.0.0.1:1/ygs/find.html", left.get(left.size() - 1).getDataString());
        assertTrue(phone.screen().contains("web: " + Server.url() + "web/ygs/find.html"));
        assertTrue(((String) phone.js("SybBusiness", "getHeaderParams")).contains("\"token\""));
    }

    @Test
    public void pageOnTheTabSharesAndItsCallsForAWebScreenLeaveTheTab() throws Exception {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("发现");

        phone.js("native", "shareFriend", "创业沙龙", Server.url() + "web/live-two/index.html?id=2");
        phone.js("native", "closeWebView");
        phone.js("native", "goBack");

        List<Intent> left = phone.leftIntents();
        Intent shared = left.get(left.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("创业沙龙", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
