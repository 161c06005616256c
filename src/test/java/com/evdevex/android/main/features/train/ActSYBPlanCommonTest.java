/*
 * Exercises the business-plan section editor, which the training dashboard's plan page opens
 * through its JavaScript bridge, for the organisation structure and fixed assets sections. Each
 * test builds a fresh phone with section, edits rows in dialogs whose fields share the ids etItem1
 * to etItem3, and submits. It then reads the saved rows back from the server's tables. The tests
 * cover partner shares that must total one hundred, two-decimal prices with their line totals, the
 * checks a new section makes before saving, and the read-only view of an approved section.
 */
package com.evdevex.android.main.features.train;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActSYBPlanCommonTest {

    /** A business-plan section as the dashboard's plan page opens it, through its SybBusiness bridge. */
    private static Phone section(String periodId, String itemId, String state, String flag) throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        phone.item("rv_list", 0);
        phone.tap("plan_immediately");
        // The four strings reach the bridge in this order: period id, section item id, state and
        // flag. The tests pair item 7 with flag 4 for the organisation structure, and items 8 or 9
        // with flag 5 for fixed assets.
        phone.js("SybBusiness", "startSybPhasesDetail", periodId, itemId, state, flag);
        return phone;
    }

    private static JsonObject saved(String table) {
        // Only the first row is read. The editing tests expect it to be the seeded record, updated
        // by the submission.
        return Server.table(table).get(0).getAsJsonObject();
    }

    @Test
    public void theOrganisationStructureIsEditedAndSavedWhenPartnerSharesMakeAHundred() throws Exception {
        Phone phone = section("1", "7", "2", "4");
        // This section opens prefilled, showing the stored owner salary and an existing job row.
        assertTrue(phone.screen().contains("\"4000.00\"") && phone.screen().contains("厨师  2人"));
        phone.tap("tvAddItem1");
        phone.type("etItem1", "收银员");
        phone.type("etItem2", "1");
        phone.type("etItem3", "3000");
        phone.tap("保存");
        phone.item("lvPartners", 1);
        phone.type("etItem3", "30");
        phone.tap("保存");
        // The seeded first partner's 60 plus this partner changed to 30 makes 90, so submit is
        // refused with the hundred-percent notice.
        phone.tap("tvSubmit");
        assertTrue(phone.screen().contains("toast: 合伙人占股之和需为100%"));

        phone.tap("tvAddPartner");
        phone.type("etItem1", "王强");
        phone.type("etItem3", "10");
        phone.tap("保存");
        // A third partner at 10 brings the total to exactly 100, so submit saves and returns to
        // the plan web view.
        phone.tap("tvSubmit");
        assertEquals(BusinessWebView.class, phone.top().getClass());
        assertTrue(phone.screen().contains("toast: 保存成功"));
        JsonArray jobs = saved("syb_structures").getAsJsonArray("jobs");
        // The three seeded jobs plus the new one make four. The owner row stays first and the new
        // job is appended last.
        assertEquals(4, jobs.size());
        assertEquals("业主", jobs.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("收银员", jobs.get(3).getAsJsonObject().get("name").getAsString());
        // Shares are saved as doubles, so 60 is serialised as 60.0, and the partners keep their
        // list order and ids.
        assertEquals("[{\"id\":1,\"name\":\"张三\",\"scale\":60.0},{\"id\":2,\"name\":\"李娜\",\"scale\":30.0},{\"id\":3,\"name\":\"王强\",\"scale\":10.0}]",
                saved("syb_structures").get("partners").toString());
    }

    @Test
    public void fixedAssetsAreAddedAndEditedWithTheirTotalsAndSaved() throws Exception {
        Phone phone = section("1", "8", "2", "5");
        phone.tap("tvAddItem1");
        phone.type("etItem1", "货架");
        phone.type("etItem2", "3");
        phone.type("etItem3", "500.555");
        // The price is limited to two decimals, so 500.555 shows as 500.55, and the line total is
        // 3 × 500.55 = 1501.65.
        assertTrue(phone.screen().contains("etItem3 AppCompatEditText \"500.55\"") && phone.screen().contains("\"1501.65元\""));
        phone.tap("保存");
        phone.item("lvItem4", 0);
        phone.type("etItem2", "2");
        // Changing the first vehicle's count to 2 recomputes its total to 8000.00, which means its
        // unit price is 4000.
        assertTrue(phone.screen().contains("\"8000.00元\""));
        phone.tap("保存");
        phone.tap("tvOther");
        phone.type("etItem1", "招牌制作");
        phone.type("etItem3", "1800");
        phone.type("etRemark", "门头灯箱");
        phone.tap("保存");
        assertTrue(phone.screen().contains("货架  3个") && phone.screen().contains("电动三轮车  2辆"));
        phone.tap("tvSubmit");

        assertTrue(phone.screen().contains("toast: 保存成功"));
        JsonObject assets = saved("syb_fixed_assets");
        // The new device is the third row, given id 3 after two seeded devices, and its total is
        // stored next to its unit price.
        assertEquals("{\"id\":3,\"name\":\"货架\",\"nums\":3,\"price\":500.55,\"total_money\":1501.65}", assets.getAsJsonArray("devices").get(2).toString());
        assertEquals(8000.0, assets.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("total_money").getAsDouble(), 0);
        assertEquals("门头灯箱", assets.getAsJsonArray("others").get(1).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void aNewFixedAssetsSectionNeedsOfficeItemsAndARepairCostAboveZero() throws Exception {
        // Opened for period 3 with state 1, the section starts empty. Submit is then refused in a
        // fixed order: first for missing office items, then for the repair cost.
        Phone phone = section("3", "9", "1", "5");
        phone.tap("tvSubmit");
        assertTrue(phone.screen().contains("toast: 请添加日常办公所需家具和器具工具"));
        phone.tap("tvAddItem2");
        phone.type("etItem1", "办公桌");
        phone.type("etItem2", "1");
        phone.type("etItem3", "500");
        phone.tap("保存");
        phone.tap("tvSubmit");
        assertTrue(phone.screen().contains("toast: 请填写工具和设备维修费用"));
        phone.tap("llRepairCost");
        // A lone dot does not parse as a number, so the dialog refuses it as incomplete. Zero then
        // parses but fails the above-zero rule, and 150 finally passes.
        phone.type("etItem3", ".");
        phone.tap("保存");
        assertTrue(phone.screen().contains("toast: 请将内容填写完整"));
        phone.type("etItem3", "0");
        phone.tap("保存");
        assertTrue(phone.screen().contains("toast: 费用需大于0"));
        phone.type("etItem3", "150");
        phone.tap("保存");
        phone.tap("tvSubmit");
        assertEquals(BusinessWebView.class, phone.top().getClass());
        // This submission adds a second row instead of updating the seeded one, and the new row
        // carries the period id the section was opened with.
        assertEquals(2, Server.table("syb_fixed_assets").size());
        JsonObject assets = Server.table("syb_fixed_assets").get(1).getAsJsonObject();
        assertEquals("3", assets.get("period_id").getAsString());
        assertEquals(150.0, assets.get("maintenance_cost").getAsDouble(), 0);
    }

    @Test
    public void anApprovedSectionIsShownReadOnly() throws Exception {
        // Opened with state 5, the section lists its rows, but the submit and add controls are
        // gone and the owner salary field is disabled.
        Phone phone = section("1", "7", "5", "4");
        String screen = phone.screen();
        assertTrue(screen.contains("服务员  3人") && screen.contains("李娜"));
        assertFalse(screen.contains("tvSubmit") || screen.contains("添加岗位") || screen.contains("添加合伙人"));
        assertTrue(screen.contains("tvOwnerSalary AppCompatEditText \"4000.00\" (disabled)"));
    }
}
