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
        server.routes.put("GET home_faq", server.signedIn(req -> new ApiServer.Res(200, 200, "FAQ", data.getAsJsonArray("faqs"))));
        server.routes.put("GET poll", server.signedIn(this::polls));
        server.routes.put("POST poll/votepoll", server.signedIn(this::votePoll));
        server.routes.put("POST news/likenews", server.signedIn(this::like));
        server.routes.put("POST news/dislikenews", server.signedIn(this::dislike));
        server.routes.put("POST news/getPeerGroup", server.signedIn(this::peerGroup));
        server.routes.put("POST news/getallcomments", server.signedIn(this::comments));
        server.routes.put("POST news/addcomment", server.signedIn(this::addComment));
        server.routes.put("POST news/editcomment", server.signedIn(this::editComment));
        server.routes.put("POST news/likecomment", server.signedIn(this::likeComment));
        server.routes.put("POST news/dislikecomment", server.signedIn(this::likeComment));
        server.routes.put("POST news/deletecomment", server.signedIn(this::deleteComment));
        server.routes.put("POST news/sharenews", server.signedIn(this::share));
        server.routes.put("POST news/bookmarknews", server.signedIn(this::bookmark));
        server.routes.put("GET news/bookmarklisting", server.signedIn(this::bookmarks));
        server.routes.put("GET news/archivelisting", server.signedIn(this::archives));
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
        res.body.add("TERM_CONDITION", AccountRoutes.termCondition(user));
        return res;
    }

    ApiServer.Res ok(ApiServer.Req req, String en, String ta, JsonElement result) {
        return new ApiServer.Res(200, 200, server.text(req, en, ta), result);
    }

    ApiServer.Res refused(ApiServer.Req req, String en, String ta) {
        return new ApiServer.Res(200, 400, server.text(req, en, ta), null);
    }

    ApiServer.Res noNews(ApiServer.Req req) {
        return refused(req, "No such news", "அந்தச் செய்தி இல்லை");
    }

    /** The poll's votes, made when first asked for. */
    JsonObject voteOf(JsonObject poll, String userId) {
        for (JsonElement v : list(poll, "votes")) {
            if (str(v.getAsJsonObject(), "user_id").equals(userId)) return v.getAsJsonObject();
        }
        return null;
    }

    /** GET poll: every poll with its vote counts and whether this user voted. */
    ApiServer.Res polls(ApiServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("polls")) {
            JsonObject poll = e.getAsJsonObject().deepCopy();
            poll.remove("votes");
            poll.addProperty("isvoted", voteOf(e.getAsJsonObject(), str(req.user, "user_id")) == null ? "No" : "Yes");
            for (JsonElement o : poll.getAsJsonArray("poll_option")) {
                int count = 0;
                for (JsonElement v : list(e.getAsJsonObject(), "votes")) {
                    if (v.getAsJsonObject().getAsJsonArray("option_id").contains(o.getAsJsonObject().get("option_id"))) count++;
                }
                o.getAsJsonObject().addProperty("vote_count", String.valueOf(count));
            }
            out.add(poll);
        }
        return out.size() == 0 ? new ApiServer.Res(200, 202, server.text(req, "No polls", "கருத்துக்கணிப்புகள் இல்லை"), null) : ok(req, "Polls", "கருத்துக்கணிப்புகள்", out);
    }

    /** POST poll/votepoll {poll_id, option_id, option_name}: the two are JSON arrays; one vote a user. */
    ApiServer.Res votePoll(ApiServer.Req req) {
        JsonObject poll = null;
        for (JsonElement e : data.getAsJsonArray("polls")) {
            if (str(e.getAsJsonObject(), "poll_id").equals(req.fields.get("poll_id"))) poll = e.getAsJsonObject();
        }
        if (poll == null) return refused(req, "No such poll", "அந்தக் கருத்துக்கணிப்பு இல்லை");
        if (voteOf(poll, str(req.user, "user_id")) != null) return refused(req, "You have already voted", "நீங்கள் ஏற்கனவே வாக்களித்துவிட்டீர்கள்");
        JsonArray ids, names;
        try {
            ids = com.google.gson.JsonParser.parseString(req.fields.getOrDefault("option_id", "")).getAsJsonArray();
            names = com.google.gson.JsonParser.parseString(req.fields.getOrDefault("option_name", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return refused(req, "Choose an option", "ஒரு விருப்பத்தைத் தேர்ந்தெடுக்கவும்");
        }
        if (ids.size() == 0 && names.size() == 0) return refused(req, "Choose an option", "ஒரு விருப்பத்தைத் தேர்ந்தெடுக்கவும்");
        JsonObject vote = new JsonObject();
        vote.addProperty("user_id", str(req.user, "user_id"));
        vote.add("option_id", ids);
        vote.add("option_name", names);
        list(poll, "votes").add(vote);
        return ok(req, "Thank you for voting", "வாக்களித்தமைக்கு நன்றி", null);
    }

    /** The signed-in user as a reaction or comment author. */
    JsonObject author(JsonObject user) {
        JsonObject a = new JsonObject();
        for (String key : new String[]{"user_id", "full_name", "registeration_no", "user_image"}) a.addProperty(key, str(user, key));
        return a;
    }

    /** POST news/likenews {news_id, like_type}: sets or changes this user's reaction. */
    ApiServer.Res like(ApiServer.Req req) {
        JsonObject news = find(req.fields.get("news_id"));
        if (news == null) return noNews(req);
        JsonObject mine = reactionOf(news, str(req.user, "user_id"));
        if (mine == null) {
            mine = author(req.user);
            list(news, "reactions").add(mine);
        }
        mine.addProperty("like_type", req.fields.getOrDefault("like_type", "heart"));
        return ok(req, "Reacted", "எதிர்வினை சேர்க்கப்பட்டது", item(news, req.user));
    }

    /** POST news/dislikenews {news_id}: removes this user's reaction. */
    ApiServer.Res dislike(ApiServer.Req req) {
        JsonObject news = find(req.fields.get("news_id"));
        if (news == null) return noNews(req);
        list(news, "reactions").remove(reactionOf(news, str(req.user, "user_id")));
        return ok(req, "Reaction removed", "எதிர்வினை நீக்கப்பட்டது", item(news, req.user));
    }

    /** The page of the array that starts at the "count" offset, with NEXT; 202 when empty. */
    ApiServer.Res page(ApiServer.Req req, JsonArray all) {
        int from = Integer.parseInt(req.fields.getOrDefault("count", "0"));
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + pageSize, all.size()); i++) page.add(all.get(i));
        if (page.size() == 0) return new ApiServer.Res(200, 202, server.text(req, "Nothing yet", "இன்னும் எதுவும் இல்லை"), null);
        ApiServer.Res res = ok(req, "List", "பட்டியல்", page);
        res.body.addProperty("NEXT", from + pageSize < all.size() ? String.valueOf(from + pageSize) : "-1");
        res.body.addProperty("TOTAL", String.valueOf(all.size()));
        return res;
    }

    /** POST news/getPeerGroup {count, news_id}: who reacted, paged. */
    ApiServer.Res peerGroup(ApiServer.Req req) {
        JsonObject news = find(req.fields.get("news_id"));
        return news == null ? noNews(req) : page(req, list(news, "reactions"));
    }

    JsonObject comment(JsonObject news, String commentId) {
        for (JsonElement c : list(news, "comments")) {
            if (str(c.getAsJsonObject(), "comment_id").equals(commentId)) return c.getAsJsonObject();
        }
        return null;
    }

    /** A comment as CommentModel reads it, seen by the given user, with its replies if it has a thread. */
    JsonObject commentItem(JsonObject news, JsonObject c, JsonObject user) {
        JsonObject out = c.deepCopy();
        out.remove("likes");
        String type = c.has("likes") && c.getAsJsonObject("likes").has(str(user, "user_id")) ? str(c.getAsJsonObject("likes"), str(user, "user_id")) : "";
        out.addProperty("is_like", type.isEmpty() ? "dislike" : "like");
        out.addProperty("like_type", type);
        if ("0".equals(str(c, "parent_id"))) {
            JsonArray replies = new JsonArray();
            for (JsonElement r : list(news, "comments")) {
                if (str(r.getAsJsonObject(), "parent_id").equals(str(c, "comment_id"))) replies.add(commentItem(news, r.getAsJsonObject(), user));
            }
            out.add("comments", replies);
        }
        return out;
    }

    /** POST news/getallcomments {count, news_id}: top-level comments, newest first, each with its replies. */
    ApiServer.Res comments(ApiServer.Req req) {
        JsonObject news = find(req.fields.get("news_id"));
        if (news == null) return noNews(req);
        JsonArray top = new JsonArray();
        JsonArray all = list(news, "comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            if ("0".equals(str(all.get(i).getAsJsonObject(), "parent_id"))) top.add(commentItem(news, all.get(i).getAsJsonObject(), req.user));
        }
        return page(req, top);
    }

    /** POST news/addcomment {news_id, parent_id, sub_parent_id, user_comment}: a comment, or a reply in its parent's thread. */
    ApiServer.Res addComment(ApiServer.Req req) {
        JsonObject news = find(req.fields.get("news_id"));
        if (news == null) return noNews(req);
        String text = req.fields.getOrDefault("user_comment", "").trim();
        if (text.isEmpty()) return refused(req, "Please write a comment", "கருத்தை எழுதவும்");
        String parent = req.fields.getOrDefault("parent_id", "0");
        if (!"0".equals(parent) && comment(news, parent) == null) return refused(req, "No such comment", "அந்தக் கருத்து இல்லை");
        int id = 0;
        for (JsonElement n : data.getAsJsonArray("news")) {
            for (JsonElement c : list(n.getAsJsonObject(), "comments")) id = Math.max(id, Integer.parseInt(str(c.getAsJsonObject(), "comment_id")));
        }
        JsonObject c = author(req.user);
        c.addProperty("comment_id", String.valueOf(id + 1));
        c.addProperty("parent_id", parent);
        c.addProperty("sub_parent_id", req.fields.getOrDefault("sub_parent_id", "0"));
        c.addProperty("user_comment", text);
        c.addProperty("submitted_timestamp", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        list(news, "comments").add(c);
        return ok(req, "Comment added", "கருத்து சேர்க்கப்பட்டது", commentItem(news, c, req.user));
    }

    /** The news item that holds the comment with this id. */
    JsonObject newsOfComment(String commentId) {
        for (JsonElement n : data.getAsJsonArray("news")) {
            if (comment(n.getAsJsonObject(), commentId) != null) return n.getAsJsonObject();
        }
        return null;
    }

    /** POST news/editcomment {news_id, user_comment, parent_id, comment_id}: own comments only. */
    ApiServer.Res editComment(ApiServer.Req req) {
        JsonObject news = newsOfComment(req.fields.getOrDefault("comment_id", ""));
        JsonObject c = news == null ? null : comment(news, req.fields.get("comment_id"));
        if (c == null || !str(c, "user_id").equals(str(req.user, "user_id"))) return refused(req, "You can edit only your own comments", "உங்கள் கருத்துகளை மட்டுமே திருத்த முடியும்");
        String text = req.fields.getOrDefault("user_comment", "").trim();
        if (text.isEmpty()) return refused(req, "Please write a comment", "கருத்தை எழுதவும்");
        c.addProperty("user_comment", text);
        return ok(req, "Comment updated", "கருத்து திருத்தப்பட்டது", commentItem(news, c, req.user));
    }

    /** POST news/likecomment {comment_id, like_type} and news/dislikecomment {comment_id}. */
    ApiServer.Res likeComment(ApiServer.Req req) {
        JsonObject news = newsOfComment(req.fields.getOrDefault("comment_id", ""));
        if (news == null) return refused(req, "No such comment", "அந்தக் கருத்து இல்லை");
        JsonObject c = comment(news, req.fields.get("comment_id"));
        if (!c.has("likes")) c.add("likes", new JsonObject());
        if (req.path.endsWith("dislikecomment")) c.getAsJsonObject("likes").remove(str(req.user, "user_id"));
        else c.getAsJsonObject("likes").addProperty(str(req.user, "user_id"), req.fields.getOrDefault("like_type", "heart"));
        return ok(req, "Done", "முடிந்தது", commentItem(news, c, req.user));
    }

    /** POST news/deletecomment {id}: own comments only; a comment's replies go with it. */
    ApiServer.Res deleteComment(ApiServer.Req req) {
        String id = req.fields.getOrDefault("id", "");
        JsonObject news = newsOfComment(id);
        JsonObject c = news == null ? null : comment(news, id);
        if (c == null || !str(c, "user_id").equals(str(req.user, "user_id"))) return refused(req, "You can delete only your own comments", "உங்கள் கருத்துகளை மட்டுமே நீக்க முடியும்");
        JsonArray all = list(news, "comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o == c || str(o, "parent_id").equals(id)) all.remove(i);
        }
        return ok(req, "Comment deleted", "கருத்து நீக்கப்பட்டது", null);
    }

    /** POST news/sharenews {news_id}: counts the share. */
    ApiServer.Res share(ApiServer.Req req) {
        JsonObject news = find(req.fields.get("news_id"));
        if (news == null) return noNews(req);
        news.addProperty("share_count", String.valueOf(Integer.parseInt(news.has("share_count") ? str(news, "share_count") : "0") + 1));
        return ok(req, "Shared", "பகிரப்பட்டது", null);
    }

    /** POST news/bookmarknews {news_id}: bookmarks the news, or removes the bookmark. */
    ApiServer.Res bookmark(ApiServer.Req req) {
        JsonObject news = find(req.fields.get("news_id"));
        if (news == null) return noNews(req);
        if (!data.has("bookmarks")) data.add("bookmarks", new JsonObject());
        JsonArray mine = list(data.getAsJsonObject("bookmarks"), str(req.user, "user_id"));
        if (mine.remove(news.get("news_id"))) return ok(req, "Bookmark removed", "புத்தகக்குறி நீக்கப்பட்டது", null);
        mine.add(news.get("news_id"));
        return ok(req, "Bookmarked", "புத்தகக்குறி சேர்க்கப்பட்டது", null);
    }

    /** GET news/bookmarklisting: this user's bookmarked news. */
    ApiServer.Res bookmarks(ApiServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("news")) {
            if (bookmarked(e.getAsJsonObject(), req.user)) out.add(item(e.getAsJsonObject(), req.user));
        }
        return home(req, out, "-1");
    }

    /** GET news/archivelisting: news past its date. */
    ApiServer.Res archives(ApiServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("news")) {
            if (archived(e.getAsJsonObject())) out.add(item(e.getAsJsonObject(), req.user));
        }
        return home(req, out, "-1");
    }
}
