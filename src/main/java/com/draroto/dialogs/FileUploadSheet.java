/*
 * Bottom sheet that lets the user attach a photo or video, sends each file to an S3 bucket as soon
 * as it is chosen, and then posts the file labels, media modes and typed remarks to the backend in
 * one API call. A photo goes through the image picker, then a crop screen that writes to a new
 * file, and comes back into onActivityResult under code 203; a video goes from the video helper
 * straight into handleMediaResult. Both paths overwrite the last entry of mediaItems, which starts
 * as one blank placeholder, and then start a transfer whose listener updates that same entry. The
 * uploading flag is set when a transfer starts and cleared by the listener callbacks, and it
 * blocks submission while it is set. The fragment must be attached to a MainMenuActivity, and
 * onViewCreated must run before any picker or list method, because it creates the helpers and the
 * list.
 */
package com.draroto.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valdebex.com.imagecropper.cicularcropper.CropImageView;
import valdebex.com.imagecropper.cicularcropper.CropImage;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draroto.activities.MainMenuActivity;
import com.draroto.adapters.ImageUploadAdapter;
import com.draroto.databinding.UploadImagesSheetBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.UriListener;
import com.draroto.listeners.UriOpenListener;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.helpers.ImagePicker;
import com.draroto.helpers.VideoCaptureHelper;
import com.draroto.models.GeneralResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.stalinani.R;

