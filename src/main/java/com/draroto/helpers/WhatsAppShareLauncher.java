/*
 * Handles a share pick by building the matching WhatsApp Intent and starting it for a result, once
 * storage write permission is held. setActivity must be called before onItemPicked, since every
 * step uses that activity. When WhatsApp can't be started, a toast is shown and its Play Store
 * page is opened.
 */
package com.draroto.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draroto.listeners.ItemPickListener;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

public class WhatsAppShareLauncher implements ItemPickListener {

    private Activity activity;

    /**
     * On M and above, returns false when WRITE_EXTERNAL_STORAGE is missing and shows the settings
     * dialog when no rationale is due; onItemPicked then asks again when one is. Below M it always
     * returns true.
     */
    private boolean checkStoragePermission() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            granted = false;
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showSettingsDialog(activity);
            }
        }
        return granted;
    }

    /**
     * Returns this so the call can be chained with asLauncher.
     */
    public WhatsAppShareLauncher setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }


    @Override
    public void onItemPicked(WhatsAppIntentBuilder.ShareType type, String filePath, String text, int requestCode) {
        // When permission is missing and no rationale is due, checkStoragePermission has already
        // shown the settings dialog and nothing more happens here.
        if(checkStoragePermission()) {
            Intent intent = WhatsAppIntentBuilder.create(filePath, text).build(type);
            try {
                // A null Intent from build (a launch type with WhatsApp absent) takes the same
                // path as a missing activity.
                if (intent == null) throw new ActivityNotFoundException();
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException anf) {
                CommonUtils.showToast(activity, activity.getString(R.string.whatsapp_not_installed));
                CommonUtils.openPlayStore(activity, "com.whatsapp");
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The share's requestCode is reused for the permission request, so the host sees that
            // code in onRequestPermissionsResult; the share itself isn't retried here.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * The positive button opens this app's details page in system settings; cancelling just
     * dismisses the dialog.
     */
    private static void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(R.string.permission_necessary);
        builder.setMessage(R.string.msg_permission_step);
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        });
        builder.create().show();
    }

    /**
     * Exposes this object through the ItemPickListener interface.
     */
    public ItemPickListener asLauncher() {
        return this;
    }
}
