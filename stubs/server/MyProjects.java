package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * A member's own projects: creating or editing one (it then waits for review, state 1), and the
 * lists of the projects the member created (style 2) or applied to (style 1). The owner reads a
 * project back to edit it from Project/GetProjectInfo (Projects).
 */
class MyProjects {

    static void register() {
        Server.route("Project/CreateProject", r -> {
            JsonObject member = r.member();
            int memberId = member.get("id").getAsInt();
            JsonObject project;
            if (r.num("project_id") == 0) {
                project = new JsonObject();
                project.addProperty("id", Server.nextId("projects"));
                project.addProperty("user_id", memberId);
                project.addProperty("add_time", Projects.now());
                Server.table("projects").add(project);
            } else {
                project = Server.find("projects", "id", r.str("project_id"));
                if (project == null || project.get("user_id").getAsInt() != memberId) {
                    return Server.fail("项目不存在");
                }
            }
            // The three steps' parts, each a flat set of the project's fields.
            for (String part : new String[]{"FirstParty", "SecondParty", "ThirdlyParty"}) {
                for (Map.Entry<String, JsonElement> e : r.params.getAsJsonObject(part).entrySet()) {
                    project.add(e.getKey(), e.getValue());
                }
            }
            project.addProperty("state", 1);
            project.addProperty("reason", "");
            return Server.ok("提交成功，请等待审核");
        });
        Server.route("Project/GetMyProject", r -> {
            String userId = r.str("user_id");
            JsonArray list = new JsonArray();
            if (r.num("style") == 2) {
                for (JsonElement row : Server.table("projects")) {
                    if (row.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                        list.add(row);
                    }
                }
            } else {
                // An applied project shows the application's state and note.
                for (JsonElement row : Server.table("project_applies")) {
                    JsonObject apply = row.getAsJsonObject();
                    JsonObject project = Server.find("projects", "id", apply.get("project_id").getAsString());
                    if (apply.get("user_id").getAsString().equals(userId) && project != null) {
                        JsonObject item = project.deepCopy();
                        item.add("state", apply.get("state"));
                        item.add("remark", apply.get("remark"));
                        list.add(item);
                    }
                }
            }
            // Newest first.
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newest.add(list.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", newest);
            return Server.ok(data);
        });
    }
}
