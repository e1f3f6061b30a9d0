// Part of the stand-in REST server (see ApiServer): GET/POST Profile and PUT update_profile: the signed-in user's profile.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class ProfileRoutes {
    /** Bank fields go out encrypted the way ProfileFragment's AesCipher decrypts them. */
    static final String[] BANK_FIELDS = {"ifsc_code", "account_number", "account_name", "upi_address"};
    /** update_profile's keys and the profile fields they set. */
    static final Map<String, String> UPDATE_KEYS = Map.of("facebookId", "facebook_id", "fbUsername", "fb_username",
            "twitterId", "twitter_id", "twitterUsername", "twitter_username", "profileImage", "user_image");

    /** Profile code field, list in account.json, the list's id and name keys; code "0" is "Other" with free text. */
    static final String[][] AREAS = {{"district", "districts", "district_id", "district_name"}, {"ac", "constituencies", "id", "ac"},
            {"block", "blocks", "id", "block"}, {"ward_panchayat", "panchayats", "id", "ward_panchayat"}};

    static void register(ApiServer server) throws java.io.IOException {
        // Area codes and their names, as GET address and its sub-lists (AccountRoutes) give them.
        JsonObject address = server.read("account.json");
        server.routes.put("GET Profile", server.signedIn(req -> profile(req, ApiServer.text(req, "Profile", "சுயவிவரம்"))));
        server.routes.put("POST Profile", server.signedIn(req -> {
            for (Map.Entry<String, String> f : req.fields.entrySet()) req.user.addProperty(f.getKey(), f.getValue());
            for (String[] area : AREAS) {
                String code = req.fields.get(area[0]);
                if (code == null) continue;
                String name = "0".equals(code) ? req.fields.getOrDefault(area[0] + "_other", "") : "";
                for (JsonElement item : address.getAsJsonArray(area[1])) {
                    if (item.getAsJsonObject().get(area[2]).getAsString().equals(code)) name = item.getAsJsonObject().get(area[3]).getAsString();
                }
                req.user.addProperty(area[0] + "_name", name);
            }
            if (req.fields.containsKey("proof_image")) {
                JsonArray proofs = new JsonArray();
                for (String image : req.fields.get("proof_image").split(",")) {
                    if (image.isEmpty()) continue;
                    JsonObject proof = new JsonObject();
                    proof.addProperty("proof_id", String.valueOf(proofs.size() + 1));
                    proof.addProperty("proof_type", req.fields.getOrDefault("proof_type", ""));
                    proof.addProperty("id_number", req.fields.getOrDefault("id_number", ""));
                    proof.addProperty("image", image);
                    proofs.add(proof);
                }
                if (proofs.size() == 0) req.user.remove("id_proof");
                else req.user.add("id_proof", proofs);
            }
            req.user.addProperty("is_profile_edited", "1");
            return profile(req, ApiServer.text(req, "Profile updated", "சுயவிவரம் புதுப்பிக்கப்பட்டது"));
        }));
        server.routes.put("PUT update_profile", server.signedIn(req -> {
            for (String[] held : new String[][]{{"facebookId", "facebook_id", "513", "This Facebook account is already linked to another user",
                    "இந்த Facebook கணக்கு ஏற்கனவே வேறொரு பயனருடன் இணைக்கப்பட்டுள்ளது"},
                    {"twitterId", "twitter_id", "514", "This Twitter account is already linked to another user",
                    "இந்த Twitter கணக்கு ஏற்கனவே வேறொரு பயனருடன் இணைக்கப்பட்டுள்ளது"}}) {
                String id = req.fields.get(held[0]);
                if (id == null || id.isEmpty()) continue;
                for (JsonObject other : server.usersByPhone.values()) {
                    if (other != req.user && other.has(held[1]) && id.equals(other.get(held[1]).getAsString())) {
                        return new ApiServer.Res(200, Integer.parseInt(held[2]), ApiServer.text(req, held[3], held[4]), null);
                    }
                }
            }
            for (Map.Entry<String, String> f : req.fields.entrySet()) {
                req.user.addProperty(UPDATE_KEYS.getOrDefault(f.getKey(), f.getKey()), f.getValue());
            }
            return profile(req, ApiServer.text(req, "Profile updated", "சுயவிவரம் புதுப்பிக்கப்பட்டது"));
        }));
    }

    /** The user's profile as ProfileModelGetRequest reads it. */
    static ApiServer.Res profile(ApiServer.Req req, String message) {
        JsonObject result = req.user.deepCopy();
        for (String secret : new String[]{"password", "logs", "otp", "accesstoken"}) result.remove(secret);
        for (String field : BANK_FIELDS) {
            String plain = result.has(field) ? result.get(field).getAsString() : "";
            result.addProperty(field, ApiServer.encrypt(plain, "CIPHER_SECRET_PLACEHOLDER_1", "CIPHER_SECRET_PLACEHOLDER_2"));
        }
        return new ApiServer.Res(200, 200, message, result);
    }

}
