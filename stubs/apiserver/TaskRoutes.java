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

class TaskRoutes {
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

    static JsonObject task(String taskId) {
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

    static ApiServer.Res complete(ApiServer.Req req) {
        return new ApiServer.Res(404, 404, "POST task: not yet", null);
    }

    static ApiServer.Res peerGroup(ApiServer.Req req) {
        return new ApiServer.Res(404, 404, "POST task/getPeerGroup: not yet", null);
    }
}
