// Part of the stand-in REST server (see ApiServer): The main menu shell's endpoints: twitter keys, daily reward, notification inbox.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class ShellRoutes {
    /** Notifications a page of the inbox holds. */
    static final int PAGE = 10;

    static void register(ApiServer server) throws java.io.IOException {
        JsonObject shell = server.read("shell.json");
        server.routes.put("GET twitter", server.signedIn(req ->
                new ApiServer.Res(200, 200, "Twitter keys", shell.getAsJsonObject("twitter"))));

        // Daily reward: day 1, 2, 3 on consecutive days (then day 1 again); a break starts over at day 1.
        JsonObject rewards = shell.getAsJsonObject("daily_reward");
        for (String userId : rewards.keySet()) {
            JsonObject state = rewards.getAsJsonObject(userId);
            state.addProperty("last_date", LocalDate.now().minusDays(state.remove("days_ago").getAsInt()).toString());
        }
        server.routes.put("GET task/dailyreward", server.signedIn(req -> {
            String userId = req.user.get("user_id").getAsString();
            JsonObject state = rewards.has(userId) ? rewards.getAsJsonObject(userId) : new JsonObject();
            LocalDate today = LocalDate.now();
            if (today.toString().equals(state.has("last_date") ? state.get("last_date").getAsString() : "")) {
                return new ApiServer.Res(200, 202, ApiServer.text(req, "Today's reward is already collected",
                        "இன்றைய வெகுமதி ஏற்கனவே பெறப்பட்டது"), null);
            }
            boolean consecutive = today.minusDays(1).toString().equals(state.has("last_date") ? state.get("last_date").getAsString() : "");
            int day = consecutive ? state.get("last_day").getAsInt() % 3 + 1 : 1;
            state.addProperty("last_day", day);
            state.addProperty("last_date", today.toString());
            rewards.add(userId, state);
            JsonObject result = new JsonObject();
            result.addProperty("reward_day", day);
            return new ApiServer.Res(200, 200, ApiServer.text(req, "Daily reward", "தினசரி வெகுமதி"), result);
        }));

        // Notification inbox: the user's notifications, newest first, PAGE at a time from offset `count`.
        JsonArray notifications = shell.getAsJsonArray("notifications");
        server.routes.put("GET notification", server.signedIn(req -> {
            String userId = req.user.get("user_id").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement n : notifications) {
                if (userId.equals(n.getAsJsonObject().get("user_id").getAsString())) mine.add(n);
            }
            req.user.addProperty("is_notification_received", "0");
            int from = Integer.parseInt(req.fields.getOrDefault("count", "0"));
            if (from >= mine.size()) {
                return new ApiServer.Res(200, 202, ApiServer.text(req, "No notifications", "அறிவிப்புகள் இல்லை"), null);
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + PAGE, mine.size()); i++) page.add(mine.get(i));
            ApiServer.Res res = new ApiServer.Res(200, 200, ApiServer.text(req, "Notifications", "அறிவிப்புகள்"), page);
            res.body.addProperty("NEXT", from + PAGE < mine.size() ? String.valueOf(from + PAGE) : "-1");
            return res;
        }));
    }
}
