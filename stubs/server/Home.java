package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The home tab (its featured projects are Projects' list): banners, a member's real-name record
 * and training application, city articles, activities, mentors and their questions, work station
 * applications.
 */
class Home {
    /** Articles of each section on a city's overview page. */
    private static final int CITY_TOP = 3;
    /** The city tile "更多" asks for this area: every city's articles. */
    private static final String ALL_CITIES = "更多城市";

    static void register() {
        Server.route("Common/banner", r -> {
            List<JsonObject> rows = rows("banners", b -> b.get("position").getAsInt() == r.num("position"));
            rows.sort(Comparator.comparingInt(b -> b.get("sort_id").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject banner = row.deepCopy();
                // 站内网页的地址相对本服务
                String dest = banner.get("DestAddress").getAsString();
                if (banner.get("BannerType").getAsInt() == 1 && !dest.startsWith("http")) {
                    banner.addProperty("DestAddress", Server.url() + dest);
                }
                list.add(banner);
            }
            return Server.ok(list(list));
        });
        Server.route("Member/GetAuthInfo", r -> Server.ok(realName(r.member())));
        Server.route("Syb/IsApply", r -> {
            String id = r.member().get("id").getAsString();
            List<JsonObject> rows = rows("enrollments", e -> e.get("member_id").getAsString().equals(id));
            JsonObject apply = new JsonObject();
            apply.addProperty("IsApply", !rows.isEmpty());
            int state = rows.isEmpty() ? 0 : rows.get(rows.size() - 1).get("state").getAsInt();
            apply.addProperty("EnrollmentState", state);
            // 报名审核通过（state 3）才算认证
            apply.addProperty("AuthState", state == 3 ? 1 : 0);
            return Server.ok(apply);
        });
        Server.route("Business/GetAboutAreaInfo", r -> {
            JsonObject info = new JsonObject();
            String[] sections = {"policy", "mentor", "business_people"};
            for (int style = 1; style <= 3; style++) {
                List<JsonObject> rows = articles(r.str("area"), style);
                info.add(sections[style - 1], array(rows.subList(0, Math.min(CITY_TOP, rows.size()))));
            }
            return Server.ok(info);
        });
        Server.route("Business/GetAboutAreaList", r -> Server.ok(list(page(articles(r.str("area"), r.num("style")), r))));
        Server.route("Business/GetActivityList", r -> {
            List<JsonObject> rows = rows("activities", a -> true);
            rows.sort(newestFirst());
            JsonArray list = page(rows, r);
            LocalDateTime now = LocalDateTime.now();
            for (JsonElement e : list) {
                JsonObject act = e.getAsJsonObject();
                int state = now.isBefore(time(act, "sign_time")) ? 1 : now.isBefore(time(act, "end_time")) ? 2 : 3;
                act.addProperty("active_state", state);
            }
            return Server.ok(list(list));
        });
        Server.route("Member/GetTeacherList", r -> {
            List<JsonObject> rows = rows("teachers", t -> true);
            JsonObject answer = list(page(rows, r));
            answer.addProperty("total_num", rows.size());
            return Server.ok(answer);
        });
        Server.route("Member/GetTeacherInfo", r -> {
            JsonObject teacher = Server.find("teachers", "user_id", r.str("teacher_id"));
            return teacher == null ? Server.fail("导师不存在") : Server.ok(teacher);
        });
        Server.route("Member/MessageToTeacher", r -> {
            JsonObject member = r.member();
            if (r.str("content").trim().isEmpty()) {
                return Server.fail("请填写内容");
            }
            if (Server.find("teachers", "user_id", r.str("teacher_id")) == null) {
                return Server.fail("导师不存在");
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", Server.nextId("teacher_messages"));
            message.add("user_id", member.get("id"));
            message.addProperty("user_name", r.str("user_name"));
            message.addProperty("teacher_id", r.num("teacher_id"));
            message.addProperty("content", r.str("content").trim());
            message.addProperty("add_time", now());
            Server.table("teacher_messages").add(message);
            return Server.ok("提交成功，导师会尽快回复您");
        });
        Server.route("Syb/PostApply", r -> {
            // 未登录也可申请；带了 token 就须有效
            JsonObject member = r.str("Token", "token").isEmpty() ? null : r.member();
            if (r.str("true_name").isEmpty() || r.str("phone").isEmpty()) {
                return Server.fail("请填写姓名和手机号");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", Server.nextId("workstation_applies"));
            for (String field : new String[]{"true_name", "phone", "purpose"}) {
                apply.addProperty(field, r.str(field));
            }
            apply.addProperty("user_id", member == null ? 0 : member.get("id").getAsInt());
            apply.addProperty("style", r.num("style"));
            apply.addProperty("add_time", now());
            Server.table("workstation_applies").add(apply);
            return Server.ok("申请已提交，我们会尽快与您联系");
        });
    }

    /** The member's real-name record (table realnames, by the member's id), or null if none. */
    static JsonObject realName(JsonObject member) {
        return Server.find("realnames", "member_id", member.get("id").getAsString());
    }

    /** A city's articles of one section, newest first. */
    private static List<JsonObject> articles(String area, int style) {
        List<JsonObject> rows = rows("area_articles", a -> a.get("style").getAsInt() == style
                && (ALL_CITIES.equals(area) || a.get("area").getAsString().equals(area)));
        rows.sort(newestFirst());
        return rows;
    }

    static List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : Server.table(table)) {
            if (filter.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject row) -> row.get("add_time").getAsString()).reversed();
    }

    /** The page the request asks for (page_index from 1, page_size), each row numbered. */
    static JsonArray page(List<JsonObject> rows, Server.Request r) {
        int size = Math.max(1, r.num("page_size"));
        int from = (Math.max(1, r.num("page_index")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.addProperty("row_number", i + 1);
            page.add(row);
        }
        return page;
    }

    static JsonObject list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static LocalDateTime time(JsonObject row, String field) {
        return LocalDateTime.parse(row.get(field).getAsString());
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
