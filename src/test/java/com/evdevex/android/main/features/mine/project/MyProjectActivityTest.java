/*
 * Checks the second member's project list, which has an applied tab and a created tab. A refused
 * application shows its reason, and its row opens the project detail with the commit button
 * enabled so that it may be applied for again. The created tab shows a project still under review.
 */
package com.evdevex.android.main.features.mine.project;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.businessStart.RecommendProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyProjectActivityTest {

    @Test
    public void appliedAndCreatedProjectsShowTheirReviewAndARefusedApplicationMayBeRenewed() {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("我的");
        phone.tap("我的项目");
        String applied = phone.screen();
        // The applied tab opens first and shows status and reason on the row.
        assertTrue(applied.contains("启航少儿编程教室") && applied.contains("被拒绝") && applied.contains("拒绝原因：所在区域已有加盟店"));

        phone.item("rv_list", 0);
        assertEquals(RecommendProjectDetailActivity.class, phone.top().getClass());
        // The commit button is enabled for a refused application.
        assertTrue(phone.find("btn_projectDetailCommit").isEnabled());
        phone.back();

        // 我创建的 switches to the projects this member created.
        phone.tap("我创建的");
        String created = phone.screen();
        assertTrue(created.contains("小满甜品工作室") && created.contains("审核中"));
    }
}
