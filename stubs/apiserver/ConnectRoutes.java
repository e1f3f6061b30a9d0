// Part of the stand-in REST server (see ApiServer): Dashboard and Connect: leaderboards, referred users, chat, uploads to the leader, live session, biography.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

class ConnectRoutes {
    static void register(ApiServer server) {
        JsonObject data;
        try {
            data = server.read("connect.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.routes.put("GET biography", server.signedIn(req -> biography(req, data.getAsJsonArray("biography"))));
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
