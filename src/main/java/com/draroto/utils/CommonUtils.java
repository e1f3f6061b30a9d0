/*
 * Provides static Android helpers used across screens: showing and dismissing progress, alert,
 * coming-soon and fullscreen media dialogs, checking connectivity and permissions, formatting and
 * comparing date strings, turning bitmaps or resources into shareable FileProvider URIs, and
 * clearing preferences on logout. Dialogs and playback live in static fields, one per kind. Each
 * show method first dismisses or releases the previous dialog of its kind, and the matching
 * dismiss method acts on whatever is current. The video dialogs share one ExoPlayer: each new
 * dialog releases the old player before building a new one, and closing the dialog stops it. Date
 * helpers build a new SimpleDateFormat on each call and use the device's default time zone and
 * locale.
 */
package com.draroto.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.draroto.IpacApplication;
import com.draroto.activities.LogInActivity;
import com.draroto.databinding.ShimmerImageBinding;
import com.draroto.databinding.BaseImageViewerBinding;
import com.draroto.models.home.MediaResponse;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Holds no instances; every field and method is static, so dialog and player references stay
 * reachable after the screen that created them until the next show, dismiss or release call
 * replaces them.
 */
public class CommonUtils {
    /**
     * The one progress dialog in use. Both progress show methods dismiss it before creating a new
     * one, and dismissProgressDialog closes it.
     */
    private static ProgressDialog progressDialog;
    /**
     * The current alert from any showAlertDialog overload or from showDualButtonDialog. Each of
     * these dismisses the previous one first, so at most one tracked alert is on screen.
     */
    private static AlertDialog alertDialog;
    /**
     * videoDialog is shared by the video and media dialogs, which all call releaseVideoDialog
     * first; comingSoonDialog is used only by the coming-soon show and dismiss pair.
     */
    private static Dialog videoDialog, comingSoonDialog;
    /**
     * Player shared by every video dialog. It holds a Context-bound object in a static field,
     * which the lint suppression acknowledges, and stays alive until the next dialog releases it.
     */
    @SuppressLint("StaticFieldLeak")
    private static SimpleExoPlayer player;

    /**
     * Returns a constant false, so any caller branching on it always takes the enabled path.
     */
    public static boolean isDisabled() {
        return false;
    }

