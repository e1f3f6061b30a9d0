/*
 * Shows the cached profile picture and lets the user replace it by taking a photo or picking one
 * from the gallery, cropping it, uploading it and saving the uploaded image's address in the
 * profile. A tap on the left image opens the source dialog, and the ImagePicker helper reports the
 * chosen picture through onUriSelected, which starts the crop with outputUri as its target. The
 * crop result in onActivityResult leads to showPickedImage and then startImagePicker, whose
 * listener calls updateProfileField once the upload's label is known. The uploading and
 * uploadSucceeded flags are shared between these callbacks and onBackPressed, which uses them to
 * block leaving during an upload and to choose the result code.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import valdebex.com.imagecropper.cicularcropper.CropImage;
import valdebex.com.imagecropper.cicularcropper.CropImageView;

import com.google.gson.Gson;
import com.draroto.databinding.ProgressToolbarBinding;
import com.draroto.helpers.ImagePicker;
import com.draroto.listeners.UriListener;
import com.draroto.models.profile.ProfileModelGetRequest;
import com.draroto.models.profile.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import app.upload.S3Uploader;
import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileImageViewActivity extends AppCompatActivity implements UriListener {

    /**
     * Static, but replaced in every onCreate with a helper bound to the current activity, which
     * serves as both its host and its UriListener; permission and activity results are forwarded
     * to it.
     */
    @SuppressLint("StaticFieldLeak")
    private static ImagePicker imageHelper;

    /**
     * Label of the finished transfer record; it is both shown in rightImage and sent to the server
     * as "profileImage".
     */
    private String uploadedImagePath;
    /**
     * Set true in onComplete and false in onWaiting, onCancel and onError; while true,
     * onBackPressed only shows a toast.
     */
    private boolean uploading;
    private ProgressToolbarBinding binding;
    /**
     * Local path of the cropped file, copied from outputUri in showPickedImage.
     */
    private String selectedImagePath = "";
    private S3Uploader imagePicker;
    /**
     * Set only from the profile update response; decides whether back returns RESULT_OK or
     * RESULT_CANCELED.
     */
    private boolean uploadSucceeded = false;
    /**
     * Carries the picker's request code across the crop activity and is reset to 0 once the crop
     * result is handled.
     */
    private int pickerRequestCode = 0;
    /**
     * File created by imageHelper that the crop activity writes into and that showPickedImage
     * later reads.
     */
    private Uri outputUri;
    private RESULT profileResult;

    /**
     * method to load profile pic
     */
    private void loadProfileImage() {
        // Loads only when the cached "user_image" value is neither null nor empty; otherwise
        // rightImage keeps whatever the layout sets.
        if (PrefsManager.getInstance().getStringOrNull(
                ProfileImageViewActivity.this, "user_image") != null
                && !PrefsManager.getInstance().getStringOrNull(ProfileImageViewActivity.this, "user_image").equals("")) {

            RequestCreator creator =
                    Picasso.get().load(PrefsManager.getInstance().getStringOrNull(
                            ProfileImageViewActivity.this, "user_image"));
            // The same drawable serves as the placeholder while loading and as the image shown on
            // error.
            creator.error(R.drawable.empty_image_placeholder);
            creator.placeholder(R.drawable.empty_image_placeholder);
            creator.into(binding.rightImage);
        }
    }

    /**
     * method to set listeners on views
     */
    private void setListener() {
        binding.actionBar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 1701 travels through the picker, the crop step and the upload, and it is the only code
        // for which startImagePicker uploads.
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // method to pick image
                showImageSourceDialog(1701);
            }
        });

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageData) {
        super.onActivityResult(requestCode, resultCode, imageData);
        // Camera and gallery results are forwarded only when they are OK; the helper then calls
        // back into onUriSelected.
        if (requestCode == ImagePicker.galleryRequestCode || requestCode == ImagePicker.cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                imageHelper.handleActivityResult(
                        requestCode, resultCode, imageData);
            }
        } else if (requestCode == 203 && resultCode == RESULT_OK) {
            showPickedImage(outputUri, pickerRequestCode);
            pickerRequestCode = 0;
        }
    }

    @Override
    public void onBackPressed() {

        // While an upload runs, the user cannot leave. Afterwards the activity reports RESULT_OK
        // only if the last profile update returned CODE 200.
        if (uploading) {
            CommonUtils.showToast(ProfileImageViewActivity.this, getString(R.string.please_wait_while_image_is_uploaded));
        } else if (uploadSucceeded) {
            setResult(Activity.RESULT_OK);
            supportFinishAfterTransition();

        } else {
            setResult(Activity.RESULT_CANCELED);
            supportFinishAfterTransition();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_image_view);

        loadProfileImage();
        setListener();

        // Passing this as the second argument makes this activity receive the helper's
        // onUriSelected callbacks.
        imageHelper = ImagePicker.create(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imageHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the views that supportFinishAfterTransition hides, so they are visible again
        // when the activity is shown.
        binding.actionBar.setVisibility(View.VISIBLE);
        binding.leftImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void supportFinishAfterTransition() {
        // Hides the action bar and left image before the exit transition runs.
        binding.actionBar.setVisibility(View.GONE);
        binding.leftImage.setVisibility(View.GONE);
        super.supportFinishAfterTransition();
    }

    /**
     * Builds the upload request for the given local image file.
     */
    private TransferRecord buildUploadRequest(String uri) {
        // Builds a record whose hash is a unique id ending in ".jpg", whose file path is the
        // string "-1" and whose key is "sample". The local file path passed in goes into the
        // bucket field. startImagePicker hands this record to the uploader.
        TransferRecord uploadObserver = new TransferRecord();
        uploadObserver.onMessage("1");

        uploadObserver.setHash(CommonUtils.buildUniqueId(".jpg"));
        uploadObserver.setFilePath(String.valueOf(-1));
        uploadObserver.setKey("sample");
        uploadObserver.setBucket(uri);

        return uploadObserver;
    }

    /**
     * Option index 0 opens the camera, 1 opens the gallery and 2 closes the dialog. The request
     * code is passed to the helper so that it comes back in onUriSelected.
     */
    private void showImageSourceDialog(final int requestCode) {
        final CharSequence[] options = {
                getString(R.string.take_photo),
                getString(R.string.choose_from_library),
                getString(R.string.cap_c_cancel)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo_);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if (which == 0) {
                    imageHelper.requestCamera(requestCode);

                } else if (which == 1) {
                    imageHelper.pickFromGallery(requestCode);

                } else if (which == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onUriSelected(Uri uri, int requestCode) {
        // A null or relative URI is ignored without any message to the user.
        if (uri != null && uri.isAbsolute()) {

            pickerRequestCode = requestCode;
            File file;
            try {
                // If the output file cannot be created, the IOException is only logged and the
                // crop never starts.
                file = imageHelper.createImageFile();

                outputUri = Uri.fromFile(file);

                CropImage.ActivityBuilder start = CropImage.activity(uri);
                start.setGuidelines(CropImageView.Guidelines.OFF);
                start.setCropShape(CropImageView.CropShape.RECTANGLE);
                start.setBorderLineColor(Color.WHITE);
                start.setBackgroundColor(Color.TRANSPARENT);
                // Equal ratio values make the crop square, for example 80:80 is the same as 1:1.
                start.setAspectRatio(80, 80);
                start.setBorderLineThickness(5f);
                // The crop writes its result into outputUri, which onActivityResult passes to
                // showPickedImage.
                start.setOutputUri(outputUri);
                start.setMultiTouchEnabled(true);
                start.start(ProfileImageViewActivity.this);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void showPickedImage(Uri uri, int requestCode) {
        if (uri != null) {

            // The path comes from the outputUri field, not from the uri parameter; in the call
            // from onActivityResult both refer to the same object.
            selectedImagePath = outputUri.getPath();
            // The progress bar stays visible until one of the upload listener callbacks hides it.
            binding.progressBar.setVisibility(View.VISIBLE);

            // Any exception thrown while starting the preview load is swallowed, so the upload
            // still proceeds.
            try {

                RequestCreator creator =
                        Picasso.get().load(uri);
                creator.placeholder(R.drawable.empty_image_placeholder);
                creator.into(binding.rightImage);
            } catch (Exception e) {

            }

            // The upload starts only when a non-empty local path was obtained.
            if (selectedImagePath != null && !selectedImagePath.equalsIgnoreCase("")) {
                // get prepared for upload
                startImagePicker(selectedImagePath, requestCode);
            }

        }
    }

    /**
     * Updates a single field of the user's profile.
     */
    private void updateProfileField(String key, String value) {
        // Sends a one-entry map, such as {"profileImage": url}, and parses the body as
        // ProfileModelGetRequest. On CODE 200 it caches the returned image and marks success; any
        // other code shows the server message and marks failure.
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        Call<ResponseBody> call = apiInterface.updateProfile(hashMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                CommonUtils.dismissProgressDialog();
                try {
                    // A null body or malformed JSON throws here. The catch shows a failure toast
                    // and leaves uploadSucceeded unchanged.
                    ProfileModelGetRequest profileModelGetRequest = new Gson().fromJson(response.body().string(), ProfileModelGetRequest.class);
                    if (profileModelGetRequest.getCODE() == 200) {
                        profileResult = profileModelGetRequest.getRESULT();
                        // This cached value is what loadProfileImage reads the next time the
                        // activity opens.
                        PrefsManager.getInstance().setString(ProfileImageViewActivity.this, "user_image", profileResult.getUserImage());
                        uploadSucceeded = true;
                    } else {
                        uploadSucceeded = false;
                        CommonUtils.showToast(ProfileImageViewActivity.this, profileModelGetRequest.getMESSAGE());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showToast(ProfileImageViewActivity.this, getString(R.string.failure_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.dismissProgressDialog();
                t.printStackTrace();
                uploadSucceeded = false;
                CommonUtils.showToast(ProfileImageViewActivity.this, getString(R.string.failure_msg));
            }
        });
    }

    /**
     * Uploads the selected image file and then stores the uploaded image in the profile.
     */
    private void startImagePicker(String objectHash, int uploadRequestId) {

        // Only request code 1701 uploads. For any other code nothing starts, and the progress bar
        // shown by showPickedImage is left as it is.
        if (uploadRequestId == 1701) {
            imagePicker = new S3Uploader();
            // The uploader is configured from the pool id, bucket name, bucket URL and host in
            // AppConstants before the listener is set and the upload is started.
            imagePicker.configure(AppConstants.cognitoPoolId, AppConstants.bucketName, AppConstants.bucketUrl, AppConstants.bucketHost);
            imagePicker.setContext(this);

            imagePicker.setListener(new TransferListener2() {
                @Override
                public void onWaiting(TransferRecord uploadId) {
                    // This callback ends the flow: it clears the uploading flag, shows the
                    // uploaded image and sends its label to the profile update.
                    uploading = false;
                    // The record's label (the uploaded object's URL) is what gets shown and then
                    // saved under "profileImage".
                    uploadedImagePath = uploadId.getLabel();

                    RequestCreator creator =
                            Picasso.get().load(uploadId.getLabel());
                    creator.placeholder(R.drawable.empty_image_placeholder);
                    creator.into(binding.rightImage);


                    updateProfileField("profileImage", uploadedImagePath);
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onComplete(TransferRecord uploadId) {
                    // Marks an upload as running, which blocks onBackPressed, and shows the
                    // progress bar.
                    uploading = true;
                    binding.progressBar.setVisibility(View.VISIBLE);

                }

                @Override
                public void onCancel(TransferRecord uploadId) {
                    uploading = false;
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e, TransferRecord uploadId) {
                    uploading = false;
                    binding.progressBar.setVisibility(View.GONE);
                    CommonUtils.showToast(ProfileImageViewActivity.this, getString(R.string.failure_msg));
                }

                @Override
                public void onProgress(TransferRecord uploadId, int percentage) {
                    // Progress updates hide the progress bar rather than showing a percentage.
                    binding.progressBar.setVisibility(View.GONE);
                }
            });

            // The record is built from the local path of the cropped file.
            imagePicker.upload(buildUploadRequest(objectHash));
        }
    }

}
