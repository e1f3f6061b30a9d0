// Part of the stand-in REST server (see ApiServer): Other-version screens: podcasts, offline task search, campaign expenses.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class MiscRoutes {
    static void register(ApiServer server) throws IOException {
        JsonObject misc = server.read("misc.json");
        JsonArray podcasts = misc.getAsJsonArray("podcasts");
        JsonArray offlineTasks = misc.getAsJsonArray("offline_tasks");
        JsonObject expenses = misc.getAsJsonObject("expenses");

        server.routes.put("GET podcasts", server.signedIn(req -> podcasts.size() == 0
                ? new ApiServer.Res(200, 202, ApiServer.text(req, "No podcasts", "ஒலிபரப்புகள் இல்லை"), null)
                : new ApiServer.Res(200, 200, "", podcasts)));

        // Offline tasks whose title holds the search key (all of them for an empty key).
        server.routes.put("GET offline_task", server.signedIn(req -> {
            String key = req.fields.getOrDefault("search_key", "").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement task : offlineTasks) {
                if (task.getAsJsonObject().get("task_title").getAsString().toLowerCase().contains(key)) found.add(task);
            }
            return found.size() == 0
                    ? new ApiServer.Res(200, 202, ApiServer.text(req, "No tasks found", "பணிகள் எதுவும் இல்லை"), null)
                    : new ApiServer.Res(200, 200, "", found);
        }));

        // Stores the expense sheet under the user; expense_file is the app's JSON list of rows.
        server.routes.put("POST campaign_expence", server.signedIn(req -> {
            JsonElement rows;
            try {
                rows = new Gson().fromJson(req.fields.getOrDefault("expense_file", ""), JsonArray.class);
            } catch (RuntimeException e) {
                rows = null;
            }
            if (rows == null || rows.getAsJsonArray().size() == 0 || req.fields.getOrDefault("campaign_date", "").isEmpty()) {
                return new ApiServer.Res(200, 400, ApiServer.text(req, "Expense details are missing", "செலவு விவரங்கள் இல்லை"), null);
            }
            JsonObject sheet = new JsonObject();
            for (String field : new String[]{"campaign_date", "campaign_title", "task_id"}) sheet.addProperty(field, req.fields.get(field));
            sheet.add("expenses", rows);
            String userId = req.user.get("user_id").getAsString();
            if (!expenses.has(userId)) expenses.add(userId, new JsonArray());
            expenses.getAsJsonArray(userId).add(sheet);
            return new ApiServer.Res(200, 200, ApiServer.text(req, "Expenses submitted", "செலவுகள் சமர்ப்பிக்கப்பட்டன"), null);
        }));
    }
}
