// Stand-in for the YouTube Data API v3 (which can't be had here): a JDK HTTP server on 127.0.0.1 that YouTubeTasksActivity's
// client reaches through the system property youtube.root.url. It answers subscriptions.insert, videos.rate and
// commentThreads.insert for the account that GoogleAuthUtil's stand-in token names, keeping them in memory.
package apiserver;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class YouTubeServer {
    /** Each account's subscribed channel ids, video ratings (video id to rating) and comment threads. */
    public final Map<String, List<String>> subscriptions = new HashMap<>();
    public final Map<String, Map<String, String>> ratings = new HashMap<>();
    public final Map<String, List<JsonObject>> comments = new HashMap<>();
    private int nextId = 1;
    private HttpServer http;

    /** Starts on the given port of 127.0.0.1 (0 = a free one) and returns the root URL for youtube.root.url. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/youtube/v3/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/youtube/v3/".length());
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        InputStream in = ex.getRequestBody();
        if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        JsonObject body = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String account = auth != null && auth.startsWith("Bearer " + GoogleAuthUtil.TOKEN_PREFIX)
                ? auth.substring(("Bearer " + GoogleAuthUtil.TOKEN_PREFIX).length()) : null;
        int status;
        JsonObject out = null;
        synchronized (this) {
            String route = ex.getRequestMethod() + " " + path;
            if (account == null) {
                status = 401;
                out = error(401, "authError", "Invalid Credentials");
            } else if (route.equals("POST subscriptions") && body != null) {
                String channel = body.getAsJsonObject("snippet").getAsJsonObject("resourceId").get("channelId").getAsString();
                List<String> channels = subscriptions.computeIfAbsent(account, a -> new ArrayList<>());
                if (channels.contains(channel)) {
                    status = 400;
                    out = error(400, "subscriptionDuplicate", "The subscription that you are trying to create already exists.");
                } else {
                    channels.add(channel);
                    status = 200;
                    out = body.deepCopy();
                    out.addProperty("kind", "youtube#subscription");
                    out.addProperty("id", "sub" + nextId++);
                }
            } else if (route.equals("POST videos/rate") && query.containsKey("id") && query.containsKey("rating")) {
                // A rating of none is stored here as a value, whereas the real videos.rate removes
                // the user's rating.
                ratings.computeIfAbsent(account, a -> new HashMap<>()).put(query.get("id"), query.get("rating"));
                status = 204;
            } else if (route.equals("POST commentThreads") && body != null) {
                out = body.deepCopy();
                out.addProperty("kind", "youtube#commentThread");
                out.addProperty("id", "thread" + nextId++);
                comments.computeIfAbsent(account, a -> new ArrayList<>()).add(out);
                status = 200;
            } else {
                status = 404;
                out = error(404, "notFound", "Not available on this server: " + route);
            }
        }
        byte[] bytes = out == null ? new byte[0] : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject error(int code, String reason, String message) {
        return new Gson().fromJson("{\"error\": {\"code\": " + code + ", \"message\": \"" + message + "\", \"errors\": [{\"reason\": \""
                + reason + "\", \"message\": \"" + message + "\"}]}}", JsonObject.class);
    }
}
