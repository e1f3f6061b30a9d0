/*
 * Shows the referral code from the "referral_code" extra in a full-width, wrap-height window with
 * a transparent, blurred background. Tapping the share view opens the system chooser with a
 * plain-text message that combines string resources, the cached user name, a Play Store link for
 * this package and the code.
 */
package com.draroto.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.ShareBinding;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

public class ReferralActivity extends AppCompatActivity {

    /**
     * Shares the store link and the referral code as plain text.
     */
    private void shareReferral(String storeLink, String referral) {
        // The message has three lines: the referred-to phrase followed by the user name, then the
        // store phrase followed by the link, then the referral phrase followed by the code and a
        // closing phrase. A null user name or code appears as the text "null" through string
        // concatenation.
        ShareCompat.IntentBuilder builder =
                ShareCompat.IntentBuilder.from(ReferralActivity.this);
        builder.setText(getString(R.string.share_referral_code_text_referred_to_1) + " " +
                PrefsManager.getInstance().getStringOrNull(ReferralActivity.this, "user_name") + "." + "\n"
                + getString(R.string.share_referral_code_text_play_store_2) + " " +
                storeLink + "." + "\n" + getString(R.string.share_referral_code_text_referral_3) + " "
                + referral + " " + getString(R.string.share_referral_code_text_closing_statement_4));
        builder.setType("text/plain"); // most general text sharing MIME type
        builder.startChooser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the activity look like a dialog: touches outside do not close it, the background
        // is transparent with a blur behind it, and the window is full width with wrap-content
        // height.
        setFinishOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The link is built from the running application's package name, so it always points to
        // this app's store listing.
        final String play_store_link = "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName();

        final String referralCode = getIntent().getStringExtra("referral_code");

        ShareBinding shareBinding = DataBindingUtil.setContentView(this, R.layout.activity_referral);

        shareBinding.setText(referralCode);

        shareBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareReferral(play_store_link, referralCode);
            }
        });
    }
}