import app.upload.S3Uploader;
import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class FileUploadSheet extends BottomSheetDialogFragment implements View.OnClickListener, UriListener, UriOpenListener, ApiCallback {

    /**
     * Inflated in onCreateView and read by every method that touches the views.
     */
    private UploadImagesSheetBinding binding;
    /**
     * Set in onAttach and used as the Context for dialogs, toasts, analytics and network calls.
     */
    private MainMenuActivity activity;

    /**
     * Both helpers are created in onViewCreated. onActivityResult and onRequestPermissionsResult
     * call them without a null check, so results that arrive before then throw.
     */
    public VideoCaptureHelper videoPicker;
    public ImagePicker imagePicker;
    /**
     * Backing list of the recycler adapter. handleMediaResult and the transfer callbacks only ever
     * write to its last element.
     */
    public ArrayList<TransferRecord> mediaItems;
    /**
     * True from the start of a transfer until the first onWaiting, onProgress, onError or onCancel
     * callback. While it is true, the submit branch of onClick shows a wait message.
     */
    private boolean uploading;

    /**
     * Only titleText is registered here. onClick then chooses what to do from the clicked view's
     * id.
     */
    private void setClickListeners() {
        binding.titleText.setOnClickListener(this);
    }

    /**
     * The caller passes the comma-joined labels as docType, which goes into media_url, and the
     * joined modes as mediaType, which goes into media_type. The progress dialog shown here is
     * dismissed in onSuccess, onError or onFailure. The request code 1 comes back to onSuccess,
     * which does not read it.
     */
    private void uploadMedia(String docType, String mediaType) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            ApiInterface apiService = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> listHashMap = new HashMap<>();
            listHashMap.put("remarks", binding.inputField.getText().toString());
            listHashMap.put("media_type", mediaType);
            listHashMap.put("media_url", docType);

            retrofit2.Call<ResponseBody> call = apiService.userUploads(listHashMap);
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 1);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    /**
     * Starts the list with one empty TransferRecord so the adapter shows a slot for the first
     * file. Turning off nested scrolling makes the list scroll with the sheet instead of on its
     * own.
     */
    private void setupMediaList() {
        mediaItems = new ArrayList<>();
        mediaItems.add(new TransferRecord());
        binding.imagesRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.imagesRecycler.setAdapter(new ImageUploadAdapter(mediaItems, this));
        ViewCompat.setNestedScrollingEnabled(binding.imagesRecycler, false);
        CommonUtils.animateRecyclerView(binding.imagesRecycler);
    }

    /**
     * Returns false and shows the no-internet toast when offline, so startUpload stops before it
     * sets uploading.
     */
    private boolean checkNetwork() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            return true;
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
            return false;
        }
    }

    // Request code of the image waiting for the crop result, and the file it is cropped into
    private int mediaType;
    /**
     * For a photo this is the crop output file. For a video it holds the URI the video helper
     * returned.
     */
    private Uri mediaUri;

    /**
     * Item index 0 opens the photo options, 1 opens the video options and 2 only closes the
     * dialog.
     */
    private void showMediaOptions() {
        CharSequence[] itemsCompletion = new CharSequence[]{getString(R.string.photo), getString(R.string.video), getString(R.string.cap_c_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.select_image_or_video);
        builder.setItems(itemsCompletion, (dialog, which) -> {
            if (which == 0)
                showPhotoOptions();
            else if (which == 1)
                showVideoOptions();
            else if (which == 2)
                dialog.dismiss();
        });
        builder.show();
    }
    /**
     * 5902 is passed through the image picker back into onUriSelected and handleMediaResult, where
     * it marks the item as a photo.
     */
    private void showPhotoOptions() {
        CharSequence[] itemsCompletion = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.cap_c_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.add_photo_);
        builder.setItems(itemsCompletion, (dialog, which) -> {
            if (which == 0)
                imagePicker.requestCamera(5902);
            else if (which == 1)
                imagePicker.pickFromGallery(5902);
            else if (which == 2)
                dialog.dismiss();
        });
        builder.show();
    }
    /**
     * 5903 plays the same role for videos, selecting the .mp4 extension, mode "2" and the
     * uploadSync path.
     */
    private void showVideoOptions() {
        CharSequence[] itemsCompletion = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_library), getString(R.string.cap_c_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.add_video_);
        builder.setItems(itemsCompletion, (dialog, which) -> {
            if (which == 0)
                videoPicker.captureVideo(5903);
            else if (which == 1)
                videoPicker.pickVideo(5903);
            else if (which == 2)
                dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == ImagePicker.cameraRequestCode || requestCode == ImagePicker.galleryRequestCode)) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    imagePicker.handleActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                }
            }
        } else if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                handleMediaResult(mediaUri, mediaType);
                // Resetting to 0 makes a later stray 203 harmless: with type 0, handleMediaResult
                // builds a .jpg record but neither writes it into the list nor uploads it, because
                // both of those steps test for 5902 or 5903.
                mediaType = 0;
            }
        } else if (requestCode == VideoCaptureHelper.pickRequestCode || requestCode == VideoCaptureHelper.captureRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    videoPicker.onActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other Activity.
        activity = (MainMenuActivity) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ipac_file_upload:
            case R.id.tv_file_upload:
                showMediaOptions();
                break;
            // Submit path. It checks in turn for a pending transfer, a labelled first item and
            // non-blank remarks, and only then calls the API.
            case R.id.tv_apply:
                if (uploading) {
                    CommonUtils.showToast(activity, getString(R.string.please_wait_while_image_is_uploaded));
                } else if (mediaItems != null && (mediaItems.size() < 1 || mediaItems.get(0).getLabel() == null || mediaItems.get(0).getLabel().isEmpty())) {
                    CommonUtils.showToast(activity, getString(R.string.please_add_photo_video));
                } else if (binding.inputField.getText().toString().trim().isEmpty()) {
                    CommonUtils.showToast(activity, getString(R.string.please_add_remarks));
                } else {
                    // Joins every item's label and mode. For example, items with labels L1 and L2
                    // and modes "1" and "2" give "L1,L2" and "1,2". The flag puts a comma before
                    // each item except the first.
                    boolean comma = false;
                    StringBuilder media = new StringBuilder();
                    StringBuilder docTypes = new StringBuilder();
                    for (int i = 0; i < mediaItems.size(); i++) {
                        if (comma) {
                            media.append(",");
                            docTypes.append(",");
                        }
                        media.append(mediaItems.get(i).getLabel());
                        docTypes.append(mediaItems.get(i).getMode());
                        comma = true;
                    }
                    uploadMedia(media.toString(), docTypes.toString());
                }
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UploadImagesSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(String reason, int errorCode, String error) {
        // Both error callbacks close the progress dialog and show the same generic failure toast,
        // leaving the sheet open so the user can retry.
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(activity, getString(R.string.failure_msg));
    }

    @Override
    public void onFailure() {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(activity, getString(R.string.failure_msg));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to both helpers; nothing here filters by request code.
        imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
        videoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(int requestCode, String results, int statusCode) {
        CommonUtils.dismissProgressDialog();
        Gson gson = new Gson();
        // The body is parsed as a GeneralResponse. Only a code field of 200 counts as success and
        // closes the sheet; any other code shows the server's message.
        GeneralResponse generalResponse = gson.fromJson(results, GeneralResponse.class);
        if (generalResponse.getCode() == 200) {
            CommonUtils.showToast(activity, getString(R.string.message_success_file_upload));
            dismiss();
        } else {
            CommonUtils.showToast(activity, generalResponse.getMessage());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets up the shared layout for this sheet: the remarks field is shown, the button text is
        // set and the empty-state text is cleared.
        binding.inputField.setVisibility(View.VISIBLE);
        binding.submitButton.setText(R.string.upload_photos_videos);
        binding.emptyText.setText("");

        setClickListeners();
        setupMediaList();
        // Starts with the inactive look. onWaiting switches to the active look once a transfer
        // reaches it with exactly one item in the list.
        setSubmitEnabled(false);

        // The fragment is passed as both listener arguments, so picked images and videos come back
        // through onUriSelected.
        imagePicker = ImagePicker.create(activity, this, this);
        videoPicker = VideoCaptureHelper.create(activity, this, this);

        // Logs a screen_view analytics event with a fixed screen name and class.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "upload_documents");
        bundle.putString("screen_class", "MainMenuActivity");
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle);
    }

    /**
     * Builds a record for the chosen file, shows it in the last slot and starts its transfer. A
     * null uri does nothing.
     */
    private void handleMediaResult(Uri uri, int type) {
        if (uri != null) {
            // The path is read from the mediaUri field; both callers pass that same field as uri.
            String uriPath = mediaUri.getPath();
            TransferRecord record = createMediaItem(uriPath, (type == 5903 ? ".mp4" : ".jpg"));
            if (type == 5903) {
                record.setMode("2");
            } else {
                record.setMode("1");
            }
            if (type == 5902 || type == 5903) {
                // Replaces the last slot, which is at first the placeholder, and sets state 10 on
                // it before redrawing that row.
                mediaItems.set(mediaItems.size() - 1, record);
                mediaItems.get(mediaItems.size() - 1).setState(10);
                binding.imagesRecycler.getAdapter().notifyItemChanged(mediaItems.size() - 1);
            }
            // An empty or null path skips the transfer, leaving the row showing but with no
            // transfer started.
            if (uriPath != null && !uriPath.equalsIgnoreCase("")) {
                startUpload(type, record);
            }
        }
    }

    /**
     * Only changes the background and text colour of titleText; it does not change whether the
     * view reacts to clicks.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            binding.titleText.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.action_button_bg));
            binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.yellow));
        } else {
            binding.titleText.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_stroke_rect_progress_background_black));
            binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.text_color_normal));
        }
    }

    @Override
    public void onUriSelected(Uri resultUri, int requestCode) {
        // A photo is not used as picked. It is first cropped into a new file created by the image
        // picker, and the result comes back under 203.
        if (requestCode == 5902) {
            if (resultUri != null && resultUri.isAbsolute()) {
                mediaType = requestCode;
                try {
                    // If creating the file throws, the crop is not started but mediaType has
                    // already been set to 5902.
                    mediaUri = Uri.fromFile(imagePicker.createImageFile());
                    CropImage.ActivityBuilder cropInit = CropImage.activity(resultUri);
                    cropInit.setGuidelines(CropImageView.Guidelines.OFF);
                    cropInit.setCropShape(CropImageView.CropShape.RECTANGLE);
                    cropInit.setBorderLineColor(Color.WHITE);
                    cropInit.setBackgroundColor(Color.TRANSPARENT);
                    // Starts the crop frame square (80:80), but because setFixAspectRatio(false)
                    // follows, the user can still resize it freely.
                    cropInit.setAspectRatio(80, 80);
                    cropInit.setFixAspectRatio(false);
                    cropInit.setBorderLineThickness(5f);
                    cropInit.setOutputUri(mediaUri);
                    cropInit.setMultiTouchEnabled(true);
                    cropInit.start(activity, this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 5903) {
            // Videos skip cropping and are handled at once with the returned URI.
            mediaUri = resultUri;
            handleMediaResult(mediaUri, requestCode);
        }
    }

    /**
     * Fills the record from the current list size. With only the placeholder present, size is 1,
     * so it gets message "1" and key "File1". Its hash comes from buildUniqueId with the given
     * extension, its file path is "-1", and its bucket holds the local path passed in as uri.
     */
    private TransferRecord createMediaItem(String uri, String extenstion) {
        TransferRecord record = new TransferRecord();
        record.onMessage(mediaItems.size() + "");
        record.setHash(CommonUtils.buildUniqueId(extenstion));
        record.setFilePath(-1 + "");
        record.setKey("File" + mediaItems.size());
        record.setBucket(uri);
        return record;
    }

    /**
     * Any mode other than 5902 or 5903, such as the 0 left after a crop result, returns without
     * uploading.
     */
    private void startUpload(int mode, TransferRecord record) {
        if (mode == 5902 || mode == 5903) {
            if (checkNetwork()) {
                uploading = true;
                binding.cancelButton.setVisibility(View.GONE);
                S3Uploader s3Uploader = new S3Uploader();
                // The uploader is configured from AppConstants values and gets the activity as its
                // context. Each call creates a new uploader.
                s3Uploader.configure(AppConstants.cognitoPoolId, AppConstants.bucketName, AppConstants.bucketUrl, AppConstants.bucketHost);
                s3Uploader.setContext(activity);
                s3Uploader.setListener(new TransferListener2() {
                    @Override
                    public void onWaiting(TransferRecord record) {
                        uploading = false;
                        mediaItems.set(mediaItems.size() - 1, record);
                        if (mediaItems.size() == 1) {
                            setSubmitEnabled(true);
                        }
                        if (mediaItems.size() < 1) {
                            mediaItems.add(new TransferRecord());
                        }
                        Objects.requireNonNull(binding.imagesRecycler.getAdapter()).notifyDataSetChanged();
                    }

                    @Override
                    public void onProgress(TransferRecord record, int progress) {
                        uploading = false;
                        binding.cancelButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete(TransferRecord record) {
                        try {
                            mediaItems.get(mediaItems.size() - 1).setState(record.getState());
                            Objects.requireNonNull(binding.imagesRecycler.getAdapter()).notifyItemChanged(mediaItems.size() - 1);
                        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, TransferRecord id) {
                        uploading = false;
                        binding.cancelButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel(TransferRecord record) {
                        uploading = false;
                        binding.cancelButton.setVisibility(View.VISIBLE);
                    }
                });
                // Photos (5902) go through startUpload and videos through uploadSync, and both
                // report through the same listener.
                if (mode == 5902) {
                    s3Uploader.startUpload(record);
                } else {
                    s3Uploader.uploadSync(record);
                }
            }
        }
    }
}
