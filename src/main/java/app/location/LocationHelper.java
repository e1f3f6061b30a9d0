/*
 * Gets the device location from the Google Play services fused location provider and passes each
 * fix to a LocationCallback. start checks the fine-location permission. When it is granted, start
 * builds and connects a GoogleApiClient, builds a high-accuracy LocationRequest and checks the
 * device's location settings. When it is not granted, start asks for it, and the flow resumes in
 * onRequestPermissionsResult. Once connected, onConnected passes on the last known fix and
 * subscribes this object to updates, which arrive in onLocationChanged. The host activity must
 * forward permission and activity results here (request codes 1 and 2).
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.location.callback.LocationCallback;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Implements all three listener roles itself, so client connection events and fused location
 * updates all call back into this instance.
 */
public class LocationHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {


    /**
     * Null until the permission is granted and createClient runs. onActivityResult and stop check
     * for that before using it.
     */
    public GoogleApiClient apiClient;
    private Location lastLocation;
    private Activity activity;
    private LocationRequest locationRequest;
    private LocationCallback callback;

    /**
     * connect returns at once. The outcome arrives later in onConnected or onConnectionFailed,
     * both registered on this builder.
     */
    private void createClient() {
        apiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        apiClient.connect();

    }

    /**
     * Uses apiClient and locationRequest, so it must run after createClient and
     * createLocationRequest. onActivityResult calls it again when the user declines the settings
     * dialog.
     */
    private void requestLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                // Any status code other than these three is ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // This requests updates only if the client is already connected. Otherwise
                        // onConnected requests them.
                        requestLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Request code 2 brings the user's answer to the settings dialog back
                            // through onActivityResult. A failure to launch the dialog is dropped
                            // with no retry.
                            status.startResolutionForResult(activity, 2);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    // The settings cannot be fixed from a dialog, so this branch requests nothing.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }
            }
        });
    }

    /**
     * The 2000 ms fastest interval caps how often onLocationChanged can fire. A fix less than 10 m
     * from the last one is not delivered.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000 * 5)//every 5 seconds
                .setFastestInterval(1000 * 2)
                .setSmallestDisplacement(10);//10 meters
    }

    /**
     * setActivity and setCallback must be called first. checkPermission needs activity, and each
     * delivered fix calls callback without a null check. A denied check stops here, and a later
     * grant repeats the same three steps in onRequestPermissionsResult.
     */
    public void start() {
        if (checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, 1)) {
            createClient();
            createLocationRequest();
            requestLocationSettings();
        }
    }

    /**
     * Called only from the settings SUCCESS branch. onConnected requests updates directly, so the
     * same listener and request can be registered from both paths.
     */
    protected void requestLocationUpdates() {
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        // An IllegalStateException from either fused API call is swallowed, so the caller gets
        // neither a fix nor an error.
        try {
            // A cached fix is delivered at once. Live updates are then requested in every case.
            Location mLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (mLocation != null) {
                lastLocation = mLocation;
                callback.onLocation(lastLocation);
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        } catch (java.lang.IllegalStateException ise) {

        }

    }

    /**
     * A failure with no resolution is dropped: no callback is told and no reconnect is tried.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The resolution result arrives in onActivityResult with request code 1.
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(activity, 1);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution Activity cannot be started, the error is only printed.
                e.printStackTrace();
            }
        }
    }


    /**
     * Suspension is not handled, and callback is not told.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Null fixes are skipped. Each non-null fix replaces lastLocation and is passed to callback.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lastLocation = location;
            callback.onLocation(lastLocation);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the
     * asynchronous system request, whose answer arrives in onRequestPermissionsResult under
     * requestCode, and returns false.
     */
    private boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return false;
        }
    }


    /**
     * Shown after a denial when no rationale should be shown. Back and outside touches cannot
     * dismiss it, so the user must choose OK, which opens this app's details page in system
     * settings, or cancel, which finishes the activity.
     */
    public void showPermissionDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Enable Location Permission");
        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Handles only code 1. Only grantResults[0] is read, since start asks for a single permission.
     * A grant repeats start's setup without checking again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                createClient();
                createLocationRequest();
                requestLocationSettings();
            } else {
                // An empty permissions array, or a rationale that should be shown, leads to the
                // toast instead of the dialog.
                if (permissions.length > 0
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]))
                    showPermissionDialog(activity);
                else
                    Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Declining re-runs the settings check, which can show the dialog again. Accepting only
        // reconnects a client that is not connected. A resolved connection error (code 1) also
        // reconnects.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && apiClient != null && !apiClient.isConnected())
                apiClient.connect();
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (apiClient != null && !apiClient.isConnected())
                    apiClient.connect();
            } else
                requestLocationSettings();
        }
    }

    /**
     * Only a connected client is disconnected, and only then is callback.disconnect called. With
     * no client, or one that is not connected, the user sees a toast.
     */
    public void stop() {
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                apiClient.disconnect();
                callback.disconnect();
            } else {
                Toast.makeText(activity, "Not connected", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Not connected", Toast.LENGTH_SHORT).show();

        }
    }


}
