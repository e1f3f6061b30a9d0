/*
 * Records a video with the camera app or picks one from the media store, then hands the resulting
 * file Uri to a UriOpenListener. captureVideo and pickVideo first check runtime permissions
 * through ensurePermission. When a permission is missing, the host must forward
 * onRequestPermissionsResult, which retries the same call with the stored request code. The camera
 * or picker is started from the fragment when one was given, otherwise from the activity. The host
 * must forward onActivityResult, which routes each result by comparing its code with
 * captureRequestCode or pickRequestCode.
 */
package com.draroto.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.draroto.listeners.UriOpenListener;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class VideoCaptureHelper {

    /**
     * Holds the helper most recently built by either create overload; each call replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    public static VideoCaptureHelper instance;
    /**
     * Static, so every helper shares both codes. captureVideo and pickVideo overwrite them, and
     * onActivityResult routes results by comparing against them.
     */
    public static int captureRequestCode = 6;
    public static int pickRequestCode = 7;
    private Activity activity;
    private Fragment fragment;
    private UriOpenListener callback;
    /**
     * File Uri of the last recording (set by launchCamera) or of the last picked video (set in
     * onActivityResult); both the scan broadcast and the callback read it.
     */
    private Uri videoUri;
    /**
     * Permissions this helper has already requested once. If one is missed again and no rationale
     * is due, ensurePermission shows the settings dialog instead of requesting it again.
     */
    private final Set<String> askedPermissions = new HashSet<>();

    public VideoCaptureHelper(Activity activity, UriOpenListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Creates the output file and keeps its file Uri in videoUri for onActivityResult. The camera
     * app receives, as EXTRA_OUTPUT, the Uri that CommonUtils.getFileUri returns for the same
     * path. If creating the file throws IOException, the trace is printed and no camera is
     * started.
     */
    private void launchCamera(int requestCode) {
        try {
            videoUri = Uri.fromFile(createVideoFile());
            File file = new File(videoUri.getPath());
            Uri newVideoUri = CommonUtils.getFileUri(activity, file);
            if (videoUri != null) {
                Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, newVideoUri);
    // On Lollipop and below, the output Uri is also placed in ClipData, since the read/write grant
    // flags apply to the Intent's data and ClipData rather than to extras.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
        capture.setClipData(ClipData.newRawUri("", newVideoUri));
        capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
                if(fragment != null){
                    fragment.startActivityForResult(capture, requestCode);
                }
                else {
                    activity.startActivityForResult(capture, requestCode);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the caller's code as pickRequestCode and sets captureRequestCode to 1. It opens the
     * video picker only if READ_EXTERNAL_STORAGE is already held; otherwise ensurePermission asks
     * with code 9, and onRequestPermissionsResult calls this again on a grant.
     */
    public void pickVideo(int requestCode){
        pickRequestCode = requestCode;
        captureRequestCode =1;
        if(ensurePermission(Manifest.permission.READ_EXTERNAL_STORAGE, 9)) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
           if(fragment != null) {
            fragment.startActivityForResult(photoPickerIntent , requestCode);
        }
        else {
            activity.startActivityForResult(photoPickerIntent , requestCode);
        }

        }
    }

    /**
     * Builds an activity-only helper and stores it in the static instance.
     */
    public static VideoCaptureHelper create(Activity activity, UriOpenListener callback) {
        instance = new VideoCaptureHelper(activity, callback);
        return instance;
    }

     /**
      * With a fragment, permission requests and launches go through the fragment, so the
      * fragment's result callbacks receive them. The activity is still used for permission checks,
      * dialogs, files and broadcasts.
      */
     public VideoCaptureHelper(Activity activity , Fragment fragment , UriOpenListener callback) {
        this.fragment = fragment;
        this.activity = activity;
        this.callback = callback;
    }

    public static VideoCaptureHelper create(Activity activity, Fragment fragment  , UriOpenListener callback) {
        instance = new VideoCaptureHelper(activity,fragment, callback);
        return instance;
    }

    /**
     * Stores the code, sets pickRequestCode to 2, and launches the camera only when both CAMERA
     * (code 16) and WRITE_EXTERNAL_STORAGE (code 8) are held. The && stops at the first missing
     * one, so each grant leads back here and the next permission is checked: camera granted, then
     * storage requested, then the camera launched.
     */
    public void captureVideo(int requestCode) {
        captureRequestCode = requestCode;
        pickRequestCode =2;
        if (ensurePermission(Manifest.permission.CAMERA, 16) &&
                ensurePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 8)) {
            launchCamera(requestCode);
        }
    }

    /**
     * True only for MEDIA_MOUNTED; read-only or removed storage gives false.
     */
    public boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Names the file "VIDEO_" plus a yyyyMMdd_HHmmss timestamp and "_". createTempFile then adds
     * random digits and ".mp4", so two calls in the same second still get distinct files. mkdir
     * creates only the Camera folder, not missing parents.
     */
    public File createVideoFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VIDEO_" + timeStamp + "_";
        File storageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists())
            storageDir.mkdir();
        return File.createTempFile(
                imageFileName, ".mp4", storageDir);
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it returns false and, on
     * M and above, either requests the permission with requestCode or, if this helper asked before
     * and no rationale is due, shows a dialog leading to the app's settings page. Below M, a
     * missing permission just yields false.
     */
    public boolean ensurePermission(String permission, int requestCode) {
        boolean permitted = false;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            permitted = true;

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Asked before and no rationale to show: point the user to the app settings instead
                if (!askedPermissions.add(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        permission)) {
                    CommonUtils.showAlertDialog(activity, activity.getString(R.string.permissions),
                            activity.getString(R.string.allow_camera_storage_permission), false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonUtils.dismissAlertDialog();
                                    Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    i.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    activity.startActivity(i);
                                }
                            });
                } else {
                    if(fragment != null){
                        fragment.requestPermissions(new String[]{permission}, requestCode);
                    }else {
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                    }
                }
            }
        }
        return permitted;
    }

    /**
     * The host must forward its permission results here. Only the first grant result is read,
     * since each request asks for a single permission.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Camera (16) falls through to share the storage (8) handling: on a grant,
            // captureVideo reruns and checks the other permission.
            case 16:

            case 8:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureVideo(captureRequestCode);

                } else {
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }

                break;
            // On a grant of read storage for picking, pickVideo reruns with the stored code.
            case 9:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    pickVideo(pickRequestCode);
                } else {
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Ignores anything but RESULT_OK. The capture code is tested first, so if both codes were
     * equal, a pick result would be handled as a capture.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == captureRequestCode) {
                if (isExternalStorageMounted()) {
                    // Scans the new recording so it shows up in the gallery.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, videoUri));
                }
                // For a capture, videoUri is the file Uri kept by launchCamera, not the Uri handed
                // to the camera.
                callback.onUriSelected(videoUri, requestCode);
            }
            else if(requestCode == pickRequestCode) {
                // Resolves the picked content Uri to a file path through the media store DATA
                // column and reports it as a file Uri. Any exception, such as one from a null data
                // Intent, a null cursor or a missing column, is printed and the callback is
                // skipped.
                try {
                    Uri videoPath = data.getData();
                    String[] filePathColumn = {MediaStore.Video.Media.DATA};
                    Cursor cursor = activity.getContentResolver().query(videoPath, filePathColumn, null, null, null);
                    String imgDecodableString;
                    try {
                        // The result of moveToFirst isn't checked; an empty cursor makes getString
                        // throw, which the outer catch handles.
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imgDecodableString = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                    videoUri = Uri.fromFile(new File(imgDecodableString));

                    callback.onUriSelected(videoUri,requestCode);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

}
