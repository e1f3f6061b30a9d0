// Part of the stand-in REST server (see ApiServer): Wallet and drawer screens: levels, wallet logs, contact us, join page.
// The wallet ledger and the levels are TaskRoutes' (task completions pay into it); wallet.json holds the contact-us categories and the join page.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class WalletRoutes {
    static final int PAGE = 10;

    static void register(ApiServer server) throws java.io.IOException {
        JsonObject data = server.read("wallet.json");
        JsonObject requests = new JsonObject();
        server.routes.put("GET level", server.signedIn(req -> level(req)));
        server.routes.put("GET wallet_logs", server.signedIn(req -> {
            String status = req.fields.getOrDefault("status", "0");
            String from = req.fields.getOrDefault("start_date", ""), to = req.fields.getOrDefault("end_date", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject log : logs(req)) {
                boolean redeem = "redeem".equals(log.get("type").getAsString());
                String day = log.get("created_date").getAsString().substring(0, 10);
                if ("1".equals(status) && redeem || "3".equals(status) && !redeem) continue;
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                found.add(0, log);
            }
            int count = Integer.parseInt(req.fields.getOrDefault("count", "0"));
            if (count >= found.size()) {
                return new ApiServer.Res(200, 202, ApiServer.text(req, "No transactions found", "பரிவர்த்தனைகள் எதுவும் இல்லை"), null);
            }
            JsonArray page = new JsonArray();
            for (JsonObject log : found.subList(count, Math.min(count + PAGE, found.size()))) page.add(log);
            ApiServer.Res res = new ApiServer.Res(200, 200, ApiServer.text(req, "Transactions", "பரிவர்த்தனைகள்"), page);
            res.body.addProperty("COUNT", count + PAGE < found.size() ? count + PAGE : -1);
            return res;
        }));
        server.routes.put("GET contactus", server.signedIn(req -> {
            ApiServer.Res res = new ApiServer.Res(200, 200, ApiServer.text(req, "Categories", "வகைகள்"), data.getAsJsonArray("categories"));
            res.body.add("HELPLINENO", data.get("helpline"));
            return res;
        }));
        server.routes.put("POST contactus", server.signedIn(req -> {
            String message = req.fields.getOrDefault("message", "").trim();
            for (JsonElement c : data.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject();
                if (!category.get("category_id").getAsString().equals(req.fields.get("category_id")) || message.isEmpty()) continue;
                JsonObject request = new JsonObject();
                request.addProperty("category_id", req.fields.get("category_id"));
                request.addProperty("message", message);
                String user = req.user.get("user_id").getAsString();
                if (!requests.has(user)) requests.add(user, new JsonArray());
                requests.getAsJsonArray(user).add(request);
                int number = requests.getAsJsonArray(user).size();
                return new ApiServer.Res(200, 200, ApiServer.text(req,
                        "Thank you. Your request #" + number + " about \"" + category.get("category_name").getAsString() + "\" has reached our support team.",
                        "நன்றி. \"" + category.get("category_name_tn").getAsString() + "\" பற்றிய உங்கள் கோரிக்கை #" + number + " எங்கள் உதவிக் குழுவை அடைந்தது."), null);
            }
            return new ApiServer.Res(400, 400, ApiServer.text(req, "Please choose a category and write your request", "வகையைத் தேர்ந்தெடுத்து கோரிக்கையை எழுதவும்"), null);
        }));
        server.routes.put("GET JoinDMK", server.signedIn(req -> {
            // A user who is already a member has nothing to join.
            boolean member = req.user.has("dmk_member") && "yes".equals(req.user.get("dmk_member").getAsString());
            ApiServer.Res res = new ApiServer.Res(200, 200, ApiServer.text(req, "Join page", "இணையும் பக்கம்"), null);
            res.body.addProperty("RESULT", member ? "" : data.get("join_url").getAsString());
            return res;
        }));
    }

    /** The user's wallet entries from TaskRoutes' ledger (task rewards, bonuses, redeems), oldest first. */
    static List<JsonObject> logs(ApiServer.Req req) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement log : TaskRoutes.walletLogs(req.user.get("user_id").getAsString())) {
            JsonObject row = log.getAsJsonObject().deepCopy();
            row.addProperty("user_id", req.user.get("user_id").getAsString());
            row.addProperty("title", row.get("description").getAsString());
            logs.add(row);
        }
        logs.sort((a, b) -> a.get("created_date").getAsString().compareTo(b.get("created_date").getAsString()));
        return logs;
    }

    /** GET level: TaskRoutes' levels, unlocked by the wallet total, with the wallet card's figures. */
    static ApiServer.Res level(ApiServer.Req req) {
        String userId = req.user.get("user_id").getAsString();
        long reward = 0, bonus = 0, expense = 0;
        String updated = "", expenseUpdated = "";
        for (JsonObject log : logs(req)) {
            if (!"1".equals(log.get("status").getAsString())) continue;
            long point = Long.parseLong(log.get("point").getAsString());
            String type = log.get("type").getAsString();
            if (type.equals("expense")) {
                expense += point;
                expenseUpdated = log.get("created_date").getAsString();
                continue;
            }
            if (type.equals("bonus")) bonus += point;
            else if (!type.equals("redeem")) reward += point;
            updated = log.get("created_date").getAsString();
        }
        int total = TaskRoutes.walletTotal(userId);
        JsonObject unlocks = TaskRoutes.unlocks(userId);
        JsonArray levels = new JsonArray();
        boolean canRedeem = false;
        for (JsonElement l : TaskRoutes.levels()) {
            JsonObject seed = l.getAsJsonObject(), level = new JsonObject();
            String id = seed.get("pk_level_id").getAsString(), incentive = seed.get("incentive").getAsString();
            boolean unlocked = total >= Integer.parseInt(seed.get("start_point").getAsString());
            boolean redeemable = unlocked && Integer.parseInt(incentive) > 0;
            canRedeem |= redeemable;
            level.addProperty("pk_level_id", id);
            level.addProperty("name", seed.get("level_name").getAsString());
            level.addProperty("name_tn", seed.get("name_tn").getAsString());
            level.addProperty("level_tag_name", ApiServer.text(req, "Level ", "நிலை ") + id);
            level.add("start_point", seed.get("start_point"));
            level.add("end_point", seed.get("end_point"));
            level.add("free_reward_points", seed.get("reward_points"));
            level.addProperty("incentive", "0".equals(incentive) ? "" : ApiServer.text(req, "Incentive: Rs. ", "ஊக்கத்தொகை: ரூ. ") + incentive);
            level.addProperty("description", ApiServer.text(req, "Reach " + seed.get("start_point").getAsString() + " points to unlock this level.",
                    seed.get("start_point").getAsString() + " புள்ளிகளை அடைந்து இந்த நிலையைத் திறக்கவும்."));
            level.addProperty("is_unlocked", unlocked);
            level.addProperty("user_level_id", unlocked ? userId + "-" + id : "");
            level.addProperty("unlock_date", unlocks.has(id) ? unlocks.get(id).getAsString() : "");
            level.addProperty("can_redeem", redeemable ? "1" : "0");
            level.addProperty("incentive_redeem_status", 0);
            level.add("achievement", new JsonArray());
            levels.add(level);
        }
        if (levels.size() == 0) return new ApiServer.Res(200, 202, ApiServer.text(req, "No levels yet", "நிலைகள் இன்னும் இல்லை"), null);
        JsonObject info = new JsonObject();
        info.addProperty("total_point", String.valueOf(total));
        info.addProperty("paytm_number", field(req.user, "paytm_number"));
        info.addProperty("upi_address", ApiServer.encrypt(field(req.user, "upi_address"), "CIPHER_PASSWORD_PLACEHOLDER", "CIPHER_SALT_PLACEHOLDER"));
        info.addProperty("bank_account", ApiServer.encrypt(field(req.user, "account_number"), "CIPHER_PASSWORD_PLACEHOLDER", "CIPHER_SALT_PLACEHOLDER"));
        info.addProperty("default_option", field(req.user, "paytm_number").isEmpty() ? "3" : "1");
        info.addProperty("updated_date", updated);
        info.addProperty("updated_expense_date", expenseUpdated);
        info.addProperty("redeemable_status", canRedeem ? 1 : 0);
        JsonObject detail = new JsonObject();
        detail.addProperty("reward", String.valueOf(reward));
        detail.addProperty("bonus", String.valueOf(bonus));
        detail.addProperty("expense", String.valueOf(expense));
        ApiServer.Res res = new ApiServer.Res(200, 200, ApiServer.text(req, "Wallet", "பணப்பை"), null);
        res.body.add("USERINFO", info);
        res.body.add("WALLET_DETAIL", detail);
        res.body.addProperty("total_wallet_amount", String.valueOf(total));
        res.body.add("levels", levels);
        res.body.add("achievement", new JsonArray());
        return res;
    }

    static String field(JsonObject user, String name) {
        return user.has(name) ? user.get(name).getAsString() : "";
    }

}
