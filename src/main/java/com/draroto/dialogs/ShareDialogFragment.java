/*
 * Bottom sheet that shows a title, message and optional image taken from its arguments, then
 * shares them with a referral link. onAttach caches the activity and the stored referral code.
 * onViewCreated fills the views, and its share button either shares text at once or loads the
 * image through ShareImageCallback, which calls shareContent with a file Uri or null. shareContent
 * builds the referral link asynchronously and then opens the system chooser.
 */
package com.draroto.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.draroto.databinding.PopupDialogBinding;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.DeepLinks;
import com.draroto.utils.PrefsManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

public class ShareDialogFragment extends BottomSheetDialogFragment {


    /**
     * Set in onCreateView, so view access is valid only after inflation.
     */
    private PopupDialogBinding binding;
    /**
     * title and activity are package-visible because ShareImageCallback reads them.
     */
    String title;
    Activity activity;
    private String shareLink;
    private String message;
    private String imageUrl;
    // Strong reference so the share image target is not collected while Picasso loads.
    private ShareImageCallback shareImageCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // Null when no referral code is stored. It is passed unchanged to
        // DeepLinks.createReferralLink.
        shareLink = PrefsManager.getInstance().getStringOrNull(context, PrefsManager.referralCodeKey);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PopupDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.imageOne.setOnClickListener(v -> dismiss());

        // Arguments must be set before the sheet is shown. A missing key gives null, and a null
        // image hides the image view.
        title = getArguments().getString("title");
        message = getArguments().getString("message");
        imageUrl = getArguments().getString("image");


        binding.textTwo.setText(title);
        binding.textOne.setText(message);


        // A blank or whitespace-only URL counts as no image, so "  " hides imageTwo.
        if (imageUrl == null || imageUrl.trim().isEmpty()){
            binding.imageTwo.setVisibility(View.GONE);
        } else {
            RequestCreator request = Picasso.get().load(imageUrl);
            request.fit();
            request.into(binding.imageTwo);
        }

        binding.imageThree.setOnClickListener(v -> {
            if (imageUrl == null || imageUrl.trim().isEmpty()) {
                shareContent(null);
            } else {
                // This progress dialog stays up while Picasso loads. shareContent shows one again,
                // and the link callback dismisses it.
                CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
                shareImageCallback = new ShareImageCallback(this);
                Picasso.get().load(imageUrl).into(shareImageCallback);
            }
        });

    }


    /**
     * Called directly and from ShareImageCallback. With title "Hi" and message "Join", the text is
     * "Hi", a blank line, "Join", a blank line, then the download string, a space and the link.
     */
    final void shareContent(Uri uri) {
        CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
        DeepLinks.createReferralLink(shareLink, link -> {
            CommonUtils.dismissProgressDialog();
            String shareText = title + "\n\n"
                    + message
                    + "\n\n"
                    + activity.getString(R.string.referral_download_app)
                    + " "
                    + link;

            Intent share = new Intent();
            share.setType("text/plain");
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, shareText);
            if (uri != null) {
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/*");
            }
            activity.startActivity(Intent.createChooser(share, "Share"));
        });
    }
}
