package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The member's own lists and account: comments written by or to the member (comments), favourites
 * (activity_data rows of style 1, as the business circle stores them), follows (follows: user_id
 * follows friend_id), changing the bound phone, the referral QR code and the members referred
 * (members whose referee_id is this member_id), and feedback.
 */
class MineLists {
    /** Where a favourite's article is, by its type. */
    private static final String[][] ARTICLES = {{"community", "topics"}, {"activity", "activities"}, {"news", "area_articles"}};

    static void register() {
        Server.route("Member/GetMyCommentList", r -> {
            int userId = r.num("user_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Server.table("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").getAsInt() == userId || c.get("to_user_id").getAsInt() == userId) {
                    JsonObject writer = Server.find("members", "id", c.get("user_id").getAsString());
                    JsonObject info = c.deepCopy();
                    info.addProperty("nick_name", writer == null ? "" : writer.get("nick_name").getAsString());
                    info.addProperty("avatar", writer == null ? "" : writer.get("avatar").getAsString());
                    info.addProperty("is_my_comment", c.get("user_id").getAsInt() == userId ? 1 : 0);
                    rows.add(info);
                }
            }
            rows.sort(Home.newestFirst());
            return list(Home.page(rows, r));
        });
        Server.route("Business/GetMyCollectList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Server.table("activity_data")) {
                JsonObject mark = e.getAsJsonObject();
                JsonObject article = article(mark.get("type").getAsString(), mark.get("article_id").getAsString());
                if (mark.get("style").getAsInt() == 1 && mark.get("user_id").getAsInt() == r.num("user_id") && article != null) {
                    JsonObject info = new JsonObject();
                    info.add("type", mark.get("type"));
                    info.add("article_id", mark.get("article_id"));
                    info.add("zhaiyao", article.get("title"));
                    info.addProperty("img_url", article.has("img_url") ? article.get("img_url").getAsString() : "");
                    info.add("add_time", mark.get("add_time"));
                    rows.add(info);
                }
            }
            rows.sort(Home.newestFirst());
            return list(Home.array(rows));
        });
        Server.route("Member/GetMyFocus", r -> list(Home.page(people(r.num("user_id"), true), r)));
        Server.route("Member/GetMyFans", r -> list(Home.page(people(r.num("user_id"), false), r)));
        Server.route("Member/AddMyFocus", r -> {
            JsonObject member = Server.find("members", "id", r.str("user_id"));
            JsonObject friend = Server.find("members", "id", r.str("friend_id"));
            if (member == null || friend == null || member == friend) {
                return Server.fail("无法关注该用户");
            }
            if (follows(member.get("id").getAsInt(), friend.get("id").getAsInt())) {
                return Server.fail("您已关注过该用户");
            }
            JsonObject row = new JsonObject();
            row.add("user_id", member.get("id"));
            row.add("friend_id", friend.get("id"));
            Server.table("follows").add(row);
            member.addProperty("focus_num", member.get("focus_num").getAsInt() + 1);
            friend.addProperty("fans_num", friend.get("fans_num").getAsInt() + 1);
            return Server.ok("关注成功");
        });
        Server.route("Member/CheckVerifyCode", r -> Members.checkCode(r.str("phone"), 6, r.str("verify_code"))
                ? Server.ok("验证成功") : Server.fail("验证码错误"));
        Server.route("Member/UpdatePhone", r -> {
            JsonObject member = Server.find("members", "member_id", r.str("member_id"));
            String phone = r.str("phone");
            if (member == null) {
                return Server.fail("用户不存在");
            }
            if (Server.find("members", "mobile", phone) != null) {
                return Server.fail("该手机号已注册");
            }
            if (!Members.checkCode(phone, 3, r.str("verify_code"))) {
                return Server.fail("验证码错误");
            }
            member.addProperty("mobile", phone);
            member.addProperty("token", "");
            return Server.ok("绑定成功，请重新登录");
        });
        Server.route("Member/getqrcode", r -> {
            JsonObject member = Server.find("members", "id", r.str("user_id"));
            if (member == null) {
                return Server.fail("用户不存在");
            }
            // the link MyShareActivity shares: WebConfig.WEB_URL + register page with the referrer
            String link = Server.url() + "web/register/index.html?referrer=" + member.get("member_id").getAsString()
                    + "&userName=" + URLEncoder.encode(member.get("nick_name").getAsString(), "UTF-8");
            String path = "ygs/qrcode/" + member.get("member_id").getAsString() + ".png";
            Storage.put(path, qrCode(link));
            return Server.ok(new JsonPrimitive(Server.url() + path));
        });
        Server.route("Member/Share", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Server.table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.has("referee_id") && !r.str("referee_id").isEmpty() && m.get("referee_id").getAsString().equals(r.str("referee_id"))) {
                    String mobile = m.get("mobile").getAsString();
                    JsonObject info = new JsonObject();
                    // one not yet verified has no real name: the nick name stands for it
                    String name = m.get("true_name").getAsString();
                    info.addProperty("true_name", name.isEmpty() ? m.get("nick_name").getAsString() : name);
                    info.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
                    info.addProperty("reg_time", m.has("reg_time") ? m.get("reg_time").getAsString() : "");
                    info.addProperty("share_state", m.has("is_auth") && m.get("is_auth").getAsInt() == 1 ? "已实名" : "已注册");
                    rows.add(info);
                }
            }
            rows.sort((a, b) -> b.get("reg_time").getAsString().compareTo(a.get("reg_time").getAsString()));
            return list(Home.page(rows, r));
        });
        Server.route("Member/FeedBack", r -> {
            JsonObject member = r.member();
            if (r.str("Content").trim().isEmpty()) {
                return Server.fail("请填写内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Server.nextId("feedbacks"));
            row.add("member_id", member.get("member_id"));
            row.addProperty("content", r.str("Content").trim());
            row.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            Server.table("feedbacks").add(row);
            return Server.ok("感谢您的反馈");
        });
    }

    /** The members this one follows (focus), or those following it (fans) with is_focus if followed back. */
    private static List<JsonObject> people(int userId, boolean focus) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Server.table("follows")) {
            JsonObject f = e.getAsJsonObject();
            int from = f.get("user_id").getAsInt();
            int to = f.get("friend_id").getAsInt();
            if ((focus ? from : to) != userId) {
                continue;
            }
            JsonObject other = Server.find("members", "id", String.valueOf(focus ? to : from));
            if (other != null) {
                JsonObject info = new JsonObject();
                info.add("user_id", other.get("id"));
                info.add("nick_name", other.get("nick_name"));
                info.add("introduce", other.get("introduce"));
                info.add("avatar", other.get("avatar"));
                info.addProperty("is_focus", focus || follows(userId, from) ? 1 : 0);
                rows.add(info);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private static boolean follows(int userId, int friendId) {
        for (JsonElement e : Server.table("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsInt() == userId && f.get("friend_id").getAsInt() == friendId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject article(String type, String id) {
        for (String[] kind : ARTICLES) {
            if (kind[0].equals(type)) {
                return Server.find(kind[1], "id", id);
            }
        }
        return null;
    }

    private static JsonObject list(JsonArray rows) {
        return Server.ok(Home.list(rows));
    }

    /** A QR code PNG of the text, 4 pixels a module, its quiet zone white. */
    private static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int scale = 4;
        BufferedImage image = new BufferedImage(matrix.getWidth() * scale, matrix.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
