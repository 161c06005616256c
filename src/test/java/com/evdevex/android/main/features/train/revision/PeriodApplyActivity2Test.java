/*
 * Enrols members into a training period through the application forms. A member with a stored
 * one-inch photo goes straight to the second form, answers it, closes a contact notice and lands
 * on the dashboard. Joining a later period then needs no form at all and reuses the earlier
 * enterprise answers. A member without that photo starts at the first form, with education, age
 * and three photos. The enrolment helper finds stored rows by member and period, and an incomplete
 * second form is refused question by question with nothing stored.
 */
package com.evdevex.android.main.features.train.revision;

import com.evdevex.android.main.SignIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PeriodApplyActivity2Test {
    /**
     * An app drawable serves as the picture for every photo slot.
     */
    private static final String PICTURE = "src/main/res/drawable-xhdpi/icon_phone.png";

    /** The member's stored enrolment in a period, or null. */
    private static JsonObject enrolment(int memberId, String periodId) {
        for (JsonElement e : Server.table("enrollments")) {
            JsonObject row = e.getAsJsonObject();
            // The member id is compared as a number and the period id as a string, which is how
            // the rows store them.
            if (row.get("member_id").getAsInt() == memberId && row.get("period_id").getAsString().equals(periodId)) {
                return row;
            }
        }
        return null;
    }

    /** Answers the no-enterprise questions of the form. */
    private static void answerAsEmployee(Phone phone) {
        phone.tap("rb_motivation2");
        phone.tap("rb_workstate3");
        phone.tap("rb_workyear3");
        phone.tap("rb_rank1");
        phone.type("title_et", "服务员");
        phone.type("describ_et", "负责点餐和收银");
        phone.tap("cb_expect_3");
    }

    @Test
    public void aVerifiedMemberEnrolsByTheFormAndThenInAnotherPeriodDirectly() {
        Phone phone = SignIn.as("13800000005", "555555");
        phone.tap("index_train_nav");
        // Row 1 is a period this member has not joined, so its sign-up button leads to the form.
        phone.item("rv_list", 1);
        phone.tap("报名");
        assertEquals(PeriodApplyActivity2.class, phone.top().getClass());
        phone.tap("rb_motivation3");
        phone.tap("rb_design1");
        phone.type("et_name", "麦香烘焙坊");
        phone.type("et_business", "面包蛋糕制作与零售");
        phone.tap("et_opentime");
        phone.tap("确定");
        phone.type("et_employe", "3");
        phone.type("et_address", "洛阳市涧西区天津路12号");
        phone.tap("rb_orgType1");
        phone.tap("rb_projectType4");
        phone.tap("cb_aim_3");
        phone.tap("cb_expect_2");
        phone.tap("提交");
        // After submit, a notice shows the period's contact number. btn_comfirm closes it onto the
        // dashboard, which then shows the submitted state.
        assertTrue(phone.screen().contains("0379-63330200"));
        phone.tap("btn_comfirm");
        assertEquals(TrainMainActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("已提交"));

        JsonObject row = enrolment(5, "2");
        // Education 4 and the avatar come from the member's stored profile, since this form asked
        // for neither.
        assertEquals(4, row.get("edu").getAsInt());
        assertTrue(row.get("is_create").getAsBoolean());
        assertEquals("麦香烘焙坊", row.get("enterprise_name").getAsString());
        assertEquals(3, row.get("hiring").getAsInt());
        assertTrue(row.get("avatar").getAsString().endsWith("/ygs/seed/avatar/5_oneinch.jpg"));

        phone.back();
        phone.item("rv_list", 3);
        // The later period is joined without a form, and its enrolment copies the enterprise name
        // from the first one.
        phone.tap("报名");
        assertEquals(TrainMainActivity.class, phone.top().getClass());
        assertEquals("麦香烘焙坊", enrolment(5, "4").get("enterprise_name").getAsString());
    }

    @Test
    public void withoutAOneInchPhotoTheMemberStartsAtStepOne() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        phone.item("rv_list", 1);
        phone.tap("报名");
        assertEquals(PeriodApplyActivity.class, phone.top().getClass());
        // The first form shows the member's stored ID number without it being typed.
        assertTrue(phone.screen().contains("410105199001011233"));
        phone.tap("education_ll");
        // Picker option 2 is stored as education 3, so the stored value is the position plus one.
        phone.item("picker_options1", 2);
        phone.type("et_age", "30");
        for (String slot : new String[]{"upload_idfront", "upload_idreverse", "upload_avatar"}) {
            phone.tap(slot);
            phone.tap("tvTakePhoto");
            phone.photo(PICTURE);
        }
        phone.tap("apply_btn_next");
        assertEquals(PeriodApplyActivity2.class, phone.top().getClass());

        answerAsEmployee(phone);
        phone.tap("rb_design2");
        phone.tap("tv_trainAim");
        assertEquals(ChooseTrainPurposeActivity.class, phone.top().getClass());
        phone.tap("cb_aim_2");
        phone.tap("cb_aim_4");
        // The aim page returns its choices to the form. Aims 2 and 4 are stored as one purpose
        // text, joined by a comma in that order.
        phone.tap("确定");
        assertTrue(((android.widget.CheckBox) phone.find("cb_aim_4")).isChecked());
        phone.tap("提交");
        phone.tap("btn_comfirm");
        assertEquals(TrainMainActivity.class, phone.top().getClass());

        JsonObject row = enrolment(1, "2");
        assertEquals(3, row.get("edu").getAsInt());
        assertEquals("想得到比较实际的创业指导,提高领导和经营管理能力", row.get("purpose").getAsString());
        // The uploaded avatar is stored as a URL on the test server.
        assertTrue(row.get("avatar").getAsString().startsWith(Server.url()));
        phone.back();
        // The apply pages are no longer on the back stack, so back from the dashboard reaches the
        // training list.
        assertEquals(PeriodAllActivity.class, phone.top().getClass());
    }

    @Test
    public void anUnansweredQuestionIsRefused() {
        Phone phone = SignIn.as("13800000005", "555555");
        phone.tap("index_train_nav");
        phone.item("rv_list", 1);
        phone.tap("报名");
        answerAsEmployee(phone);
        phone.tap("cb_aim_1");
        phone.tap("提交");
        // The checks run in form order: first the enterprise-idea question, then, once it is
        // answered yes, the enterprise name that answer requires.
        assertTrue(phone.screen().contains("toast: 请选择是否具有企业构思"));
        phone.tap("rb_design1");
        phone.tap("提交");
        assertTrue(phone.screen().contains("toast: 请填写企业名称"));
        assertEquals(PeriodApplyActivity2.class, phone.top().getClass());
        assertNull(enrolment(5, "2"));
        // No enrolment was stored and the confirmation notice never appeared.
        assertFalse(phone.screen().contains("btn_comfirm"));
    }
}
