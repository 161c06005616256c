/*
 * Fills the business registration form that opens from the mine tab, across two pages. The first
 * page takes company details, worker counts and partners; the second takes the license photo and
 * storefront photos. One test submits a full form and checks how each field is stored, including
 * the JSON strings for workers and partners and the comma-joined photo paths. The other shows that
 * each page stops on a missing or invalid field without storing a row. The helpers act on the same
 * signed-in phone and must run in page order.
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BusinessRegistFrom1Test {

    /**
     * One image file serves for every photo slot.
     */
    private static final String PHOTO = "src/test/resources/ygs/logo.png";

    private static Phone form() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我的");
        phone.tap("创业登记");
        return phone;
    }

    /** Fills the first page's company fields, picking the company type by the given text. */
    private static void company(Phone phone, String type) {
        phone.type("et_enterpriseName", "郑州老街坊餐饮有限公司");
        phone.type("et_licenseNum", "91410105MA44XXXX1A");
        phone.tap("tv_licenseNDate");
        // Confirming the date picker as it opens accepts its preset date.
        phone.tap("确定");
        phone.type("et_address", "郑州市金水区农业路18号");
        phone.type("et_registerFund", "50");
        phone.type("et_industry", "餐饮");
        phone.tap("tv_type");
        phone.tap(type);
        phone.type("et_main_content", "烩面、小吃");
    }

    private static void photo(Phone phone, String slot) throws Exception {
        phone.tap(slot);
        phone.tap("拍照");
        phone.photo(PHOTO);
    }

    @Test
    public void theRegistrationFormIsFilledOverTwoPagesAndSubmitted() throws Exception {
        Phone phone = form();
        String idCard = Server.table("members").get(0).getAsJsonObject().get("id_card").getAsString();
        // The ID card number is not typed. The page shows the member's stored number, which is
        // read here from the first members row.
        assertTrue(phone.screen().contains("tv_idCard AppCompatTextView \"" + idCard + "\""));
        company(phone, "有限责任公司");
        // Tapping the worker field opens a dialog with four counts that commit writes back. The
        // counts 2, 1, 0 and 1 end up in the workers JSON with noJob 2 and educator 0.
        phone.tap("et_workNum");
        phone.type("et_num1", "2");
        phone.type("et_num2", "1");
        phone.type("et_num3", "0");
        phone.type("et_num4", "1");
        phone.tap("apply_btn_commit");
        phone.tap("et_partner");
        // Each pass fills a name and phone and then adds, so the two partners are stored in entry
        // order under a list key.
        for (String[] p : new String[][]{{"李四", "13800000002"}, {"王五", "13800000003"}}) {
            phone.type("et_name", p[0]);
            phone.type("et_tel", p[1]);
            phone.tap("添加");
        }
        phone.tap("确定");
        assertTrue(phone.screen().contains("et_partner AppCompatTextView \"已填写\""));
        phone.tap("下一步");

        photo(phone, "iv_license");
        photo(phone, "iv_store");
        // Tapping the storefront slot twice adds two photos, which are stored as two
        // comma-separated paths.
        photo(phone, "iv_store");
        phone.tap("提交");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("toast: 提交成功"));
        JsonArray rows = Server.table("business_registrations");
        // The last row is taken because the table already holds one seeded registration, as the
        // refusal test's count of one shows.
        JsonObject saved = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals(1, saved.get("member_id").getAsInt());
        assertEquals("有限责任公司", saved.get("company_type").getAsString());
        assertEquals(50, saved.get("capital").getAsInt());
        assertEquals("{\"educator\":0,\"farmer\":1,\"soldier\":1,\"noJob\":2}", saved.get("workers").getAsString());
        assertEquals("{\"list\":[{\"name\":\"李四\",\"mobile\":\"13800000002\"},{\"name\":\"王五\",\"mobile\":\"13800000003\"}]}",
                saved.get("partner").getAsString());
        // Uploaded photos are stored under a path that contains member id 1.
        assertTrue(saved.get("license_photo").getAsString().contains("/ygs/business/reg/1/"));
        String[] facade = saved.get("facade").getAsString().split(",");
        assertEquals(2, facade.length);
        assertTrue(facade[0].contains("/ygs/business/reg/1/") && facade[1].contains("/ygs/business/reg/1/"));
    }

    @Test
    public void eachPageRefusesWhatItMisses() throws Exception {
        Phone phone = form();
        phone.tap("下一步");
        // On an empty form the first check to fail is the company name.
        assertTrue(phone.screen().contains("toast: 请填写企业名称"));
        phone.tap("et_partner");
        phone.type("et_name", "李四");
        // With only ten digits in the phone field, the add control stays disabled, and back closes
        // the dialog without adding anyone.
        phone.type("et_tel", "1380000000");
        assertTrue(phone.screen().contains("tv_add AppCompatTextView \"添加\" (disabled)"));
        phone.back();
        // Passing the confirm label as the type taps the picker's confirm, which accepts its
        // current choice instead of a type named by text.
        company(phone, "确定");
        phone.tap("下一步");
        assertTrue(phone.screen().contains("toast: 请填写职工人数信息"));

        phone.tap("et_workNum");
        phone.type("et_num1", "1");
        phone.type("et_num2", "0");
        phone.type("et_num3", "0");
        phone.type("et_num4", "0");
        phone.tap("apply_btn_commit");
        // A capital of 1.5 is refused while 50 passes, so the page stays put until the value is
        // changed.
        phone.type("et_registerFund", "1.5");
        phone.tap("下一步");
        assertTrue(phone.screen().contains("toast: 请填写正确的注册资金"));
        phone.type("et_registerFund", "50");
        phone.tap("下一步");
        photo(phone, "iv_license");
        phone.tap("提交");
        assertTrue(phone.screen().contains("toast: 请上传经营门面照片"));
        // Only the seeded row remains, so none of the refused attempts reached the server.
        assertEquals(1, Server.table("business_registrations").size());
    }
}
