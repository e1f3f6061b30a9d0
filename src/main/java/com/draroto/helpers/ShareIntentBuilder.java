/*
 * Builds an intent aimed at one fixed app package for a given ShareTarget, starting from a content
 * Uri string. SEND_IMAGE and SEND_VIDEO send the Uri as a stream typed image or video, and
 * LIKE_POST and COMMENT_POST view the Uri. Every other target just launches the app. All but the
 * launch case carry a read-Uri grant.
 */
package com.draroto.helpers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.draroto.IpacApplication;

public class ShareIntentBuilder {

    public enum ShareTarget {
        SEND_IMAGE,
        CHANGE_PROFILE_PICTURE,
        UPDATE_STATUS,
        CREATE_GROUP,
        SEND_VIDEO,
        LIKE_POST,
        COMMENT_POST
    }

    private String contentUri;

    private ShareIntentBuilder() {
    }

    public static ShareIntentBuilder create(String contentUri, String body) {
        ShareIntentBuilder builder = new ShareIntentBuilder();
        builder.setContentUri(contentUri);
        builder.withCaption(body);
        return builder;
    }

    private ShareIntentBuilder setContentUri(String contentUri) {
        this.contentUri = contentUri;
        return this;
    }

    private Intent buildImageIntent(){
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        Uri url = Uri.parse(contentUri);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM,url);
        return sendIntent;
    }

    private Intent buildVideoIntent(){
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        Uri url = Uri.parse(contentUri);
        sendIntent.setType("video/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM,url);
        return sendIntent;
    }

    private Intent buildViewIntent(){
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(contentUri));
        return viewIntent;
    }

    /**
     * The launch case can return null; the caller must handle that as well as
     * ActivityNotFoundException.
     */
    public Intent buildIntent(@NonNull ShareTarget target) {
        switch (target) {
            case SEND_IMAGE:
                return targetInstagram(buildImageIntent());
            case SEND_VIDEO:
                return targetInstagram(buildVideoIntent());
            case LIKE_POST:
            case COMMENT_POST:
                return targetInstagram(buildViewIntent());
            default:
                // For CHANGE_PROFILE_PICTURE, UPDATE_STATUS and CREATE_GROUP the content Uri is
                // not used.
                return launchInstagramIntent();
        }
    }

    private Intent launchInstagramIntent(){
        PackageManager packageManager = IpacApplication.getInstance().getApplicationContext().getPackageManager();
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity.
        return packageManager.getLaunchIntentForPackage("com.instagram.android");
    }

    private Intent targetInstagram(Intent intent) {
        // setPackage limits resolution to that one app, so starting the intent throws
        // ActivityNotFoundException if it is not installed; the read grant lets that app open the
        // stream or data Uri.
        return intent.setPackage("com.instagram.android").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private ShareIntentBuilder withCaption(String caption) {
        return this;
    }
}
