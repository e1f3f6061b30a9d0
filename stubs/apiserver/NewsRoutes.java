// Part of the stand-in REST server (see ApiServer): News, FAQ, polls, reactions, comments, shares, bookmarks and archives.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;

class NewsRoutes {
    static void register(ApiServer server) {
        JsonObject data;
        try {
            data = server.read("news.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new NewsRoutes(server, data);
    }

    final ApiServer server;
    final JsonObject data;
    final int pageSize;

    NewsRoutes(ApiServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        pageSize = data.get("page_size").getAsInt();
        server.routes.put("GET News", server.signedIn(this::news));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** News past its expiry date belongs to the archives. */
    static boolean archived(JsonObject news) {
        return news.has("expiry_date") && LocalDate.parse(str(news, "expiry_date")).isBefore(LocalDate.now());
    }

    JsonObject find(String newsId) {
        for (JsonElement e : data.getAsJsonArray("news")) {
            if (str(e.getAsJsonObject(), "news_id").equals(newsId)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject reactionOf(JsonObject news, String userId) {
        for (JsonElement r : list(news, "reactions")) {
            if (str(r.getAsJsonObject(), "user_id").equals(userId)) return r.getAsJsonObject();
        }
        return null;
    }

    boolean bookmarked(JsonObject news, JsonObject user) {
        return list(data.has("bookmarks") ? data.getAsJsonObject("bookmarks") : new JsonObject(), str(user, "user_id"))
                .contains(news.get("news_id"));
    }

    /** One news item as the app's RESULT model reads it, seen by the given user. */
    JsonObject item(JsonObject news, JsonObject user) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"news_id", "news_title", "news_description", "news_category", "home_section", "created_date", "url", "banner_height"}) {
            if (news.has(key)) out.add(key, news.get(key));
        }
        out.add("content_media_set", news.has("content_media_set") ? news.get("content_media_set") : new JsonArray());
        JsonObject mine = reactionOf(news, str(user, "user_id"));
        out.addProperty("is_like", mine == null ? "dislike" : "like");
        out.addProperty("like_type", mine == null ? "" : str(mine, "like_type"));
        JsonArray reactions = list(news, "reactions");
        JsonArray avatars = new JsonArray();
        for (int i = 0; i < Math.min(2, reactions.size()); i++) avatars.add(reactions.get(i));
        out.add("clicks_user_list", avatars);
        out.addProperty("clicks_user_count", String.valueOf(reactions.size()));
        out.addProperty("comments_count", String.valueOf(list(news, "comments").size()));
        out.addProperty("share_count", news.has("share_count") ? str(news, "share_count") : "0");
        out.addProperty("is_bookmarked", bookmarked(news, user) ? "yes" : "no");
        return out;
    }

    /** A HomeModel answer: the items, 202 when there are none. */
    ApiServer.Res home(ApiServer.Req req, JsonArray items, String next) {
        if (items.size() == 0) return new ApiServer.Res(200, 202, server.text(req, "No news found", "செய்திகள் இல்லை"), null);
        ApiServer.Res res = new ApiServer.Res(200, 200, server.text(req, "News", "செய்திகள்"), items);
        res.body.addProperty("NEXT", next);
        res.body.addProperty("TOTAL", String.valueOf(items.size()));
        return res;
    }

    /** GET News: one item by news_id, or a page (count = offset) of a section, type "1" = the gallery. */
    ApiServer.Res news(ApiServer.Req req) {
        JsonObject user = req.user;
        String newsId = req.fields.get("news_id");
        if (newsId != null) {
            JsonObject news = find(newsId);
            JsonArray items = new JsonArray();
            if (news != null) items.add(item(news, user));
            return home(req, items, "-1");
        }
        String section = req.fields.getOrDefault("section", "");
        boolean gallery = "1".equals(req.fields.get("type"));
        JsonArray matching = new JsonArray();
        JsonArray priority = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject news = e.getAsJsonObject();
            String home = str(news, "home_section");
            if (archived(news) || (section.isEmpty() ? home.equals("stories") : !home.equals(section))) continue;
            if (gallery && !"1".equals(str(news, "news_category"))) continue;
            if (news.has("priority") && news.get("priority").getAsBoolean() && !gallery) priority.add(item(news, user));
            else matching.add(item(news, user));
        }
        int from = Integer.parseInt(req.fields.getOrDefault("count", "0"));
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + pageSize, matching.size()); i++) page.add(matching.get(i));
        ApiServer.Res res = home(req, page, from + pageSize < matching.size() ? String.valueOf(from + pageSize) : "-1");
        if (from == 0 && priority.size() > 0) res.body.add("PRIORITY_NEWS", priority);
        JsonObject terms = new JsonObject();
        // Issue 13's terms state goes here (AccountRoutes); until then the terms count as accepted.
        terms.addProperty("term_accept_status", "0");
        res.body.add("TERM_CONDITION", terms);
        return res;
    }
}
