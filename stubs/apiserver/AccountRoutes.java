// Part of the stand-in REST server (see ApiServer): Onboarding and account endpoints: OTP, registration, verification, passwords, logout, terms, addresses, parties.
// Address lists, parties and the terms version come from account.json; the OTP sent by SMS is kept on the user (sentOtp plays the phone).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

public class AccountRoutes {
    private static JsonObject data;

    static void register(ApiServer server) throws IOException {
        data = server.read("account.json");
        // Each user carries the terms' current version and whether they still have to accept it, as TaskRoutes reads them.
        JsonObject accepted = data.getAsJsonObject("terms").getAsJsonObject("accepted");
        for (JsonObject user : server.usersByPhone.values()) {
            JsonElement version = accepted.get(user.get("user_id").getAsString());
            acceptTerms(user, version != null && version.getAsString().equals(termsVersion()));
        }
        server.routes.put("POST forgot", req -> forgot(server, req));
        server.routes.put("POST resetpass", req -> resetPassword(server, req));
        server.routes.put("POST registration", req -> registration(server, req));
        server.routes.put("POST Register_User", req -> registerUser(server, req));
        server.routes.put("POST verifyotp", req -> verifyOtp(server, req));
        server.routes.put("POST resendotp", req -> resendOtp(server, req));
        server.routes.put("POST signup", req -> signUp(server, req));
        server.routes.put("PUT logout", server.signedIn(req -> {
            server.sessions.values().removeIf(user -> user == req.user);
            return new ApiServer.Res(200, 200, ApiServer.text(req, "Logged out", "வெளியேறினீர்கள்"), null);
        }));
        server.routes.put("POST Change_Password", server.signedIn(AccountRoutes::changePassword));
        server.routes.put("POST termconditionaccept", server.signedIn(AccountRoutes::acceptTerms));
        server.routes.put("GET address", req -> req.fields.containsKey("district_code")
                ? list(req, "constituencies", "district", req.fields.get("district_code"))
                : list(req, "districts", "state_id", req.fields.getOrDefault("state_code", "")));
        server.routes.put("GET address/block", req -> list(req, "blocks", "district_id", req.fields.getOrDefault("district_id", "")));
        server.routes.put("GET address/panchayat", req -> list(req, "panchayats", "block_id", req.fields.getOrDefault("block_id", "")));
        server.routes.put("GET getpartylist", req -> list(req, "parties", null, null));
    }

    /** The TERM_CONDITION object of News, Task and leaderboard answers: status "1" until the user has accepted the current version. */
    public static JsonObject termCondition(JsonObject user) {
        JsonObject terms = new JsonObject();
        terms.addProperty("version", termsVersion());
        terms.addProperty("term_accept_status", user.has("term_accept_status") ? user.get("term_accept_status").getAsString() : "1");
        return terms;
    }

    private static String termsVersion() {
        return data.getAsJsonObject("terms").get("version").getAsString();
    }

    private static void acceptTerms(JsonObject user, boolean accepted) {
        user.addProperty("term_version", termsVersion());
        user.addProperty("term_accept_status", accepted ? "0" : "1");
    }

    /** The OTP last sent by SMS to this number, as the phone would receive it (null if none). */
    public static String sentOtp(ApiServer server, String phone) {
        JsonObject user = server.usersByPhone.get(phone);
        return user == null || !user.has("otp") ? null : user.get("otp").getAsString();
    }

    private static JsonObject userWith(ApiServer server, String key, String value) {
        for (JsonObject user : server.usersByPhone.values()) {
            if (user.has(key) && user.get(key).getAsString().equals(value)) return user;
        }
        return null;
    }

    private static ApiServer.Res error(int code, String message) {
        return new ApiServer.Res(400, code, message, null);
    }

