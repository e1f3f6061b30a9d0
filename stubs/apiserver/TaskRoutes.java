// Part of the stand-in REST server (see ApiServer): Tasks: listing, completion (wallet and levels), who completed a task.
// State (tasks, levels, each user's completions and wallet) comes from tasks.json; the wallet and
// completions are read by the other areas through the package-visible static methods below.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class TaskRoutes {
    static JsonObject data;
    static ApiServer server;

    static void register(ApiServer server) {
        try {
            data = server.read("tasks.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        TaskRoutes.server = server;
        server.routes.put("GET task", server.signedIn(TaskRoutes::list));
        server.routes.put("POST task", server.signedIn(TaskRoutes::complete));
        server.routes.put("POST task/getPeerGroup", server.signedIn(TaskRoutes::peerGroup));
    }

    /** The seeded tasks. */
    static JsonArray tasks() {
        return data.getAsJsonArray("tasks");
    }

    /** The levels, each with start_point and end_point, lowest first. */
    static JsonArray levels() {
        return data.getAsJsonArray("levels");
    }

    /** A user's completions: task_id -> {status "1" done / "2" in review, added_on, media, remarks, ...}. */
    static JsonObject completions(String userId) {
        JsonObject all = data.getAsJsonObject("completions");
        if (!all.has(userId)) all.add(userId, new JsonObject());
        return all.getAsJsonObject(userId);
    }

    /** The user's completion status of the task: "1" done, "2" in review, null when not done. */
    public static String completionStatus(String userId, String taskId) {
        JsonObject done = completions(userId).getAsJsonObject(taskId);
        return done == null ? null : done.get("status").getAsString();
    }

    /** A user's wallet log: {wallet_id, task_id, point, type reward/bonus/redeem, status, description, created_date}, oldest first. */
    static JsonArray walletLogs(String userId) {
        JsonObject all = data.getAsJsonObject("wallet");
        if (!all.has(userId)) all.add(userId, new JsonArray());
        return all.getAsJsonArray(userId);
    }

    /** The user's wallet total: points earned minus points redeemed. */
    static int walletTotal(String userId) {
        int total = 0;
        for (JsonElement log : walletLogs(userId)) {
            int point = Integer.parseInt(log.getAsJsonObject().get("point").getAsString());
            total += "redeem".equals(log.getAsJsonObject().get("type").getAsString()) ? -point : point;
        }
        return total;
    }

    /** The highest level whose start_point the total has reached. */
    static JsonObject levelFor(int total) {
        JsonObject reached = null;
        for (JsonElement level : levels()) {
            if (total >= Integer.parseInt(level.getAsJsonObject().get("start_point").getAsString())) reached = level.getAsJsonObject();
        }
        return reached;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static JsonObject task(String taskId) {
        for (JsonElement t : tasks()) {
            if (t.getAsJsonObject().get("task_id").getAsString().equals(taskId)) return t.getAsJsonObject();
        }
        return null;
    }

    static JsonObject userById(String userId) {
        for (JsonObject user : server.usersByPhone.values()) {
            if (user.get("user_id").getAsString().equals(userId)) return user;
        }
        return null;
    }

    /** The users who completed the task (done or in review), latest first, as {user_id, added_on}. */
    static List<JsonObject> completedBy(String taskId) {
        List<JsonObject> peers = new ArrayList<>();
        for (String userId : data.getAsJsonObject("completions").keySet()) {
            JsonObject done = completions(userId).getAsJsonObject(taskId);
            if (done != null && userById(userId) != null) {
                JsonObject peer = new JsonObject();
                peer.addProperty("user_id", userId);
                peer.addProperty("added_on", done.get("added_on").getAsString());
                peers.add(peer);
            }
        }
        peers.sort((a, b) -> b.get("added_on").getAsString().compareTo(a.get("added_on").getAsString()));
        return peers;
    }

    static JsonObject peerRow(JsonObject peer) {
        JsonObject user = userById(peer.get("user_id").getAsString());
        JsonObject row = new JsonObject();
        for (String key : new String[]{"user_id", "full_name", "user_image", "registeration_no", "phone_number"}) {
            row.addProperty(key, user.has(key) ? user.get(key).getAsString() : "");
        }
        row.addProperty("added_on", peer.get("added_on").getAsString());
        row.addProperty("created_date", peer.get("added_on").getAsString());
        return row;
    }

    /** The task as the user sees it: with the user's completion state and who completed it. */
    static JsonObject forUser(JsonObject task, String userId) {
        JsonObject row = task.deepCopy();
        JsonObject done = completions(userId).getAsJsonObject(task.get("task_id").getAsString());
        row.addProperty("task_completed", done == null ? "0" : done.get("status").getAsString());
        if (done != null && done.has("total_survay_form_complete")) {
            row.addProperty("total_survay_form_complete", done.get("total_survay_form_complete").getAsString());
        }
        List<JsonObject> peers = completedBy(task.get("task_id").getAsString());
        row.addProperty("task_completed_user_count", String.valueOf(peers.size()));
        JsonArray list = new JsonArray();
        for (JsonObject peer : peers.subList(0, Math.min(2, peers.size()))) list.add(peerRow(peer));
        row.add("task_completed_user_list", list);
        return row;
    }

    /** GET task: by task_id, or the tasks started by start_date, by platform and status (1 done, 2 open, 3 in review), paged by count. */
    static ApiServer.Res list(ApiServer.Req req) {
        String userId = req.user.get("user_id").getAsString();
        String taskId = req.fields.get("task_id");
        String date = req.fields.getOrDefault("start_date", "");
        String platform = req.fields.getOrDefault("platform", "");
        String status = req.fields.getOrDefault("status", "0");
        List<JsonObject> matched = new ArrayList<>();
        int total = 0, completed = 0;
        for (JsonElement t : tasks()) {
            JsonObject task = forUser(t.getAsJsonObject(), userId);
            if (taskId != null) {
                if (taskId.equals(task.get("task_id").getAsString())) matched.add(task);
                continue;
            }
            if (!date.isEmpty() && task.get("start_date").getAsString().substring(0, 10).compareTo(date) > 0) continue;
            if (!platform.isEmpty() && !platform.equalsIgnoreCase(task.get("task_type").getAsString())) continue;
            String state = task.get("task_completed").getAsString();
            total++;
            if ("1".equals(state)) completed++;
            if ("1".equals(status) && !"1".equals(state) || "2".equals(status) && !"0".equals(state)
                    || "3".equals(status) && !"2".equals(state)) continue;
            matched.add(task);
        }
        int pageSize = data.get("page_size").getAsInt();
        int from = Math.max(0, Integer.parseInt(req.fields.getOrDefault("count", "0")));
        JsonArray page = new JsonArray();
        for (JsonObject task : matched.subList(Math.min(from, matched.size()), Math.min(from + pageSize, matched.size()))) page.add(task);
        ApiServer.Res res = page.size() == 0
                ? new ApiServer.Res(200, 202, ApiServer.text(req, "No tasks found", "பணிகள் எதுவும் இல்லை"), page)
                : new ApiServer.Res(200, 200, ApiServer.text(req, "Tasks", "பணிகள்"), page);
        res.body.addProperty("NEXT", from + pageSize < matched.size() ? String.valueOf(from + pageSize) : "-1");
        res.body.addProperty("TOTAL", String.valueOf(total));
        res.body.addProperty("TOTAL_COMPLETE_TASK", String.valueOf(completed));
        JsonObject terms = new JsonObject();
        terms.addProperty("term_accept_status", req.user.has("term_accept_status") ? req.user.get("term_accept_status").getAsString() : "0");
        terms.addProperty("version", req.user.has("term_version") ? req.user.get("term_version").getAsString() : "1");
        terms.addProperty("completed_task", String.valueOf(completed));
        res.body.add("TERM_CONDITION", terms);
        for (String[] flag : new String[][]{{"IS_PROFILE_EDITED", "is_profile_edited"}, {"PAYMENT_DETAIL_ADDED", "payment_detail_added"},
                {"IS_ID_PROOF_ADDED", "is_id_proof_added"}, {"IS_CAMPAIGN_FORM_FILLED", "is_campaign_form_filled"}}) {
            res.body.addProperty(flag[0], req.user.has(flag[1]) ? req.user.get(flag[1]).getAsString() : "0");
        }
        return res;
    }

    /** Tasks whose proof is checked by hand: their completions wait in review ("2"). */
    static boolean reviewed(JsonObject task) {
        String type = task.get("task_type").getAsString(), action = task.get("action").getAsString();
        return "whatsapp".equals(type) || "instagram".equals(type) || "default".equals(type) && "upload_whatsapp".equals(action)
                || "offline".equals(type) && ("download media".equals(action) || "image".equals(action) || "video".equals(action));
    }

    /** A user's level unlocks: pk_level_id -> unlock_date. */
    static JsonObject unlocks(String userId) {
        JsonObject all = data.getAsJsonObject("unlocks");
        if (!all.has(userId)) all.add(userId, new JsonObject());
        return all.getAsJsonObject(userId);
    }

    /** POST task: records the completion ("1", or "2" in review where media or remarks come or the kind is checked by hand); a completed task pays its points into the wallet and may unlock a level. */
    static ApiServer.Res complete(ApiServer.Req req) {
        String userId = req.user.get("user_id").getAsString();
        JsonObject task = task(req.fields.getOrDefault("task_id", ""));
        if (task == null) {
            return new ApiServer.Res(200, 404, ApiServer.text(req, "Task not found", "பணி கிடைக்கவில்லை"), null);
        }
        String taskId = task.get("task_id").getAsString();
        JsonObject done = completions(userId).getAsJsonObject(taskId);
        if (done != null && "1".equals(done.get("status").getAsString())) {
            return new ApiServer.Res(200, 409, ApiServer.text(req, "You have already completed this task", "இந்தப் பணியை ஏற்கனவே முடித்துவிட்டீர்கள்"), null);
        }
        if ("online".equals(task.get("task_type").getAsString())) {
            int forms = done == null ? 1 : Integer.parseInt(done.get("total_survay_form_complete").getAsString()) + 1;
            done = new JsonObject();
            done.addProperty("total_survay_form_complete", String.valueOf(forms));
            if (forms < Integer.parseInt(task.get("total_survay_form").getAsString())) {
                done.addProperty("status", "2");
                done.addProperty("added_on", now());
                completions(userId).add(taskId, done);
                return new ApiServer.Res(200, 200, ApiServer.text(req, "Form saved", "படிவம் சேமிக்கப்பட்டது"), null);
            }
        }
        boolean review = reviewed(task) || !req.fields.getOrDefault("media", "").trim().isEmpty()
                || !req.fields.getOrDefault("remarks", "").trim().isEmpty();
        if (done == null) done = new JsonObject();
        done.addProperty("status", review ? "2" : "1");
        done.addProperty("added_on", now());
        for (String key : new String[]{"media", "remarks", "lattitude", "longitude"}) {
            if (req.fields.containsKey(key)) done.addProperty(key, req.fields.get(key));
        }
        completions(userId).add(taskId, done);
        ApiServer.Res res = new ApiServer.Res(200, 200, review
                ? ApiServer.text(req, "Task submitted for review", "பணி சரிபார்ப்புக்கு அனுப்பப்பட்டது")
                : ApiServer.text(req, "Task completed", "பணி முடிந்தது"), null);
        boolean unlocked = false;
        if (!review) {
            JsonObject before = levelFor(walletTotal(userId));
            JsonObject log = new JsonObject();
            log.addProperty("wallet_id", String.valueOf(nextWalletId()));
            log.addProperty("task_id", taskId);
            log.addProperty("point", task.get("points").getAsString());
            log.addProperty("type", "reward");
            log.addProperty("status", "1");
            log.addProperty("description", task.get("task_title").getAsString());
            log.addProperty("created_date", now());
            walletLogs(userId).add(log);
            JsonObject after = levelFor(walletTotal(userId));
            if (after != null && after != before) {
                unlocked = true;
                unlocks(userId).addProperty(after.get("pk_level_id").getAsString(), now());
                res.body.addProperty("new_unlock_message", ApiServer.text(req,
                        "Congratulations! You have reached the " + after.get("level_name").getAsString() + " level",
                        "வாழ்த்துகள்! நீங்கள் " + after.get("name_tn").getAsString() + " நிலையை அடைந்துவிட்டீர்கள்"));
            }
        }
        res.body.addProperty("new_unlock", unlocked);
        res.body.addProperty("total_wallet_amount", String.valueOf(walletTotal(userId)));
        return res;
    }

    static int nextWalletId() {
        int max = 0;
        for (String userId : data.getAsJsonObject("wallet").keySet()) {
            for (JsonElement log : walletLogs(userId)) max = Math.max(max, log.getAsJsonObject().get("wallet_id").getAsInt());
        }
        return max + 1;
    }

    /** POST task/getPeerGroup: who completed the task, latest first, paged by count. */
    static ApiServer.Res peerGroup(ApiServer.Req req) {
        List<JsonObject> peers = completedBy(req.fields.getOrDefault("task_id", ""));
        int pageSize = data.get("peer_page_size").getAsInt();
        int from = Math.max(0, Integer.parseInt(req.fields.getOrDefault("count", "0")));
        JsonArray page = new JsonArray();
        for (JsonObject peer : peers.subList(Math.min(from, peers.size()), Math.min(from + pageSize, peers.size()))) page.add(peerRow(peer));
        ApiServer.Res res = page.size() == 0
                ? new ApiServer.Res(200, 202, ApiServer.text(req, "Nobody has completed this task yet", "இந்தப் பணியை இன்னும் யாரும் முடிக்கவில்லை"), page)
                : new ApiServer.Res(200, 200, ApiServer.text(req, "Completed by", "முடித்தவர்கள்"), page);
        res.body.addProperty("NEXT", from + pageSize < peers.size() ? String.valueOf(from + pageSize) : "-1");
        res.body.addProperty("TOTAL", String.valueOf(peers.size()));
        return res;
    }
}
