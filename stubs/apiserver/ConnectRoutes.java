// Part of the stand-in REST server (see ApiServer): Dashboard and Connect: leaderboards, referred users, chat, uploads to the leader, live session, biography.
// State comes from connect.json: other volunteers (members) beside the server's users, the tasks'
// platforms and points, each one's task completions (dated in days before today), the biography.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class ConnectRoutes {
    static JsonObject data;
    static ApiServer server;

    static void register(ApiServer server) {
        try {
            data = server.read("connect.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ConnectRoutes.server = server;
        for (JsonElement m : data.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            member.addProperty("registered_on", LocalDate.now().minusDays(member.get("registered_days_ago").getAsInt()) + " 10:00:00");
        }
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("completions").entrySet()) {
            for (Map.Entry<String, JsonElement> done : user.getValue().getAsJsonObject().entrySet()) {
                JsonObject completion = done.getValue().getAsJsonObject();
                completion.addProperty("added_on", LocalDate.now().minusDays(completion.get("days_ago").getAsInt()) + " 10:00:00");
            }
        }
        server.routes.put("GET leaderboard", server.signedIn(ConnectRoutes::leaderboard));
        server.routes.put("GET referal_user_list", server.signedIn(ConnectRoutes::referrals));
        server.routes.put("POST chat/fetchcategories", server.signedIn(req -> names(req, data.getAsJsonObject("chat"))));
        server.routes.put("POST chat/fetchsubcategories", server.signedIn(req -> names(req, chat(req.fields.getOrDefault("category", "")))));
        server.routes.put("POST chat/fetchQA", server.signedIn(ConnectRoutes::questions));
        server.routes.put("POST chat/storeChatResponse", server.signedIn(ConnectRoutes::storeChat));
        server.routes.put("POST livesession", server.signedIn(ConnectRoutes::liveSession));
        server.routes.put("POST livesession/addlike", server.signedIn(req -> inSession(req, "likes", true)));
        server.routes.put("POST livesession/leavesession", server.signedIn(req -> inSession(req, "viewers", false)));
        server.routes.put("GET biography", server.signedIn(req -> biography(req, data.getAsJsonArray("biography"))));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Everyone on the boards: the server's users and the seeded members. */
    static List<JsonObject> people() {
        List<JsonObject> all = new ArrayList<>(server.usersByPhone.values());
        data.getAsJsonArray("members").forEach(m -> all.add(m.getAsJsonObject()));
        return all;
    }

    /** A user's completions: task_id -> {status "1" done / "2" in review, added_on}. */
    static JsonObject completions(String userId) {
        JsonObject all = data.getAsJsonObject("completions");
        return all.has(userId) ? all.getAsJsonObject(userId) : new JsonObject();
    }

    static JsonObject task(String taskId) {
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            if (taskId.equals(str(t.getAsJsonObject(), "task_id"))) return t.getAsJsonObject();
        }
        return null;
    }

    /** The user's done completions from..to (yyyy-MM-dd), of the platform ("" = all): task -> completion. */
    static List<JsonObject[]> done(String userId, String from, String to, String platform) {
        List<JsonObject[]> done = new ArrayList<>();
        for (Map.Entry<String, JsonElement> c : completions(userId).entrySet()) {
            JsonObject completion = c.getValue().getAsJsonObject();
            JsonObject task = task(c.getKey());
            String day = str(completion, "added_on").substring(0, 10);
            if (task != null && "1".equals(str(completion, "status")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0
                    && (platform.isEmpty() || platform.equals(str(task, "task_type")))) {
                done.add(new JsonObject[]{task, completion});
            }
        }
        return done;
    }

    static int points(String userId, String from, String to, String platform) {
        return done(userId, from, to, platform).stream().mapToInt(d -> Integer.parseInt(str(d[0], "points"))).sum();
    }

    /** The people that the filter keeps, as leaderboard rows ranked by their points in the period. */
    static JsonArray ranked(Predicate<JsonObject> filter, String from, String to, String platform) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : people()) {
            if (!filter.test(p)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(p, "user_id"));
            row.addProperty("full_name", str(p, "full_name"));
            row.addProperty("user_image", str(p, "user_image"));
            row.addProperty("rating", String.valueOf(points(str(p, "user_id"), from, to, platform)));
            row.addProperty("rewards", String.valueOf(points(str(p, "user_id"), "", "9999", "")));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> -Integer.parseInt(str(r, "rating"))).thenComparing(r -> str(r, "full_name")));
        JsonArray result = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("ranking", String.valueOf(result.size() + 1));
            result.add(row);
        }
        return result;
    }

    static boolean open(JsonObject task, String day) {
        return str(task, "start_date").compareTo(day + "~") <= 0 && (str(task, "end_date").isEmpty() || str(task, "end_date").compareTo(day) >= 0);
    }

    /** One day's progress: tasks open and done per platform, and the points earned. */
    static JsonObject day(String userId, String day, String platform) {
        String[][] platforms = {{"facebook", "fb"}, {"twitter", "twitter"}, {"whatsapp", "whatsapp"}, {"youtube", "youtube"}, {"online", "form"}, {"offline", "offline"}};
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject();
            if (open(task, day) && (platform.isEmpty() || platform.equals(str(task, "task_type")))) open.add(task);
        }
        List<JsonObject[]> done = done(userId, day, day, platform);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("added_on", day);
        for (String[] p : platforms) {
            row.addProperty("total_" + p[1] + "_task", String.valueOf(open.stream().filter(t -> p[0].equals(str(t, "task_type"))).count()));
            row.addProperty("completed_" + p[1] + "_task", String.valueOf(done.stream().filter(d -> p[0].equals(str(d[0], "task_type"))).count()));
        }
        row.addProperty("total_task", String.valueOf(open.size()));
        row.addProperty("completed_task", String.valueOf(done.size()));
        row.addProperty("rewards", String.valueOf(done.stream().mapToInt(d -> Integer.parseInt(str(d[0], "points"))).sum()));
        return row;
    }

    /** The page of the list from the offset in the field; puts the next offset (-1 at the end) under nextKey. */
    static JsonArray page(ApiServer.Req req, JsonArray list, String field, JsonObject body, String nextKey) {
        int size = data.get("page_size").getAsInt();
        int offset = Integer.parseInt(req.fields.getOrDefault(field, "0"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(offset + size, list.size()); i++) page.add(list.get(i));
        body.addProperty(nextKey, String.valueOf(offset + size < list.size() ? offset + size : -1));
        return page;
    }

    /** GET leaderboard: the user's daily progress, state and district leaderboards and ranks over the dates and platform asked. */
    static ApiServer.Res leaderboard(ApiServer.Req req) {
        String to = req.fields.getOrDefault("end_date", LocalDate.now().toString());
        String from = req.fields.getOrDefault("start_date", LocalDate.parse(to).minusDays(6).toString());
        String platform = req.fields.getOrDefault("task_platform", "");
        String userId = str(req.user, "user_id");
        JsonArray state = ranked(p -> str(p, "state").equals(str(req.user, "state")), from, to, platform);
        JsonArray district = ranked(p -> str(p, "district").equals(str(req.user, "district")), from, to, platform);
        JsonArray days = new JsonArray();
        for (LocalDate d = LocalDate.parse(to); !d.isBefore(LocalDate.parse(from)); d = d.minusDays(1)) {
            days.add(day(userId, d.toString(), platform));
        }
        ApiServer.Res res = new ApiServer.Res(200, 200, ApiServer.text(req, "Dashboard", "டாஷ்போர்டு"), null);
        JsonObject result = new JsonObject();
        result.add("task", page(req, days, "count", res.body, "NEXT"));
        result.add("topleaders", page(req, state, "leaderscount", res.body, "NEXTLEADERS"));
        result.add("districtTopleaders", page(req, district, "districtleaderscount", res.body, "NEXTDISTRICTLEADERS"));
        JsonObject me = new JsonObject();
        for (JsonElement row : state) {
            if (userId.equals(str(row.getAsJsonObject(), "user_id"))) me = row.getAsJsonObject().deepCopy();
        }
        me.addProperty("rank", str(me, "ranking"));
        me.addProperty("state", str(req.user, "state"));
        me.addProperty("is_active", str(req.user, "is_active"));
        result.add("userInfo", me);
        for (JsonElement row : district) {
            if (userId.equals(str(row.getAsJsonObject(), "user_id"))) result.addProperty("district_rank", str(row.getAsJsonObject(), "ranking"));
        }
        result.addProperty("state_rank", str(me, "ranking"));
        result.addProperty("state_total", String.valueOf(state.size()));
        result.addProperty("district_total", String.valueOf(district.size()));
        res.body.add("RESULT", result);
        res.body.addProperty("TOTAL", String.valueOf(days.size()));
        res.body.addProperty("TOTALLEADERS", String.valueOf(state.size()));
        res.body.addProperty("DISTRICTTOTALLEADERS", String.valueOf(district.size()));
        res.body.addProperty("PAYMENT_DETAIL_ADDED", str(req.user, "paytm_number").isEmpty() && str(req.user, "account_number").isEmpty() ? "0" : "1");
        res.body.addProperty("IS_ID_PROOF_ADDED", req.user.has("id_proof") ? "1" : "0");
        res.body.add("TERM_CONDITION", AccountRoutes.termCondition(req.user));
        return res;
    }

    /** GET referal_user_list: the users who signed up with this user's referral code, newest first, paged by count. */
    static ApiServer.Res referrals(ApiServer.Req req) {
        List<JsonObject> referred = new ArrayList<>();
        for (JsonObject p : people()) {
            String by = str(p, "referred_by");
            if (!by.isEmpty() && (by.equals(str(req.user, "user_id")) || by.equals(str(req.user, "referal_code")))) referred.add(p);
        }
        referred.sort(Comparator.comparing((JsonObject p) -> str(p, "registered_on")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject p : referred) {
            JsonObject row = new JsonObject();
            row.addProperty("full_name", str(p, "full_name"));
            row.addProperty("phone_number", str(p, "phone_number"));
            row.addProperty("user_image", str(p, "user_image"));
            row.addProperty("created_date", str(p, "registered_on"));
            rows.add(row);
        }
        ApiServer.Res res = referred.isEmpty()
                ? new ApiServer.Res(200, 202, ApiServer.text(req, "No one has joined with your code yet", "உங்கள் குறியீட்டில் யாரும் இன்னும் சேரவில்லை"), new JsonArray())
                : new ApiServer.Res(200, 200, ApiServer.text(req, "Referred users", "பரிந்துரைத்த பயனர்கள்"), null);
        if (referred.isEmpty()) res.body.addProperty("COUNT", -1);
        else res.body.add("RESULT", page(req, rows, "count", res.body, "COUNT"));
        JsonObject info = new JsonObject();
        info.addProperty("referal_code", str(req.user, "referal_code"));
        res.body.add("USERINFO", info);
        res.body.addProperty("TOTAL_REFERAL", String.valueOf(referred.size()));
        return res;
    }

    /** The chat's sub-categories of the category, or null. */
    static JsonObject chat(String category) {
        JsonObject chat = data.getAsJsonObject("chat");
        return chat.has(category) ? chat.getAsJsonObject(category) : null;
    }

    /** The names in the chat's (sub-)category object as RESULT; 202 when there is none. */
    static ApiServer.Res names(ApiServer.Req req, JsonObject of) {
        if (of == null || of.size() == 0) {
            return new ApiServer.Res(200, 202, ApiServer.text(req, "No topics here yet", "இங்கு இன்னும் தலைப்புகள் இல்லை"), null);
        }
        JsonArray names = new JsonArray();
        of.keySet().forEach(names::add);
        return new ApiServer.Res(200, 200, ApiServer.text(req, "Topics", "தலைப்புகள்"), names);
    }

    /** POST chat/fetchQA: the questions and answers of the category's sub-category. */
    static ApiServer.Res questions(ApiServer.Req req) {
        JsonObject category = chat(req.fields.getOrDefault("category", ""));
        String sub = req.fields.getOrDefault("sub_category", "");
        if (category == null || !category.has(sub)) {
            return new ApiServer.Res(200, 202, ApiServer.text(req, "No questions here yet", "இங்கு இன்னும் கேள்விகள் இல்லை"), null);
        }
        return new ApiServer.Res(200, 200, ApiServer.text(req, "Questions", "கேள்விகள்"), category.getAsJsonArray(sub));
    }

    /** POST chat/storeChatResponse: keeps the chosen question and its answer in the user's chat log. */
    static ApiServer.Res storeChat(ApiServer.Req req) {
        JsonObject category = chat(req.fields.getOrDefault("category", ""));
        String sub = req.fields.getOrDefault("sub_category", "");
        JsonObject chosen = null;
        for (JsonElement qa : category == null || !category.has(sub) ? new JsonArray() : category.getAsJsonArray(sub)) {
            if (str(qa.getAsJsonObject(), "id").equals(req.fields.get("qa_id"))) chosen = qa.getAsJsonObject();
        }
        if (chosen == null) {
            return new ApiServer.Res(400, 400, ApiServer.text(req, "Unknown question", "தெரியாத கேள்வி"), null);
        }
        JsonObject log = chosen.deepCopy();
        log.addProperty("category", req.fields.get("category"));
        log.addProperty("sub_category", sub);
        log.addProperty("created_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        list(data.getAsJsonObject("chat_responses"), str(req.user, "user_id")).add(log);
        return new ApiServer.Res(200, 200, ApiServer.text(req, "Saved", "சேமிக்கப்பட்டது"), null);
    }

    /** The user's list in a per-user object, made empty on first use. */
    static JsonArray list(JsonObject perUser, String userId) {
        if (!perUser.has(userId)) perUser.add(userId, new JsonArray());
        return perUser.getAsJsonArray(userId);
    }

    /** POST livesession: the session that is live now, which the user joins as a viewer; 202 when none is live. */
    static ApiServer.Res liveSession(ApiServer.Req req) {
        JsonObject session = data.getAsJsonObject("live_session");
        if (!"1".equals(str(session, "is_live"))) {
            return new ApiServer.Res(200, 202, ApiServer.text(req, "No live session right now", "இப்போது நேரலை இல்லை"), null);
        }
        JsonArray viewers = session.getAsJsonArray("viewers");
        if (!viewers.contains(req.user.get("user_id"))) viewers.add(req.user.get("user_id"));
        JsonObject result = session.deepCopy();
        result.addProperty("viewers", viewers.size());
        result.addProperty("likes", session.getAsJsonArray("likes").size());
        return new ApiServer.Res(200, 200, ApiServer.text(req, "You joined the live session", "நேரலையில் சேர்ந்தீர்கள்"), result);
    }

    /** Adds the user to (likes, once per user) or removes them from (viewers, on leaving) the live session named by session_id. */
    static ApiServer.Res inSession(ApiServer.Req req, String list, boolean add) {
        JsonObject session = data.getAsJsonObject("live_session");
        if (!str(session, "id").equals(req.fields.get("session_id"))) {
            return new ApiServer.Res(400, 400, ApiServer.text(req, "This live session is not running", "இந்த நேரலை நடைபெறவில்லை"), null);
        }
        JsonArray users = session.getAsJsonArray(list);
        users.remove(req.user.get("user_id"));
        if (add) users.add(req.user.get("user_id"));
        return new ApiServer.Res(200, 200, add ? ApiServer.text(req, "Liked", "விரும்பினீர்கள்") : ApiServer.text(req, "You left the live session", "நேரலையிலிருந்து வெளியேறினீர்கள்"), null);
    }

    /** The biography's pages as seeded, each naming its chapter, rank and image. */
    static ApiServer.Res biography(ApiServer.Req req, JsonArray pages) {
        JsonArray result = new JsonArray();
        pages.forEach(result::add);
        return pages.size() == 0
                ? new ApiServer.Res(200, 202, ApiServer.text(req, "No biography yet", "வாழ்க்கை வரலாறு இல்லை"), result)
                : new ApiServer.Res(200, 200, ApiServer.text(req, "Biography", "வாழ்க்கை வரலாறு"), result);
    }
}
