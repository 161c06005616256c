/*
 * Drives the project editor end to end through the Phone helper, across its three pages: basics
 * with logo, company, and requirements. The two submit tests then read the project back from the
 * server with stored. The first test creates a project with a camera photo and checks the upload.
 * The second reopens a refused project, checks that every saved value is shown again, and
 * resubmits it. The last two tests cover a missing logo and a refused camera permission, and
 * neither leaves the first page.
 */
package com.evdevex.android.main.features.index.project;

import android.Manifest;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.mine.list.MineListActivity;
import com.evdevex.android.main.features.mine.project.MyProjectActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditProjectActivityTest {

    /**
     * Relative to the module directory, so the tests must run with that as the working directory.
     */
    private static final String PHOTO = "src/test/resources/ygs/logo.png";

    @Test
    public void createProjectWithPhotoThenSeeItUnderReview() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我有项目");
        phone.tap("添加");
        fillBasics(phone);
        // The logo comes through the camera option, and phone.photo hands the file at PHOTO to the
        // camera result.
        phone.tap("img_project_logo");
        phone.tap("拍照");
        phone.photo(PHOTO);
        // The capital radio is set after the logo; withoutLogoNextIsRefused shows that these
        // basics alone leave Next disabled.
        phone.tap("rb_capital_yes");
        phone.tap("下一步");
        phone.type("et_company_name", "郑州麦香食品有限公司");
        phone.type("et_company_city", "郑州市");
        phone.type("et_company_code", "91410100MA5T8B1C3X");
        phone.type("et_company_publisher", "张三");
        phone.type("et_company_mobile", "13800000001");
        phone.tap("下一步");
        // Opening the area picker and confirming at once keeps whatever area it starts on.
        phone.tap("tv_area");
        phone.tap("确定");
        phone.type("et_shop", "45");
        phone.tap("tv_capital");
        phone.tap("10-20万");
        phone.type("et_ren_num", "3");
        phone.tap("tv_edu");
        phone.tap("高中");
        // The second confirm answers the dialog that submit opens; SubmitResultActivity only
        // appears after it.
        phone.tap("提交");
        phone.tap("确定");

        assertEquals(SubmitResultActivity.class, phone.top().getClass());
        phone.tap("查看我的项目");
        assertEquals(MyProjectActivity.class, phone.top().getClass());
        // The screen dump is matched as exact text, so the newline and eight-space indent must
        // match the row's nesting in the dump.
        assertTrue(phone.screen().contains("\"小城烘焙工坊\"\n        tv_project_status AppCompatTextView \"审核中\""));
        // The picture went up to the storage, which serves it back.
        JsonObject project = stored(16);
        // Id 16 is the project just created, while the refused project edited in the next test is
        // 15.
        assertEquals("郑州市", project.get("city").getAsString());
        // The picker text 10-20万 is stored as code 4; in the next test 1-5万 comes back as 2.
        assertEquals(4, project.get("enterpr_money").getAsInt());
        String logo = project.get("project_logo").getAsString();
        // The logo URL must point into the server's ygs/app/ folder, and the message shows the
        // actual URL if it does not.
        assertTrue(logo, logo.startsWith(Server.url() + "ygs/app/"));
        // Fetching the URL proves the server serves the uploaded bytes, not just a stored path.
        try (InputStream in = new URL(logo).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void editRefusedProjectBringsSavedValuesBackAndResubmits() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("首页");
        phone.tap("index_project_nav");
        phone.item("rv_list", 0);

        String basics = phone.screen();
        assertTrue(basics.contains("et_project_name AppCompatEditText \"绿源果蔬社区店\""));
        assertTrue(basics.contains("tv_return_time AppCompatTextView \"1-2年\""));
        // The capital question comes back as the checked yes button, which matches is_fund 1
        // below.
        assertTrue(basics.contains("rb_capital_yes AppCompatRadioButton \"是\" (checked)"));
        phone.type("et_project_name", "绿源果蔬社区店（升级版）");
        phone.tap("下一步");
        // The company page shows the saved landline form of the mobile unchanged.
        assertTrue(phone.screen().contains("et_company_mobile AppCompatEditText \"0379-65550102\""));
        phone.tap("下一步");
        String require = phone.screen();
        assertTrue(require.contains("tv_area AppCompatTextView \"河南省,洛阳市,西工区\""));
        assertTrue(require.contains("tv_capital AppCompatTextView \"1-5万\""));
        assertTrue(require.contains("tv_edu AppCompatTextView \"中专\""));
        phone.type("et_shop", "80");
        phone.tap("提交");
        phone.tap("确定");

        assertEquals(SubmitResultActivity.class, phone.top().getClass());
        JsonObject project = stored(15);
        assertEquals("绿源果蔬社区店（升级版）", project.get("project_name").getAsString());
        assertEquals(80, project.get("enterpr_store").getAsInt());
        // After resubmission the state is 1, alongside the 审核中 status shown in the list below.
        assertEquals(1, project.get("state").getAsInt());
        // What was not picked again stays as saved.
        assertEquals(4, project.get("enterpr_return_cycle").getAsInt());
        // 1-5万 round-trips as 2 and 中专 as 3, so codes are kept when a picker is not touched.
        assertEquals(2, project.get("enterpr_money").getAsInt());
        assertEquals(3, project.get("enterpr_edu").getAsInt());
        assertEquals(1, project.get("is_fund").getAsInt());
        // Back in the list, the row now under review no longer opens the editor.
        phone.back();
        // Six spaces of indent here against eight in the first test, because this list nests its
        // rows differently.
        assertTrue(phone.screen().contains("\"绿源果蔬社区店（升级版）\"\n      tv_project_status AppCompatTextView \"审核中\""));
        phone.item("rv_list", 0);
        // Tapping a row under review opens MineListActivity instead of the editor.
        assertEquals(MineListActivity.class, phone.top().getClass());
    }

    @Test
    public void withoutLogoNextIsRefused() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我有项目");
        phone.tap("添加");
        fillBasics(phone);

        // Without a logo, Next stays disabled, so the tap leaves the activity and its button as
        // they were.
        phone.tap("下一步");

        assertEquals(EditProjectActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("tv_project_next AppCompatTextView \"下一步\" (disabled)"));
    }

    @Test
    public void refusedCameraOpensNoCamera() {
        Phone phone = SignIn.as("13800000001", "123456");
        // The refusal must be set before 拍照 is tapped so that the runtime check fails.
        phone.refuse(Manifest.permission.CAMERA);
        phone.tap("我有项目");
        phone.tap("添加");
        phone.tap("img_project_logo");

        phone.tap("拍照");

        assertEquals(EditProjectActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("toast: 相机未授权"));
        // Every intent the app sent out is checked, so not even a capture intent fired before the
        // toast counts.
        assertFalse(phone.leftIntents().stream().anyMatch(i -> "android.media.action.IMAGE_CAPTURE".equals(i.getAction())));
    }

    private static void fillBasics(Phone phone) {
        // Fills the first page except the logo and the capital radio, which each caller sets or
        // leaves out on purpose.
        phone.type("et_project_name", "小城烘焙工坊");
        phone.tap("tv_project_field");
        phone.tap("餐饮");
        // Back leaves the field choice and returns to the form before the return-time picker is
        // opened.
        phone.back();
        phone.tap("tv_return_time");
        phone.tap("6-12个月");
        phone.type("et_adavantage", "现烤现卖，中央工厂统一供应面团");
        phone.type("et_analysis", "单店投资15万，月营业额约9万元，一年回本");
    }

    /** The project as the server keeps it. */
    private static JsonObject stored(int id) throws Exception {
        // Reads data.project from the GetProjectInfo response as UTF-8, so the Chinese values
        // compare equal to the test's literals.
        try (InputStream in = new URL(Server.url() + "Project/GetProjectInfo?id=" + id).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("project");
        }
    }
}
