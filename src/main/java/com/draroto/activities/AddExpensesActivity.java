/*
 * Screen for recording the expenses of a campaign. The user picks a date and a task (task names
 * are fetched from the server into a dropdown), adds expense rows with an amount, a particular and
 * photos, and submits them all at once. For each photo, ImagePicker supplies a URI, the crop
 * screen writes it to a new file, and S3Uploader uploads that file into the last slot of
 * mediaList. Adding a row moves the current photos into a new ExpensesModel at the head of
 * expenseList. Submitting serializes expenseList to JSON and posts it with request code 6032,
 * while the task search uses 6033. Both codes are handled in onSuccess and onError.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import valdebex.com.imagecropper.cicularcropper.CropImageView;
import valdebex.com.imagecropper.cicularcropper.CropImage;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.draroto.adapters.ImageUploadAdapter;
import com.draroto.adapters.SavedExpensesAdapter;
import com.draroto.databinding.EditFormBinding2;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.UriListener;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.helpers.ImagePicker;
import com.draroto.helpers.SpaceTrimWatcher;
import com.draroto.models.expensesmodel.ExpensesModel;
import com.draroto.models.expensesmodel.RESULT;
import com.draroto.models.expensesmodel.TaskSearchModel;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import app.upload.S3Uploader;
import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AddExpensesActivity extends RewardActivity implements UriListener, View.OnClickListener, ApiCallback {

    /**
     * Static, and replaced in every onCreate; permission and activity results are forwarded to it.
     */
    @SuppressLint("StaticFieldLeak")
    private static ImagePicker imagePicker;

    private EditFormBinding2 binding;
    /**
     * Request code carried through the picker and the crop screen; only images returned with this
     * code are placed into a slot and uploaded.
     */
    private int uploadRequestCode = 5202;
    /**
     * File URI that the crop screen writes to, created in onUriSelected and read back in
     * handleImageResult.
     */
    private Uri imageUri;
    /**
     * Holds the picker's request code from onUriSelected until the crop result arrives, then is
     * reset to 0.
     */
    private int selectedIndex;

    private boolean taskSelected;
    private PopupWindow taskPopup;
    /**
     * Sent as task_id. It stays "0" until a task is chosen from the popup, and goes back to "0"
     * when the search returns code 202.
     */
    private String taskId = "0";

    private boolean uploading = false, submitting;
    private String imagePath;
    private S3Uploader uploader;
    /**
     * Holds one of three things: -1 when idle, the submit start time in milliseconds after
     * startUploadTimer, or the elapsed whole seconds after stopUploadTimer.
     */
    private long[] uploadStartTime = new long[1];
    /**
     * Photo slots for the expense being entered. The last entry is the slot that is being filled
     * or uploaded.
     */
    public ArrayList<TransferRecord> mediaList;
    /**
     * Expenses already added, newest first, because new ones are inserted at index 0.
     */
    public ArrayList<ExpensesModel> expenseList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results go to the picker only on success. The picker then calls
        // onUriSelected.
        if (requestCode == ImagePicker.galleryRequestCode || requestCode == ImagePicker.cameraRequestCode) {
            if (resultCode == RESULT_OK)
                imagePicker.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 203 && resultCode == RESULT_OK) {
            // result of the crop screen
            handleImageResult(imageUri, selectedIndex);
            // Cleared so that the next crop result does not reuse this request code.
            selectedIndex = 0;
        }
    }
    @Override
    public void onBackPressed() {
        // Lets the caller tell a cancelled screen apart from a successful submit, which sets
        // RESULT_OK.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:
                onBackPressed();
                break;

            case R.id.tv_submit:
                if (hasInternet()) {
                    if (validateSubmission())
                        if (!submitting) {
                            submitting = true;
                            startUploadTimer();
                            submitCampaignExpense();
                        } else if (isUploadTimedOut())
                            submitting = false;
                } else {
                    CommonUtils.showToast(this, getString(R.string.no_internet));
                }
                break;

            case R.id.tv_upload:
                try {
                    // A new blank slot is added only when the last slot has a non-empty label, so
                    // no more than one empty slot sits at the end.
                    if (hasLastMediaPath() || mediaList.isEmpty())
                        mediaList.add(new TransferRecord());
                    binding.includeLayout.recyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_add:
                if (validateExpense()) {
                    ExpensesModel model = new ExpensesModel();
                    // The model gets its own copy of the list, so clearing mediaList below leaves
                    // the saved photos intact.
                    model.setAddedImageList(new ArrayList<>(mediaList));
                    model.setAmount(binding.includeLayout.editFirst.getText().toString().trim());
                    model.setParticular(binding.includeLayout.editSecond.getText().toString().trim());
                    expenseList.add(0, model);

                    CommonUtils.animateRecyclerView(binding.recyclerView);

                    mediaList.clear();
                    binding.includeLayout.editSecond.getText().clear();
                    binding.includeLayout.editFirst.getText().clear();
                    // Puts back the blank trailing slot that handleImageResult and the upload
                    // callbacks overwrite by index.
                    mediaList.add(new TransferRecord());
                    binding.includeLayout.recyclerView.getAdapter().notifyDataSetChanged();
                }
                break;

            case R.id.et_date:
                showDatePicker();
                break;

            case R.id.ipac_file_upload:
            case R.id.tv_file_upload:
                // Every file-upload tap uses uploadRequestCode, so the chosen image always ends up
                // in the last slot.
                showImageSourceDialog(uploadRequestCode);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_expenses);

        // The picker reports chosen images back through onUriSelected.
        imagePicker = ImagePicker.create(this, this);
        // Idle state for the submit timer. isUploadTimedOut treats -1 as no timer running.
        uploadStartTime[0] = -1;
        setupListeners();
        // Must run before any click, because the click handlers and the upload callbacks index the
        // last element of mediaList.
        setupMediaList();
        setupExpenseList();
        setupTitleClick();
    }

    @Override
    public void onError(String exceptionMessage, int requestCode, String errorHtmlString) {
        // Callbacks that arrive after the screen has started finishing are ignored.
        if (!isFinishing()) {
            // Only a failed submit stops the timer and clears the flag. Task-search errors leave
            // them as they are.
            if (requestCode == 6032) {
                stopUploadTimer();
                submitting = false;
            }
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(this, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        if (!isFinishing()) {
            stopUploadTimer();
            submitting = false;
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(this, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(int httpCode, String apiResponse, int requestCode) throws IOException {
        if (!isFinishing()) {
            CommonUtils.dismissProgressDialog();
            switch (requestCode) {

                case 6032:
                    // Cleared before parsing, so after any response, good or bad, the user can
                    // submit again.
                    submitting = false;
                    try {
                        JSONObject jsonObject = new JSONObject(apiResponse);
                        // Only a body whose CODE field is 200 closes the screen with RESULT_OK.
                        // Any other code shows the server's MESSAGE and keeps the form.
                        if (jsonObject.getInt("CODE") == 200) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else
                            CommonUtils.showToast(this, jsonObject.getString("MESSAGE"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.showToast(this, getString(R.string.error));
                    }
                    break;

                case 6033:
                    try {
                        // The response is mapped with Jackson. Code 200 opens the dropdown under
                        // the title field, and 202 clears the chosen task and closes any open
                        // dropdown.
                        TaskSearchModel modelTaskSearch = new ObjectMapper().readValue(apiResponse, TaskSearchModel.class);
                        if (modelTaskSearch.getCODE() == 200) {
                            showTaskPopup(binding.nameInput, binding.nameInput, modelTaskSearch.getRESULT());
                        } else if (modelTaskSearch.getCODE() == 202) {
                            taskId = String.valueOf(0);
                            dismissTaskPopup();
                            CommonUtils.showToast(this, modelTaskSearch.getMESSAGE());
                        } else {
                            CommonUtils.showToast(AddExpensesActivity.this, modelTaskSearch.getMESSAGE());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.showToast(AddExpensesActivity.this, getString(R.string.error));
                    }
                    break;
            }
        }
    }

    /**
     * Builds the record for a new slot from the current list size. Example: with 3 slots, the
     * message text is "3" and the key is "File3". The file path is set to "-1", and the passed
     * local path is stored through setBucket.
     */
    private TransferRecord createMediaItem(String bucketKey) {
        TransferRecord item = new TransferRecord();
        item.onMessage(mediaList.size() + "");
        item.setHash(CommonUtils.buildUniqueId(".jpg"));
        item.setFilePath(-1 + "");
        item.setKey("File" + mediaList.size());
        item.setBucket(bucketKey);
        return item;
    }

    private void fetchTaskNames(String text) {
        retrofit2.Call<ResponseBody> call;
        ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        call = apiInterface.offlineTaskNames(text);
        // Request code 6033 sends the result to the task-search branch of onSuccess and onError.
        ApiRequestHelper.getInstance().enqueue(this, call, this, 6033);
    }

    private void showImageSourceDialog(final int requestCode) {
        final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.cap_c_cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo_);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Items 0, 1 and 2 match the order of options above: camera, gallery and cancel.
                if (item == 0) {
                    imagePicker.requestCamera(requestCode);
                } else if (item == 1) {
                    imagePicker.pickFromGallery(requestCode);
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onUriSelected(Uri uri, int requestCode) {
        // Only absolute URIs are accepted. A null or relative URI is dropped without any message.
        if (uri != null && uri.isAbsolute()) {
            selectedIndex = requestCode;
            try {
                // If creating the output file throws, the crop screen is never started and no slot
                // changes.
                imageUri = Uri.fromFile(imagePicker.createImageFile());
                //start crop Activity
                CropImage.ActivityBuilder imageEngine = CropImage.activity(uri);
                imageEngine.setGuidelines(CropImageView.Guidelines.OFF);
                imageEngine.setCropShape(CropImageView.CropShape.RECTANGLE);
                imageEngine.setBorderLineColor(Color.WHITE);
                imageEngine.setBackgroundColor(Color.TRANSPARENT);
                imageEngine.setAspectRatio(80, 80);
                imageEngine.setFixAspectRatio(false);
                imageEngine.setBorderLineThickness(5.0F);
                imageEngine.setOutputUri(imageUri);
                imageEngine.setMultiTouchEnabled(true);
                imageEngine.start(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleImageResult(Uri imageUri, int requestCode) {
        if (imageUri != null) {
            imagePath = this.imageUri.getPath();
            TransferRecord item = createMediaItem(imagePath);

            // The last slot is replaced by the new record with state 10 before the upload starts,
            // so the list shows it right away.
            if (requestCode == uploadRequestCode) {
                mediaList.set(mediaList.size() - 1, item);
                mediaList.get(mediaList.size() - 1).setState(10);
                binding.includeLayout.recyclerView.getAdapter().notifyItemChanged(mediaList.size() - 1);
            }
            // The upload itself also checks the request code and network, so a null or empty path,
            // another code, or no connection all leave the slot as it is.
            if (imagePath != null && !imagePath.equalsIgnoreCase(""))
                uploadImage(imagePath, requestCode, item);
        }
    }

    private void uploadImage(String imagePath, int requestCode, TransferRecord item) {
        if (requestCode == uploadRequestCode && hasInternet()) {
            // While true, validateExpense refuses to add the row. Any callback from the uploader
            // sets it back to false.
            uploading = true;
            binding.includeLayout.captionText.setVisibility(View.GONE);
            uploader = new S3Uploader();
            uploader.configure(AppConstants.cognitoPoolId, AppConstants.bucketName, AppConstants.bucketUrl, AppConstants.bucketHost);
            uploader.setContext(this);
            uploader.setListener(new TransferListener2() {
                @Override
                public void onWaiting(TransferRecord record) {
                    uploading = false;
                    binding.includeLayout.captionText.setVisibility(View.VISIBLE);
                    // Replaces the placeholder with the record from the uploader, keeping the slot
                    // at the end of the list.
                    mediaList.set(mediaList.size() - 1, record);
                    binding.includeLayout.recyclerView.getAdapter().notifyItemChanged(mediaList.size() - 1);
                }

                @Override
                public void onProgress(TransferRecord record, int progress) {
                    uploading = false;
                    binding.includeLayout.captionText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel(TransferRecord record) {
                    uploading = false;
                    binding.includeLayout.captionText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e, TransferRecord record) {
                    uploading = false;
                    binding.includeLayout.captionText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete(TransferRecord record) {
                    try {
                        // Copies only the final state into whatever record is last, so the row
                        // shows as done.
                        mediaList.get(mediaList.size() - 1).setState(record.getState());
                        binding.includeLayout.recyclerView.getAdapter().notifyItemChanged(mediaList.size() - 1);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
            uploader.uploadSync(item);
        }
    }

    private void dismissTaskPopup() {
        if (taskPopup != null && taskPopup.isShowing())
            taskPopup.dismiss();
    }

    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        Date selectedDate;
        if (binding.numberInput.length() > 0) {
            // An existing date in the field becomes the dialog's starting day; otherwise the
            // dialog starts on today.
            selectedDate = CommonUtils.parseDate(binding.numberInput.getText().toString().trim(), "dd MMMM yyyy");
        } else {
            selectedDate = new Date();
        }
        Date today = new Date();
        calendar.setTime(selectedDate);
        // The earliest day that can be picked is the same day and month 80 years back.
        Date earliestDate = new Date(today.getYear() - 80, today.getMonth(), today.getDate());

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int  monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added before formatting. Example:
                // monthOfYear 5 gives "-6-", which is then shown as a month name.
                String date = CommonUtils.convertDateFormat(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "dd MMMM yyyy", "yyyy-MM-dd");
                binding.numberInput.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(today.getTime());

        datePickerDialog.getDatePicker().setMinDate(earliestDate.getTime());
        datePickerDialog.show();
    }

    /**
     * Mutates the stored models: each model's image URLs are copied into mediaUrl, then its image
     * list is emptied for serialization and restored afterwards. Returns "" if serialization
     * fails, and that empty string is sent as expense_file.
     */
    private String serializeExpenses() {
        ArrayList<ArrayList<TransferRecord>> savedImages = new ArrayList<>();
        try {
            ArrayList<ExpensesModel> tempList = new ArrayList<>();
            for (ExpensesModel model : expenseList) {
                // The image URLs are flattened into one comma-separated string for the JSON body.
                model.setMediaUrl(model.getCommaSeparatedImageUrlList());
                savedImages.add(new ArrayList<TransferRecord>(model.getAddedImageList()));
                // Emptied so that the record objects are not written into the JSON. Only the
                // mediaUrl string goes to the server.
                model.getAddedImageList().clear();
                tempList.add(model);
            }
            return new ObjectMapper().writeValueAsString(tempList);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } finally {
            // Restores the lists by index. This works because savedImages was filled in the same
            // order as expenseList, and it runs even after a failure part-way through.
            for (int i = 0; i < savedImages.size(); i++)
                expenseList.get(i).getAddedImageList().addAll(savedImages.get(i));
        }
        return "";
    }

    private void setupListeners() {
        binding.actionBar.setOnLeftIconClickListener(this);
        binding.submitText.setOnClickListener(this);
        // Each text field gets a SpaceTrimWatcher of its own.
        binding.includeLayout.editSecond.addTextChangedListener(new SpaceTrimWatcher(binding.includeLayout.editSecond));
        binding.includeLayout.editFirst.addTextChangedListener(new SpaceTrimWatcher(binding.includeLayout.editFirst));
        binding.nameInput.addTextChangedListener(new SpaceTrimWatcher(binding.nameInput));
        binding.numberInput.setOnClickListener(this);
        binding.includeLayout.titleText.setOnClickListener(this);
        binding.includeLayout.captionText.setOnClickListener(this);
    }

    private void setupMediaList() {
        mediaList = new ArrayList<>();
        // One blank slot from the start, so the last-element indexing elsewhere always has an
        // entry.
        mediaList.add(new TransferRecord());

        binding.includeLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeLayout.recyclerView.setAdapter(new ImageUploadAdapter());
        ViewCompat.setNestedScrollingEnabled(binding.includeLayout.recyclerView, false);
        CommonUtils.animateRecyclerView(binding.includeLayout.recyclerView);
    }

    private void setupExpenseList() {
        expenseList = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(new SavedExpensesAdapter());
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        CommonUtils.animateRecyclerView(binding.recyclerView);
    }

    private void setupTitleClick() {
        binding.nameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty query is sent, so every tap asks for the full task list rather than
                // filtering by typed text.
                fetchTaskNames("");
            }
        });
    }

    private boolean hasInternet() {
        // Shows the no-internet toast itself when it returns false.
        if (CommonUtils.isNetworkAvailable(this))
            return true;
        CommonUtils.showToast(this, getString(R.string.no_internet));
        return false;
    }

    private boolean hasLastMediaPath() {
        return mediaList.get(mediaList.size() - 1).getLabel() != null && !mediaList.get(mediaList.size() - 1).getLabel().isEmpty();
    }

    private boolean isUploadTimedOut() {
        boolean timedOut;
        // The elapsed time counts only while a start time is recorded. Each check clears the timer
        // to -1, so a later check returns false until startUploadTimer runs again.
        if (uploadStartTime[0] != -1) {
            stopUploadTimer();
            timedOut = uploadStartTime[0] >= 60;
            uploadStartTime[0] = -1;
            return timedOut;
        }
        return false;
    }

    private void submitCampaignExpense() {
        // The dialog is dismissed in onSuccess, onError or onFailure.
        CommonUtils.showColoredProgressDialog(this, "#4f72a1");

        ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> queryMap = new HashMap<>();
        // The field shows dd MMMM yyyy, and the server gets yyyy-MM-dd.
        queryMap.put("campaign_date", CommonUtils.convertDateFormat(binding.numberInput.getText().toString().trim(), "yyyy-MM-dd", "dd MMMM yyyy"));
        queryMap.put("campaign_title", binding.nameInput.getText().toString());
        queryMap.put("task_id", taskId);
        queryMap.put("expense_file", serializeExpenses());
        retrofit2.Call<ResponseBody> call = apiInterface.postCampaignExpense(queryMap);
        ApiRequestHelper.getInstance().enqueue(AddExpensesActivity.this, call, AddExpensesActivity.this, 6032);
    }

    private void showTaskPopup(View anchorView, final AppCompatEditText textView, final List<RESULT> pojoList) {
        // Only one dropdown is open at a time; a new search result replaces the old one.
        dismissTaskPopup();

        taskPopup = new PopupWindow(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.popup_content, null);

        taskPopup.setContentView(layout);
        // Set content width and height
        taskPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        taskPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Closes the popup window when touch outside of it - when looses focus
        taskPopup.setOutsideTouchable(true);
        // Focusable together with outside-touchable, so a tap outside closes the popup.
        taskPopup.setFocusable(true);

        taskPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_round_white_rect));
        taskPopup.showAsDropDown(anchorView);

        final String[] items;
        items = extractTaskTitles(pojoList);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_text_view, R.id.tv_list_item, items);
        ListView eachOptionsView = layout.findViewById(R.id.lv_more_option);
        eachOptionsView.setAdapter(adapter);
        eachOptionsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                taskSelected = true;
                taskPopup.dismiss();
                // Titles and results share indexes, so position i picks both the task id and the
                // text shown.
                taskId = pojoList.get(i).getTaskId();
                textView.setText(items[i]);
            }
        });
    }

    private String[] extractTaskTitles(List<RESULT> result) {
        // Same length and order as the results list, as the popup's click handler requires.
        String[] taskTitles = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            taskTitles[i] = result.get(i).getTaskTitle();
        }
        return taskTitles;
    }

    private void startUploadTimer() {
        uploadStartTime[0] = System.currentTimeMillis();
    }

    private void stopUploadTimer() {
        if (uploadStartTime[0] != -1)
            uploadStartTime[0] = Math.round((System.currentTimeMillis() - uploadStartTime[0]) / 1000);
    }

    private boolean validateExpense() {
        // Checks run in order: particular, then amount, then upload in progress. Only the first
        // problem is shown.
        if (binding.includeLayout.editSecond.length() == 0)
            CommonUtils.showToast(this, getString(R.string.enter_particular));
        else if (binding.includeLayout.editFirst.length() == 0)
            CommonUtils.showToast(this, getString(R.string.enter_amount));
        else if (uploading)
            CommonUtils.showToast(this, getString(R.string.please_wait_while_file_is_uploaded));
        else
            return true;
        return false;
    }

    private boolean validateSubmission() {
        // Checks date, then campaign title, then whether at least one expense was added, and shows
        // only the first problem found.
        if (binding.numberInput.length() == 0)
            CommonUtils.showToast(this, getString(R.string.enter_date));
        else if (binding.nameInput.length() == 0)
            CommonUtils.showToast(this, getString(R.string.enter_campaign_title));
        else if (expenseList.isEmpty())
            CommonUtils.showToast(this, getString(R.string.nothing_to_submit));
        else
            return true;
        return false;
    }
}
