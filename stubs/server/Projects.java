package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The project library: approved projects (state 2; 1 under review, 3 refused), the ones
 * recommended for a member's business intention, a project's detail with its requirements and
 * application counts, applying to run a project, and publishing a requirement.
 */
class Projects {
    /** Length of ConstantConfig.BUSINESS_REQUIRE: a requirement's type is 1 to this. */
    private static final int REQUIRE_TYPES = 5;

    static void register() {
        Server.route("Project/GetProjectList", r -> {
            List<JsonObject> rows = r.num("style") == 1 ? recommended(r.num("user_id")) : approved();
            int size = Math.max(1, r.num("page_size"));
            int from = Math.max(0, r.num("page_index") - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(rows.size(), from + size); i++) {
                JsonObject item = rows.get(i).deepCopy();
                item.addProperty("row_number", i + 1);
                page.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", page);
            return Server.ok(data);
        });
        Server.route("Project/GetProjectInfo", r -> {
            JsonObject project = Server.find("projects", "id", String.valueOf(r.num("id")));
            if (project == null) {
                return Server.fail("项目不存在");
            }
            project = project.deepCopy();
            int id = project.get("id").getAsInt();
            int applyNum = 0;
            int passNum = 0;
            int state = 0;
            for (JsonElement e : Server.table("project_applies")) {
                JsonObject apply = e.getAsJsonObject();
                if (apply.get("project_id").getAsInt() == id) {
                    applyNum++;
                    passNum += apply.get("state").getAsInt() == 2 ? 1 : 0;
                    if (apply.get("user_id").getAsInt() == r.num("user_id")) {
                        state = apply.get("state").getAsInt();
                    }
                }
            }
            project.addProperty("apply_num", applyNum);
            project.addProperty("pass_num", passNum);
            JsonArray requirement = new JsonArray();
            for (JsonElement e : Server.table("project_requirements")) {
                if (e.getAsJsonObject().get("project_id").getAsInt() == id) {
                    requirement.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("project", project);
            data.addProperty("state", state);
            data.add("is_share_public", project.get("is_share_public"));
            data.add("requirement", requirement);
            data.add("news", new JsonArray());
            return Server.ok(data);
        });
        Server.route("Member/UpdateBussinessPurpose", r -> {
            JsonObject member = r.member();
            member.addProperty("enterpr_field", r.str("EnterprField"));
            member.addProperty("enterpr_invest", r.num("EnterprInvest"));
            member.addProperty("enterpr_return_cycle", r.num("EnterprReturnCycle"));
            member.addProperty("is_purpose", 1);
            return Server.ok("保存成功");
        });
        Server.route("Project/ApplyProject", r -> {
            JsonObject member = r.member();
            JsonObject project = Server.find("projects", "id", String.valueOf(r.num("id")));
            if (project == null || project.get("state").getAsInt() != 2) {
                return Server.fail("该项目不可申请");
            }
            for (JsonElement e : Server.table("project_applies")) {
                JsonObject apply = e.getAsJsonObject();
                if (apply.get("project_id").getAsInt() == project.get("id").getAsInt()
                        && apply.get("user_id").getAsInt() == member.get("id").getAsInt()) {
                    return Server.fail("您已申请过该项目");
                }
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", Server.nextId("project_applies"));
            apply.add("project_id", project.get("id"));
            apply.add("user_id", member.get("id"));
            apply.addProperty("state", 1);
            apply.addProperty("remark", "");
            apply.addProperty("add_time", now());
            Server.table("project_applies").add(apply);
            return Server.ok("申请成功，请等待审核");
        });
        Server.route("Project/PublishRequirement", r -> {
            JsonObject member = r.member();
            if (r.str("remark").trim().isEmpty() || r.num("type") < 1 || r.num("type") > REQUIRE_TYPES) {
                return Server.fail("请填写需求");
            }
            if (Server.find("projects", "id", String.valueOf(r.num("id"))) == null) {
                return Server.fail("项目不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Server.nextId("project_requirements"));
            row.addProperty("project_id", r.num("id"));
            row.addProperty("type", r.num("type"));
            row.addProperty("remark", r.str("remark").trim());
            row.addProperty("add_time", now());
            row.addProperty("add_user", member.get("id").getAsString());
            Server.table("project_requirements").add(row);
            return Server.ok("提交成功");
        });
    }

    /** Approved projects, newest first. */
    private static List<JsonObject> approved() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Server.table("projects")) {
            if (e.getAsJsonObject().get("state").getAsInt() == 2) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> b.get("add_time").getAsString().compareTo(a.get("add_time").getAsString()));
        return rows;
    }

    /**
     * Approved projects in at least one of the member's intended fields, best match first, each
     * with Integrating_degree: 60 for the share of the member's fields the project is in, 25 when
     * the member invests at least the project's capital need (5 less per step short), 15 when the
     * project pays back within the member's return cycle (5 less per step longer).
     */
    private static List<JsonObject> recommended(int userId) {
        JsonObject member = Server.find("members", "id", String.valueOf(userId));
        String field = member == null || !member.has("enterpr_field") ? "" : member.get("enterpr_field").getAsString();
        Set<String> wanted = new HashSet<>(Arrays.asList(field.split(",")));
        wanted.remove("");
        int invest = member == null || !member.has("enterpr_invest") ? 0 : member.get("enterpr_invest").getAsInt();
        int cycle = member == null || !member.has("enterpr_return_cycle") ? 0 : member.get("enterpr_return_cycle").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject project : approved()) {
            int common = 0;
            for (String f : project.get("project_area").getAsString().split(",")) {
                common += wanted.contains(f) ? 1 : 0;
            }
            if (common == 0) {
                continue;
            }
            double score = 60.0 * common / wanted.size();
            if (invest > 0) {
                score += Math.max(0, 25 - 5 * Math.max(0, project.get("enterpr_money").getAsInt() - invest));
            }
            if (cycle > 0) {
                score += Math.max(0, 15 - 5 * Math.max(0, project.get("enterpr_return_cycle").getAsInt() - cycle));
            }
            JsonObject item = project.deepCopy();
            item.addProperty("Integrating_degree", score);
            rows.add(item);
        }
        rows.sort((a, b) -> Double.compare(b.get("Integrating_degree").getAsDouble(), a.get("Integrating_degree").getAsDouble()));
        return rows;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
