/*
 * Hosts a full-screen barcode scanner and hands the first decoded text back to the calling
 * activity. onCreate builds the view and wires the flash toggle. onResume either starts the camera
 * or asks for camera access. The two result callbacks, from the permission prompt and from the
 * settings screen, start the camera themselves and set permissionResultHandled. That flag makes
 * the next onResume skip its own check, so the camera is not started twice. handleResult returns
 * the text and format through setResult and closes the activity.
 */
package com.valdebex.codescanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

public class CodeScanner extends Activity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    /**
     * Created once in onCreate. Every lifecycle method below dereferences it, so none of them may
     * run before onCreate has assigned it.
     */
    private me.dm7.barcodescanner.zxing.ZXingScannerView scannerView;
    /**
     * The two request codes tell the callbacks apart: this one is matched in
     * onRequestPermissionsResult, the next one in onActivityResult. They must stay distinct.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 132;
    private static final int REQUEST_CAMERA_PERMISSION_SETTING = 133;
    /**
     * Set when a result callback has already started the camera or asked again, so the
     * onResume that follows it does not repeat the same step.
     */
    private boolean permissionResultHandled;
    @SuppressLint("NewApi")
    private void requestCameraPermission() {
        // If shouldShowRequestPermissionRationale returns true, the system prompt is shown again.
        // Otherwise the user is sent to the app's settings page, where the permission can be
        // turned on by hand.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            // The dialog cannot be cancelled and has only a positive button. Its one way out is
            // the settings screen, which reports back through onActivityResult.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog);
            dialog.setCancelable(false);
            dialog.setTitle(R.string.camer_alert_titile);
            dialog.setMessage(R.string.permission_alert_message);
            dialog.setPositiveButton(R.string.positive_alert_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, REQUEST_CAMERA_PERMISSION_SETTING);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings, the permission is checked again rather than trusting
        // resultCode. If it is still missing, the request flow starts over, which can show the
        // dialog again.
        if (requestCode == REQUEST_CAMERA_PERMISSION_SETTING) {
            permissionResultHandled = true;
            if (hasCameraPermission()) {
                scannerView.startCamera();
            } else {
                requestCameraPermission();
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        @SuppressLint("InflateParams") View item = LayoutInflater.from(this).inflate(R.layout.view_main, null);
        FrameLayout mainLayout = item.findViewById(R.id.fl_main);

        scannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(this);
        // ContextCompat.getColor treats ColorResources.gradient_light1 as a colour resource id. It
        // must name a colour that exists in this package.
        scannerView.setBorderColor(ContextCompat.getColor(this, ColorResources.gradient_light1));
        mainLayout.addView(scannerView);
        setContentView(item);

        final ImageButton flashButton = item.findViewById(R.id.bt_flash);

        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button background is swapped in step with the flash. Turning the flash off
                // shows circular_flash_on, and turning it on shows circular_flash_off.
                boolean flashOn = scannerView.getFlash();
                if (flashOn) {
                    scannerView.setFlash(false);
                    flashButton.setBackground(ContextCompat.getDrawable(CodeScanner.this, R.drawable.circular_flash_on));
                } else {
                    scannerView.setFlash(true);
                    flashButton.setBackground(ContextCompat.getDrawable(CodeScanner.this, R.drawable.circular_flash_off));
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Counterpart of the startCamera() call in onResume; it runs on every pause.
        scannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored. Setting the flag here makes the onResume
        // that follows the prompt return early.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            permissionResultHandled = true;
            if (hasCameraPermission()) {
                scannerView.startCamera();
            } else {
                requestCameraPermission();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result handler is set again on every resume, before startCamera().
        scannerView.setResultHandler(this);
        // The flag is cleared as it is read, so it suppresses exactly one onResume. Later resumes,
        // for example after onPause, check the permission again.
        if (permissionResultHandled) {
            permissionResultHandled = false;
            return;
        }
        if (hasCameraPermission()) {
            scannerView.startCamera();
        } else {
            requestCameraPermission();
        }
    }

    private boolean hasCameraPermission() {
        // Before API 23 (M), permissions are granted at install time, so no runtime check is made.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void handleResult(Result rawResult) {
        // The preview is resumed first. If the text is null, scanning goes on and the next decode
        // calls this method again.
        scannerView.resumeCameraPreview(this);
        if (rawResult.getText() != null) {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrate for 500 milliseconds
            v.vibrate(500);
            Intent intent = new Intent();
            // The caller reads the extras "result" (decoded text) and "format" (the BarcodeFormat
            // name, e.g. "QR_CODE"). The result is RESULT_OK, and finish() ends the scan after the
            // first non-null text.
            intent.putExtra("result", rawResult.getText());
            intent.putExtra("format", rawResult.getBarcodeFormat().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
