/*
 * Collects an identity proof: an ID type from a spinner, an ID number, and one or two cropped
 * photos, which it posts to the profile endpoint. A photo goes from the image-source dialog to the
 * picker and then to onUriSelected, which starts the cropper writing into cameraImageUri. The
 * cropper's result reaches processSelectedImage, which gives the file path to the first or second
 * UploadProgressHandler according to the 1901 or 1902 code held in pendingProofType. The handlers'
 * callbacks and the cancel and remove clicks set the firstProofUploaded, secondProofUploaded and
 * uploading flags that validateForm and submitProof read. The second slot appears only through the
 * add icon, after the first slot reports completion. A CODE of 200 stores the response body as the
 * profile and finishes with RESULT_OK.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import valdebex.com.imagecropper.cicularcropper.CropImage;
import valdebex.com.imagecropper.cicularcropper.CropImageView;

import com.google.gson.Gson;
import com.draroto.adapters.PlaceholderArrayAdapter;
import com.draroto.databinding.SpinnerFormBinding;
import com.draroto.helpers.ImagePicker;
import com.draroto.helpers.UploadProgressHandler;
import com.draroto.listeners.ActionListener;
import com.draroto.listeners.UriListener;
import com.draroto.models.profile.ProfileModelGetRequest;
import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadProofActivity extends RewardActivity
        implements View.OnClickListener, UriListener {

    private SpinnerFormBinding binding;

    /**
     * Static, so it outlives any one instance; each onCreate replaces it with a helper bound to
     * the new activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static ImagePicker imagePickerHelper;

    /**
     * There is one handler per photo slot: the first drives uploadImage and the second
     * uploadImageSecond. submitProof reads each handler's task label.
     */
    private UploadProgressHandler firstProofUploader;
    private UploadProgressHandler secondProofUploader;

    /**
     * The handler's onCancel callback sets these to true and its onAction callback sets them to
     * false. The cancel and remove clicks can also clear them.
     */
    private boolean firstProofUploaded = false, secondProofUploaded = false;

    /**
     * This is the spinner index plus one, and it is sent as proof_type. validateForm treats 1 as
     * no selection and applies length rules to 2, 3 and 4.
     */
    private int selectedIdTypePosition;
    private String selectedIdType;
    /**
     * Holds 1901 or 1902 from onUriSelected until the cropper returns, then resets to 0.
     */
    private int pendingProofType = 0;
    /**
     * Output file for the cropper. It is created fresh in each onUriSelected call, and
     * processSelectedImage reads its path.
     */
    private Uri cameraImageUri = Uri.EMPTY;
    /**
     * Set when a cropped image is handed to a slot and cleared by the handler callbacks and the
     * cancel and remove clicks. While it is true, validateForm blocks submission.
     */
    private boolean uploading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is a full-width, wrap-height window that ignores touches outside it, so back
        // or a successful submit are the ways out.
        setFinishOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_signup_upload_id);
        // The picker and both handlers are created before any click listener that uses them can
        // fire.
        initUploaders();
        setupClickListeners();
        setupIdTypeSpinner();
        setupIdTypeListener();
    }

    private void initUploaders() {
        binding.label.setText(getString(R.string.Submit));
        imagePickerHelper = ImagePicker.create(this, this);
        firstProofUploader = new UploadProgressHandler(binding.spinnerInclude.uploadImage, this
                , new ActionListener() {
            // This callback empties slot one, clears its progress, and calls
            // updateProofViews(false). That call hides the add icon and moves a filled slot two
            // into slot one.
            @Override
            public void onAction() {
                firstProofUploaded = false;
                uploading = false;
                binding.spinnerInclude.uploadImage.resetProgress();
                updateProofViews(false);
            }

            // This callback marks slot one uploaded and shows the add icon that reveals slot two.
            @Override
            public void onCancel() {
                firstProofUploaded = true;
                uploading = false;
                updateProofViews(true);

            }
        });
        // Slot two's callbacks only update flags and progress; they never touch the add icon.
        secondProofUploader = new UploadProgressHandler(binding.spinnerInclude.uploadImageSecond,
                this, new ActionListener() {
            @Override
            public void onAction() {
                secondProofUploaded = false;
                uploading = false;
                binding.spinnerInclude.uploadImageSecond.resetProgress();
            }

            @Override
            public void onCancel() {
                secondProofUploaded = true;
                uploading = false;
            }
        });
        binding.spinnerInclude.ivAddIcon.setImageTintList(ColorStateList.valueOf(Color.BLACK));
    }

    /**
     * Builds the form map and posts it. proof_image joins the task labels with a comma. If both
     * slots are uploaded it gives "a,b"; if only the first is, it gives "a". validateForm requires
     * the first slot, so the string never starts with a comma.
     */
    private void submitProof() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> profileData = new HashMap<>();
        profileData.put("type", "1");
        profileData.put("isProofUploaded", firstProofUploaded ? "1" : "0");
        profileData.put("proof_type", String.valueOf(selectedIdTypePosition));
        StringBuilder proofImages = new StringBuilder();
        if (firstProofUploaded) {
            proofImages.append(firstProofUploader.task.getLabel());
        }
        if (secondProofUploaded) {
            proofImages.append(",");
            proofImages.append(secondProofUploader.task.getLabel());
        }
        profileData.put("proof_image", proofImages.toString());
        profileData.put("id_number", binding.input.getText().toString().trim());

        Call<ResponseBody> call = apiService.postProfile(profileData);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is read into a String once so that the same text can be parsed and also
                // stored in preferences.
                try {
                    // The body can only be read once
                    String responseBody = response.body().string();
                    Gson gson = new Gson();
                    ProfileModelGetRequest user = gson.fromJson(responseBody, ProfileModelGetRequest.class);
                    CommonUtils.dismissProgressDialog();
                    // 401 and 101 both log the user out. Any other non-200 code shows the server's
                    // MESSAGE.
                    if (user.getCODE() == 200) {
                        PrefsManager.getInstance().setString(UploadProofActivity.this, PrefsManager.profileKey, responseBody);
                        setResult(RESULT_OK);
                        finish();
                    } else if (user.getCODE() == 401 || user.getCODE() == 101) {
                        CommonUtils.logout(UploadProofActivity.this);
                    } else {
                        CommonUtils.showToast(UploadProofActivity.this, user.getMESSAGE());
                    }

                } catch (Exception e) {
                    // Catches a null body, an unreadable stream or unparsable JSON. The dialog is
                    // dismissed here because the dismiss inside the try may not have run.
                    CommonUtils.dismissProgressDialog();
                    CommonUtils.showToast(UploadProofActivity.this, getString(R.string.error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.dismissProgressDialog();
                CommonUtils.showToast(UploadProofActivity.this, getString(R.string.failure_msg));
            }
        });
    }

    /**
     * Fills the spinner from the idType array; the order of its items must match the index checks
     * in validateForm.
     */
    private void setupIdTypeSpinner() {
        ArrayAdapter<String> genderAdapter = new PlaceholderArrayAdapter(this, R.layout.row_spinner_item_black);
        genderAdapter.setDropDownViewResource(R.layout.row_dropdown);
        genderAdapter.addAll(getResources().getStringArray(R.array.idType));
        binding.spinner.setAdapter(genderAdapter);
    }

    /**
     * Sends slot one's cancel, remove and choose-file actions, and the submit label, to this
     * activity's onClick. Slot two gets its own listener only when it is revealed.
     */
    private void setupClickListeners() {
        binding.spinnerInclude.uploadImage.setOnClickListener(this);
        binding.spinnerInclude.uploadImage.getThumbnailImageView().setOnClickListener(this);
        binding.spinnerInclude.uploadImage.setOnUploadCancelListener(this);
        binding.spinnerInclude.uploadImage.setFileClearActionListener(this);
        binding.spinnerInclude.uploadImage.setOnUploadActionListener(this);
        binding.spinnerInclude.uploadImage.getThumbnailImageView().setOnClickListener(this);
        binding.label.setOnClickListener(this);
    }

    /**
     * Mirrors onClick for slot two, using request code 1902. It runs on every tap of the add icon
     * and replaces the earlier listeners.
     */
    private void setupUploadListeners() {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    // Cancel calls cancel() on the handler, and remove calls start(). Both then
                    // clear slot two's progress and flags.
                    case R.id.iv_cancel_upload:
                        secondProofUploader.cancel();
                        binding.spinnerInclude.uploadImageSecond.resetProgress();
                        secondProofUploaded = false;
                        uploading = false;
                        break;
                    case R.id.iv_remove:
                        secondProofUploader.start();
                        binding.spinnerInclude.uploadImageSecond.resetProgress();
                        uploading = false;
                        secondProofUploaded = false;
                        break;
                    case R.id.tv_file_upload:
                        showImageSourceDialog(1902);
                        break;
                }
            }
        };
        binding.spinnerInclude.uploadImageSecond.setOnUploadCancelListener(clickListener);
        binding.spinnerInclude.uploadImageSecond.setOnUploadActionListener(clickListener);
        binding.spinnerInclude.uploadImageSecond.setFileClearActionListener(clickListener);
    }


    private void setupIdTypeListener() {
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Adds one to the index, so the first item becomes 1, which validateForm rejects
                // as no selection. For example, the third item gives 3, which is the fixed-length
                // rule.
                selectedIdType = parent.getItemAtPosition(position).toString();
                selectedIdTypePosition = parent.getSelectedItemPosition() + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Handles slot one and submit. Cancel and remove both clear the progress and call
     * updateProofViews(false), so a filled slot two moves up. firstProofUploaded is cleared here
     * only when the view reports state 3; otherwise the handler callbacks set it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_upload:
                firstProofUploader.cancel();
                binding.spinnerInclude.uploadImage.resetProgress();
                updateProofViews(false);
                uploading = false;
                if (binding.spinnerInclude.uploadImage.getState() == 3) {
                    firstProofUploaded = false;
                }
                break;
            case R.id.iv_remove:
                firstProofUploader.start();
                binding.spinnerInclude.uploadImage.resetProgress();
                updateProofViews(false);
                if (binding.spinnerInclude.uploadImage.getState() == 3) {
                    firstProofUploaded = false;
                }
                break;
            case R.id.tv_file_upload:
                showImageSourceDialog(1901);
                break;
            // The network is checked before validation, so no form toasts appear while offline.
            case R.id.tv_next:
                if (CommonUtils.isNetworkAvailable(UploadProofActivity.this)) {
                    if (validateForm()) {
                        submitProof();
                    }
                } else {
                    CommonUtils.showToast(UploadProofActivity.this, getString(R.string.no_internet));
                }
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: type chosen, number
     * not blank, length rule for the type, first photo uploaded, no upload in progress.
     */
    private Boolean validateForm() {
        if (selectedIdTypePosition - 1 == 0) {
            CommonUtils.showToast(UploadProofActivity.this, getString(R.string.please_select_id_type));
            return false;
        }
        // length() counts raw characters including spaces, while the blank test trims. The length
        // rules below use the untrimmed length.
        if (binding.input.length() == 0 || binding.input.getText().toString().trim().isEmpty()) {
            CommonUtils.showToast(UploadProofActivity.this, getString(R.string.enter_id_number));
            return false;
        }
        if ((selectedIdTypePosition - 1) == 1) {
            // Both bounds are exclusive. For example, with a minimum of 8 and a maximum of 12,
            // only lengths 9 to 11 pass.
            if (binding.input.length() <= getResources().getInteger(R.integer.voterIdLengthMin)
                    || binding.input.length() >= getResources().getInteger(R.integer.voterIdLengthMax)) {
                CommonUtils.showToast(UploadProofActivity.this, getString(R.string.invalid_voters_id_length));
                return false;
            }
        }
        if ((selectedIdTypePosition - 1) == 2) {
            // This type must match the configured length exactly.
            if (binding.input.length() != getResources().getInteger(R.integer.panIdLength)) {
                CommonUtils.showToast(UploadProofActivity.this, getString(R.string.invalid_pan_id_length));
                return false;
            }
        }
        if ((selectedIdTypePosition - 1) == 3) {
            // Exclusive bounds, the same as the voter ID rule above.
            if (binding.input.length() <= getResources().getInteger(R.integer.dlLengthMin)
                    || binding.input.length() >= getResources().getInteger(R.integer.dlLengthMax)) {
                CommonUtils.showToast(UploadProofActivity.this, getString(R.string.invalid_dl_id_length));
                return false;
            }
        }
        if (!firstProofUploaded) {
            CommonUtils.showToast(UploadProofActivity.this, getString(R.string.select_image));
            return false;
        }
        // This runs after the photo check, so a slot that is still uploading shows the wait
        // message only once slot one is marked uploaded.
        if (uploading) {
            CommonUtils.showToast(UploadProofActivity.this, getString(R.string.please_wait_while_file_is_uploaded));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and camera results go to the picker only when they succeed; cancelled picks are
        // dropped.
        if (requestCode == ImagePicker.galleryRequestCode || requestCode == ImagePicker.cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                imagePickerHelper.handleActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 203) {
            // Result of the image cropper
            if (resultCode == RESULT_OK) {
                // Uses the crop output file and the slot code that onUriSelected saved, then
                // clears the code.
                processSelectedImage(cameraImageUri, pendingProofType);
                pendingProofType = 0;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes with RESULT_CANCELED, whatever the upload state is.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to the picker, which handles its own request codes.
        imagePickerHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the record given to an upload handler. The hash is a unique .jpg name from
     * buildUniqueId, and the local image path goes into the bucket field.
     */
    private app.transfer.model.TransferRecord createUploadConfig(String path) {
        app.transfer.model.TransferRecord task = new app.transfer.model.TransferRecord();
        task.onMessage("1");
        task.setHash(CommonUtils.buildUniqueId(".jpg"));
        task.setFilePath(String.valueOf(-1));
        task.setKey("sample");
        task.setBucket(path);
        return task;
    }

    /**
     * requestCode 1901 targets slot one and 1902 slot two; it is passed to the picker for either
     * source.
     */
    private void showImageSourceDialog(final int requestCode) {
        final CharSequence[] photosListItems
                = {getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.cap_c_cancel)};

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo_);

        builder.setItems(photosListItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // Item indexes follow the array order: 0 is the camera, 1 is the gallery, and 2
                // dismisses the dialog.
                if (item == 0) {
                    imagePickerHelper.requestCamera(requestCode);
                } else if (item == 1) {
                    imagePickerHelper.pickFromGallery(requestCode);
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }

        });
        builder.show();

    }

    /**
     * true shows the add icon, and tapping it hides the icon, reveals slot two and wires that
     * slot's listeners. false hides the icon and, if slot two is uploaded, moves it into slot one.
     */
    private void updateProofViews(boolean isVisible) {
        if (isVisible) {
            binding.spinnerInclude.ivAddIcon.setVisibility(View.VISIBLE);
            binding.spinnerInclude.ivAddIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.spinnerInclude.ivAddIcon.setVisibility(View.GONE);
                    binding.spinnerInclude.uploadImageSecond.setVisibility(View.VISIBLE);
                    setupUploadListeners();
                }
            });
        } else {
            binding.spinnerInclude.ivAddIcon.setVisibility(View.GONE);
            // The move copies slot two's task, drawable, file name and size into slot one. It then
            // clears and hides slot two and shows the add icon again, because slot two is free.
            if (secondProofUploaded) {
                // Move the second proof into the first slot
                secondProofUploaded = false;
                firstProofUploaded = true;
                // After this, both handlers refer to the same task object. submitProof reads only
                // the first, because secondProofUploaded is now false.
                firstProofUploader.task = secondProofUploader.task;
                binding.spinnerInclude.ivAddIcon.setVisibility(View.VISIBLE);
                binding.spinnerInclude.uploadImage.setFileInfo(
                        binding.spinnerInclude.uploadImageSecond.getImageDrawable(),
                        binding.spinnerInclude.uploadImageSecond.getFileName());
                binding.spinnerInclude.uploadImage.setUploadComplete(
                        binding.spinnerInclude.uploadImageSecond.getFileSize(),
                        "KB");
                binding.spinnerInclude.uploadImageSecond.resetProgress();
                binding.spinnerInclude.uploadImageSecond.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The path read is cameraImageUri's, which is the file the cropper wrote.
     */
    private void processSelectedImage(Uri imageUri, int requestCode) {
        if (null != imageUri) {
            String getPath = cameraImageUri.getPath();
            uploading = true;
            if (null != getPath && !getPath.equalsIgnoreCase("")) {
                setProofImage(getPath, requestCode);
            }
        }
    }

    /**
     * Any code other than 1901 goes to slot two. Each slot gets a fresh upload record and a fixed
     * display name.
     */
    private void setProofImage(String imagePath, int requestCode) {
        if (1901 == requestCode) {
            firstProofUploader.setTask(createUploadConfig(imagePath));
            binding.spinnerInclude.uploadImage.setFileInfo(new BitmapDrawable(imagePath), "Image File 1");
        } else {
            secondProofUploader.setTask(createUploadConfig(imagePath));
            binding.spinnerInclude.uploadImageSecond.setFileInfo(new BitmapDrawable(imagePath), "Image File 2");
        }
    }

    /**
     * Ignores null and relative URIs. It saves the slot code, creates a new file for the output,
     * and starts the cropper, whose result comes back in onActivityResult.
     */
    @Override
    public void onUriSelected(Uri imageUri, int requestCode) {
        if (null != imageUri && imageUri.isAbsolute()) {
            pendingProofType = requestCode;
            try {
                cameraImageUri = Uri.fromFile(imagePickerHelper.createImageFile());
                CropImage.ActivityBuilder cropper =
                        CropImage.activity(imageUri);
                cropper.setGuidelines(CropImageView.Guidelines.OFF);
                cropper.setCropShape(CropImageView.CropShape.RECTANGLE);
                cropper.setBorderLineColor(Color.WHITE);
                cropper.setBackgroundColor(Color.TRANSPARENT);
                // An 80:80 ratio starts the crop square, but because the ratio is not fixed, the
                // user can still change its shape.
                cropper.setAspectRatio(80, 80);
                cropper.setFixAspectRatio(false);
                cropper.setBorderLineThickness(5f);
                cropper.setOutputUri(cameraImageUri);
                cropper.setMultiTouchEnabled(true);
                cropper.start(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