    private static JsonObject sendOtp(ApiServer server, JsonObject user) {
        String old = user.has("otp") ? user.get("otp").getAsString() : "";
        do {
            user.addProperty("otp", String.format("%04d", server.random.nextInt(10000)));
        } while (user.get("otp").getAsString().equals(old));
        JsonObject result = new JsonObject();
        result.addProperty("user_id", user.get("user_id").getAsString());
        result.addProperty("otp", user.get("otp").getAsString());
        return result;
    }

    private static ApiServer.Res list(ApiServer.Req req, String name, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(name)) {
            if (key == null || item.getAsJsonObject().get(key).getAsString().equals(value)) result.add(item);
        }
        return new ApiServer.Res(200, 200, ApiServer.text(req, "List", "பட்டியல்"), result);
    }

    static ApiServer.Res forgot(ApiServer server, ApiServer.Req req) {
        JsonObject user = server.usersByPhone.get(req.fields.getOrDefault("phone_no", ""));
        if (user == null) {
            return error(102, ApiServer.text(req, "This mobile number is not registered", "இந்த கைபேசி எண் பதிவு செய்யப்படவில்லை"));
        }
        return new ApiServer.Res(200, 200, ApiServer.text(req, "A link to reset your password has been sent to your mobile",
                "கடவுச்சொல்லை மாற்றும் இணைப்பு உங்கள் கைபேசிக்கு அனுப்பப்பட்டது"), null);
    }

    static ApiServer.Res resetPassword(ApiServer server, ApiServer.Req req) {
        JsonObject user = userWith(server, "user_id", req.fields.getOrDefault("userId", ""));
        if (user == null) return error(301, ApiServer.text(req, "This reset link is not valid", "இந்த இணைப்பு செல்லாது"));
        user.addProperty("password", req.fields.get("password"));
        return new ApiServer.Res(200, 200, ApiServer.text(req, "Your password has been reset, please log in", "கடவுச்சொல் மாற்றப்பட்டது, உள்நுழையவும்"), null);
    }

    static ApiServer.Res registration(ApiServer server, ApiServer.Req req) {
        String phone = req.fields.getOrDefault("phone_number", "");
        if (server.usersByPhone.containsKey(phone)) {
            return error(420, ApiServer.text(req, "This mobile number is already registered", "இந்த கைபேசி எண் ஏற்கனவே பதிவு செய்யப்பட்டுள்ளது"));
        }
        JsonObject referrer = userWith(server, "referal_code", req.fields.getOrDefault("referal_code", ""));
        if (req.fields.containsKey("referal_code") && referrer == null) {
            return error(420, ApiServer.text(req, "This referral code is not valid", "இந்த பரிந்துரை குறியீடு செல்லாது"));
        }
        int id = 0;
        for (JsonObject user : server.usersByPhone.values()) id = Math.max(id, user.get("user_id").getAsInt());
        JsonObject user = new JsonObject();
        for (Map.Entry<String, String> field : req.fields.entrySet()) user.addProperty(field.getKey(), field.getValue());
        user.addProperty("user_id", String.valueOf(id + 1));
        user.addProperty("registeration_no", String.format("VOL%05d", id + 1));
        user.addProperty("referal_code", user.get("full_name").getAsString().split(" ")[0].toUpperCase() + (id + 1));
        user.addProperty("referred_by", referrer == null ? "" : referrer.get("user_id").getAsString());
        user.addProperty("user_image", req.fields.getOrDefault("user_image", ""));
        user.addProperty("is_number_verified", "0");
        user.addProperty("is_bonus_received", "0");
        user.addProperty("is_active", "1");
        acceptTerms(user, true);
        for (String key : new String[]{"twitter_id", "twitter_username", "facebook_id"}) user.addProperty(key, "");
        server.usersByPhone.put(phone, user);
        JsonObject result = new JsonObject();
        result.addProperty("user_id", user.get("user_id").getAsString());
        result.addProperty("registeration_no", user.get("registeration_no").getAsString());
        return new ApiServer.Res(200, 200, ApiServer.text(req, "Registration successful", "பதிவு வெற்றிகரமாக முடிந்தது"), result);
    }

    static ApiServer.Res registerUser(ApiServer server, ApiServer.Req req) {
        JsonObject user = userWith(server, "registeration_no", req.fields.getOrDefault("registeration_no", ""));
        if (user == null) {
            return error(420, ApiServer.text(req, "No volunteer has this registration number", "இந்த பதிவு எண் கொண்ட தன்னார்வலர் இல்லை"));
        }
        return new ApiServer.Res(200, 200, ApiServer.text(req, "OTP sent to your mobile number", "உங்கள் கைபேசி எண்ணுக்கு OTP அனுப்பப்பட்டது"), sendOtp(server, user));
    }

    static ApiServer.Res verifyOtp(ApiServer server, ApiServer.Req req) {
        JsonObject user = userWith(server, "user_id", req.fields.getOrDefault("user_id", ""));
        if (user == null || !user.has("otp") || !user.get("otp").getAsString().equals(req.fields.get("otp"))) {
            return error(307, ApiServer.text(req, "The OTP is not correct", "OTP தவறானது"));
        }
        user.remove("otp");
        user.addProperty("is_number_verified", "1");
        if (req.fields.containsKey("device_token")) user.addProperty("device_token", req.fields.get("device_token"));
        JsonObject result = server.userResult(user);
        result.addProperty("accesstoken", server.newSession(user));
        return new ApiServer.Res(200, 200, ApiServer.text(req, "Mobile number verified", "கைபேசி எண் சரிபார்க்கப்பட்டது"), result);
    }

    static ApiServer.Res resendOtp(ApiServer server, ApiServer.Req req) {
        JsonObject user = userWith(server, "user_id", req.fields.getOrDefault("user_id", ""));
        if (user == null) return error(102, ApiServer.text(req, "This user is not registered", "இந்த பயனர் பதிவு செய்யப்படவில்லை"));
        sendOtp(server, user);
        return new ApiServer.Res(200, 200, ApiServer.text(req, "A new OTP has been sent", "புதிய OTP அனுப்பப்பட்டது"), null);
    }

    static ApiServer.Res signUp(ApiServer server, ApiServer.Req req) {
        JsonObject user = userWith(server, "user_id", req.fields.getOrDefault("user_id", ""));
        if (user == null || req.fields.getOrDefault("proof_image", "").isEmpty()) {
            return error(420, ApiServer.text(req, "Please add your ID proof", "உங்கள் அடையாளச் சான்றைச் சேர்க்கவும்"));
        }
        for (String key : new String[]{"proof_type", "proof_image", "id_number"}) user.addProperty(key, req.fields.get(key));
        JsonObject result = server.userResult(user);
        result.addProperty("accesstoken", server.newSession(user));
        return new ApiServer.Res(200, 200, ApiServer.text(req, "ID proof submitted", "அடையாளச் சான்று சமர்ப்பிக்கப்பட்டது"), result);
    }

    static ApiServer.Res changePassword(ApiServer.Req req) {
        if (!req.user.get("password").getAsString().equals(req.fields.get("old_password"))) {
            return error(420, ApiServer.text(req, "Your old password is not correct", "பழைய கடவுச்சொல் தவறானது"));
        }
        req.user.addProperty("password", req.fields.get("new_password"));
        return new ApiServer.Res(200, 200, ApiServer.text(req, "Your password has been changed", "கடவுச்சொல் மாற்றப்பட்டது"), null);
    }

    static ApiServer.Res acceptTerms(ApiServer.Req req) {
        if (!termsVersion().equals(req.fields.get("term_condition_version"))) {
            return new ApiServer.Res(200, 420, ApiServer.text(req, "These are not the current terms", "இவை தற்போதைய விதிமுறைகள் அல்ல"), null);
        }
        acceptTerms(req.user, true);
        return new ApiServer.Res(200, 200, ApiServer.text(req, "Terms accepted", "விதிமுறைகள் ஏற்கப்பட்டன"), null);
    }
}
