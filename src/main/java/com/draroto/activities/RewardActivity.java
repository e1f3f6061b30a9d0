/*
 * Base activity that applies the saved app language and hides the keyboard on touches outside a
 * focused EditText. It also shows dialogs in response to two local broadcasts. The birthday
 * receiver is registered between onStart and onStop, so birthday pop-ups appear while the activity
 * is visible. The bonus receiver is registered between onResume and onPause, so bonus dialogs
 * appear only in the foreground. The bonus dialog is kept in one field, and any earlier one is
 * dismissed before a new one is built or when the activity pauses.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draroto.databinding.LabelsBinding;
import com.draroto.dialogs.BirthdayDialog;
import com.draroto.utils.LocaleUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

@SuppressLint("Registered")
public class RewardActivity extends AppCompatActivity {
    /**
     * Holds the current bonus dialog so that dismissDialog can close it from onPause or before a
     * replacement is shown.
     */
    private Dialog dialog;
    /**
     * Builds and shows a new BirthdayDialog on every "birthday_pop_up" broadcast and reads no
     * extras from the intent.
     */
    protected BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new BirthdayDialog(RewardActivity.this).show();
        }
    };

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context in the stored language before any resources are loaded, so every
        // string this activity reads uses that locale.
        super.attachBaseContext(
                LocaleUtils.setLocale(context, PrefsManager.getLanguage(context)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        View currentFocus = getCurrentFocus();

        // Hide the keyboard when a touch lands outside the focused EditText
        if (currentFocus != null && (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_MOVE) && (currentFocus instanceof EditText) && !currentFocus.getClass().getName().startsWith("android.webkit.")) {
            // This branch runs only for release or move events on a focused EditText, and WebView
            // inputs are skipped.
            int[] location = new int[2];
            currentFocus.getLocationOnScreen(location);
            float left = currentFocus.getLeft();
            // Converts the raw screen touch into the parent's coordinates so it can be compared
            // with getLeft and getRight. For example, a view at screen x 100 and parent left 20,
            // touched at raw x 90, gives x = 10, which is less than 20, so the keyboard hides.
            float x = motionEvent.getRawX() + left - location[0];
            float rawY = motionEvent.getRawY() + currentFocus.getTop() - location[1];
            if (x < currentFocus.getLeft() || x > currentFocus.getRight() || rawY < currentFocus.getTop() || rawY > currentFocus.getBottom()) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target whether or not the
        // keyboard was hidden.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flags are applied only on KitKat and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }

    @Override
    protected void onDestroy() {
        // Resets the "shown" flag in the private "reward" preferences every time this activity is
        // destroyed; apply writes it in the background.
        SharedPreferences share = getSharedPreferences("reward", MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean("shown", false);
        editor.apply();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The dialog is dismissed before the receiver is removed, so no bonus dialog stays
            // open or arrives while the activity is paused.
            dismissDialog();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Pairs with the unregister in onPause, so bonus dialogs are received only while the
            // activity is resumed.
            LocalBroadcastManager.getInstance(this).registerReceiver((notificationBroadcastReceiver),
                    new IntentFilter("notification_broadcast"
                    ));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // Registered before super.onStart and removed in onStop, matching the visible lifetime.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationReceiver,
                new IntentFilter("birthday_pop_up"));
        super.onStart();
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mNotificationReceiver);
        super.onStop();
    }


    /**
     * Turns each "notification_broadcast" into a bonus dialog, using its "title" and "message"
     * extras.
     */
    BroadcastReceiver notificationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                showBonusReceivedDialog(intent.getStringExtra("title"), intent.getStringExtra("message"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void showBonusReceivedDialog(String title, String message) {
        try {
            // Closes any earlier dialog first, so repeated broadcasts replace it rather than
            // stacking.
            dismissDialog();
            dialog = new Dialog(this, R.style.CustomDialogTheme);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, 240);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Inflated with no parent, so the size comes from the setLayout call on the window
            // above.
            LabelsBinding bonusReceivedBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bonus_reward, null, false);
            bonusReceivedBinding.setTitle(message);
            bonusReceivedBinding.setSubtitle(title);
            bonusReceivedBinding.secondaryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog cannot be cancelled, so only the secondaryText click or onPause closes
            // it.
            dialog.setCancelable(false);
            dialog.setContentView(bonusReceivedBinding.getRoot());
            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
