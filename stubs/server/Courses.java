package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * The training's courses and the member's own training papers: a period's live and recorded
 * courses, the photo sign-in before a live class and its room data, a recording's playback token
 * and the study time of watching it (a study log opened on entering, closed on leaving); the
 * business plan's organisation structure and fixed assets (one row per member and period); the
 * business registration form.
 */
class Courses {

    static void register() {
        // the list comes with every answer, also a stale token's (the dashboard reads it unchecked)
        Server.route("Syb/periodCourse", r -> {
            List<JsonObject> rows = Home.rows("courses", c -> c.get("period_id").getAsString().equals(r.str("PeriodId")));
            rows.sort((a, b) -> a.get("begin_time").getAsString().compareTo(b.get("begin_time").getAsString()));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("List", list);
            JsonObject answer = r.memberOrNull() == null ? Server.answer("1000", "账号可能在其他设备登录，请重新登录")
                    : Server.answer("0", "成功");
            answer.add("data", data);
            return answer;
        });
        Server.route("Syb/signVideo", r -> {
            JsonObject member = r.member();
            JsonObject course = course(r.str("course_id"));
            if (course == null || course.get("course_type").getAsInt() != 1) {
                return Server.fail("直播课程不存在");
            }
            if (r.str("photo").isEmpty()) {
                return Server.fail("请拍照签到");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("id", Server.nextId("course_signins"));
            sign.add("member_id", member.get("id"));
            sign.add("period_id", course.get("period_id"));
            sign.add("course_id", course.get("course_id"));
            sign.addProperty("photo", r.str("photo"));
            sign.addProperty("sign_time", Home.now());
            Server.table("course_signins").add(sign);
            return Server.ok("签到成功");
        });
        // 直播间口令：拍照签到过的学员才有（code "0"）
        Server.route("Common/GetCodeV2", r -> {
            JsonObject course = course(r.str("course_id"));
            JsonObject data = new JsonObject();
            if (course == null || !course.get("course_room").getAsString().equals(r.str("room_id"))) {
                data.addProperty("code", "1");
                return answer(data, "直播间不存在");
            }
            JsonObject sign = null;
            for (JsonObject row : Home.rows("course_signins", s -> s.get("member_id").getAsString().equals(r.str("user_id"))
                    && s.get("course_id").getAsString().equals(r.str("course_id")))) {
                sign = row;
            }
            if (sign == null) {
                data.addProperty("code", "1");
                return answer(data, "请先拍照签到");
            }
            // 分组即学员所在的班
            int group = 0;
            for (JsonObject e : Home.rows("enrollments", e -> e.get("member_id").getAsString().equals(r.str("user_id"))
                    && e.get("period_id").getAsString().equals(course.get("period_id").getAsString()) && e.has("class_number"))) {
                group = e.get("class_number").getAsInt();
            }
            data.addProperty("RoomId", course.get("course_room").getAsLong());
            data.addProperty("GroupId", group);
            data.addProperty("StudentCode", String.format("%06d", sign.get("id").getAsInt()));
            data.addProperty("code", "0");
            return Server.ok(data);
        });
        Server.route("Common/getPlayerToken", r -> {
            JsonObject playback = Server.find("course_playbacks", "course_room", r.str("room_id"));
            if (playback == null) {
                return Server.fail("该课程暂无回放");
            }
            JsonObject data = new JsonObject();
            data.add("token", playback.get("token"));
            return Server.ok(data);
        });
        Server.route("Syb/updateStartTime", r -> {
            JsonObject member = r.member();
            if (course(r.str("CourseId")) == null) {
                return Server.fail("课程不存在");
            }
            JsonObject log = new JsonObject();
            log.addProperty("id", Server.nextId("study_logs"));
            log.add("member_id", member.get("id"));
            log.addProperty("period_id", r.str("PeriodId"));
            log.addProperty("course_id", r.str("CourseId"));
            log.addProperty("style", r.num("Style"));
            log.addProperty("start_time", Home.now());
            log.addProperty("end_time", "");
            log.addProperty("study_seconds", 0);
            Server.table("study_logs").add(log);
            JsonObject data = new JsonObject();
            data.addProperty("LogId", log.get("id").getAsString());
            return Server.ok(data);
        });
        Server.route("Syb/updateEndTimeNew", r -> {
            JsonObject member = r.member();
            JsonObject log = Server.find("study_logs", "id", r.str("LogId"));
            if (log == null || !log.get("member_id").equals(member.get("id"))) {
                return Server.fail("学习记录不存在");
            }
            if (!log.get("end_time").getAsString().isEmpty()) {
                return Server.fail("学习记录已结束");
            }
            log.addProperty("end_time", Home.now());
            long seconds = Duration.between(LocalDateTime.parse(log.get("start_time").getAsString()),
                    LocalDateTime.parse(log.get("end_time").getAsString())).getSeconds();
            log.addProperty("study_seconds", seconds);
            return Server.ok("学习时长已记录");
        });

        Server.route("Syb/getCompanyOrganizationStructure", r -> {
            JsonObject plan = plan("syb_structures", r.member(), r.str("PeriodId"));
            if (plan == null) {
                return Server.ok((Object) null);
            }
            JsonObject info = new JsonObject();
            info.add("period_id", plan.get("period_id"));
            info.add("member_id", plan.get("member_id"));
            info.add("is_have_credentials", plan.get("is_have_credentials"));
            info.add("is_need_partner", plan.get("is_need_partner"));
            JsonObject data = new JsonObject();
            data.add("syb_info", info);
            data.add("JobList", plan.get("jobs"));
            data.add("CredentialsList", plan.get("credentials"));
            data.add("InsureList", plan.get("insures"));
            data.add("PartnerList", plan.get("partners"));
            return Server.ok(data);
        });
        Server.route("Syb/postCompanyOrganizationStructure", r -> {
            JsonObject member = r.member();
            JsonArray jobs = r.params.getAsJsonArray("FirstPart");
            JsonArray credentials = part(r, "SecondPart");
            JsonArray partners = part(r, "FourthPart");
            if (jobs == null || jobs.size() == 0 || !"业主".equals(jobs.get(0).getAsJsonObject().get("Name").getAsString())) {
                return Server.fail("请填写业主薪资");
            }
            if (r.num("IsHaveCredentials") == 1 && credentials.size() == 0) {
                return Server.fail("请填写特殊证件");
            }
            if (r.num("IsNeedPartner") == 1) {
                double total = 0;
                for (JsonElement p : partners) {
                    total += p.getAsJsonObject().get("Scale").getAsDouble();
                }
                if (partners.size() == 0) {
                    return Server.fail("请填写合伙人信息");
                }
                if (total != 100) {
                    return Server.fail("合伙人占股之和需为100%");
                }
            }
            JsonObject plan = newPlan("syb_structures", member, r);
            plan.addProperty("is_have_credentials", r.num("IsHaveCredentials"));
            plan.addProperty("is_need_partner", r.num("IsNeedPartner"));
            plan.add("jobs", rows(jobs, "Id", "id", "Name", "name", "Nums", "num", "Salary", "salary"));
            plan.add("credentials", rows(credentials, "Id", "id", "Name", "name", "Price", "price"));
            plan.add("insures", rows(part(r, "ThirdlyPart"), "Id", "id", "Name", "name", "Price", "price"));
            plan.add("partners", rows(partners, "Id", "id", "Name", "name", "Scale", "scale"));
            return Server.ok("保存成功");
        });
        Server.route("Syb/getFixedAssets", r -> {
            JsonObject plan = plan("syb_fixed_assets", r.member(), r.str("PeriodId"));
            if (plan == null) {
                return Server.ok((Object) null);
            }
            JsonObject info = new JsonObject();
            info.add("PlantConstructionCost", plan.get("plant_construction_cost"));
            info.add("MaintenanceCost", plan.get("maintenance_cost"));
            JsonObject data = new JsonObject();
            data.add("syb_info", info);
            data.add("FirstList", plan.get("devices"));
            data.add("SecondList", plan.get("vehicles"));
            data.add("ThirdlyList", plan.get("office"));
            data.add("FourthPart", plan.get("electronics"));
            data.add("OtherFirstList", plan.get("intangibles"));
            data.add("OtherSecondList", plan.get("start_fees"));
            data.add("OtherThirdlyList", plan.get("others"));
            return Server.ok(data);
        });
        Server.route("Syb/postFixedAssets", r -> {
            JsonObject member = r.member();
            if (part(r, "ThirdlyPart").size() == 0) {
                return Server.fail("请添加日常办公所需家具和器具工具");
            }
            if (Double.parseDouble(r.str("MaintenanceCost").isEmpty() ? "0" : r.str("MaintenanceCost")) <= 0) {
                return Server.fail("请填写工具和设备维修费用");
            }
            JsonObject plan = newPlan("syb_fixed_assets", member, r);
            plan.add("plant_construction_cost", r.params.get("PlantConstructionCost"));
            plan.add("maintenance_cost", r.params.get("MaintenanceCost"));
            String[] item = {"Id", "id", "Name", "name", "Nums", "nums", "Price", "price", "TotalMoney", "total_money"};
            String[] cost = {"Id", "id", "Name", "name", "Money", "money", "Remark", "remark"};
            plan.add("devices", rows(part(r, "FirstPart"), item));
            plan.add("vehicles", rows(part(r, "SecondPart"), item));
            plan.add("office", rows(part(r, "ThirdlyPart"), item));
            plan.add("electronics", rows(part(r, "FourthPart"), item));
            plan.add("intangibles", rows(part(r, "OtherFirstPart"), cost));
            plan.add("start_fees", rows(part(r, "OtherSecondPart"), cost));
            plan.add("others", rows(part(r, "OtherThirdlyPart"), cost));
            return Server.ok("保存成功");
        });

        Server.route("Syb/sybRegistion", r -> {
            JsonObject member = r.member();
            if (r.str("license_photo").isEmpty()) {
                return Server.fail("请上传营业执照照片");
            }
            if (r.str("facade").isEmpty()) {
                return Server.fail("请上传经营门面照片");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Server.nextId("business_registrations"));
            row.add("member_id", member.get("id"));
            for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
                if (!e.getKey().equals("token") && !e.getKey().equals("user_id")) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            row.addProperty("add_time", Home.now());
            Server.table("business_registrations").add(row);
            return Server.ok("提交成功");
        });
    }

    private static JsonObject course(String courseId) {
        return Server.find("courses", "course_id", courseId);
    }

    private static JsonObject answer(JsonObject data, String message) {
        JsonObject answer = Server.ok(data);
        answer.addProperty("message", message);
        return answer;
    }

    /** The member's plan section of a period, or null. */
    private static JsonObject plan(String table, JsonObject member, String periodId) {
        List<JsonObject> rows = Home.rows(table, p -> p.get("member_id").equals(member.get("id"))
                && p.get("period_id").getAsString().equals(periodId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The member's plan section of the request's period, emptied to be filled anew. */
    private static JsonObject newPlan(String table, JsonObject member, Server.Request r) {
        JsonObject plan = plan(table, member, r.str("PeriodId"));
        if (plan == null) {
            plan = new JsonObject();
            Server.table(table).add(plan);
        }
        plan.add("member_id", member.get("id"));
        plan.addProperty("period_id", r.str("PeriodId"));
        plan.addProperty("item_id", r.str("ItemId"));
        return plan;
    }

    /** A list the request sent, or an empty one (the app leaves an unused part out). */
    private static JsonArray part(Server.Request r, String name) {
        JsonElement part = r.params.get(name);
        return part == null || !part.isJsonArray() ? new JsonArray() : part.getAsJsonArray();
    }

    /**
     * The sent rows in the stored shape: names given in pairs (sent name, stored name); a new row
     * (id 0) gets the next free id of its list.
     */
    private static JsonArray rows(JsonArray sent, String... names) {
        int max = 0;
        for (JsonElement e : sent) {
            max = Math.max(max, e.getAsJsonObject().get("Id").getAsInt());
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < names.length; i += 2) {
                row.add(names[i + 1], e.getAsJsonObject().get(names[i]));
            }
            if (row.get("id").getAsInt() <= 0) {
                row.addProperty("id", ++max);
            }
            rows.add(row);
        }
        return rows;
    }
}
