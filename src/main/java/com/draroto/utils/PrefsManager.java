/*
 * Reads and writes app settings in SharedPreferences across three stores: the default preferences
 * for most keyed values, a separate language file and a separate mobile-number file. Instance
 * getters and setters take their key from the caller, usually one of the public key-name fields.
 * Setters on the default store use commit, which writes synchronously, while the language and
 * mobile-number setters use apply. clearAll wipes only the default store, so the saved language
 * and mobile number survive it.
 */
package com.draroto.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsManager {


    @SuppressLint("StaticFieldLeak")
    private static PrefsManager instance;

    /**
     * Key names passed to the accessors below. They are public and not final, so reassigning one
     * changes where every caller reads and writes.
     */
    public static String userIdKey = "USER_ID";

    public static String otpKey = "OTP";

    public static String isVerifiedKey = "is_verified";

    public static String profileKey = "profile";

    public static String deviceTokenKey = "device_token";

    public static String accessTokenKey = "access_token";

    public static String isLoginKey="is_login";

    public static String isBonusReceivedKey= "is_bonus_received";

    public static String referralCodeKey = "referral_code";

    public static String isWalkThroughCompletedKey = "is_walk_through_completed";

    public static String bdayPopUpCountKey = "bday_pop_up_count";

    public static String introVideoShownKey = "leader_video_shown";

    public static String youtubeActivityVisibleKey = "youtube_activity_visible";

    public static String notificationsEnabledKey = "notifications_enabled";

    /**
     * Returns a new PrefsManager whenever instance is null. The class keeps no per-instance state,
     * so every instance works on the same stores.
     */
    public static PrefsManager getInstance() {
        return instance == null ? new PrefsManager() : instance;
    }


    public static void setLanguage(Context context,String lang){
        // The language has its own file outside the default store, so clearAll does not erase it.
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("PREF_SEL_LANG",lang);

        editor.apply();
    }

   /**
    * Returns an empty string when nothing is saved, while getLanguage returns "en" for the same
    * key.
    */
   public static String getStoredLanguage(Context context){
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE);
        return preferences.getString("PREF_SEL_LANG","");
    }

    @SuppressLint("ApplySharedPref")
    public void setLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putLong(key, value);

        // commit writes to disk on the calling thread before returning, which is why the lint
        // warning about it is suppressed.
        editor.commit();
    }

    public void setMobileNumber(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("mobile_number", Context.MODE_PRIVATE).edit();
        // apply updates the in-memory value at once and writes to disk in the background, so an
        // immediate getMobileNumber already sees the new number.
        editor.putString("mobile_number", value).apply();
    }

    public String getMobileNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mobile_number", Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no number is stored.
        return sp.getString("mobile_number", "");
    }

    public long getLong(Context context, String key, long def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(
                key, def);
    }

    /**
     * Same file and key as getStoredLanguage, but falls back to "en".
     */
    public static String getLanguage(Context context){
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE);

        return preferences.getString("PREF_SEL_LANG", "en");
    }

    public String getString(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                key, def);
    }

    @SuppressLint("ApplySharedPref")
    public void setString(Context context, String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString(key, value);

        editor.commit();

    }

    @SuppressLint("ApplySharedPref")
    public void setBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putBoolean(key, value);

        editor.commit();

    }

    /**
     * A null result tells the caller that the key was never set, which getString with a non-null
     * default cannot show.
     */
    public String getStringOrNull(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                key, null);
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                key, false);
    }

    public boolean getBoolean(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                key, def);
    }


    public void clearMobileNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mobile_number", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clears the whole mobile_number file; the class writes only the one key there.
        editor.clear().apply();
    }

    @SuppressLint("ApplySharedPref")
    public void clearAll(Context context) {

        // Only the default store is cleared; the language and mobile-number files are left
        // untouched.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.clear();
        editor.commit();
    }
}
