/*
 * Handles a long click on a share target by checking storage permission and then starting the
 * intent ShareIntentBuilder builds for that target. Without the permission it either asks the
 * system again, when a rationale would be shown, or opens a dialog leading to app settings; either
 * way the click is dropped and must be repeated after the grant. If no intent comes back or no
 * activity can handle it, a toast is shown and the store page of the target package opens.
 * setActivity must be called before any click, since every step uses the stored Activity.
 */
package com.draroto.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draroto.listeners.ItemLongClickListener;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

public class InstagramShareLauncher implements ItemLongClickListener {
    private Activity activity;

    public InstagramShareLauncher setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public void onItemLongClicked(ShareIntentBuilder.ShareTarget target, String url, String body, int requestCode) {
        if (!hasStoragePermission()) {
            // When no rationale applies, hasStoragePermission has already shown the settings
            // dialog, so the system is asked here only in the rationale case.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
            return;
        }

        try {
            Intent intent = ShareIntentBuilder.create(url, body).buildIntent(target);
            // A null intent comes from the launch case when the target package is not installed;
            // throwing routes it to the same store-page handling as an unresolvable intent.
            if (intent == null) throw new ActivityNotFoundException();
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ex) {
            CommonUtils.showToast(activity,activity.getString(R.string.instagram_not_installed));
            CommonUtils.openPlayStore(activity,"com.instagram.android");
        }
    }

    private boolean hasStoragePermission(){
        // Below API 23 storage permission comes with installation, so it counts as held.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionDialog(activity);
                }
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }

    private static void showPermissionDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(R.string.permission_necessary);
        builder.setMessage(R.string.msg_permission_step);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Returns this same object typed as the listener interface, for places that expect an
     * ItemLongClickListener.
     */
    public ItemLongClickListener asShareCallback() {
        return this;
    }
}
