package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * The members: logging in and out, and a member's own data. A login gives the member a new
 * token, so a device still holding the old one is answered "1000".
 */
class Members {

    static void register() {
        Server.route("Member/Login", r -> {
            JsonObject member = Server.find("members", "mobile", r.str("phone"));
            if (member == null || !r.str("password").equals(member.get("password").getAsString())) {
                return Server.fail("手机号或密码错误");
            }
            return Server.ok(login(member));
        });
        Server.route("Member/LogOut", r -> {
            r.member().addProperty("token", "");
            return Server.ok("退出成功");
        });
        Server.route("Member/GetUserInfo", r -> Server.ok(user(r.member())));
    }

    /** Gives the member a new token and answers with its UserInfo. */
    static JsonObject login(JsonObject member) {
        member.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = new JsonObject();
        info.addProperty("token", member.get("token").getAsString());
        info.add("user", user(member));
        return info;
    }

    /** The member as UserInfo.User: every field but the password and token. */
    static JsonObject user(JsonObject member) {
        JsonObject user = new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : member.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("token")) {
                user.add(e.getKey(), e.getValue());
            }
        }
        return user;
    }
}
