package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The member's own pages: base and entrepreneur information, and submitting the real-name record
 * (table realnames, read by Home.realName; state 1 approved, 2 under review, 3 refused with a
 * reason). Approving or refusing is the backend's own act, so the seed holds members in each
 * state. The business intention is saved by Projects.
 */
class Mine {

    /** The member fields that count towards the completeness shown on the mine tab. */
    private static final String[] PROFILE = {"avatar", "nick_name", "sex", "register_city", "edu", "introduce",
            "my_advantage", "my_enterpr_experience", "my_work_experience", "my_invest", "my_intention", "my_resources"};

    static void register() {
        Server.route("Member/UpdateBaseInfo", r -> {
            JsonObject member = r.member();
            member.addProperty("avatar", r.str("Avatar"));
            member.addProperty("sex", r.str("Sex"));
            member.addProperty("edu", r.num("Edu"));
            member.addProperty("nick_name", r.str("NickName"));
            member.addProperty("introduce", r.str("Introduce"));
            member.addProperty("register_city", r.str("City"));
            return Server.ok(percent(member));
        });
        Server.route("Member/UpdateData", r -> {
            JsonObject member = r.member();
            member.addProperty("my_advantage", r.str("MyAdvantage"));
            member.addProperty("my_enterpr_experience", r.str("MyEnterprExperience"));
            member.addProperty("my_work_experience", r.str("MyWorkExperience"));
            member.addProperty("my_invest", r.num("MyInvest"));
            member.addProperty("my_intention", r.str("MyIntention"));
            member.addProperty("my_resources", r.str("MyResources"));
            return Server.ok(percent(member));
        });
        Server.route("Member/VerifyReal", r -> {
            JsonObject member = r.member();
            JsonObject record = Home.realName(member);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("member_id", member.get("id").getAsInt());
                Server.table("realnames").add(record);
            } else if (record.get("state").getAsInt() == 1) {
                return Server.fail("已通过实名认证");
            }
            record.addProperty("state", 2);
            record.addProperty("reason", "");
            record.addProperty("true_name", r.str("TureName"));
            record.addProperty("id_card", r.str("IdCard"));
            record.addProperty("id_card_font_url", r.str("IdCardFontUrl"));
            record.addProperty("id_card_back_url", r.str("IdCardBackUrl"));
            record.addProperty("avatar", r.str("Avatar"));
            return Server.ok("提交成功");
        });
    }

    /** Recomputes the member's date_percent (a whole number, the app adds "%") and answers with it. */
    private static String percent(JsonObject member) {
        int filled = 0;
        for (String field : PROFILE) {
            JsonElement v = member.get(field);
            if (v != null && !v.isJsonNull() && !v.getAsString().isEmpty() && !v.getAsString().equals("0")) {
                filled++;
            }
        }
        member.addProperty("date_percent", String.valueOf(filled * 100 / PROFILE.length));
        return "保存成功";
    }
}
