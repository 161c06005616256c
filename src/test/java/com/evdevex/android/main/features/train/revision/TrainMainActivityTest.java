/*
 * Checks the training dashboard reached from the home screen's training list. It checks the
 * progress, plan-review and certificate states as printed, and the web pages it opens with the
 * period and member ids in their addresses. It also checks the exam gate on an unapproved plan and
 * the handing in again of a registration form the server sent back.
 */
package com.evdevex.android.main.features.train.revision;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrainMainActivityTest {

    @Test
    public void theDashboardShowsProgressAndOpensItsPagesAsGated() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        phone.item("rv_list", 0);
        assertEquals(TrainMainActivity.class, phone.top().getClass());
        String screen = phone.screen();
        assertTrue(screen.contains("郑州市2027年第1期SYB创业培训班2班"));
        assertTrue(screen.contains("已开始：50%") && screen.contains("已完成：50%"));
        assertTrue(screen.contains("预测启动资金与利润计划") && screen.contains("审核通过"));
        assertTrue(screen.contains("查看证书") && screen.contains("已审阅"));

        phone.tap("rl_certificate");
        assertEquals(BusinessWebView.class, phone.top().getClass());
        // Row 0 is period 1, so each page the dashboard opens here carries PeriodId=1 in its
        // address.
        assertTrue(phone.top().getIntent().getStringExtra("url").endsWith("syb/cardlist/cardlist.html?PeriodId=1"));
        phone.back();
        phone.tap("plan_immediately");
        assertTrue(phone.top().getIntent().getStringExtra("url").endsWith("syb/businessPlan.html?PeriodId=1&MemberId=M0001&Style=2"));
        assertTrue(phone.screen().contains("titlebar_title_txt AppCompatTextView \"创业计划书\""));
        phone.back();
        phone.tap("syb_exam_immediately");
        assertEquals(TrainMainActivity.class, phone.top().getClass());
        // With the plan not yet approved the exam tap opens nothing: the dashboard stays on top
        // and only a toast explains why.
        assertTrue(phone.screen().contains("toast: 创业计划书审核通过后才能够参加考试"));
        phone.tap("ll_course");
        assertEquals(CourseListActivity.class, phone.top().getClass());
        assertEquals("1", phone.top().getIntent().getStringExtra("peroid_id"));
    }

    @Test
    public void aReturnedFormComesBackFilledAndIsHandedInAgain() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        // Row 2 is a period whose registration form was sent back for changes, shown as 待修改.
        phone.item("rv_list", 2);
        assertTrue(phone.screen().contains("待修改"));
        phone.tap("ll_registration_form");
        assertTrue(phone.screen().contains("工作年限与岗位描述不符，请核实后修改"));
        phone.tap("去修改");
        String form = phone.screen();
        // The form comes back filled from the stored enrolment: the saved choices are checked and
        // the job description is already typed.
        assertTrue(form.contains("\"1年以下\" (checked)") && form.contains("\"了解产品怎么卖更好\" (checked)"));
        assertTrue(form.contains("负责门店日常经营、员工排班和食材采购"));
        phone.tap("rb_workyear3");
        phone.tap("提交");
        phone.tap("btn_comfirm");
        assertEquals(TrainMainActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("已提交"));

        // Enrolment row 1 now holds the new work-year choice (3, from rb_workyear3), keeps the
        // untouched purpose and education, is in state 2 and has its return reason cleared.
        JsonObject row = Server.table("enrollments").get(1).getAsJsonObject();
        assertEquals(3, row.get("job_years").getAsInt());
        assertEquals("想知道怎么创办自己的企业,想得到比较实际的创业指导", row.get("purpose").getAsString());
        assertEquals(2, row.get("state").getAsInt());
        assertEquals("", row.get("reason").getAsString());
        assertEquals(3, row.get("edu").getAsInt());
    }
}
