package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The business circle: community topics with their pictures, a member's likes and favourites
 * (rows of activity_data: type, article_id, user_id, style 1 favourite / 2 like) and publishing a
 * topic. The activities' list is the home part's (Home).
 */
class Circle {
    private static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";

    static void register() {
        Server.route("Business/GetCommunityList", r -> {
            int userId = r.num("user_id");
            JsonArray list = new JsonArray();
            List<JsonObject> topics = Home.rows("topics", t -> true);
            topics.sort(Home.newestFirst());
            for (JsonElement e : Home.page(topics, r)) {
                JsonObject topic = e.getAsJsonObject();
                JsonObject info = mark(topic, "community", userId);
                JsonObject author = Server.find("members", "id", topic.get("user_id").getAsString());
                info.addProperty("nick_name", author == null ? "" : author.get("nick_name").getAsString());
                info.addProperty("avatar", author == null ? "" : author.get("avatar").getAsString());
                JsonArray pics = new JsonArray();
                for (JsonElement pic : Server.table("topic_pics")) {
                    if (pic.getAsJsonObject().get("article_id").getAsInt() == topic.get("id").getAsInt()) {
                        pics.add(pic);
                    }
                }
                JsonObject row = new JsonObject();
                row.add("communitys", info);
                row.add("pic", pics);
                list.add(row);
            }
            return Server.ok(Home.list(list));
        });
        Server.route("Business/PostActivityData", r -> {
            JsonObject member = r.member();
            String type = r.str("type");
            int articleId = r.num("article_id");
            int style = r.num("style");
            if (Server.find(type.equals("community") ? "topics" : "activities", "id", String.valueOf(articleId)) == null) {
                return Server.fail("内容不存在");
            }
            JsonObject mark = null;
            JsonArray marks = Server.table("activity_data");
            for (JsonElement e : marks) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("type").getAsString().equals(type) && m.get("article_id").getAsInt() == articleId
                        && m.get("user_id").getAsInt() == member.get("id").getAsInt() && m.get("style").getAsInt() == style) {
                    mark = m;
                }
            }
            String what = style == 1 ? "收藏" : "点赞";
            if (r.num("action") == 1) {
                if (mark == null) {
                    mark = new JsonObject();
                    mark.addProperty("id", Server.nextId("activity_data"));
                    mark.addProperty("type", type);
                    mark.addProperty("article_id", articleId);
                    mark.addProperty("user_id", member.get("id").getAsInt());
                    mark.addProperty("style", style);
                    mark.addProperty("add_time", new SimpleDateFormat(TIME).format(new Date()));
                    marks.add(mark);
                }
                return Server.ok(what + "成功");
            }
            if (mark != null) {
                marks.remove(mark);
            }
            return Server.ok("已取消" + what);
        });
        Server.route("Business/PostCommunityTopic", r -> {
            JsonObject member = r.member();
            String title = r.str("title").trim();
            String content = r.str("content").trim();
            JsonArray imgs = r.params.has("img_url") && r.params.get("img_url").isJsonArray()
                    ? r.params.getAsJsonArray("img_url") : new JsonArray();
            if (title.isEmpty() || content.isEmpty()) {
                return Server.fail("话题和内容不能为空");
            }
            if (imgs.size() > 3) {
                return Server.fail("最多上传3张图片");
            }
            String now = new SimpleDateFormat(TIME).format(new Date());
            JsonObject topic = new JsonObject();
            topic.addProperty("id", Server.nextId("topics"));
            topic.addProperty("user_id", member.get("id").getAsInt());
            topic.addProperty("title", title);
            topic.addProperty("content", content);
            topic.addProperty("img_url", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
            topic.addProperty("add_time", now);
            topic.addProperty("comment_count", 0);
            Server.table("topics").add(topic);
            for (JsonElement img : imgs) {
                JsonObject pic = new JsonObject();
                pic.addProperty("id", Server.nextId("topic_pics"));
                pic.addProperty("channel_id", 0);
                pic.addProperty("add_time", now);
                pic.addProperty("thumb_path", img.getAsString());
                pic.addProperty("original_path", img.getAsString());
                pic.addProperty("remark", "");
                pic.addProperty("article_id", topic.get("id").getAsInt());
                Server.table("topic_pics").add(pic);
            }
            return Server.ok("发布成功");
        });
    }

    /** Adds the like count and this member's like and favourite state to a topic. */
    private static JsonObject mark(JsonObject info, String type, int userId) {
        int likes = 0;
        int isLike = 0;
        int isCollect = 0;
        for (JsonElement e : Server.table("activity_data")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("type").getAsString().equals(type) || m.get("article_id").getAsInt() != info.get("id").getAsInt()) {
                continue;
            }
            boolean mine = m.get("user_id").getAsInt() == userId;
            if (m.get("style").getAsInt() == 2) {
                likes++;
                isLike = mine ? 1 : isLike;
            } else if (mine) {
                isCollect = 1;
            }
        }
        info.addProperty("like_count", likes);
        info.addProperty("is_like", isLike);
        info.addProperty("is_collect", isCollect);
        return info;
    }
}
