/*
 * Fetches one task, shows it as a card, and carries out its action or takes uploaded media for it.
 * onCreate builds the share and picker helpers and the hidden upload sheet, then fetchTask sends
 * request 207. onSuccess sorts replies by request id: 207 stores the first result in task and
 * calls showTask, and 208 marks the task's new state through onTaskStatus. The fields task,
 * mediaList, mediaType and uploading are shared by the card, the sheet and the upload listener.
 * task is null until request 207 returns a result, so the card's handlers have work to do only
 * after that.
 */
package com.draroto.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.draroto.adapters.ImageUploadAdapter;
import com.draroto.adapters.TasksMediaAdapter;
import com.draroto.databinding.CarouselDetailBinding;
import com.draroto.dialogs.TaskCompletedDialog;
import com.draroto.fragments.TaskActionCallback;
import com.draroto.helpers.ImagePicker;
import com.draroto.helpers.InstagramShareLauncher;
import com.draroto.helpers.VideoCaptureHelper;
import com.draroto.helpers.WhatsAppShareLauncher;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.StringListener;
import com.draroto.listeners.TaskListener;
import com.draroto.listeners.UriListener;
import com.draroto.listeners.UriOpenListener;
import com.draroto.models.tasksresponse.MediaResponse;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.models.tasksresponse.TaskResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CircleTransform;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.TaskActionLauncher;
import com.squareup.picasso.Picasso;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;
import app.upload.S3Uploader;
import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONObject;

/**
 * One task, opened by id ("task_id") from a notification, the notification list or a deep link.
 * The task is fetched with GET task and shown like a row of the task list; its action goes through
 * TaskActionLauncher as in the list. Offline photo/video tasks are answered in the upload sheet.
 */
