/*
 * Shows a full-screen birthday greeting with the stored user name, and lets the user close it,
 * save a snapshot of it or share that snapshot. onCreate inflates the layout, sizes the window to
 * the display, fills in the name and registers this dialog as the click listener for the three
 * buttons. It then sets text sizes by app language and increments a persisted counter of how many
 * times the popup was created. onClick routes each tap by view id. Download and share both capture
 * the content view at tap time, as it looks after onCreate's setup.
 */
package com.draroto.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.databinding.BirthdayPopUpBinding;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.draroto.utils.TextFormat;
import com.stalinani.R;

import io.reactivex.annotations.NonNull;

public class BirthdayDialog extends Dialog implements View.OnClickListener {

    private BirthdayPopUpBinding binding;

    private Activity activity;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     * The activity is then used for preferences, analytics, resources and the capture, save and
     * share helpers.
     */
    public BirthdayDialog(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
    }

    /**
     * Reads the "user_name" preference and title-cases it before display. What appears when the
     * key is absent depends on getStringOrNull and toTitleCase.
     */
    private void showUserName() {
        String userName = TextFormat.toTitleCase(PrefsManager.getInstance().getStringOrNull(activity, "user_name"));
        binding.nameText.setText(userName);
    }

    private void bindClicks() {
        binding.closeButton.setOnClickListener(this);
        binding.downloadButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view's id against three ids. A view matching none of them does
        // nothing.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_download) {
            // requestStoragePermission is called, and execution then continues straight into the
            // capture and save within the same tap.
            if (CommonUtils.needsStoragePermission(activity)) {
                CommonUtils.requestStoragePermission(activity);
            }
            binding.downloadButton.setEnabled(false);
            FirebaseAnalytics.getInstance(activity).logEvent("birthday_download", null);
            // Captures the content view as currently drawn and passes that image to the save
            // helper. The button is disabled only for the length of this synchronous call.
            CommonUtils.saveBirthdayImage(activity, CommonUtils.captureView(binding.content));
            binding.downloadButton.setEnabled(true);
        } else if (v.getId() == R.id.iv_share) {
            binding.shareButton.setEnabled(false);
            FirebaseAnalytics.getInstance(activity).logEvent("birthday_share", null);
            // Shares the captured image with an empty text builder and the title "Birthday", so
            // only the image carries the greeting.
            CommonUtils.shareBitmap(activity, new StringBuilder(), CommonUtils.captureView(binding.content), "Birthday");
            binding.shareButton.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before setContentView, showUserName and bindClicks, which all read
        // its views.
        binding = BirthdayPopUpBinding.inflate(LayoutInflater.from(activity));
        FirebaseAnalytics.getInstance(activity).logEvent("birthday_popup", null);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        if (getWindow() != null) {
            // Multiplying by 1.0 and casting back leaves the size unchanged, so a 1080x2160
            // display gives a 1080x2160 window. The transparent background leaves all visible
            // drawing to the layout.
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
        }

        showUserName();
        bindClicks();

        // For the "ta" language code, in any case, both texts use smaller dimensions (14ssp and
        // 10ssp instead of 27ssp and 12ssp). getDimension returns pixels, hence COMPLEX_UNIT_PX.
        if ("ta".equalsIgnoreCase(PrefsManager.getLanguage(activity))) {
            binding.happyBirthdayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14ssp));
            binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._10ssp));
        } else {
            binding.happyBirthdayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._27ssp));
            binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12ssp));
        }

        // A missing key reads as 0, so the first creation stores 1, the next 2, and so on.
        final long count = PrefsManager.getInstance().getLong(activity, PrefsManager.bdayPopUpCountKey, 0L) + 1L;
        PrefsManager.getInstance().setLong(activity, PrefsManager.bdayPopUpCountKey, count);

    }
}
