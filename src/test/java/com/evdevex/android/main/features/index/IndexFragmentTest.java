package com.evdevex.android.main.features.index;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessStart.RecommendProjectDetailActivity;
import com.evdevex.android.main.features.mine.info.RealNameActivity;
import com.evdevex.android.main.features.train.revision.PeriodAllActivity;
import com.evdevex.android.main.features.webview.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @Test
    public void homePageShowsTheNewestApprovedProjectsRefreshesAndOpensBannersAndCards() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        String home = phone.screen();
        assertTrue(home.contains("田园生态采摘园") && home.contains("书香社区共享书屋"));
        assertTrue(home.contains("区域要求：河南省安阳市汤阴县") && home.contains("资金要求：50万以上"));
        assertFalse(home.contains("小满甜品工作室"));

        JsonObject project = Server.table("projects").get(0).getAsJsonObject().deepCopy();
        project.addProperty("id", 15);
        project.addProperty("project_name", "许昌假发电商工作室");
        project.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Server.table("projects").add(project);
        phone.pull("srl_refresh");
        assertTrue(phone.screen().contains("许昌假发电商工作室"));

        phone.item("index_kanner", 0);
        assertEquals(WebViewActivity.class, phone.top().getClass());
        assertEquals("2026年河南省创业担保贷款政策解读", phone.top().getIntent().getStringExtra("title"));
        assertTrue(phone.top().getIntent().getStringExtra("url").endsWith("web/ygs/newsDetails.html?article_id=1&type=news"));

        phone.back();
        phone.back();
        phone.item("lv_activity", 1);
        assertEquals(RecommendProjectDetailActivity.class, phone.top().getClass());
        assertEquals(12, phone.top().getIntent().getIntExtra("projectId", 0));
    }

    @Test
    public void trainingOpensTheTrainingsForAVerifiedMember() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        assertEquals(PeriodAllActivity.class, phone.top().getClass());
    }

    @Test
    public void trainingGateSendsOthersToLoginOrTheRealNameStep() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("index_train_nav");
        assertEquals(LoginActivity.class, phone.top().getClass());

        phone = SignIn.as("13800000002", "654321");
        phone.tap("index_train_nav");
        assertEquals(RealNameActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("您未进行实名认证，请先去实名认证"));

        phone = SignIn.as("13800000003", "112233");
        phone.tap("index_train_nav");
        assertTrue(phone.screen().contains("实名认证未通过：身份证照片不清晰，请重新上传"));
        phone.tap("去修改");
        assertEquals(RealNameActivity.class, phone.top().getClass());
    }
}
