// Part of the stand-in REST server (see ApiServer): The main menu shell's endpoints: twitter keys, daily reward, notification inbox.
package apiserver;

import com.google.gson.JsonObject;

class ShellRoutes {
    static void register(ApiServer server) throws java.io.IOException {
        JsonObject shell = server.read("shell.json");
        server.routes.put("GET twitter", server.signedIn(req ->
                new ApiServer.Res(200, 200, "Twitter keys", shell.getAsJsonObject("twitter"))));
    }
}
