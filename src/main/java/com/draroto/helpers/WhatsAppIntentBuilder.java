/*
 * Builds Intents that share text, images or files with the WhatsApp package, or simply open it.
 * create stores a url and a text, and build picks one of the private builders by ShareType.
 * Sending types are pinned to the com.whatsapp package with read-Uri permission granted, while the
 * rest fall back to the app's launch Intent. For the multi-file types, url holds several
 * comma-separated Uris.
 */
package com.draroto.helpers;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.draroto.IpacApplication;

import java.util.ArrayList;

public class WhatsAppIntentBuilder {

    private String url;
    private String text;

    private WhatsAppIntentBuilder() {
    }

    /**
     * The only way to get a builder; both values are set once here and not changed later.
     */
    public static WhatsAppIntentBuilder create(String url, String text) {
        WhatsAppIntentBuilder helper = new WhatsAppIntentBuilder();
        helper.setUrl(url);
        helper.setText(text);
        return helper;
    }

    private WhatsAppIntentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    private Intent buildCompositeIntent() {
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        whatsappIntent.setType("*/*");
        return whatsappIntent;

    }

    private Intent buildImageIntent() {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse(url);
        whatsappIntent.setType("image/*");
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return whatsappIntent;
    }

    private Intent buildMultipleIntent() {
        ArrayList<Uri> imageUriList = new ArrayList<>();
        // Every ','-separated piece of url becomes its own Uri, so "p1,p2" yields two entries, p1
        // and p2.
        String[] arrFilez = url.split(",");
        for (String filez : arrFilez) {
            Uri capturedImage = Uri.parse(filez);
            imageUriList.add(capturedImage);
        }
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriList);
        whatsappIntent.setType("image/*");
        return whatsappIntent;

    }

    private Intent buildTextIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        return share;

    }

    private Intent buildProfilePictureIntent() {

        return new Intent("android.intent.action.SEND")
                .setClassName("com.whatsapp", "com.whatsapp.SetAsProfilePhoto")
                .putExtra("mimeType", "image/*")
                .setAction(Intent.ACTION_ATTACH_DATA)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setDataAndType(Uri.parse(url), "image/*");
    }

    private WhatsAppIntentBuilder setText(String text) {
        this.text = text;
        return this;
    }


    /**
     * UPDATE_STATUS has no case and reaches default, so it gets the launch Intent, as do
     * CREATE_GROUP and DEFAULT. SEND_MULTIMEDIA and SEND_MULTIPLE build the same Intent.
     */
    public Intent build(@NonNull ShareType type) {
        switch (type) {
            case SEND_MESSAGE:
                return applyWhatsAppPackage(buildTextIntent());
            case SEND_IMAGE:
                return applyWhatsAppPackage(buildImageIntent());
            case CHANGE_PROFILE_PICTURE:
                return applyWhatsAppPackage(buildProfilePictureIntent());
            case SEND_MULTIPLE:
                return applyWhatsAppPackage(buildMultipleIntent());
            case SEND_COMPOSITE:
                return applyWhatsAppPackage(buildCompositeIntent());
            case SEND_MULTIMEDIA:
                return applyWhatsAppPackage(buildMultipleIntent());
            case CREATE_GROUP:
            case DEFAULT:
                return buildLaunchIntent();
            default:
                return buildLaunchIntent();

        }
    }

    public enum ShareType {
        SEND_MESSAGE,
        SEND_IMAGE,
        CHANGE_PROFILE_PICTURE,
        SEND_MULTIPLE,
        SEND_COMPOSITE,
        SEND_MULTIMEDIA,
        UPDATE_STATUS,
        CREATE_GROUP,
        DEFAULT,
    }

    /**
     * getLaunchIntentForPackage returns null when the package isn't installed, so build can return
     * null for these types; WhatsAppShareLauncher treats null as not installed.
     */
    private Intent buildLaunchIntent() {

        return IpacApplication.getInstance().getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp");
    }

    /**
     * Changes and returns the given Intent; the read grant lets the target read content Uris in
     * its stream or data.
     */
    private Intent applyWhatsAppPackage(Intent intent) {
            intent.setPackage("com.whatsapp");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
    }


}
