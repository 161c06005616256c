/*
 * Signs in a member whose start button opens the recommended list directly. The tests cover
 * applying to a project through its confirm dialog and a repeated application being refused. They
 * also cover the hotline call, which first needs the call permission.
 */
package com.evdevex.android.main.features.businessStart;

import android.content.Intent;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.data.manager.AppActionManager;
import com.evdevex.android.main.features.mine.project.MyProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendProjectDetailActivityTest {

    @Test
    public void applyingToARecommendedProjectLeadsToMyProjects() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我要创业");
        assertEquals(RecommendProjectActivity.class, phone.top().getClass());
        phone.item("rv_recommend_project_list", 1);
        assertTrue(phone.screen().contains("牡丹花茶饮品店"));

        phone.tap("申请项目");
        // Declining keeps the detail screen open and sends nothing, which is why the count checked
        // later is only 1.
        phone.tap("再想想");
        assertEquals(RecommendProjectDetailActivity.class, phone.top().getClass());
        phone.tap("申请项目");
        phone.tap("确定");

        assertEquals(ProjectApplySucessActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("申请成功，请等待审核"));
        phone.tap("查看我的项目");
        assertEquals(MyProjectActivity.class, phone.top().getClass());
        // 申请人数随之增加（项目详情页读服务器计数）
        phone.top().startActivity(AppActionManager.KannerAction.getActionByValue(
                AppActionManager.BANNER_APP, "9", "牡丹花茶饮品店", "ProjectDetail").getIntent());
        // Lets the newly started detail screen load its applicant count from the server before the
        // screen is read.
        phone.settle();
        assertTrue(phone.screen().contains("共有1人申请此项目，0人正在做此项目"));
    }

    @Test
    public void applyingTwiceIsRefusedAndStaysOnTheDetail() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我要创业");
        phone.item("rv_recommend_project_list", 1);
        phone.tap("申请项目");
        phone.tap("确定");
        // Back from the success screen reaches the list, and the same project is opened again.
        phone.back();
        phone.item("rv_recommend_project_list", 1);

        phone.tap("申请项目");
        phone.tap("确定");

        assertEquals(RecommendProjectDetailActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("您已申请过该项目"));
    }

    @Test
    public void theHotlineIsCalledOnceCallingIsAllowed() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我要创业");
        phone.item("rv_recommend_project_list", 0);
        assertTrue(phone.screen().contains("丰谷杂粮煎饼车"));

        phone.tap("titlebar_right_btn");
        phone.tap("取消");
        // 第一次呼叫只申请 CALL_PHONE 权限，不拨号
        phone.tap("titlebar_right_btn");
        phone.tap("呼叫");
        assertTrue(phone.leftIntents().isEmpty());

        // Only this second call, after the first one asked for permission, sends ACTION_CALL with
        // the hotline number.
        phone.tap("titlebar_right_btn");
        phone.tap("呼叫");

        Intent call = phone.leftIntents().get(0);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4005550100", call.getDataString());
    }
}
