package com.draroto.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draroto.utils.PrefsManager;

/**
 * The app's start: the intro walk-through until it has been completed once, then the main menu
 * for a stored session, otherwise the login screen.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsManager prefs = PrefsManager.getInstance();
        Class<?> next = !prefs.getBoolean2(this, PrefsManager.isWalkThroughCompletedKey) ? WalkThroughActivity.class
                : prefs.getBoolean2(this, PrefsManager.isLoginKey) ? MainMenuActivity.class : LogInActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
