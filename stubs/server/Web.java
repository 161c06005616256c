package server;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The web side that the app's in-app pages use: the pages under WebConfig.WEB_URL (only their
 * titles, which the app reads; the pages themselves are the web front end's; an address the app
 * never builds is not found), the certificate pictures a page saves, and the reports made from a
 * page's menu.
 */
class Web {

    static void register() {
        Server.route("web/", r -> {
            if (r.path.startsWith("web/certificate/")) {
                String id = r.path.substring("web/certificate/".length()).replace(".png", "");
                JsonObject certificate = Server.find("certificates", "id", id);
                if (certificate == null) {
                    return null;
                }
                try (InputStream in = Web.class.getResourceAsStream("/" + certificate.get("image").getAsString())) {
                    return in.readAllBytes();
                }
            }
            JsonObject page = Server.find("web_pages", "path", r.path.substring("web/".length()));
            if (page == null) {
                return null;
            }
            String title = page.get("title").getAsString();
            return ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        });
        // 网页菜单的举报，不验证 token
        Server.route("Member/feedback", r -> {
            JsonObject member = Server.find("members", "member_id", r.str("memberId"));
            if (member == null) {
                return Server.fail("请先登录");
            }
            if (r.str("content").trim().isEmpty()) {
                return Server.fail("请选择举报原因");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", Server.nextId("reports"));
            report.addProperty("member_id", r.str("memberId"));
            report.addProperty("member_name", r.str("memberName"));
            report.addProperty("phone", r.str("phone"));
            report.addProperty("member_type", r.num("memberType"));
            report.addProperty("feedback_type", r.num("feedbackType"));
            report.addProperty("content", r.str("content"));
            Server.table("reports").add(report);
            return Server.ok("举报成功");
        });
    }
}
