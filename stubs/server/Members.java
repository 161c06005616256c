package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The members: logging in and out, registering, codes sent by SMS, and a member's own data. A
 * login gives the member a new token, so a device still holding the old one is answered "1000".
 */
public class Members {
    private static final Random RANDOM = new Random();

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

        // verifyType 1 code login, 2 register, 3 new phone to bind, 4 reset password, 6 the bound phone before a change
        Server.route("Common/verfiyCode", r -> {
            String phone = r.str("phone");
            int type = r.num("verifyType");
            JsonObject member = Server.find("members", "mobile", phone);
            if (!phone.matches("1\\d{10}")) {
                return Server.fail("手机号格式不正确");
            }
            if ((type == 2 || type == 3) && member != null) {
                return Server.fail("该手机号已注册");
            }
            if ((type == 4 || type == 6) && member == null) {
                return Server.fail("该手机号未注册");
            }
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            Server.table("verify_codes").remove(findCode(phone, type));
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("type", type);
            row.addProperty("code", code);
            Server.table("verify_codes").add(row);
            System.out.println("短信验证码 " + phone + " (verifyType " + type + "): " + code);
            return Server.ok("发送成功！");
        });
        // type 2 registers a new phone; type 1 logs in by code, status "100" when no password is set yet
        Server.route("Member/Register", r -> {
            String phone = r.str("phone");
            int type = r.num("type");
            JsonObject member = Server.find("members", "mobile", phone);
            if (type == 2 && member != null) {
                return Server.fail("该手机号已注册");
            }
            if (!checkCode(phone, type, r.str("verify_code"))) {
                return Server.fail("验证码错误");
            }
            if (member == null) {
                member = newMember(phone, r);
            }
            JsonObject answer = Server.ok(login(member));
            if (type == 2) {
                answer.addProperty("message", "注册成功");
            } else if (member.get("is_set_password").getAsInt() != 1) {
                answer.addProperty("status", "100");
                answer.addProperty("message", "请设置密码");
            }
            return answer;
        });
        Server.route("Member/RegisterNext", r -> {
            JsonObject member = Server.find("members", "id", r.str("user_id"));
            if (member == null) {
                return Server.fail("用户不存在");
            }
            member.addProperty("nick_name", r.str("nick_name"));
            member.addProperty("password", r.str("password"));
            member.addProperty("is_set_password", 1);
            return Server.ok("设置成功");
        });
        Server.route("Member/ForgitPassword", r -> {
            JsonObject member = Server.find("members", "mobile", r.str("phone"));
            if (member == null) {
                return Server.fail("该手机号未注册");
            }
            if (!checkCode(r.str("phone"), 4, r.str("verify_code"))) {
                return Server.fail("验证码错误");
            }
            member.addProperty("password", r.str("new_password"));
            member.addProperty("is_set_password", 1);
            return Server.ok("密码修改成功");
        });
    }

    /** The code last sent to a phone for this verifyType, or null. */
    public static String code(String phone, int type) {
        JsonObject row = findCode(phone, type);
        return row == null ? null : row.get("code").getAsString();
    }

    private static JsonObject findCode(String phone, int type) {
        for (com.google.gson.JsonElement row : Server.table("verify_codes")) {
            JsonObject code = row.getAsJsonObject();
            if (code.get("phone").getAsString().equals(phone) && code.get("type").getAsInt() == type) {
                return code;
            }
        }
        return null;
    }

    /** Whether the code is the one sent for this phone and verifyType; a right code is used up. */
    static boolean checkCode(String phone, int type, String code) {
        JsonObject row = findCode(phone, type);
        if (row == null || !row.get("code").getAsString().equals(code)) {
            return false;
        }
        Server.table("verify_codes").remove(row);
        return true;
    }

    /** A member for a new phone, with no password yet and no null text. */
    private static JsonObject newMember(String phone, Server.Request r) {
        JsonObject member = new JsonObject();
        int id = Server.nextId("members");
        member.addProperty("id", id);
        member.addProperty("member_id", String.format("M%04d", id));
        member.addProperty("mobile", phone);
        for (String field : new String[]{"password", "token", "nick_name", "true_name", "user_name", "avatar",
                "sex", "register_city", "introduce", "enterpr_field", "id_card"}) {
            member.addProperty(field, "");
        }
        member.addProperty("date_percent", "0");
        member.addProperty("is_set_password", 0);
        member.addProperty("referee_id", r.str("referee_id"));
        member.addProperty("is_share", r.num("is_share"));
        Server.table("members").add(member);
        return member;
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
