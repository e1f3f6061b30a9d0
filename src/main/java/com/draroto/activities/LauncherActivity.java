package com.draroto.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.draroto.utils.PrefsManager;

/**
 * The app's start: the intro walk-through until it has been completed once, then the main menu
 * for a stored session, otherwise the login screen. An incoming link (as DeepLinks builds them)
 * leaves its item for MainMenuActivity and its referral code for SignUpActivity.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsManager prefs = PrefsManager.getInstance();
        Uri link = getIntent().getData();
        if (link != null && link.getQueryParameter("item_type") != null) {
            String type = link.getQueryParameter("item_type");
            getSharedPreferences("com.example.deeplinks", MODE_PRIVATE).edit().putString("item_type", type)
                    .putString("item_id", link.getQueryParameter(type + "_id")).apply();
        }
        if (link != null && link.getQueryParameter("referral_code") != null) {
            getSharedPreferences("com.stalinani.referral_code", MODE_PRIVATE).edit()
                    .putString(PrefsManager.referralCodeKey, link.getQueryParameter("referral_code")).apply();
        }
        Class<?> next = !prefs.getBoolean(this, PrefsManager.isWalkThroughCompletedKey) ? WalkThroughActivity.class
                : prefs.getBoolean(this, PrefsManager.isLoginKey) ? MainMenuActivity.class : LogInActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