    /**
     * Acts only when the tracked alert is both non-null and showing, so repeated calls do nothing
     * extra.
     */
    public static void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * A null context reports no network. Otherwise the active network from the application-level
     * connectivity service must exist and report connected; a network that is still connecting
     * counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = null;
        if (context != null) {
            info = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        }
        return info != null && info.isConnected();
    }

    /**
     * Dismissing a dialog whose window has already gone can throw. Any exception here is
     * swallowed, so callers can dismiss unconditionally, for example from a finished request
     * callback.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes the current video dialog and resets the shared player with stop(true), which also
     * clears its media. When no video dialog is showing nothing happens, and the player is left as
     * it is.
     */
    private static void releaseVideoDialog() {
        if (videoDialog != null && videoDialog.isShowing()) {
            try {
                videoDialog.dismiss();
            } catch (Exception ignored) {
            }
            if (player != null) {
                player.stop(true);
            }
        }
    }


    /**
     * Stops playback without releasing or resetting, so the position and media stay; tapping the
     * player view in the dialog sets play-when-ready again.
     */
    public static void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Defaults to a long toast; the three-argument overload does the work.
     */
    public static Toast showToast(Context context, CharSequence msg) {
        return showToast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Formats with the default locale and time zone, giving the same result as formatDate.
     * Building a new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate2(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Works only when the context is an Activity with a focused view. Otherwise the cast fails or
     * getCurrentFocus() returns null, the exception is swallowed, and the keyboard stays as it is.
     */
    public static void hideKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((((Activity) context)).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null and shows nothing when context is null. The toast is created with the short
     * length and then set to the requested length, so the passed duration wins; the two-argument
     * overload passes Toast.LENGTH_LONG.
     */
    public static Toast showToast(Context context, CharSequence msg, int length) {
        Toast toast = null;
        if (context != null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setDuration(length);
            toast.show();
        }
        return toast;
    }

    /**
     * Reads the secure ANDROID_ID setting through the context's content resolver.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Shows a fullscreen dialog that streams url through a fresh ExoPlayer. The player is prepared
     * but not started: playback begins only when the user taps the player view. Closing through
     * the image view resets the player via releaseVideoDialog, while any other dismissal only
     * stops it.
     */
    public static void showVideoDialog(Context context, String url, String title) {
        // Closes the previous video dialog first, so two video dialogs never drive the static
        // player at once.
        releaseVideoDialog();
        videoDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        BaseImageViewerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_simple_image_video, null, false);
        videoDialog.setContentView(binding.getRoot());
        // Dismissal by any route, including the back button, stops playback. stop(false) keeps the
        // prepared media, unlike the stop(true) in releaseVideoDialog.
        videoDialog.setOnDismissListener(dialog -> {
            if (player != null) {
                player.stop(false);
            }
        });
        binding.imageView.setOnClickListener(v -> releaseVideoDialog());
        // A null title leaves the layout's default text in place.
        if (title != null) {
            binding.titleView.setText(title);
        }
        // The same layout serves images and video; showing the player and hiding the zoom view
        // selects video mode.
        binding.videoPlayerLayout.getRoot().setVisibility(View.VISIBLE);
        binding.zoomView.setVisibility(View.GONE);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        // Releases the previous player before the static field is overwritten, freeing its
        // resources. Otherwise each dialog would leave a live player behind.
        if (player != null) {
            player.release();
        }
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(new DefaultTrackSelector(videoTrackSelectionFactory)).build();
        binding.videoPlayerLayout.playerView.setPlayer(player);
        // HTTP requests carry a user agent built from the app name string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
        // Produces Extractor instances for parsing the media data.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.
        Uri uri = Uri.parse(url);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);
        // Prepare the player with the source.
        player.prepare(mediaSource);
        // Starts 100 ms into the media. In this ExoPlayer API prepare(mediaSource) resets the
        // position, so the seek must come after prepare to take effect.
        player.seekTo(100);

        // Playback starts only on tap, and a later pausePlayer() call is undone by tapping again.
        binding.videoPlayerLayout.playerView.setOnClickListener(view -> {
            player.setPlayWhenReady(true);
        });
        videoDialog.show();
    }

    /**
     * Replaces any showing coming-soon dialog with a fullscreen one over a translucent black
     * background. The shimmer starts only after show(), and tapping the image stops the shimmer
     * before dismissing.
     */
    public static void showComingSoonDialog(Context context) {
        dismissComingSoonDialog();
        comingSoonDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ShimmerImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_coming_soon_dialog, null, false);
        // The window layout is set so the dialog fills the screen instead of wrapping the inflated
        // view.
        comingSoonDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        comingSoonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent_black)));
        comingSoonDialog.setContentView(binding.getRoot());
        binding.imageView.setOnClickListener(view -> {
            binding.shimmerLayout.stopShimmer();
            dismissComingSoonDialog();
        });
        comingSoonDialog.show();
        binding.shimmerLayout.startShimmer();
    }

    public static void requestStoragePermission(Activity activity) {
        // Acts on API 23 and later only; below that the method does nothing. When the system says
        // a rationale should be shown, the permission is requested again directly. In every other
        // case, such as a first request or a denial with do-not-ask-again, an alert sends the user
        // to this app's page in system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 33312 is the request code; the activity's onRequestPermissionsResult must
                // compare against this same value.
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 33312);
            } else {
                CommonUtils.showAlertDialog(activity, activity.getString(R.string.permissions),
                        activity.getString(R.string.required_permissions), false, (dialog, which) -> {
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package-scheme URI carrying this app's package name, which the
                            // details-settings action needs to open the right app page.
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            i.setData(uri);
                            activity.startActivity(i);
                        });
            }
        }
    }

    public static void showColoredProgressDialog(Context context, String color) {
        try {
            // Accepts only "#CC1100", "#FFFFFF" or "FFF", ignoring case. "FFF" becomes "#FFFFFF".
            // Null, empty or any other value, such as "#fff" with a hash, falls back to "#CC1100".
            if (color == null || color.isEmpty() || (!color.equalsIgnoreCase("#CC1100") && !color.equalsIgnoreCase("#FFFFFF") && !color.equalsIgnoreCase("FFF"))) {
                color = "#CC1100";
            } else if (color.equalsIgnoreCase("FFF")) {
                color = "#FFFFFF";
            }
            // Only one progress dialog is kept: a showing one is dismissed before
            // ProgressDialog.show creates and displays the next.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = ProgressDialog.show(context, null, null);
            // The default content is replaced with a bare ProgressBar whose spinner is tinted
            // white with SRC_IN, so only the spinner appears over the transparent window.
            ProgressBar mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

            progressDialog.setContentView(mProgressBar);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The normalised color is applied as the dialog's progress and indeterminate
            // drawables.
            progressDialog.setProgressDrawable(new ColorDrawable(Color.parseColor(color)));
            progressDialog.setIndeterminateDrawable(new ColorDrawable(Color.parseColor(color)));
            // Neither the back button nor outside taps close it; callers must call
            // dismissProgressDialog.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            // Any failure, such as a window that can no longer be shown, is printed, and the
            // dialog may be left partly set up.
            e.printStackTrace();
        }
    }

    /**
     * Shows a spinner dialog with message, using the ProgressDialog style. It is stretched over
     * the whole window with a transparent background so the spinner sits centred. The user cannot
     * cancel it; dismissProgressDialog closes it.
     */
    public static void showProgressDialog(Context context, String message, String imageUrl) {
        try {
            dismissProgressDialog();
            progressDialog = new ProgressDialog(context, R.style.ProgressDialog);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses in the default time zone. On a ParseException it returns the current time rather than
     * null, so an unparseable input cannot be told apart from the present moment.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(@NonNull String date, @NonNull String format) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            return df.parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text labelled "Copied Text"; the label is metadata and is not what
        // gets pasted.
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    public static String guessFileName(String url) {
        // Derives a file name from the URL alone, with no Content-Disposition header or MIME type
        // to consult.
        return URLUtil.guessFileName(url, null, null);
    }

    /**
     * Shows the no-internet toast when offline, so callers can simply return when this gives
     * false.
     */
    public static boolean checkInternet(Activity activity) {
        if (!isNetworkAvailable(activity)) {
            showToast(activity, activity.getString(R.string.no_internet));
            return false;
        } else {
            return true;
        }
    }

    public static boolean isTwitterLinked(Activity activity) {
        // True only when the stored twitter_id is non-null and non-empty; the preference is read
        // twice.
        return PrefsManager.getInstance().getStringOrNull(activity, "twitter_id") != null && !PrefsManager.getInstance().getStringOrNull(activity, "twitter_id").isEmpty();
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus ".provider". It must equal the FileProvider
        // authority declared in the manifest, or getUriForFile throws; the file must also lie in a
        // directory that provider exposes.
        return FileProvider.getUriForFile(context, (context.getApplicationContext().getPackageName() + ".provider"), file);
    }

    public static void showAlertDialog(Context context, String title, CharSequence msg,
                                       boolean cancelable, DialogInterface.OnClickListener listener) {
        // A single-button alert whose button uses the ok string.
        showAlertDialog(context, title, msg, context.getString(R.string.ok), cancelable, listener);
    }

    public static void dismissComingSoonDialog() {
        if (comingSoonDialog != null && comingSoonDialog.isShowing()) {
            comingSoonDialog.dismiss();
        }
    }

    /**
     * The current tracked alert is dismissed first. A null listener is replaced by one that
     * cancels the dialog, so the button always closes it; a null or empty title leaves the dialog
     * untitled.
     */
    public static void showAlertDialog(Context context, String title, CharSequence msg,
                                       String btnLabel, boolean cancelable, DialogInterface.OnClickListener listener) {
        dismissAlertDialog();
        if (listener == null) {
            listener = (dialog, which) -> dialog.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(cancelable).setMessage(msg)
                .setPositiveButton(btnLabel, listener);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        alertDialog = builder.create();
        alertDialog.show();
    }

    public static boolean isSocialLinked(Activity activity) {
        // Requires both accounts to be linked; either one alone returns false.
        return (isFacebookLinked(activity) && isTwitterLinked(activity));
    }

    /**
     * Parses expiryDate with the given pattern in the default time zone and subtracts the current
     * time. A moment one hour ahead gives about 3600000, and a moment already past gives a
     * negative value. A malformed date throws ParseException to the caller.
     */
    public static long getMillisUntil(String expiryDate, String pattern) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        Date date = f.parse(expiryDate);
        return date.getTime() - new Date().getTime();
    }

    /**
     * The second button is added only when negative is true. A null positiveListener cancels the
     * dialog and a null negativeListener dismisses it.
     */
    public static void showDualButtonDialog(Context context, String title, String msg,
                                            boolean cancelable, boolean negative, String positiveLabel, String negativeLabel, DialogInterface.OnClickListener positiveListener,
                                            DialogInterface.OnClickListener negativeListener) {
        dismissAlertDialog();
        if (positiveListener == null) {
            positiveListener = (dialog, which) -> dialog.cancel();
        }
        if (negativeListener == null) {
            negativeListener = (dialog, which) -> dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable).setMessage(msg).setPositiveButton(positiveLabel, positiveListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (negative) {
            builder.setNegativeButton(negativeLabel, negativeListener);
        }
        // Stored in the shared alertDialog field, so dismissAlertDialog or the next alert of any
        // kind also closes this one.
        alertDialog = builder.create();
        alertDialog.show();
    }

    public static Uri getDownloadsFileUri(String downloadedFile) {
        // Builds a file-scheme URI in the public Downloads folder; it does not check that the file
        // exists.
        return Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), downloadedFile));
    }

    public static boolean isFacebookLinked(Activity activity) {
        // Same check as isTwitterLinked, applied to facebook_id.
        return PrefsManager.getInstance().getStringOrNull(activity, "facebook_id") != null && !PrefsManager.getInstance().getStringOrNull(activity, "facebook_id").isEmpty();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // getApplicationInfo throws NameNotFoundException when the package is not visible to this
        // app; any exception maps to false.
        try {
            pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void showAlertDialog(Context context, String title, String msg, String positiveLabel, String negativeLabel,
                                       boolean cancelable, DialogInterface.OnClickListener listener) {
        dismissAlertDialog();
        // Both buttons receive the same listener, which tells them apart by its which argument
        // (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable).setMessage(msg).setPositiveButton(positiveLabel, listener).setNegativeButton(negativeLabel, listener);
        if (listener == null) {
            listener = (dialog, which) -> dialog.cancel();
        }
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Parses input with parsePattern and reformats it with outPattern; for example "yyyy-MM-dd
     * HH:mm:ss" to "ddMMyyyy" drops the time of day. When parsing fails the input comes back
     * unchanged, so callers may receive the raw string.
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertDateFormat(@NonNull String input, @NonNull String outPattern, @NonNull String parsePattern) {
        String convertedDate = input;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(outPattern);
            SimpleDateFormat inputSdf = new SimpleDateFormat(parsePattern);
            convertedDate = sdf.format(inputSdf.parse(input));

        } catch (NullPointerException | ParseException ignored) {
        }
        return convertedDate;
    }

    /**
     * Formats date with a fresh formatter in the default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(@NonNull Date date, @NonNull String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String buildUniqueId(String email) {
        // Concatenates "android", the current epoch milliseconds and the email. Ids for the same
        // email differ only when they are built in different milliseconds.
        return "android" + Calendar.getInstance().getTimeInMillis() + email;
    }

    /**
     * Opens the fullscreen viewer for one media item. Media type "1" loads the URL as an image
     * into the zoom view with Picasso; any other type streams it in a fresh ExoPlayer that starts
     * on tap. Closing via the image view resets the player, and other dismissals just stop it.
     */
    public static void showMediaDialog(Context context, MediaResponse setXpResponse, String title) {
        releaseVideoDialog();
        videoDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        BaseImageViewerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_simple_image_video, null, false);
        videoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoDialog.setContentView(binding.getRoot());
        videoDialog.setOnDismissListener(dialog -> {
            if (player != null) {
                player.stop(false);
            }
        });
        binding.imageView.setOnClickListener(v -> releaseVideoDialog());
        binding.titleView.setText(title);
        // Selecting the title and giving it a scrolling movement method lets long titles scroll
        // instead of being cut off.
        binding.titleView.setSelected(true);
        binding.titleView.setMovementMethod(new ScrollingMovementMethod());
        if (setXpResponse.getMediaType().equals("1")) {
            binding.videoPlayerLayout.getRoot().setVisibility(View.GONE);
            binding.zoomView.setVisibility(View.VISIBLE);
        } else {
            binding.videoPlayerLayout.getRoot().setVisibility(View.VISIBLE);
            binding.zoomView.setVisibility(View.GONE);
        }
        if (setXpResponse.getMediaType().equals("1")) {
            // The progress bar shows while Picasso loads and is hidden on both success and error;
            // after an error the upload placeholder icon stays in view.
            binding.progressBar.setVisibility(View.VISIBLE);
            RequestCreator requestCreator = Picasso.get().load(setXpResponse.getMediaUrl());
            requestCreator.placeholder(R.drawable.ic_signup_upload);
            // fit() resizes the image to the zoom view's measured size and waits until the view is
            // laid out; centerInside keeps the whole image visible.
            requestCreator.fit();
            requestCreator.centerInside();
            requestCreator.error(R.drawable.ic_signup_upload);
            requestCreator.into(binding.zoomView, new Callback() {
                @Override
                public void onSuccess() {
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            // Same player lifecycle as showVideoDialog: the old player is released before a new
            // one replaces it in the static field.
            if (player != null) {
                player.release();
            }
            player = new SimpleExoPlayer.Builder(context).setTrackSelector(new DefaultTrackSelector(videoTrackSelectionFactory)).build();
            binding.videoPlayerLayout.playerView.setPlayer(player);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
            // Produces Extractor instances for parsing the media data.
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // This is the MediaSource representing the media to be played.
            Uri uri = Uri.parse(setXpResponse.getMediaUrl());
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);
            // Prepare the player with the source.
            player.prepare(mediaSource);
            // The seek follows prepare, because prepare resets the playback position.
            player.seekTo(100);
            binding.videoPlayerLayout.playerView.setOnClickListener(view -> {
                player.setPlayWhenReady(true);
            });
        }
        videoDialog.show();
    }

    /**
     * Behaves exactly like the other overload, but takes the tasks-response media model.
     */
    public static void showMediaDialog(Context context, com.draroto.models.tasksresponse.MediaResponse setXpResponse, String title) {
        releaseVideoDialog();
        videoDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        BaseImageViewerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_simple_image_video, null, false);
        videoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoDialog.setContentView(binding.getRoot());
        videoDialog.setOnDismissListener(dialog -> {
            if (player != null) {
                player.stop(false);
            }
        });
        binding.imageView.setOnClickListener(v -> releaseVideoDialog());
        binding.titleView.setText(title);
        binding.titleView.setSelected(true);
        binding.titleView.setMovementMethod(new ScrollingMovementMethod());
        if (setXpResponse.getMediaType().equals("1")) {
            binding.videoPlayerLayout.getRoot().setVisibility(View.GONE);
            binding.zoomView.setVisibility(View.VISIBLE);
        } else {
            binding.videoPlayerLayout.getRoot().setVisibility(View.VISIBLE);
            binding.zoomView.setVisibility(View.GONE);
        }
        if (setXpResponse.getMediaType().equals("1")) {
            binding.progressBar.setVisibility(View.VISIBLE);
            RequestCreator requestCreator = Picasso.get().load(setXpResponse.getMediaUrl());
            requestCreator.placeholder(R.drawable.ic_signup_upload);
            requestCreator.fit();
            requestCreator.centerInside();
            requestCreator.error(R.drawable.ic_signup_upload);
            requestCreator.into(binding.zoomView, new Callback() {
                @Override
                public void onSuccess() {
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            if (player != null) {
                player.release();
            }
            player = new SimpleExoPlayer.Builder(context).setTrackSelector(new DefaultTrackSelector(videoTrackSelectionFactory)).build();
            binding.videoPlayerLayout.playerView.setPlayer(player);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
            // Produces Extractor instances for parsing the media data.
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // This is the MediaSource representing the media to be played.
            Uri uri = Uri.parse(setXpResponse.getMediaUrl());
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);
            // Prepare the player with the source.
            player.prepare(mediaSource);
            player.seekTo(100);
            binding.videoPlayerLayout.playerView.setOnClickListener(view -> {
                player.setPlayWhenReady(true);
            });
        }
        videoDialog.show();
    }

    /**
     * Like showVideoDialog, but starts at position at, in milliseconds, and drops any previous
     * player even when no dialog was showing. AppConstants.debugEnabled is true while this dialog
     * is open; it is set back to false on dismissal or when the image view closes the dialog.
     */
    public static void showVideoDialogAt(Context context, String url, String title, long at) {
        releaseVideoDialog();
        AppConstants.debugEnabled = true;
        // Releases and drops the old player so a fresh player is created below.
        if (player != null) {
            player.release();
            player = null;
        }
        videoDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        BaseImageViewerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_simple_image_video, null, false);
        videoDialog.setContentView(binding.getRoot());
        videoDialog.setOnDismissListener(dialog -> {
            AppConstants.debugEnabled = false;

            if (player != null) {
                player.stop(false);
            }
        });
        // The flag is cleared here as well as in the dismiss listener; releaseVideoDialog then
        // dismisses the dialog and resets the player.
        binding.imageView.setOnClickListener(v -> {
            AppConstants.debugEnabled = false;

            releaseVideoDialog();

        });
        if (title != null) {
            binding.titleView.setText(title);
        }
        binding.videoPlayerLayout.getRoot().setVisibility(View.VISIBLE);
        binding.zoomView.setVisibility(View.GONE);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(new DefaultTrackSelector(videoTrackSelectionFactory)).build();
        binding.videoPlayerLayout.playerView.setPlayer(player);
        // This seek happens before any media is set; prepare(mediaSource) resets the position, so
        // only the seek after prepare takes effect.
        player.seekTo(at);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
        // Produces Extractor instances for parsing the media data.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.
        Uri uri = Uri.parse(url);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);
        // Prepare the player with the source.
        player.prepare(mediaSource);
        player.seekTo(at);
        binding.videoPlayerLayout.playerView.setOnClickListener(view -> {
            player.setPlayWhenReady(true);
        });
        videoDialog.show();
    }

    /**
     * Needs an adapter already attached, since getAdapter() is used without a null check. It loads
     * the fall-down layout animation, rebinds every item, and schedules the animation to play on
     * the next layout pass.
     */
    public static void animateRecyclerView(RecyclerView xpHistoryRecycler) {
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(xpHistoryRecycler.getContext(), R.anim.layout_animation_fall_down);
        xpHistoryRecycler.setLayoutAnimation(controller);
        xpHistoryRecycler.getAdapter().notifyDataSetChanged();
        xpHistoryRecycler.scheduleLayoutAnimation();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp in the default time zone into a coarse relative
     * string built from string resources. It picks the largest non-zero unit among months (counted
     * as 30-day blocks), days, hours and minutes. Returns null when createdAt cannot be parsed or
     * when the difference is exactly zero.
     */
    @SuppressLint("SimpleDateFormat")
    public static String timeAgo(Context context, String createdAt) {
        String xDate = null;
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        format.setTimeZone(TimeZone.getDefault());
        Date createdDate = null;
        Date currentDate = null;
        try {
            createdDate = sdfInput.parse(createdAt);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Both times are formatted to whole seconds and parsed back. This drops the milliseconds
        // of the current time, so the two values share one-second resolution.
        String createdAtFormatted = format.format(createdDate);
        String currentFormatted = format.format(new Date());
        try {
            createdDate = format.parse(createdAtFormatted);
        } catch (ParseException e) {
            e.printStackTrace();
            createdDate = null;
        }
        long createdAtMills = 0;
        if (createdDate != null) {
            createdAtMills = createdDate.getTime();
        }
        try {
            currentDate = format.parse(currentFormatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long currentTime = 0;
        if (currentDate != null) {
            currentTime = currentDate.getTime();
        }

        // A future timestamp gives a negative difference, and Math.abs below makes each count
        // positive, so it reads like a past one.
        long timeDiff = currentTime - createdAtMills;
        if (timeDiff == 0) {
            return null;
        }
        // Example: a difference of 45 days gives monthCount 1 and leaves 15 days in timeDiff; 2
        // days 3 hours gives monthCount 0, dayCount 2 and hourCount 3.
        long monthCount = Math.abs((timeDiff / DateUtils.DAY_IN_MILLIS / 30));
        timeDiff %= (DateUtils.DAY_IN_MILLIS * 30);
        long dayCount = Math.abs(timeDiff / DateUtils.DAY_IN_MILLIS);
        timeDiff %= DateUtils.DAY_IN_MILLIS;
        long hourCount = Math.abs((timeDiff / DateUtils.HOUR_IN_MILLIS));
        timeDiff %= DateUtils.HOUR_IN_MILLIS;
        long minCount = Math.abs((timeDiff / DateUtils.MINUTE_IN_MILLIS));
        timeDiff %= DateUtils.MINUTE_IN_MILLIS;
        // The first non-zero unit wins, so 45 days reads as one month and ignores the 15 days, and
        // 2 days 3 hours reads as two days. Anything under one minute falls through to the just
        // string.
        if (monthCount == 1) {
            xDate = String.valueOf(monthCount) + " " + context.getResources().getString(R.string.month) + " " +
                    context.getResources().getString(R.string.ago);
        } else if (monthCount > 1) {
            xDate = String.valueOf(monthCount) + " " + context.getResources().getString(R.string.months) + " " +
                    context.getResources().getString(R.string.ago);
        } else if (dayCount == 1) {
            xDate = String.valueOf(dayCount) + " " + context.getResources().getString(R.string.day) + " " +
                    context.getResources().getString(R.string.ago);
        } else if (dayCount > 1) {
            xDate = String.valueOf(dayCount) + " " + context.getResources().getString(R.string.days) + " " +
                    context.getResources().getString(R.string.ago);
        } else if (hourCount == 1) {
            xDate = String.valueOf(hourCount) + " " + context.getResources().getString(R.string.hour) + " " +
                    context.getResources().getString(R.string.ago);
        } else if (hourCount > 1) {
            xDate = String.valueOf(hourCount) + " " + context.getResources().getString(R.string.hours) + " " +
                    context.getResources().getString(R.string.ago);
        } else if (minCount == 1) {
            xDate = String.valueOf(minCount) + " " + context.getResources().getString(R.string.minute) + " " +
                    context.getResources().getString(R.string.ago);
        } else if (minCount > 1) {
            xDate = String.valueOf(minCount) + " " + context.getResources().getString(R.string.minutes) + " " +
                    context.getResources().getString(R.string.ago);
        } else {
            xDate = context.getResources().getString(R.string.just);
        }
        return xDate;
    }

    /**
     * Uses the deprecated Date(int, int, int) constructor, which counts years from 1900 and months
     * from 0 and gives midnight in the default time zone. Hence the subtraction of 1900, and month
     * must be zero-based, with 0 for January.
     */
    public static Date makeDate(int year, int month, int day) {
        int adjustedYear = year - 1900;

        return new Date(adjustedYear, month, day);
    }

    /**
     * Clears all preferences but carries the device token over, and marks the walk-through and
     * intro-video flags true. It then opens the login screen as a new task with the old task
     * cleared, so back cannot return to signed-in screens; NEW_TASK also allows a non-activity
     * context.
     */
    public static void logout(Context context) {
        // The token must be read before clearAll wipes it.
        String deviceToken = PrefsManager.getInstance().getStringOrNull(context, PrefsManager.deviceTokenKey);
        PrefsManager.getInstance().clearAll(context);
        PrefsManager.getInstance().setString(context, PrefsManager.deviceTokenKey, deviceToken);
        PrefsManager.getInstance().setBoolean(context, PrefsManager.isWalkThroughCompletedKey, true);
        PrefsManager.getInstance().setBoolean(context, PrefsManager.introVideoShownKey, true);
        context.startActivity(new Intent(context, LogInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // Removes all of this app's notifications; any failure is ignored.
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        } catch (Exception e) {
        }
    }

    /**
     * Reduces both "yyyy-MM-dd HH:mm:ss" strings to "ddMMyyyy", so only the calendar day is
     * compared. A string that fails to parse is compared as is, which makes it differ from any
     * parsed one.
     */
    public static boolean isDateDifferent(String savedDate, String todayDate) {
        String firstCheckInDate = convertDateFormat(todayDate, "ddMMyyyy", "yyyy-MM-dd HH:mm:ss");
        String lastCheckInDate = convertDateFormat(savedDate, "ddMMyyyy", "yyyy-MM-dd HH:mm:ss");
        if (lastCheckInDate.equalsIgnoreCase(firstCheckInDate)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tries the store app's market-scheme link first. If no activity handles it, the
     * ActivityNotFoundException falls back to the web store page. If that also has no handler, the
     * second startActivity throws to the caller.
     */
    public static void openPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Builds a compact duration string such as "1d 1h 1m 1s" for 90061000 ms; zero or negative
     * input gives "". 5000 ms gives "5s", while 3600000 ms gives "1h 0m " because a minute part is
     * kept whenever an hour part was printed.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(long millis) {
        StringBuilder stringBuilder = new StringBuilder();
        if (millis > 0) {
            String days = String.format("%s", (TimeUnit.MILLISECONDS.toDays(millis)));
            if (!days.equalsIgnoreCase("0")) {
                stringBuilder.append(days).append("d ");
            }
            long durHours = 0;
            // The hour part is printed unless it is zero and there were no days, so 86400000 ms
            // gives "1d 0h ".
            if (!((TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis)) == 0) &&
                    (days.equalsIgnoreCase("0")))) {
                durHours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis));
                stringBuilder.append(String.format("%dh", durHours)).append(" ");
            }
            long durMinutes = 0;
            // The minute part is printed unless it is zero and no positive hour part was printed;
            // the seconds part below follows the same rule against durMinutes.
            if (!((TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)) == 0) &&
                    (durHours <= 0))) {
                durMinutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
                stringBuilder.append(String.format("%dm", durMinutes)).append(" ");
            }
            if (!((TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)) == 0) &&
                    (durMinutes <= 0))) {
                stringBuilder.append(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    public static float dpToPx(float dp) {
        // Converts with the system display density, densityDpi divided by the 160 baseline: at 480
        // dpi, 10 dp becomes 30 px. The product is rounded to a whole number before being returned
        // as a float.
        return Math.round(dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Create Share Intent
     */
    public static void shareText(Activity activity, StringBuilder msg, int imageId, String title) {
        ShareCompat.IntentBuilder shareIntent = ShareCompat.IntentBuilder.from(activity);
        shareIntent.setText(msg.toString());
        // title becomes the cache file name for the image, after the length trimming in
        // bitmapToUri.
        Uri imageUri = resourceToUri(activity, imageId, title);
        shareIntent.setStream(imageUri);
        // Falls back to text/plain when the image could not be written, so the text is still
        // shared.
        shareIntent.setType(imageUri != null ? "image/*" : "text/plain");
        shareIntent.startChooser();
    }

    /**
     * Decodes the resource with inScaled off, so the bitmap keeps the pixel size of the chosen
     * resource instead of being scaled to the screen density, then writes it via bitmapToUri. Any
     * failure returns null.
     */
    public static Uri resourceToUri(Activity activity, int resID, String shareMessage) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resID, options);
            return bitmapToUri(activity, bitmap, shareMessage);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's cache directory and returns a FileProvider content
     * URI. The bitmap is recycled afterward, so callers must not draw it again. Any error,
     * including a null filename, returns null.
     */
    public static Uri bitmapToUri(Activity activity, Bitmap bitmap, String filename) {
        try {
            String newFileName;
            // Names over 32 characters keep their first and last 13 characters with "..." between:
            // a 40-character name becomes 29 characters before ".png" is added.
            if (filename.length() > 32) {
                newFileName = filename.substring(0, 13) + "..." + filename.substring(filename.length() - 13);
            } else {
                newFileName = filename;
            }
            // An existing file with the same name is overwritten, so repeated shares under one
            // name reuse one cache file.
            File file = new File(activity.getCacheDir(), newFileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // Runs even when compress or flush throws, so the stream is always closed.
                fOut.close();
            }
            try {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception ignored) {
            }
            // Uses the same package-name-plus-".provider" authority rule as getFileUri, taking the
            // package name from the application instance.
            return FileProvider.getUriForFile(activity, IpacApplication.getInstance().
                    getApplicationContext().getPackageName() + ".provider", file);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as shareText, but the caller supplies the bitmap, which bitmapToUri recycles.
     */
    public static void shareBitmap(Activity activity, StringBuilder msg, Bitmap bitmap, String fileShareName) {
        ShareCompat.IntentBuilder shareIntent = ShareCompat.IntentBuilder.from(activity);
        shareIntent.setText(msg.toString());
        Uri imageUri = bitmapToUri(activity, bitmap, fileShareName);
        shareIntent.setStream(imageUri);
        shareIntent.setType(imageUri != null ? "image/*" : "text/plain");
        shareIntent.startChooser();
    }

    /**
     * Needs a laid-out view, since a zero width or height makes createBitmap throw. The background
     * is drawn first, or white when there is none, then the view itself, giving an opaque
     * snapshot.
     */
    public static Bitmap captureView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns false. On API 23 and
     * later it returns true while write-storage permission is not granted.
     */
    public static boolean needsStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the bitmap to sample_app/Birthday_Popup.png under the public Pictures folder,
     * deleting any earlier file so only one copy exists. It then asks the media scanner to index
     * the file and shows a success toast. If writing fails, the error is printed and no toast
     * appears.
     */
    public static void saveBirthdayImage(Activity activity, Bitmap finalBitmap) {
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/sample_app");
        if (!myDir.isDirectory()) {
            myDir.mkdirs();
        }
        String fname = "Birthday_Popup.png";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Tell the media scanner about the new file so that it is
        // immediately available to the user.
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null,
                (path, uri) -> {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                });
        CommonUtils.showToast(activity, "Downloaded successfully");
    }

    /**
     * Renders a drawable at its intrinsic size. A drawable without one, such as a plain color,
     * reports -1 and createBitmap throws.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );

        // Draw the drawable on the canvas
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable draws into empty bounds; here they cover
        // the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }


}
