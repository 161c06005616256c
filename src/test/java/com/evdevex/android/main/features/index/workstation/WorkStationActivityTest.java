/*
 * Checks the workstation application form for visitors and members. For a visitor it checks the
 * order of the validation toasts: name, then missing mobile, then a malformed mobile. No row
 * reaches workstation_applies until all three pass. A signed-in member gets name and mobile from
 * the account, and the purpose comes from the spinner.
 */
package com.evdevex.android.main.features.index.workstation;

import com.evdevex.android.main.SignIn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkStationActivityTest {

    @Test
    public void aVisitorAppliesOnceNameAndAValidMobileAreGiven() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.item("index_kanner", 2);
        phone.tap("img_service_station");
        phone.tap("我要申请");
        // Each failed check stops the submit, so the toasts appear one per tap in this fixed
        // order.
        phone.tap("btn_apply");
        assertTrue(phone.screen().contains("toast: 请输入姓名"));
        phone.type("et_name", "赵六");
        phone.tap("btn_apply");
        assertTrue(phone.screen().contains("toast: 请输入手机号"));
        // Five digits fail the format check even though the field is no longer empty.
        phone.type("et_mobile", "12345");
        phone.tap("btn_apply");
        assertTrue(phone.screen().contains("toast: 手机号格式不正确"));
        assertEquals(0, Server.table("workstation_applies").size());

        phone.type("et_mobile", "13912345678");
        phone.tap("btn_apply");
        assertTrue(phone.screen().contains("申请成功"));
        JsonObject apply = Server.table("workstation_applies").get(0).getAsJsonObject();
        assertEquals("赵六", apply.get("true_name").getAsString());
        assertEquals("13912345678", apply.get("phone").getAsString());
        // With the spinner untouched, the purpose defaults to 站长.
        assertEquals("站长", apply.get("purpose").getAsString());
        // A visitor is stored with user_id 0.
        assertEquals(0, apply.get("user_id").getAsInt());
    }

    @Test
    public void aMemberAppliesWithTheirOwnNameAndMobileAndTheChosenPurpose() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.item("index_kanner", 2);
        phone.tap("img_service_station");
        phone.tap("我要申请");
        // Spinner index 2 gives 创业导师, and nothing else is typed, so name and mobile must come from
        // the account.
        phone.item("spinner", 2);
        phone.tap("btn_apply");
        assertTrue(phone.screen().contains("申请成功"));
        JsonObject apply = Server.table("workstation_applies").get(0).getAsJsonObject();
        assertEquals("张三", apply.get("true_name").getAsString());
        assertEquals("13800000001", apply.get("phone").getAsString());
        assertEquals("创业导师", apply.get("purpose").getAsString());
        assertEquals(1, apply.get("user_id").getAsInt());
    }
}
