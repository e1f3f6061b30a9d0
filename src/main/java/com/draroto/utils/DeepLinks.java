/*
 * Builds shareable app links for referrals, tasks and news items. Each public method forms a
 * deep-link URL with query parameters and wraps it into a long Firebase Dynamic Link. That link
 * carries the Android and iOS package parameters and a fallback store address, and Firebase is
 * then asked to shorten it. The result arrives through LinkCallback: the short link on success, or
 * the long link if shortening fails. When the callback is null, no shortening request is made.
 */
package com.draroto.utils;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class DeepLinks {

    /**
     * Called once per create call, from a Play Services Task listener registered without an
     * executor, which runs on the main thread.
     */
    public interface LinkCallback {
        void onLinkReady(Uri uri);
    }

    public static void createReferralLink(String referralCode, LinkCallback callback) {
        // The code is joined into the URL without encoding, so it should hold only URL-safe
        // characters.
        String builtReferralLink = "https://links.example/?referral_code="+referralCode;

        // Create deep link
        Uri deepLink = Uri.parse(builtReferralLink);
        Uri dynamicLink = createDynamicLink(deepLink);
        if (callback != null) {
            FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLongLink(dynamicLink)
                    .buildShortDynamicLink()
                    .addOnCompleteListener(task -> {
                        // On failure or an empty result the long link is passed instead, so the
                        // callback runs once whatever the outcome.
                        if (task.isSuccessful() && task.getResult() != null) {
                            callback.onLinkReady(task.getResult().getShortLink());
                        } else {
                            callback.onLinkReady(dynamicLink);
                        }
                    });
        }
    }

    public static void createTaskLink(String taskId, String referralCode, LinkCallback callback) {
        String builtReferralLink = "https://links.example/?item_type=task&task_id="+taskId;

        // Append referral code if available
        if (referralCode != null && !referralCode.trim().isEmpty()){
            builtReferralLink += "&referral_code="+referralCode;
        }

        // Create deep link
        Uri deepLink = Uri.parse(builtReferralLink);
        Uri dynamicLink = createDynamicLink(deepLink);

        if (callback != null) {
            FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLongLink(dynamicLink)
                    .buildShortDynamicLink()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful() && task.getResult() != null) {
                            callback.onLinkReady(task.getResult().getShortLink());
                        } else {
                            callback.onLinkReady(dynamicLink);
                        }
                    });
        }
    }

    public static void createNewsLink(String newsId, String referralCode, LinkCallback callback) {
        // Same structure as createTaskLink, with item_type set to news and a news_id parameter.
        String builtReferralLink = "https://links.example/?item_type=news&news_id="+newsId;

        // Append referral code if available
        if (referralCode != null && !referralCode.trim().isEmpty()){
            builtReferralLink += "&referral_code="+referralCode;
        }

        // Create deep link
        Uri deepLink = Uri.parse(builtReferralLink);
        Uri dynamicLink = createDynamicLink(deepLink);

        if (callback != null) {
            FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLongLink(dynamicLink)
                    .buildShortDynamicLink()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful() && task.getResult() != null) {
                            callback.onLinkReady(task.getResult().getShortLink());
                        } else {
                            callback.onLinkReady(dynamicLink);
                        }
                    });
        }
    }

    /**
     * Appends an ofl query parameter pointing at the app's store page. Dynamic Links reads it as
     * the destination on platforms other than Android and iOS.
     */
    private static Uri withFallbackUrl(Uri preBuildUri) {
        return preBuildUri.buildUpon()
                .appendQueryParameter("ofl", "https://play.google.com/store/apps/details?id=com.example.volunteerapp")
                .build();
    }

    /**
     * Builds the long link locally without a network call. buildDynamicLink only assembles the URI
     * from the domain prefix, the deep link and the Android and iOS package parameters.
     */
    private static Uri createDynamicLink(Uri link) {
        return withFallbackUrl(FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link)
                .setDomainUriPrefix("https://links.example")
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.volunteerapp.ios").build())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.volunteerapp").build())
                .buildDynamicLink().getUri());
    }
}
