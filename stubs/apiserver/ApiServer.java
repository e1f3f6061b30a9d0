// Stand-in for the app's REST server (which can't be had here): a JDK HTTP server on 127.0.0.1
// that answers the endpoints the app's jobs call from in-memory state seeded from seed.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

public class ApiServer {
    /** The Basic credentials that RetrofitClient sends with every request. */
    static final String BASIC = "Basic " + Base64.getEncoder().encodeToString("YOUR_API_USERNAME:YOUR_API_PASSWORD".getBytes());

    /** One request: method, path below /api/, headers, form or query fields and the signed-in user. */
    public static class Req {
        public String method, path, lang;
        public Map<String, String> fields = new HashMap<>();
        public JsonObject user;
    }

    /** An answer: HTTP status and the {CODE, MESSAGE, RESULT} body. */
    static class Res {
        final int status;
        final JsonObject body = new JsonObject();

        Res(int status, int code, String message, JsonElement result) {
            this.status = status;
            body.addProperty("CODE", code);
            body.addProperty("MESSAGE", message);
            if (result != null) body.add("RESULT", result);
        }
    }

    final Map<String, JsonObject> usersByPhone = new LinkedHashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    public final List<Req> requests = new ArrayList<>();
    final Map<String, Function<Req, Res>> routes = new HashMap<>();
    final Random random = new Random();
    /** The seed file's folder: each area's routes read their own data file from it. */
    final java.nio.file.Path seedDir;
    private HttpServer http;

    public ApiServer(String seedFile) throws IOException {
        seedDir = Paths.get(seedFile).toAbsolutePath().getParent();
        JsonObject seed = read("seed.json");
        for (JsonElement u : seed.getAsJsonArray("users")) {
            usersByPhone.put(u.getAsJsonObject().get("phone_number").getAsString(), u.getAsJsonObject());
        }
        routes.put("POST login", this::login);
        routes.put("POST logs", signedIn(this::logs));
        ProfileRoutes.register(this);
        ShellRoutes.register(this);
        AccountRoutes.register(this);
        NewsRoutes.register(this);
        TaskRoutes.register(this);
        ConnectRoutes.register(this);
        WalletRoutes.register(this);
        MiscRoutes.register(this);
    }

    /** Reads a JSON data file of the seed's folder. */
    JsonObject read(String name) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(seedDir.resolve(name)), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts on the given port of 127.0.0.1 (0 = a free one) and returns the app's base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** AES-256-CBC, Base64 encoded, with the key and IV that the app's AesCipher derives from the secret and salt it is given; "" stays "". */
    static String encrypt(String plain, String secret, String salt) {
        if (plain.isEmpty()) return "";
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(java.security.MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), "AES"),
                    new javax.crypto.spec.IvParameterSpec(java.security.MessageDigest.getInstance("MD5").digest(salt.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(Req req, String en, String ta) {
        return "ta".equals(req.lang) ? ta : en;
    }

    Function<Req, Res> signedIn(Function<Req, Res> route) {
        return req -> req.user == null
                ? new Res(401, 401, text(req, "Session expired, please log in again", "அமர்வு முடிந்தது, மீண்டும் உள்நுழையவும்"), null)
                : route.apply(req);
    }

    JsonObject userResult(JsonObject user) {
        JsonObject result = user.deepCopy();
        result.remove("password");
        result.remove("logs");
        return result;
    }

    String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    Res login(Req req) {
        JsonObject user = usersByPhone.get(req.fields.getOrDefault("phone_no", ""));
        if (user == null) {
            return new Res(400, 102, text(req, "This mobile number is not registered", "இந்த கைபேசி எண் பதிவு செய்யப்படவில்லை"), null);
        }
        if ("otp".equals(req.fields.get("login_type"))) {
            String otp = String.format("%04d", random.nextInt(10000));
            user.addProperty("otp", otp);
            JsonObject result = new JsonObject();
            result.addProperty("user_id", user.get("user_id").getAsString());
            result.addProperty("otp", otp);
            return new Res(200, 200, text(req, "OTP sent to your mobile number", "உங்கள் கைபேசி எண்ணுக்கு OTP அனுப்பப்பட்டது"), result);
        }
        if (!user.get("password").getAsString().equals(req.fields.get("password"))) {
            return new Res(400, 101, text(req, "Incorrect password", "தவறான கடவுச்சொல்"), null);
        }
        JsonObject result = userResult(user);
        result.addProperty("accesstoken", newSession(user));
        if ("0".equals(user.get("is_number_verified").getAsString())) {
            return new Res(400, 511, text(req, "Please verify your mobile number", "உங்கள் கைபேசி எண்ணை சரிபார்க்கவும்"), result);
        }
        return new Res(200, 200, text(req, "Logged in", "உள்நுழைந்தீர்கள்"), result);
    }

    Res logs(Req req) {
        JsonObject log = new JsonObject();
        log.addProperty("device_id", req.fields.get("device_id"));
        log.addProperty("deactive_date", req.fields.get("deactive_date"));
        if (!req.user.has("logs")) req.user.add("logs", new JsonArray());
        req.user.getAsJsonArray("logs").add(log);
        return new Res(200, 200, text(req, "Session logged", "அமர்வு பதிவு செய்யப்பட்டது"), null);
    }

    private static void parseFields(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath().substring("/api/".length());
        req.lang = ex.getRequestHeaders().getFirst("lang");
        parseFields(ex.getRequestURI().getRawQuery(), req.fields);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseFields(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), req.fields);
        }
        String token = ex.getRequestHeaders().getFirst("Accesstoken");
        req.user = token == null ? null : sessions.get(token);
        Res res;
        synchronized (this) {
            requests.add(req);
            Function<Req, Res> route = routes.get(req.method + " " + req.path);
            if (!BASIC.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                res = new Res(403, 403, "Unauthorized client", null);
            } else if (route == null) {
                res = new Res(404, 404, "Not available on this server: " + req.method + " " + req.path, null);
            } else {
                res = route.apply(req);
            }
        }
        byte[] out = res.body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the server alone: java apiserver.ApiServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        String url = new ApiServer(System.getProperty("api.seed", "stubs/apiserver/seed.json"))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server at " + url);
    }
}
