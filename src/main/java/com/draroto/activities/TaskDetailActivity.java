/*
 * Shows the task passed in the launching intent: its media, instructions, type icon, completion
 * status and a once-a-second countdown to its end date. Photos picked through the image picker are
 * cropped, put in the last slot of mediaItems and uploaded with S3Uploader. The bottom upload
 * sheet lists those slots. Submitting sends their labels as a comma-joined media string with the
 * task id to the task-complete service. On success the slots are copied into uploadedItems and the
 * result returned on back becomes RESULT_OK. The submit button's background drawable doubles as
 * its enabled flag, so styleSubmitButton and the tv_apply click handler must stay in step.
 */
package com.draroto.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valdebex.com.imagecropper.cicularcropper.CropImage;
import valdebex.com.imagecropper.cicularcropper.CropImageView;

import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;
import app.upload.S3Uploader;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.draroto.adapters.ImageUploadAdapter;
import com.draroto.adapters.UploadAdapter;
import com.draroto.adapters.TasksMediaAdapter;
import com.draroto.databinding.TaskDetailBinding;
import com.draroto.helpers.DownloadHelper;
import com.draroto.helpers.ImagePicker;
import com.draroto.listeners.UriListener;
import com.draroto.models.tasksresponse.MediaResponse;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class TaskDetailActivity extends AppCompatActivity implements View.OnClickListener, UriListener {

    /**
     * Rows of the upload sheet. The last entry is the slot the next picked file fills.
     * setupRecyclers seeds it with one empty record, so methods that read the last entry assume
     * the list is never empty.
     */
    public final ArrayList<TransferRecord> mediaItems = new ArrayList<>(4);
    /**
     * Backs the uploaded-images list through UploadAdapter. Its contents are replaced by
     * mediaItems only after the server answers CODE 200.
     */
    public final ArrayList<TransferRecord> uploadedItems = new ArrayList<>(4);
    /**
     * Created in setupTaskDetails with this activity as both host and UriListener. Permission and
     * activity results are routed back to it.
     */
    @SuppressLint("StaticFieldLeak")
    private static ImagePicker imagePicker;
    private TaskDetailBinding binding;
    private RESULT task;
    private List<MediaResponse> mediaList;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private String filePath;
    private Uri photoUri;
    private S3Uploader fileUploader;
    /**
     * Request code carried from onUriSelected across the crop screen, then reset to 0 once the
     * crop result is handled.
     */
    private int pendingRequestCode;
    private Handler handler;
    /**
     * Set only by a successful submit. onBackPressed turns it into RESULT_OK, and otherwise
     * returns RESULT_CANCELED.
     */
    private boolean hasUpdated;
    /**
     * Only picks made with this code replace the last slot and start an upload; other codes are
     * ignored by handleSelectedFile and startUpload.
     */
    private int fileRequestCode = 5202;
    /**
     * True from the start of an upload until the first listener callback: waiting, progress,
     * cancel or error. While true, submitting only shows a wait toast.
     */
    private boolean isUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        // Everything below reads task without a null check, so the launching intent must carry a
        // serialized RESULT under this key.
        task = (RESULT) getIntent().getSerializableExtra("TASK_RESPONSE");
        binding.setResult(task);
        // setupTaskDetails must run first: it creates the bottom sheet behavior and the image
        // picker that later handlers use.
        setupTaskDetails();
        setupRecyclers();
        setClickListeners();
    }

    private void setupTaskDetails() {
        imagePicker = ImagePicker.create(this, this);

        try {
            // Starts the end-date countdown; onDestroy removes the same runnable.
            handler = new Handler();
            handler.postDelayed(endDateTicker, 1000);
        } catch (Exception e) {
        }

        // && binds tighter than ||, so the link shows when either the description or the video URL
        // is non-empty and not "0".
        if ((task.getInstructionDescription() != null && !task.getInstructionDescription().isEmpty())
                && !task.getInstructionDescription().equalsIgnoreCase("0")
                || (task.getInstructionVideoUrl() != null && !task.getInstructionVideoUrl().isEmpty())
                && !task.getInstructionVideoUrl().equalsIgnoreCase(("0"))) {
            binding.instructionText.setVisibility(View.VISIBLE);
            binding.instructionText.setOnClickListener(this);
        } else {
            binding.instructionText.setVisibility(View.GONE);
        }

        // "2" means partly done and "1" means done; any other value keeps the icon from the
        // layout.
        if (task.getTaskCompleted() != null && !task.getTaskCompleted().isEmpty()) {
            if (task.getTaskCompleted().equalsIgnoreCase("2")) {
                binding.statusIcon.setImageResource(R.drawable.drawable_task_complete_partly);
            } else if (task.getTaskCompleted().equalsIgnoreCase("1")) {
                binding.statusIcon.setImageResource(R.drawable.drawable_task_complete_done);
            }
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.uploadSheet.uploadContainer);

        // A zero peek height with hideable set lets the sheet be expanded or fully hidden, with
        // nothing left showing between.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
                // Every collapse, including the one made by collapseSheetIfExpanded, goes straight
                // on to HIDDEN through showUploadButton and brings the fab back.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    showUploadButton();
                }
            }

            @Override
            public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {

            }
        });

        ViewCompat.setNestedScrollingEnabled(binding.uploadSheet.imagesRecycler, false);
        ViewCompat.setNestedScrollingEnabled(binding.uploadedImages, false);

        // taskTypeIcon lowercases its argument, so a null task type would throw here.
        int icon = taskTypeIcon(task.getTaskType());

        binding.socialIcon.setImageResource(icon);

        if (task.getTaskMediaSet() != null && !task.getTaskMediaSet().isEmpty()) {
            binding.mediaSet.setVisibility(View.VISIBLE);
            mediaList = new ArrayList<>();
            mediaList.addAll(task.getTaskMediaSet());
            // One media item is shown as a single tappable image that opens the media dialog; two
            // or more go to the carousel adapter.
            if (mediaList != null && mediaList.size() == 1) {
                binding.singleImage.setVisibility(View.VISIBLE);
                binding.imageCarousel.setVisibility(View.GONE);
                binding.singleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.showMediaDialog(TaskDetailActivity.this, mediaList.get(0),task.getTaskTitle());
                    }
                });
                binding.singleImage.setVisibility(View.VISIBLE);
                // Media type "1" loads the media URL as a picture. Any other type loads the
                // thumbnail and shows the play icon over it.
                if (mediaList.get(0).getMediaType().equalsIgnoreCase("1")) {
                    binding.playIcon.setVisibility(View.GONE);
                    RequestCreator creator = Picasso.get().load(mediaList.get(0).getMediaUrl());
                    creator.error(R.drawable.short_placeholder_image);
                    creator.placeholder(R.drawable.short_placeholder_image);
                    creator.fit();
                    creator.centerCrop();
                    creator.into(binding.singleImage);
                } else {
                    binding.playIcon.setVisibility(View.VISIBLE);
                    try {
                        RequestCreator requestCreator = Picasso.get().load(mediaList.get(0).getMediaThumb());
                        requestCreator.error(R.drawable.short_placeholder_image);
                        requestCreator.placeholder(R.drawable.short_placeholder_image);
                        requestCreator.fit();
                        requestCreator.centerCrop();
                        requestCreator.into(binding.singleImage);
                    } catch (Exception e) {
                        binding.singleImage.setImageResource(R.drawable.short_placeholder_image);
                    }


                }


            } else {
                binding.imageCarousel.setAdapter(new TasksMediaAdapter(TaskDetailActivity.this, mediaList));
                binding.singleImage.setVisibility(View.GONE);
                binding.playIcon.setVisibility(View.GONE);
                binding.imageCarousel.setVisibility(View.VISIBLE);
            }
        } else {
            binding.mediaSet.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the time left until the task's end date and re-posts itself every 1000 ms.
     */
    private Runnable endDateTicker = new Runnable() {

        public void run() {
            try {
                // If parsing or formatting throws, the re-post below is skipped, so the countdown
                // stops at its last shown value.
                binding.expireText.setText(CommonUtils.formatDuration(CommonUtils.getMillisUntil(task.getEndDate(), "yyyy-MM-dd HH:mm:ss")));
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private void setClickListeners() {
        binding.toolbar.setOnLeftIconClickListener(this);
        binding.fabIcon.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);
        binding.uploadSheet.titleText.setOnClickListener(this);
        binding.uploadSheet.cancelButton.setOnClickListener(this);
        binding.shareText.setOnClickListener(this);
    }

    private void setupRecyclers() {
        // The seeded empty record is the first slot to fill, and it meets lastItemHasFile's need
        // for a non-empty list.
        mediaItems.add(new TransferRecord());

        LinearLayoutManager layoutSelectedMediaManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);

        binding.uploadSheet.imagesRecycler.setLayoutManager(layoutSelectedMediaManager);
        binding.uploadSheet.imagesRecycler.setAdapter(new ImageUploadAdapter());
        ViewCompat.setNestedScrollingEnabled(binding.uploadSheet.imagesRecycler, false);


        CommonUtils.animateRecyclerView(binding.uploadSheet.imagesRecycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);

        binding.uploadedImages.setLayoutManager(layoutManager);
        binding.uploadedImages.setAdapter(new UploadAdapter(uploadedItems));
        ViewCompat.setNestedScrollingEnabled(binding.uploadedImages, false);

        CommonUtils.animateRecyclerView(binding.uploadedImages);
    }

    /**
     * Builds the media parameter from the slot labels. Example: labels "a" and "b" give ",a,b",
     * and substring(1) turns that into "a,b".
     */
    private String joinMediaIds() {

        // An unfilled trailing slot is removed from mediaItems itself, not from a copy. The list
        // stays shorter afterwards, and uploadedItems later copies it without the empty slot.
        if (!lastItemHasFile()) {
            mediaItems.remove(mediaItems.size() - 1);
        }

        StringBuilder sb = new StringBuilder();
        for (TransferRecord m : mediaItems) {

            sb.append(",");
            sb.append(m.getLabel());

        }

        return sb.toString().substring(1);

    }

    private boolean checkInternet() {
        if (CommonUtils.isNetworkAvailable(this)) {

            return true;
        } else {
            CommonUtils.showToast(this, getString(R.string.no_internet));
            return false;
        }
    }

    /**
     * A slot counts as filled once its label is non-empty. The list must have at least one entry,
     * or get throws.
     */
    private boolean lastItemHasFile() {
        return mediaItems.get(mediaItems.size() - 1).getLabel() != null &&
                !mediaItems.get(mediaItems.size() - 1).getLabel().isEmpty();
    }

    /**
     * Hides cancelButton once four slots exist. Shows it when the last slot is filled, and
     * otherwise leaves its visibility unchanged.
     */
    public void updateAddButton() {
        if (mediaItems.size() >= 4) {
            binding.uploadSheet.cancelButton.setVisibility(View.GONE);
        } else if (!mediaItems.isEmpty() && lastItemHasFile()) {
            binding.uploadSheet.cancelButton.setVisibility(View.VISIBLE);
        }
    }

    private void expandUploadSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.fabIcon.setVisibility(View.GONE);
        binding.blurBehind.setVisibility(View.VISIBLE);
        updateAddButton();
        // Submit is styled as enabled when there are two or more slots, or one filled slot.
        // Example: a single empty slot gives the disabled style.
        if (!mediaItems.isEmpty() && mediaItems.size() != 0 && (mediaItems.size() != 1 || lastItemHasFile())) {
            styleSubmitButton(true);
        } else {
            styleSubmitButton(false);
        }
    }

    public boolean collapseSheetIfExpanded() {

        // Setting COLLAPSED fires the sheet callback, which hides the sheet and shows the fab
        // again.
        if (!isFinishing() && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return false;

    }

    private void showUploadButton() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.fabIcon.setVisibility(View.VISIBLE);
        binding.blurBehind.setVisibility(View.GONE);
    }

    /**
     * Runs only after tv_apply has seen an enabled button, no running upload and a network
     * connection.
     */
    private void submitTaskComplete() {
        CommonUtils.showColoredProgressDialog(TaskDetailActivity.this, "#FFFFFF");
        ApiInterface apiService = RetrofitClient.createService(TaskDetailActivity.this, ApiInterface.class);
        Map<String, String> params = new HashMap<>();
        params.put("task_id", task.getTaskId());
        // joinMediaIds runs while the map is built, so the empty trailing slot is dropped before
        // the request is sent.
        params.put("media", joinMediaIds());
        params.put("lattitude", "");
        params.put("longitude", "");
        apiService.updateTaskCompleteService(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonUtils.dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // 200 marks the task updated and shows the submitted slots. 401 and 101 log
                    // the user out. Any other code shows the server's MESSAGE.
                    if (jsonObject.getInt("CODE") == 200) {
                        hasUpdated = true;
                        uploadedItems.clear();
                        uploadedItems.addAll(mediaItems);
                        CommonUtils.animateRecyclerView(binding.uploadedImages);
                    } else if (jsonObject.getInt("CODE") == 401 || jsonObject.getInt("CODE") == 101) {
                        CommonUtils.logout(TaskDetailActivity.this);
                    } else {
                        CommonUtils.showToast(TaskDetailActivity.this, jsonObject.getString("MESSAGE"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showToast(TaskDetailActivity.this, getString(R.string.failure_msg));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.dismissProgressDialog();
                t.printStackTrace();
                CommonUtils.showToast(TaskDetailActivity.this, getString(R.string.failure_msg));
            }
        });
    }

    /**
     * Picks the icon by case-insensitive match, so "Facebook" and "FACEBOOK" both give the
     * Facebook icon. Unknown types get the info icon.
     */
    private int taskTypeIcon(String taskType) {
        switch (taskType.toLowerCase()) {

            case "facebook":
                return R.drawable.ic_home_facebook;
            case "twitter":
                return R.drawable.ic_home_twitter;
            case "whatsapp":
                return R.drawable.ic_media_tasks;
            case "offline":
                return R.drawable.ic_form_tasks;

            default:
                return R.drawable.ic_info;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 3, 4 and 5 belong to the image picker's camera and storage requests.
        if (requestCode == 3 ||
                requestCode == 4 ||
                requestCode == 5) {
            imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
        } else {
            // 33312: storage permission request made for downloads
            if (requestCode == 33312 &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // Reached when the storage permission is still denied and Android will not show a
                // rationale. The dialog's button opens this app's system settings page so it can
                // be granted there.
                CommonUtils.showAlertDialog(this, getString(R.string.permissions), getString(R.string.required_permissions), false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * The background set here is what tv_apply compares to decide whether submitting is allowed.
     * The two drawables must match the ones used there.
     */
    private void styleSubmitButton(boolean enabled) {
        if (enabled) {
            binding.uploadSheet.titleText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_button_gradient));
            binding.uploadSheet.titleText.setTextColor(Color.WHITE);
        } else {
            binding.uploadSheet.titleText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_stroke_rect_progress_background_exp));
            binding.uploadSheet.titleText.setTextColor(ContextCompat.getColor(this, R.color.text_color_normal));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_left_icon:
                onBackPressed();
                break;
            case R.id.iv_fab:
                expandUploadSheet();
                break;
            // Adds a new empty slot when the last one is filled, or when there are fewer than four
            // slots. Example: one filled slot becomes two, the second being empty.
            case R.id.tv_upload:

                try {
                    if (lastItemHasFile()) {
                        mediaItems.add(new TransferRecord());
                        binding.uploadSheet.imagesRecycler.getAdapter().notifyItemInserted(mediaItems.size() - 1);
                    } else if (mediaItems.isEmpty() || mediaItems.size() < 4) {
                        mediaItems.add(new TransferRecord());
                        binding.uploadSheet.imagesRecycler.getAdapter().notifyItemInserted(mediaItems.size() - 1);
                    }
                    updateAddButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ipac_file_upload:
            case R.id.tv_file_upload:
                showPickerDialog(fileRequestCode);
                break;

            // A usable video URL takes precedence. Otherwise the plain description is shown in a
            // dialog that only closes through OK.
            case R.id.tv_instruction:

                try {
                    if (task.getInstructionVideoUrl() != null && !task.getInstructionVideoUrl().isEmpty()
                            && !task.getInstructionVideoUrl().equalsIgnoreCase(("0"))) {
                        CommonUtils.showVideoDialog(this, task.getInstructionVideoUrl(), task.getInstructionDescription());
                    } else {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.DialogAlert);
                        alertDialog.setTitle(R.string.task_instruction);
                        alertDialog.setMessage(task.getInstructionDescription());
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                } catch (Exception e) {
                }

                break;

            // The link text is the download_file string followed by the first media URL.
            case R.id.tv_share:
                // Only the first media item's URL is shared; with none, the no-file toast shows.
                if (task.getTaskMediaSet() == null || task.getTaskMediaSet().isEmpty()) {
                    CommonUtils.showToast(this, getString(R.string.no_file_found_to_download));
                    break;
                }
                ShareCompat.IntentBuilder htmlBuilder = ShareCompat.IntentBuilder.from(this);
                htmlBuilder.setText(getString(R.string.download_file) + " " + task.getTaskMediaSet().get(0).getMediaUrl());
                htmlBuilder.setType("text/plain");
                htmlBuilder.startChooser();
                break;

            case R.id.tv_social_task_action:
                // Only the first media item is downloaded, under a file name guessed from its URL.
                if (task.getTaskMediaSet() != null && !task.getTaskMediaSet().isEmpty()
                        && task.getTaskMediaSet().get(0) != null &&
                        task.getTaskMediaSet().get(0).getMediaUrl() != null &&
                        !task.getTaskMediaSet().get(0).getMediaUrl().isEmpty()) {

                    DownloadHelper.create(new DownloadHelper.DownloadHost() {
                        @Override
                        public void requestDownload(Uri url, String userAgent) {
                            CommonUtils.dismissProgressDialog();
                        }

                        @Override
                        public Context getContext() {
                            return TaskDetailActivity.this;
                        }
                    }).downloadUrl(task.getTaskMediaSet().get(0).getMediaUrl(),
                            CommonUtils.guessFileName(task.getTaskMediaSet().get(0).getMediaUrl()));

                } else {
                    CommonUtils.showToast(this, getString(R.string.no_file_found_to_download));
                }
                break;

            case R.id.tv_apply:

                // Drawables loaded from the same resource share a ConstantState. Comparing them
                // tells whether styleSubmitButton(false) styled the button last.
                Drawable disabledBackground = ContextCompat.getDrawable(this, R.drawable.shape_stroke_rect_progress_background_exp);

                // the disabled style means there is nothing to submit yet
                if (disabledBackground != null && binding.uploadSheet.titleText.getBackground().getConstantState() == disabledBackground.getConstantState()) {
                } else if (!isUploading) {
                    // The sheet is hidden before the online check, so it closes even when the
                    // no-internet toast follows.
                    showUploadButton();
                    if (checkInternet())
                        submitTaskComplete();
                } else {
                    CommonUtils.showToast(this, getString(R.string.please_wait_while_file_is_uploaded));
                }



                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results go back to the picker, which reports the chosen URI through
        // onUriSelected.
        if (requestCode == ImagePicker.galleryRequestCode || requestCode == ImagePicker.cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                imagePicker.handleActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 203) {
            // 203: result of the crop screen
            if (resultCode == RESULT_OK) {
                handleSelectedFile(photoUri, pendingRequestCode);
                pendingRequestCode = 0;
            }
        }
    }

    /**
     * The file path is read from photoUri, the crop output set in onUriSelected, not from the uri
     * argument; the argument is only checked for null.
     */
    private void handleSelectedFile(Uri uri, int requestCode) {
        if (uri != null) {
            filePath = photoUri.getPath();
            TransferRecord record = createMediaItem(filePath);
            // The new record replaces the last slot rather than being appended, and gets state 10
            // before its upload starts.
            if (requestCode == fileRequestCode) {
                mediaItems.set(mediaItems.size() - 1, record);
                mediaItems.get(mediaItems.size() - 1).setState(10);
                binding.uploadSheet.imagesRecycler.getAdapter()
                        .notifyItemChanged(mediaItems.size() - 1);
            }
            if (filePath != null && !filePath.equalsIgnoreCase("")) {
                startUpload(filePath, requestCode, record);
            }
        }
    }

    /**
     * Numbers the record by the current slot count. Example: with two slots the message is "2" and
     * the key is "File2". The file path goes into setBucket.
     */
    private TransferRecord createMediaItem(String path) {
        TransferRecord record = new TransferRecord();
        record.onMessage(mediaItems.size() + "");
        record.setHash(CommonUtils.buildUniqueId(".jpg"));
        record.setFilePath(-1 + "");
        record.setKey("File" + mediaItems.size());
        record.setBucket(path);
        return record;
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(endDateTicker);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!collapseSheetIfExpanded()) {
            // The task id is always returned, so the caller can tell which task to refresh.
            // RESULT_OK only follows a successful submit.
            setResult(hasUpdated ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().putExtra("TASK_RESPONSE", task.getTaskId()));
            super.onBackPressed();
        }
    }

    /**
     * The chosen request code passes through the picker and the crop screen to handleSelectedFile.
     */
    private void showPickerDialog(final int requestCode) {
        final CharSequence[] options = {getString(R.string.take_photo),
                getString(R.string.choose_from_library),
                getString(R.string.cap_c_cancel)};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo_);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by their label text rather than by index.
                if (options[item].equals(getString(R.string.take_photo))) {
                    imagePicker.requestCamera(requestCode);
                } else if (options[item].equals(getString(R.string.choose_from_library))) {
                    imagePicker.pickFromGallery(requestCode);
                } else if (options[item].equals(getString(R.string.cap_c_cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onUriSelected(Uri uri, int requestCode) {
        // Relative URIs are ignored. The request code is stored first, because the crop result
        // only comes back with code 203.
        if (uri != null && uri.isAbsolute()) {
            pendingRequestCode = requestCode;
            try {
                // The crop screen writes into this new file, and handleSelectedFile later reads
                // its path.
                photoUri = Uri.fromFile(imagePicker.createImageFile());
                CropImage.ActivityBuilder cropper = CropImage.activity(uri);
                cropper.setGuidelines(CropImageView.Guidelines.OFF);
                cropper.setCropShape(CropImageView.CropShape.RECTANGLE);
                cropper.setBorderLineColor(Color.WHITE);
                cropper.setBackgroundColor(Color.TRANSPARENT);
                cropper.setAspectRatio(80, 80);
                cropper.setFixAspectRatio(false);
                cropper.setBorderLineThickness((float) 5.0);
                cropper.setOutputUri(photoUri);
                cropper.setMultiTouchEnabled(true);
                cropper.start(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void startUpload(String path, int requestCode, TransferRecord record) {
        // Without a connection only the no-internet toast shows. The slot keeps the record set in
        // handleSelectedFile, and isUploading stays false.
        if (requestCode == fileRequestCode && checkInternet()) {
            isUploading = true;
            // cancelButton stays hidden while the upload starts. The progress, cancel and error
            // callbacks show it again.
            binding.uploadSheet.cancelButton.setVisibility(View.GONE);
            fileUploader = new S3Uploader();
            fileUploader.configure(AppConstants.cognitoPoolId, AppConstants.bucketName,
                    AppConstants.bucketUrl, AppConstants.bucketHost);
            fileUploader.setContext(this);
            fileUploader.setListener(new TransferListener2() {

                // The uploader's record replaces the last slot, which enables submit and updates
                // the add button.
                @Override
                public void onWaiting(TransferRecord item) {
                    isUploading = false;
                    mediaItems.set(mediaItems.size() - 1, item);
                    binding.uploadSheet.imagesRecycler.getAdapter().notifyItemChanged(mediaItems.size() - 1);
                    styleSubmitButton(true);
                    updateAddButton();
                }

                @Override
                public void onProgress(TransferRecord item, int progress) {
                    isUploading = false;
                    binding.uploadSheet.cancelButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete(TransferRecord item) {
                    try {
                        // Only the state is copied into the last slot, which keeps the record set
                        // by handleSelectedFile or onWaiting.
                        mediaItems.get(mediaItems.size() - 1).setState(item.getState());
                        binding.uploadSheet.imagesRecycler.getAdapter().notifyItemChanged(mediaItems.size() - 1);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel(TransferRecord item) {
                    isUploading = false;
                    binding.uploadSheet.cancelButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception exception, TransferRecord item) {
                    isUploading = false;
                    binding.uploadSheet.cancelButton.setVisibility(View.VISIBLE);
                }
            });
            // Uploads the record built in handleSelectedFile. Progress and results come back
            // through the listener above.
            fileUploader.uploadSync(record);
        }
    }
}
