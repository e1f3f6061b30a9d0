/*
 * Shows the same birthday popup layout as the user's own birthday dialog, but puts a
 * caller-supplied message in the name slot. It lets the user close, save or share a snapshot.
 * Sharing fetches a referral link for the stored referral code asynchronously behind a progress
 * dialog. Only when the link callback runs does it build the share text, capture the image and
 * open the share. onCreate inflates, sizes the window, fills the message, registers the clicks and
 * picks text sizes by language, and keeps no show counter.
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
import com.draroto.utils.DeepLinks;
import com.draroto.utils.PrefsManager;
import com.draroto.utils.TextFormat;
import com.stalinani.R;

import io.reactivex.annotations.NonNull;

public class FriendBirthdayDialog extends Dialog implements View.OnClickListener {

    private BirthdayPopUpBinding binding;

    private Activity activity;
    private String referralCode;
    private String message;

    /**
     * The context must be an Activity, or the cast throws. The referral code is read once here, so
     * a code stored later is not used by this instance.
     */
    public FriendBirthdayDialog(@NonNull Context context, String message) {
        super(context);
        activity = (Activity) context;
        this.message = message;
        this.referralCode = PrefsManager.getInstance().getStringOrNull(context, PrefsManager.referralCodeKey);
    }

    /**
     * Any exception from title-casing falls back to the raw message, so the text view is set
     * either way.
     */
    private void showMessage() {
        try {
            binding.nameText.setText(TextFormat.toTitleCase(message));
        } catch (Exception e) {
            binding.nameText.setText(message);
        }
    }

    private void bindClicks() {
        binding.closeButton.setOnClickListener(this);
        binding.downloadButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_download) {
            // requestStoragePermission is called, and execution then continues straight into the
            // capture and save within the same tap.
            if (CommonUtils.needsStoragePermission(activity)) {
                CommonUtils.requestStoragePermission(activity);
            }
            binding.downloadButton.setEnabled(false);
            FirebaseAnalytics.getInstance(activity).logEvent("friend_birthday_download", null);
            CommonUtils.saveBirthdayImage(activity, CommonUtils.captureView(binding.content));
            binding.downloadButton.setEnabled(true);
        } else if (v.getId() == R.id.iv_share) {
            binding.shareButton.setEnabled(false);
            // sb is captured by the link callback below, which appends to it later. The final text
            // is the wish, a blank line, the download prompt, a space and the link: wish + "\n\n"
            // + prompt + " " + uri.
            StringBuilder sb = new StringBuilder();
            sb.append(activity.getString(R.string.wish_you_a_happy_birthday));

            // A white progress dialog covers the wait for the link and is dismissed at the start
            // of the callback.
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            // The share button stays disabled from the tap until this callback runs, so repeated
            // taps do not start further link requests. The share analytics event is logged only
            // once the link has arrived.
            DeepLinks.createReferralLink(referralCode, uri -> {
                CommonUtils.dismissProgressDialog();
                sb.append("\n\n");
                sb.append(activity.getString(R.string.referral_download_app));
                sb.append(" ");
                sb.append(uri);
                FirebaseAnalytics.getInstance(activity).logEvent("friend_birthday_share", null);
                // The content is captured inside the callback, that is, when the link is ready
                // rather than when the button was tapped.
                CommonUtils.shareBitmap(activity, sb, CommonUtils.captureView(binding.content), "Birthday");
                binding.shareButton.setEnabled(true);
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BirthdayPopUpBinding.inflate(LayoutInflater.from(activity));
        FirebaseAnalytics.getInstance(activity).logEvent("friend_birthday_popup", null);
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
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
        }

        showMessage();
        bindClicks();

        // For the "ta" language code, both texts use smaller pixel sizes from the dimension
        // resources (14ssp and 10ssp instead of 27ssp and 12ssp).
        if ("ta".equalsIgnoreCase(PrefsManager.getLanguage(activity))) {
            binding.happyBirthdayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14ssp));
            binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._10ssp));
        } else {
            binding.happyBirthdayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._27ssp));
            binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12ssp));
        }

    }
}