public class TaskActivity extends RewardActivity implements View.OnClickListener, ApiCallback, StringListener,
        TaskListener, TaskActionCallback, UriListener, UriOpenListener {

    /** Read by TaskActionLauncher for the Facebook share dialogs. */
    public CallbackManager facebookCallbackManager;
    /** The upload sheet's slots, read by ImageUploadAdapter; the last one may be an empty slot. */
    public final ArrayList<TransferRecord> mediaList = new ArrayList<>();

    // Fields by id: actionBar toolbar, logo iv_social_icon, descriptionText tv_title_task_news,
    // statusText tv_text_description, dateText tv_rewards, cameraIcon iv_task_done, subtitleText
    // tv_instruction, footerText tv_upload_file, carousel rv_image_video_slider, rightIcon
    // iv_singleImage, leftIcon iv_play_icon, titleText tv_expire_time, countText
    // tv_social_task_action, bottomRow llCompletedBy, closeIcon/menuIcon ivUser1/ivUser2,
    // priceText tvMoreUsers. In the sheet: submitButton tv_titles, emptyText tv_max_upload,
    // imagesRecycler rv_upload_images, cancelButton tv_upload, inputField edtRemarks, titleText
    // tv_apply.
    private CarouselDetailBinding binding;
    /**
     * The task on the card, assigned only when request 207 returns a result; display, dispatch and
     * submission all read it.
     */
    private RESULT task;
    /**
     * Drives the upload sheet. With a peek height of 0 and hiding allowed, it is either hidden or
     * expanded, and onBackPressed relies on those two states.
     */
    private BottomSheetBehavior<View> sheetBehavior;
    /**
     * Set by onTaskResult. It chooses video or photo options in pickMedia, the file extension in
     * onUriSelected and the validation text in submitUploads.
     */
    private TaskActionType mediaType;
    /**
     * True while a file is being uploaded. It hides the add button and blocks submitUploads, and
     * the upload listener's callbacks clear it.
     */
    private boolean uploading;
    /**
     * These four helpers are built in onCreate with this activity, so all of them exist before any
     * click or activity result reaches them.
     */
    private ImagePicker imagePicker;
    private VideoCaptureHelper videoHelper;
    private WhatsAppShareLauncher whatsAppLauncher;
    private InstagramShareLauncher instagramLauncher;
    /**
     * Built with no looper argument, so it uses the looper of the thread that creates the
     * activity, the main thread, and the ticker can touch views.
     */
    private final Handler handler = new Handler();

    /**
     * Redraws the time left until the task's end date once a second, using the same date pattern
     * as showState.
     */
    private final Runnable expireTicker = new Runnable() {
        @Override
        public void run() {
            try {
                binding.titleText.setText(CommonUtils.formatDuration(CommonUtils.getMillisUntil(task.getEndDate(), "yyyy-MM-dd HH:mm:ss")));
                // It reposts itself only after a successful redraw, so an exception ends the
                // chain. showState and onDestroy remove it.
                handler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task);
        // This must exist before any activity result arrives, because onActivityResult hands every
        // result to it.
        facebookCallbackManager = CallbackManager.Factory.create();
        whatsAppLauncher = new WhatsAppShareLauncher().setActivity(this);
        instagramLauncher = new InstagramShareLauncher().setActivity(this);
        // Each of these two helpers gets this activity as its host and as its listener; a chosen
        // file comes back through onUriSelected.
        imagePicker = ImagePicker.create(this, this);
        videoHelper = VideoCaptureHelper.create(this, this);

        binding.actionBar.setActionBarTitle(getString(R.string.title_task));
        binding.actionBar.setOnLeftIconClickListener(this);
        binding.countText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.bottomRow.setOnClickListener(this);
        // The card stays hidden while the task loads; showTask makes it visible.
        binding.topRow.setVisibility(View.GONE);

        binding.headerInclude.getRoot().setBackgroundColor(Color.WHITE);
        binding.headerInclude.titleText.setText(R.string.scr_task_submit);
        // The sheet view is the included header layout; its own titleText is the submit action
        // (tv_apply), not the card's countdown.
        sheetBehavior = BottomSheetBehavior.from(binding.headerInclude.getRoot());
        sheetBehavior.setPeekHeight(0);
        sheetBehavior.setHideable(true);
        // The sheet starts hidden; onTaskResult expands it.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // One empty slot from the start gives the adapter a row to pick into; every later reset
        // keeps at least one entry.
        mediaList.add(new TransferRecord());
        binding.headerInclude.imagesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.headerInclude.imagesRecycler.setAdapter(new ImageUploadAdapter());
        binding.headerInclude.cancelButton.setOnClickListener(this);
        binding.headerInclude.titleText.setOnClickListener(this);

        // If the extra is missing, fetchTask sends an empty task_id.
        fetchTask(getIntent().getStringExtra("task_id"));
    }

    /**
     * Without a network it only shows a toast, and the card stays hidden.
     */
    private void fetchTask(String taskId) {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
            HashMap<String, String> params = new HashMap<>();
            // A null id is sent as an empty string. The reply is read as a task list, and only its
            // first entry is used.
            params.put("task_id", taskId == null ? "" : taskId);
            Call<ResponseBody> call = RetrofitClient.createService(this, ApiInterface.class).getTaskList(params);
            // Request id 207 tells onSuccess that this reply is the fetch.
            ApiRequestHelper.getInstance().enqueue(this, call, this, 207);
        } else {
            CommonUtils.showToast(this, getString(R.string.no_internet));
        }
    }

    /**
     * Fills the card the way the task list fills a row: title, description, icon, action label,
     * points, media, state and the users who completed it.
     */
    private void showTask() {
        binding.topRow.setVisibility(View.VISIBLE);
        binding.descriptionText.setText(task.getTaskTitle());
        binding.statusText.setText(task.getTaskDescription());
        binding.logo.setImageResource(TaskActionLauncher.getTaskIcon(task.getTaskType()));
        // Only online form tasks show progress. With 3 of 5 forms done the label reads "FORM (3/5)
        // ".
        if ("form".equalsIgnoreCase(task.getAction()) && "online".equalsIgnoreCase(task.getTaskType())) {
            binding.countText.setText(task.getAction().toUpperCase() + " (" + task.getTotalCompletedSurveyForms() + "/" + task.getTotalSurveyForms() + ") ");
        } else {
            binding.countText.setText(task.getAction().toUpperCase());
        }
        binding.dateText.setText(task.getPoints());

        // && binds tighter than ||, so there is an instruction when either the description or the
        // video URL is non-null, non-empty and not "0".
        boolean hasInstruction = task.getInstructionDescription() != null && !task.getInstructionDescription().isEmpty() && !task.getInstructionDescription().equalsIgnoreCase("0")
                || (task.getInstructionVideoUrl() != null && !task.getInstructionVideoUrl().isEmpty() && !task.getInstructionVideoUrl().equalsIgnoreCase("0"));
        binding.subtitleText.setVisibility(hasInstruction ? View.VISIBLE : View.GONE);
        // The upload button appears only for offline upload tasks; other actions go through the
        // action label.
        binding.footerText.setVisibility(TaskActionLauncher.isUploadTask(task) && "offline".equalsIgnoreCase(task.getTaskType()) ? View.VISIBLE : View.GONE);

        // The set is copied into a new list, so the carousel and the click lambda share a stable
        // list. A null media set counts as empty.
        final ArrayList<MediaResponse> media = task.getTaskMediaSet() == null ? new ArrayList<>() : new ArrayList<>(task.getTaskMediaSet());
        if (media.size() == 1) {
            binding.carousel.setVisibility(View.GONE);
            binding.rightIcon.setVisibility(View.VISIBLE);
            // Media type "1" is an image and loads its full URL. Any other type is shown as video,
            // with its thumbnail and the play icon.
            boolean isImage = "1".equalsIgnoreCase(media.get(0).getMediaType());
            binding.leftIcon.setVisibility(isImage ? View.GONE : View.VISIBLE);
            String url = isImage ? media.get(0).getMediaUrl() : media.get(0).getMediaThumb();
            if (url != null && !url.isEmpty()) {
                Picasso.get().load(url).placeholder(R.drawable.short_placeholder_image).into(binding.rightIcon);
            }
            binding.rightIcon.setOnClickListener(v -> CommonUtils.showMediaDialog(this, media.get(0), task.getTaskTitle()));
        } else if (media.size() > 1) {
            binding.rightIcon.setVisibility(View.GONE);
            binding.leftIcon.setVisibility(View.GONE);
            binding.carousel.setVisibility(View.VISIBLE);
            binding.carousel.setAdapter(new TasksMediaAdapter(this, media));
        } else {
            binding.rightIcon.setVisibility(View.GONE);
            binding.leftIcon.setVisibility(View.GONE);
            binding.carousel.setVisibility(View.GONE);
        }

        // The row shows at most two avatars. Any more completions appear as a count of others.
        if (task.getCompletedUsers() != null && !task.getCompletedUsers().isEmpty()) {
            binding.bottomRow.setVisibility(View.VISIBLE);
            loadUserImage(task.getCompletedUsers().get(0).getUserImage(), binding.closeIcon);
            binding.menuIcon.setVisibility(task.getCompletedUsers().size() > 1 ? View.VISIBLE : View.GONE);
            if (task.getCompletedUsers().size() > 1) {
                loadUserImage(task.getCompletedUsers().get(1).getUserImage(), binding.menuIcon);
            }
            // An unparsable or null count leaves 0, which hides the text. With "5" the text is
            // visible and reads "and 3 others"; with "2" it is hidden.
            int completedUserCount = 0;
            try {
                completedUserCount = Integer.parseInt(task.getTaskCompletedUserCount());
            } catch (Exception ignore) {
            }
            binding.priceText.setVisibility(completedUserCount > 2 ? View.VISIBLE : View.GONE);
            binding.priceText.setText(getString(R.string.and_s_others, String.valueOf(completedUserCount - 2)));
        } else {
            binding.bottomRow.setVisibility(View.GONE);
        }
        showState();
    }

    /**
     * An empty or null URL falls back to the placeholder, so a recycled view never keeps an old
     * avatar.
     */
    private void loadUserImage(String url, android.widget.ImageView view) {
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).placeholder(R.drawable.short_placeholder_image).transform(new CircleTransform()).into(view);
        } else {
            view.setImageResource(R.drawable.short_placeholder_image);
        }
    }

    /**
     * "1" completed and "2" partly completed (in review) win over the end date; an unfinished task
     * past its end date is expired, anything else counts down.
     */
    private void showState() {
        // Removing the ticker first keeps repeated calls, such as those from onTaskStatus, from
        // running two tickers at once.
        handler.removeCallbacks(expireTicker);
        // These defaults are reset before the branches, so a change of state never keeps an old
        // icon or a disabled label.
        binding.cameraIcon.setVisibility(View.INVISIBLE);
        binding.countText.setEnabled(true);
        binding.titleText.setVisibility(View.GONE);
        if ("1".equalsIgnoreCase(task.getTaskCompleted())) {
            binding.cameraIcon.setVisibility(View.VISIBLE);
            binding.cameraIcon.setImageResource(R.drawable.drawable_task_complete_done);
            // Only a fully completed task disables its action label; a task in review can still be
            // launched again.
            binding.countText.setEnabled(false);
        } else if ("2".equalsIgnoreCase(task.getTaskCompleted())) {
            binding.cameraIcon.setVisibility(View.VISIBLE);
            binding.cameraIcon.setImageResource(R.drawable.drawable_task_complete_partly);
        } else if (task.getEndDate() == null || !new Date().after(CommonUtils.parseDate(task.getEndDate(), "yyyy-MM-dd HH:mm:ss"))) {
            binding.titleText.setVisibility(View.VISIBLE);
            handler.post(expireTicker);
        }
    }

    /**
     * A usable video URL wins and shows the description with the video. Otherwise the description
     * is shown as plain text.
     */
    private void showInstruction() {
        if (task.getInstructionVideoUrl() != null && !task.getInstructionVideoUrl().isEmpty() && !task.getInstructionVideoUrl().equalsIgnoreCase("0")) {
            CommonUtils.showVideoDialog(this, task.getInstructionVideoUrl(), task.getInstructionDescription());
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.DialogAlert);
            alertDialog.setTitle(R.string.task_instruction);
            alertDialog.setMessage(task.getInstructionDescription());
            // Not cancelable, so only OK closes it.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        }
    }

    @Override
    public void onTaskSelected(RESULT task) {
        // The activity is passed as three of the launcher's callbacks. Results come back through
        // onStringReceived, onTaskResult and onTaskStatus.
        TaskActionLauncher.dispatchTask(this, null, task, this, whatsAppLauncher, instagramLauncher, this);
    }

    /**
     * The social sign-in lives in the main menu: the task is handed to it as a task popup, which
     * signs in and dispatches the task again.
     */
    @Override
    public void onStringReceived(String value) {
        // CLEAR_TOP closes any activities above an existing main menu. The task goes along both by
        // id and as an extra so the popup can dispatch it again.
        startActivity(new Intent(this, MainMenuActivity.class)
                .putExtra("notifType", "task_pop_up")
                .putExtra("task_id", task.getTaskId())
                .putExtra("task", task)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onTaskStatus(String taskId, String status) {
        // Status for any other task id is ignored, as is any status that arrives before the task
        // is loaded.
        if (task != null && task.getTaskId().equalsIgnoreCase(taskId)) {
            task.setTaskCompleted(status);
            showState();
        }
    }

    @Override
    public void updateTaskCompleteService(String taskId) {
        // A plain completion sends nothing but the task id.
        submitTask(new HashMap<>(), taskId);
    }

    /**
     * Posts the completion; upload tasks go to review ("2"), the rest are done ("1").
     */
    private void submitTask(HashMap<String, String> params, String taskId) {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        // The id is put into the params the caller passes in, so upload media and remarks travel
        // in the same request.
        params.put("task_id", taskId);
        Call<ResponseBody> call = RetrofitClient.createService(this, ApiInterface.class).updateTaskCompleteService(params);
        // Request id 208 tells onSuccess that this reply is a completion.
        ApiRequestHelper.getInstance().enqueue(this, call, this, 208);
    }

    /**
     * Offline photo and video tasks are answered here: the sheet opens with one empty slot.
     */
    @Override
    public void onTaskResult(TaskActionType actionType, RESULT result) {
        // Each opening resets the sheet: one empty slot, cleared remarks, and labels that match
        // the media type.
        mediaType = actionType;
        mediaList.clear();
        mediaList.add(new TransferRecord());
        binding.headerInclude.imagesRecycler.getAdapter().notifyDataSetChanged();
        binding.headerInclude.inputField.setText("");
        if (actionType == TaskActionType.OFFLINE_VIDEO) {
            binding.headerInclude.submitButton.setText(R.string.upload_videos);
            binding.headerInclude.emptyText.setText(R.string.message_add_video);
        } else {
            binding.headerInclude.submitButton.setText(R.string.upload_images);
            binding.headerInclude.emptyText.setText(R.string.message_add_image);
        }
        updateAddImageButton();
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * A slot counts as filled when its label is non-null and non-empty. submitUploads uses the
     * same label test on the first slot.
     */
    private boolean lastSlotHasFile() {
        return !mediaList.isEmpty() && mediaList.get(mediaList.size() - 1).getLabel() != null
                && !mediaList.get(mediaList.size() - 1).getLabel().isEmpty();
    }

    /**
     * Four slots at most; below that the add button shows once the last slot holds a file.
     */
    public void updateAddImageButton() {
        // With 3 slots, the last one filled and no upload running, the button shows. With 4 slots,
        // or during an upload, it is hidden.
        binding.headerInclude.cancelButton.setVisibility(mediaList.size() < 4 && lastSlotHasFile() && !uploading ? View.VISIBLE : View.GONE);
    }

    private void pickMedia() {
        if (mediaType == TaskActionType.OFFLINE_VIDEO) {
            final CharSequence[] options = {getString(R.string.take_video), getString(R.string.choose_from_library), getString(R.string.cap_c_cancel)};
            new AlertDialog.Builder(this).setTitle(R.string.add_video_).setItems(options, (dialog, item) -> {
                // Request codes 6 and 7 go to the video helper; onRequestPermissionsResult sends
                // every code outside 3 to 5 to that helper.
                if (item == 0) videoHelper.captureVideo(6);
                else if (item == 1) videoHelper.pickVideo(7);
                else dialog.dismiss();
            }).show();
        } else {
            final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.cap_c_cancel)};
            new AlertDialog.Builder(this).setTitle(R.string.add_photo_).setItems(options, (dialog, item) -> {
                if (item == 0) imagePicker.requestCamera(ImagePicker.cameraRequestCode);
                else if (item == 1) imagePicker.pickFromGallery(ImagePicker.galleryRequestCode);
                else dialog.dismiss();
            }).show();
        }
    }

    /**
     * A picked file fills the last slot and is uploaded; its label is what the completion sends.
     */
    @Override
    public void onUriSelected(Uri uri, int requestCode) {
        // A null URI or path, or no network, drops the pick without any message.
        if (uri == null || uri.getPath() == null || !CommonUtils.isNetworkAvailable(this)) {
            return;
        }
        TransferRecord record = new TransferRecord();
        record.onMessage("" + mediaList.size());
        record.setHash(CommonUtils.buildUniqueId(mediaType == TaskActionType.OFFLINE_VIDEO ? ".mp4" : ".jpg"));
        record.setFilePath(String.valueOf(-1));
        record.setBucket(uri.getPath());
        record.setState(10);
        // The new record replaces the trailing slot rather than being appended, so the number of
        // slots changes only through the add button.
        mediaList.set(mediaList.size() - 1, record);
        binding.headerInclude.imagesRecycler.getAdapter().notifyItemChanged(mediaList.size() - 1);
        // The add button stays hidden until one of the listener's callbacks clears this flag.
        uploading = true;
        updateAddImageButton();
        S3Uploader uploader = new S3Uploader();
        uploader.configure(AppConstants.cognitoPoolId, AppConstants.bucketName, AppConstants.bucketUrl, AppConstants.bucketHost);
        uploader.setContext(this);
        uploader.setListener(new TransferListener2() {
            @Override
            public void onWaiting(TransferRecord item) {
                uploading = false;
                // The record reported here replaces the last slot, which is the slot filled above.
                mediaList.set(mediaList.size() - 1, item);
                binding.headerInclude.imagesRecycler.getAdapter().notifyItemChanged(mediaList.size() - 1);
                updateAddImageButton();
            }

            @Override
            public void onProgress(TransferRecord item, int progress) {
                uploading = false;
                updateAddImageButton();
            }

            @Override
            public void onComplete(TransferRecord item) {
                // On completion only the state is copied, onto the record that is already in the
                // last slot.
                mediaList.get(mediaList.size() - 1).setState(item.getState());
                binding.headerInclude.imagesRecycler.getAdapter().notifyItemChanged(mediaList.size() - 1);
            }

            @Override
            public void onCancel(TransferRecord item) {
                uploading = false;
                updateAddImageButton();
            }

            @Override
            public void onError(Exception exception, TransferRecord item) {
                uploading = false;
                updateAddImageButton();
            }
        });
        // The listener is attached before this call, so every callback updates the sheet.
        uploader.uploadSync(record);
    }

    /**
     * Same checks as the task list's sheet: a file in the first slot and, for offline photo and
     * video tasks, remarks.
     */
    private void submitUploads() {
        // The checks run in order: upload finished, first slot filled, remarks given, network
        // available. Only the first slot must hold a file.
        if (uploading) {
            CommonUtils.showToast(this, getString(R.string.please_wait_while_file_is_uploaded));
            return;
        }
        if (mediaList.isEmpty() || mediaList.get(0).getLabel() == null || mediaList.get(0).getLabel().isEmpty()) {
            CommonUtils.showAlertDialog(this, "", getString(mediaType == TaskActionType.OFFLINE_VIDEO ? R.string.validation_add_task_video : R.string.validation_add_task_image), false, (dialog, which) -> dialog.dismiss());
            return;
        }
        if (binding.headerInclude.inputField.getText().toString().trim().isEmpty()) {
            CommonUtils.showAlertDialog(this, "", getString(R.string.validation_task_remarks), false, (dialog, which) -> dialog.dismiss());
            return;
        }
        if (!CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, getString(R.string.no_internet));
            return;
        }
        // The sheet closes before the request is sent. If the request fails, the user has to open
        // the sheet again to resubmit.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Labels of filled slots are joined with ", " and empty slots are skipped. Slots a.jpg,
        // empty and b.jpg give "a.jpg, b.jpg".
        StringBuilder media = new StringBuilder();
        for (TransferRecord record : mediaList) {
            if (record.getLabel() == null || record.getLabel().isEmpty()) continue;
            if (media.length() > 0) media.append(", ");
            media.append(record.getLabel());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("media", media.toString());
        // The check above trims the remarks, but the untrimmed text is what gets sent.
        params.put("remarks", binding.headerInclude.inputField.getText().toString());
        submitTask(params, task.getTaskId());
    }

    @Override
    public void onClick(View v) {
        // Clicks from the card and from the sheet share this switch and are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_left_icon:
                onBackPressed();
                break;
            case R.id.tv_social_task_action:
                if (task != null) onTaskSelected(task);
                break;
            case R.id.tv_instruction:
                showInstruction();
                break;
            case R.id.tv_upload_file:
                // The task's own type decides whether the sheet asks for photos or videos.
                onTaskResult(TaskActionLauncher.classifyTaskType(task), task);
                break;
            case R.id.llCompletedBy:
                new TaskCompletedDialog(this, task.getTaskId()).show();
                break;
            case R.id.ipac_file_upload:
            case R.id.tv_file_upload:
                pickMedia();
                break;
            case R.id.tv_upload:
                // The same limit as updateAddImageButton is checked again here, so a click on a
                // stale button cannot add a fifth slot or a second empty one.
                if (lastSlotHasFile() && mediaList.size() < 4) {
                    mediaList.add(new TransferRecord());
                    binding.headerInclude.imagesRecycler.getAdapter().notifyItemInserted(mediaList.size() - 1);
                }
                updateAddImageButton();
                break;
            case R.id.tv_apply:
                submitUploads();
                break;
        }
    }

    @Override
    public void onSuccess(int statusCode, String response, int requestId) {
        CommonUtils.dismissProgressDialog();
        try {
            // Each reply is handled according to the id its request was sent with: 207 for the
            // fetch, 208 for a completion.
            if (requestId == 207) {
                TaskResponse taskResponse = new ObjectMapper().readValue(response, TaskResponse.class);
                // A non-200 code or an empty result shows the server's message, and the card stays
                // hidden.
                if (taskResponse.getCODE() == 200 && taskResponse.getRESULT() != null && !taskResponse.getRESULT().isEmpty()) {
                    task = taskResponse.getRESULT().get(0);
                    showTask();
                } else {
                    CommonUtils.showToast(this, taskResponse.getMESSAGE());
                }
            } else if (requestId == 208) {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt(AppConstants.codeKey) == 200) {
                    // The new state goes through onTaskStatus, so the icon and timer update
                    // together.
                    onTaskStatus(task.getTaskId(), TaskActionLauncher.isUploadTask(task) ? "2" : "1");
                } else {
                    CommonUtils.showToast(this, jsonObject.getString(AppConstants.messageKey));
                }
            }
        } catch (Exception e) {
            // A reply that fails to parse gets the generic failure toast and leaves the card as it
            // was.
            e.printStackTrace();
            CommonUtils.showToast(this, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onError(String message, int requestId, String errorBody) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(this, message);
    }

    @Override
    public void onFailure() {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook manager sees every result first; the result is then routed by request code.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.cameraRequestCode || requestCode == ImagePicker.galleryRequestCode) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == VideoCaptureHelper.captureRequestCode || requestCode == VideoCaptureHelper.pickRequestCode) {
            videoHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            // Any other code belongs to the launcher's own flows and comes back with the current
            // task.
            TaskActionLauncher.handleActivityResult(this, requestCode, resultCode, data, task, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 3, 4 and 5 are the image picker's requests; the others are the video helper's.
        if (requestCode == 3 || requestCode == 4 || requestCode == 5) {
            imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
        } else {
            videoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // An open sheet is closed first.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // An open sheet is closed first, and the activity stays.
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The ticker is removed so it cannot touch views after the activity is destroyed.
        handler.removeCallbacks(expireTicker);
        super.onDestroy();
    }
}
