/*
 * Takes a photo with the camera or picks one from the gallery, then returns a file Uri to a
 * UriListener. Callers start with requestCamera or pickFromGallery, which ask for the needed
 * permissions first. The host Activity or Fragment must forward onRequestPermissionsResult to
 * handlePermissionResult, which restarts the flow, and onActivityResult to handleActivityResult,
 * which resolves the Uri and calls the listener. Request codes live in static fields shared by all
 * instances, and photoUri holds the camera output file between launch and result.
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

import com.draroto.listeners.UriListener;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ImagePicker {

    private UriListener callback;
    private Activity activity;
    private Fragment fragment;
    private Uri photoUri;
    /**
     * Permissions this instance has already requested once; the first request always reaches the
     * system dialog, and later ones only when the system would show a rationale.
     */
    private final Set<String> askedPermissions = new HashSet<>();

    /**
     * Set by each create call, so it holds the last-created picker and, through it, that picker's
     * Activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImagePicker instance;
    /**
     * These codes are static, so a value set by one picker affects every other; starting either
     * flow resets the other code to its default of 1 or 2.
     */
    public static int cameraRequestCode = 1;
    public static int galleryRequestCode = 2;

    public ImagePicker(Activity activity, UriListener callback){
        this.activity = activity;
        this.callback = callback;
    }

    public static ImagePicker create(Activity activity, UriListener callback){
        instance = new ImagePicker(activity,callback);
        return instance;
    }

    public ImagePicker(Activity activity,Fragment fragment,UriListener callback){
        this.fragment = fragment;
        this.activity = activity;
        this.callback = callback;
    }

    public static ImagePicker create(Activity activity, Fragment fragment, UriListener callback){
        instance = new ImagePicker(activity,fragment,callback);
        return instance;
    }

    public void requestCamera(int requestCode){
        cameraRequestCode = requestCode;
        // For example, requestCamera(100) sets the camera code to 100 and the gallery code to 2,
        // so a result with code 100 takes the camera branch.
        galleryRequestCode = 2;
        // CAMERA is requested first with code 4, then storage with code 3. The camera launches
        // only once both are held, and each grant re-enters this method through
        // handlePermissionResult.
        if (requestPermission(Manifest.permission.CAMERA,4)) {
            if (requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,3)) {
                launchCamera(cameraRequestCode);
            }
        }
    }

    private void launchCamera(int requestCode){
        try {
            photoUri = Uri.fromFile(createImageFile());
            Uri imageUri = CommonUtils.getFileUri(activity, new File(photoUri.getPath()));
            if (photoUri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // On Lollipop and earlier the grant flags do not cover EXTRA_OUTPUT by themselves,
                // so the Uri is also placed in ClipData to carry the write and read grants to the
                // camera app.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    intent.setClipData(ClipData.newRawUri("", imageUri));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // When a Fragment was given, the result returns to the Fragment's onActivityResult
                // instead of the Activity's.
                if(fragment != null){
                    fragment.startActivityForResult(intent, requestCode);
                }else{
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        } catch (IOException e) {
            // If the image file cannot be created, the error is logged and the camera is not
            // launched.
            e.printStackTrace();
        }
    }

    public boolean isExternalStorageMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The second-resolution timestamp plus the random suffix added by createTempFile keeps
        // file names unique.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"Camera");
        if(!albumF.exists()){
            // The mkdir result is ignored; if the folder still does not exist, createTempFile
            // throws IOException, which launchCamera catches.
            albumF.mkdir();
        }
        return File.createTempFile(imageFileName,".jpg",albumF);
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it asks or shows a
     * dialog and returns false, so callers must wait for handlePermissionResult to continue. Below
     * M an ungranted permission returns false with nothing shown.
     */
    public boolean requestPermission(String permission,int code){
        if (ContextCompat.checkSelfPermission(activity,permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // add returns true only on the first request per instance. After a denial with no
                // rationale, the user sees the settings dialog instead of the system prompt.
                if (askedPermissions.add(permission) || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if(fragment != null){
                        fragment.requestPermissions(new String[]{ permission}, code);
                    }else{
                        ActivityCompat.requestPermissions(activity,new String[]{ permission}, code);
                    }
                } else {
                    CommonUtils.showAlertDialog(activity,activity.getString(R.string.permissions),activity.getString(R.string.allow_camera_storage_permission), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg) {
                            CommonUtils.dismissAlertDialog();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    });
                }
            }
            return false;
        }
    }

    public void handlePermissionResult(int requestCode, String[] grantPermissions, int[] grantResults){
        // Codes 3, 4 and 5 match the ones requestCamera (storage, camera) and pickFromGallery
        // (read storage) pass to requestPermission; other codes are ignored. A grant restarts the
        // whole flow, so any permission still missing is requested next.
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCamera(cameraRequestCode);
                } else {
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCamera(cameraRequestCode);
                } else {
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery(galleryRequestCode);
                } else {
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode == Activity.RESULT_OK) {
            // The camera code is checked first, so if both codes are equal the camera branch wins.
            if(requestCode == cameraRequestCode){
                // The broadcast makes the new photo visible to the gallery; on releases older than
                // KitKat a mounted broadcast triggers a rescan of all external storage.
                if(isExternalStorageMounted()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri));
                    } else {
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }
                }
                callback.onUriSelected(photoUri,requestCode);
            }else if(requestCode == galleryRequestCode){
                try {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The picked content Uri is resolved to a file path through the MediaStore
                    // DATA column. A null cursor, missing column or null path throws, the
                    // exception is caught below, and the listener is not called.
                    Cursor cursor = activity.getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                    String imgPath;
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imgPath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                    photoUri = Uri.fromFile(new File(imgPath));
                    callback.onUriSelected(photoUri,requestCode);
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        }
    }

    public void pickFromGallery(int requestCode){
        galleryRequestCode = requestCode;
        cameraRequestCode = 1;
        if (requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,5)) {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if(fragment != null){
                fragment.startActivityForResult(i, requestCode);
            }else{
                activity.startActivityForResult(i, requestCode);
            }
        }
    }
}
