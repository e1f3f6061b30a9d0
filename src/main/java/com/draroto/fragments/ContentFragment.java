/*
 * Shows a paged, filterable list of tasks fetched from the task-list API and reacts when the user
 * picks, completes or submits a task. setupRecyclerView builds the list and its adapter. loadTasks
 * then sends the current filters (platform, status, start date, page cursor), and onSuccess merges
 * the reply into the shared taskList, reorders it and refreshes progress, bonus flags and the
 * empty view. A task picked from the list, a local broadcast or a notification reaches
 * onTaskSelected, which records selectedTask and hands it to TaskActionLauncher; later completion,
 * submission and profile-update replies read selectedTask to change row status. Each filter setter
 * called by the host restarts the load from the first page.
 */
package com.draroto.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.draroto.activities.MainMenuActivity;
import com.draroto.adapters.SocialTaskAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.databinding.TasksFragmentBinding;
import com.draroto.helpers.InstagramShareLauncher;
import com.draroto.helpers.WhatsAppShareLauncher;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.EmptyMarker;
import com.draroto.listeners.ItemLongClickListener;
import com.draroto.listeners.ItemPickListener;
import com.draroto.listeners.ObjectListener;
import com.draroto.listeners.StringListener;
import com.draroto.listeners.TaskListener;
import com.draroto.models.BonusRewardsData;
import com.draroto.models.profile.ProfileModelGetRequest;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.models.tasksresponse.TaskResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.CongratulationsDialog;
import com.draroto.utils.PrefsManager;
import com.draroto.utils.TaskActionLauncher;
import com.stalinani.R;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Implements ApiCallback itself, so list loads enqueued by loadTasks report back to the onSuccess,
 * onError and onFailure methods below. The other interfaces let the host activity, the adapter and
 * TaskActionLauncher call back into this fragment.
 */
public class ContentFragment extends Fragment implements EmptyMarker, ApiCallback, HomeFragment.FilterListener, StringListener, MainMenuActivity.SocialLoginCallback, TaskActionCallback, TaskListener {

    /**
     * Start date sent as start_date in yyyy-MM-dd form; setupRecyclerView sets it to today and
     * setStartDate replaces it.
     */
    public String startDate;
    /**
     * Status label chosen by the user, or empty for all; statusCode maps it to the numeric value
     * the API takes.
     */
    public String statusFilter;
    /**
     * Platform label, or empty for all; loadTasks rewrites two labels before sending and
     * lower-cases the rest.
     */
    public String platformFilter;
    private Activity activity;
    private TasksFragmentBinding binding;
    private ArrayList<RESULT> taskList;
    private TaskResponse taskResponse;
    /**
     * Paging cursor parsed from the reply's NEXT value. At -1 the scroll listener loads no more
     * pages; it keeps its last value when a later NEXT doesn't parse as a number.
     */
    private int nextCursor = -1;
    /**
     * Set by loadTasks before each request, so onSuccess knows whether to replace the list (fresh
     * load) or append a page; it reflects the most recent loadTasks call.
     */
    private boolean clearOnLoad;
    /**
     * Id compared in onSuccess against each row to set that row's selected flag.
     */
    private String selectedTaskId = "";
    /**
     * Latest task passed to onTaskSelected; completion, submission and profile-update replies read
     * it to decide which status a row gets and whether to re-dispatch.
     */
    private RESULT selectedTask = null;
    /**
     * Set in onViewCreated from the share launcher objects and passed to
     * TaskActionLauncher.dispatchTask with every selected task, together with dataHelper.
     */
    private ItemPickListener sessionHelper;
    private ItemLongClickListener dataHelper;

    /**
     * Receives local broadcasts with action fragment_task_data while the view exists (registered
     * in onCreateView, unregistered in onDestroyView) and opens the serialized task carried under
     * the extra key task.
     */
    private final BroadcastReceiver taskDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RESULT task = (RESULT) intent.getSerializableExtra("task");
            // A broadcast without a task extra is ignored.
            if (task != null) {
                onTaskSelected(task);
            }
        }
    };

    /**
     * Maps statusFilter, ignoring case, to the API status value: incomplete gives 2, completed
     * gives 1, in review gives 3, anything else gives 0. A null statusFilter throws inside the try
     * and also yields 0, so a filter never set sends "0".
     */
    private String statusCode() {
        try {
            if (statusFilter.equalsIgnoreCase("incomplete")) {
                return String.valueOf(2);
            } else if (statusFilter.equalsIgnoreCase("completed")) {
                return String.valueOf(1);
            } else if (statusFilter.equalsIgnoreCase("in review")) {
                return String.valueOf(3);
            }
            return String.valueOf(0);
        } catch (Exception e) {
            return String.valueOf(0);
        }
    }

    /**
     * Must run before any list reply arrives, because it creates the taskList that onSuccess fills
     * and hands that same list instance to the adapter. It also seeds startDate with today's date.
     */
    private void setupRecyclerView() {
        startDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page; the swipe spinner is hidden at once and
                // loadingProgress shows the request instead.
                loadTasks(true);
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        // The adapter keeps this list object, so later code changes it in place and notifies the
        // adapter rather than replacing it.
        taskList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new SocialTaskAdapter(activity, taskList, this));
        CommonUtils.animateRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list asks for the next page only once a cursor has been
                // received.
                if (nextCursor != -1) {
                    loadTasks(false);
                }
            }
        });
    }

    /**
     * Marks the task with this id complete on the server, then changes the list row for
     * selectedTask. The progress dialog stays up until the reply, whose body is read as JSON with
     * a numeric code field.
     */
    @Override
    public void updateTaskCompleteService(String taskId) {
        CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
        Call<ResponseBody> processRequest = RetrofitClient.createService(activity, ApiInterface.class).updateTaskCompleteService(taskId);
        processRequest.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull retrofit2.Call<ResponseBody> call, @NotNull retrofit2.Response<ResponseBody> response) {
                CommonUtils.dismissProgressDialog();
                try {
                    JSONObject responseData = new JSONObject(response.body().string());
                    if (responseData.getInt(AppConstants.codeKey) == 200) {
                        // A true new_unlock flag shows a dialog with the server's
                        // new_unlock_message; its listener opens the add-task screen when the host
                        // is MainMenuActivity.
                        if (responseData.optBoolean("new_unlock", false)) {
                            CongratulationsDialog congratulationsDialog = new CongratulationsDialog(activity, responseData.optString("new_unlock_message"), new ObjectListener() {
                                @Override
                                public void onObjectReceived(Object data) {
                                    if (activity instanceof MainMenuActivity) {
                                        ((MainMenuActivity) activity).openAddTask();
                                    }
                                }
                            });
                            congratulationsDialog.show();
                        }
                        // Row changes follow selectedTask, not the taskId argument. Upload tasks
                        // become status 2; a default task is removed from the list; an online task
                        // becomes 1 only when its completed and total survey form counts are equal
                        // strings, else 2; any other type becomes 1. For example, completed "3" of
                        // total "3" gives 1, while "2" of "3" gives 2.
                        if (selectedTask != null) {
                            if (TaskActionLauncher.isUploadTask(selectedTask)) {
                                if (binding.recyclerView.getAdapter() instanceof SocialTaskAdapter) {
                                    ((SocialTaskAdapter) binding.recyclerView.getAdapter()).updateTaskStatus(selectedTask.getTaskId(), "2");
                                }
                            } else {
                                if ("default".equalsIgnoreCase(selectedTask.getTaskType())) {
                                    // Removes only the first row whose id matches, ignoring case.
                                    for (int i = 0; i < taskList.size(); i++) {
                                        if (taskList.get(i).getTaskId().equalsIgnoreCase(selectedTask.getTaskId())) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                }
                                if (binding.recyclerView.getAdapter() instanceof SocialTaskAdapter) {
                                    if ("default".equalsIgnoreCase(selectedTask.getTaskType())) {
                                        // Default tasks were taken out of taskList directly, so
                                        // the adapter needs a full refresh rather than a status
                                        // change.
                                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                                    } else {
                                        if ("online".equalsIgnoreCase(selectedTask.getTaskType())) {
                                            if (selectedTask.getTotalCompletedSurveyForms().equalsIgnoreCase(selectedTask.getTotalSurveyForms())) {
                                                ((SocialTaskAdapter) binding.recyclerView.getAdapter()).updateTaskStatus(selectedTask.getTaskId(), "1");
                                            } else {
                                                ((SocialTaskAdapter) binding.recyclerView.getAdapter()).updateTaskStatus(selectedTask.getTaskId(), "2");
                                            }
                                        } else {
                                            ((SocialTaskAdapter) binding.recyclerView.getAdapter()).updateTaskStatus(selectedTask.getTaskId(), "1");
                                        }
                                    }
                                }
                            }
                        }
                    } else if (responseData.getInt(AppConstants.codeKey) == 401 || responseData.getInt(AppConstants.codeKey) == 101) {
                        // Codes 401 and 101 end the session through CommonUtils.logout.
                        CommonUtils.logout(activity);
                    } else {
                        // Any other code shows the server's message text.
                        CommonUtils.showToast(activity, responseData.getString(AppConstants.messageKey));
                    }
                } catch (Exception e) {
                    // A missing body, JSON that doesn't parse or a missing code field all land
                    // here and show the generic failure text.
                    e.printStackTrace();
                    CommonUtils.showToast(activity, getString(R.string.failure_msg));

                }
            }

            @Override
            public void onFailure(@NotNull retrofit2.Call<ResponseBody> call, @NotNull Throwable t) {
                // Network-level failure: the dialog is dismissed before the user is told.
                CommonUtils.dismissProgressDialog();
                t.printStackTrace();
                CommonUtils.showToast(activity, getString(R.string.failure_msg));
            }
        });
    }

    /**
     * Loads one task by id and opens it only when it isn't finished: TaskCompleted "1" shows the
     * already-completed text, "2" shows pending review, anything else goes to onTaskSelected. It
     * uses its own callback and request code 207, so the list's onSuccess and taskList are left
     * alone.
     */
    private void fetchTaskById(String taskId) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showColoredProgressDialog(activity, "#CC1100");
            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("task_id", taskId);
            Call<ResponseBody> call = service.getTaskList(params);
            ApiRequestHelper.getInstance().enqueue(activity, call, new ApiCallback() {
                @Override
                public void onError(String type, int code, String error) {
                    CommonUtils.dismissProgressDialog();
                    CommonUtils.showToast(activity, getString(R.string.failure_msg));
                }

                @Override
                public void onFailure() {
                    CommonUtils.dismissProgressDialog();
                    CommonUtils.showToast(activity, getString(R.string.failure_msg));
                }

                @Override
                public void onSuccess(int requestNo, String body, int statusCode) throws IOException {
                    // onSuccess declares IOException, so a parse error propagates out of this
                    // callback rather than being caught here.
                    TaskResponse response = new ObjectMapper().readValue(body, TaskResponse.class);
                    if (response.getCODE() == 200) {
                        // An empty RESULT list opens nothing and shows no message; the dialog
                        // still closes after the delay below.
                        if (!response.getRESULT().isEmpty()) {
                            RESULT task = response.getRESULT().get(0);
                            if ("1".equalsIgnoreCase(task.getTaskCompleted())) {
                                CommonUtils.showToast(activity, getString(R.string.task_already_completed));
                            } else if ("2".equalsIgnoreCase(task.getTaskCompleted())) {
                                CommonUtils.showToast(activity, getString(R.string.task_pending_review));
                            } else {
                                onTaskSelected(task);
                            }
                        }
                        // After a 200 reply the progress dialog is dismissed 2500 ms later rather
                        // than at once, posted on the current thread's looper.
                        new Handler().postDelayed(() -> {
                            CommonUtils.dismissProgressDialog();
                        }, 2500);
                    } else {
                        // Non-200 codes close the dialog right away and show the server message.
                        CommonUtils.dismissProgressDialog();
                        CommonUtils.showToast(activity, response.getMESSAGE());
                    }
                }
            }, 207);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    /**
     * Shows the action text in place of the list only when taskList exists and holds no rows; a
     * null list keeps the list visible.
     */
    private void updateEmptyView() {
        if (taskList != null && taskList.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.actionText.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.actionText.setVisibility(View.GONE);
        }
    }

    /**
     * Runs two independent steps, each in its own try: bonus bookkeeping first, then routing of
     * the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Runs only while the stored bonus-received value is null, empty or "0". A RESULT_OK
            // result adds one to the terms model's TotalTaskComplete string (for example "4"
            // becomes "5") before the model is passed to the host's handleHomeTermsStatus.
            if (PrefsManager.getInstance().getStringOrNull(activity, PrefsManager.isBonusReceivedKey) == null || PrefsManager.getInstance().getStringOrNull(activity, PrefsManager.isBonusReceivedKey).isEmpty() || PrefsManager.getInstance().getStringOrNull(activity, PrefsManager.isBonusReceivedKey).equalsIgnoreCase("0")) {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        taskResponse.getTermsConditionsModel().setTotalTaskComplete(String.valueOf(Integer.parseInt(taskResponse.getTermsConditionsModel().getTotalTaskComplete()) + 1));
                    }
                    // The first-task flag is set whatever the result code was.
                    if (!BonusRewardsData.getInstance().isFirstTaskDone) {
                        BonusRewardsData.getInstance().isFirstTaskDone = true;
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
                ((MainMenuActivity) activity).handleHomeTermsStatus(taskResponse.getTermsConditionsModel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Request code 22011 reloads the list from the first page; every other code goes to
            // TaskActionLauncher with selectedTask, with this fragment passed as the callback.
            if (requestCode == 22011) {
                loadTasks(true);
            } else {
                TaskActionLauncher.handleActivityResult(activity, requestCode, resultCode, data, selectedTask, this);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is captured here and used by every later step, including the receiver
        // registration below.
        binding = TasksFragmentBinding.inflate(inflater, container, false);
        activity = getActivity();
        // Paired with the unregister in onDestroyView, so broadcasts reach this fragment only
        // while its view exists.
        LocalBroadcastManager.getInstance(activity).registerReceiver(taskDataReceiver, new IntentFilter("fragment_task_data"));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(taskDataReceiver);
        super.onDestroyView();
    }

    @Override
    public void onError(String type, int code, String error) {
        // List-load error: hides the loading indicator and shows a generic error text.
        binding.loadingProgress.setVisibility(View.GONE);
        CommonUtils.showToast(activity, getString(R.string.error));
    }

    @Override
    public void onFailure() {
        // Any exception from hiding the indicator or showing the toast is swallowed.
        try {
            binding.loadingProgress.setVisibility(View.GONE);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        // Clears the host's backPressedOnce flag while this fragment is not in the foreground; the
        // host must be MainMenuActivity or the cast throws.
        super.onPause();
        ((MainMenuActivity) activity).backPressedOnce = false;
    }

    @Override
    public void onResume() {
        // Sets the host's backPressedOnce flag each time this fragment returns to the foreground.
        super.onResume();
        ((MainMenuActivity) activity).backPressedOnce = true;
    }

    /**
     * Acts only when statusCode is 201; loadTasks passes 201 when it enqueues the list request.
     * Any other value is ignored without touching the view.
     */
    @Override
    public void onSuccess(int requestCode, String body, int statusCode) {
        binding.loadingProgress.setVisibility(View.GONE);
        if (statusCode == 201) {
            try {
                // The parsed reply is kept in taskResponse, where onActivityResult later updates
                // its terms model.
                taskResponse = new ObjectMapper().readValue(body, TaskResponse.class);
                if (taskResponse.getCODE() == 200) {
                    // A fresh load replaces the list; a page load appends to it.
                    if (clearOnLoad) {
                        taskList.clear();
                    }
                    taskList.addAll(taskResponse.getRESULT());
                    // Open default tasks go first, completed default tasks are dropped
                    List<RESULT> copy = new ArrayList<>(taskList);
                    taskList.clear();
                    // Walks a copy, moving each open default task into the emptied list in order
                    // and removing every default task from the copy; appending the copy afterwards
                    // puts the non-default tasks after them in their original order. For example
                    // [online A, default B open, default C done, offline D] becomes [B, A, D].
                    for (ListIterator<RESULT> iterator = copy.listIterator(); iterator.hasNext(); ) {
                        RESULT task = iterator.next();
                        if ("default".equalsIgnoreCase(task.getTaskType())) {
                            if ("1".equalsIgnoreCase(task.getTaskCompleted())) {
                                iterator.remove();
                            } else {
                                taskList.add(task);
                                iterator.remove();
                            }
                        }
                    }
                    taskList.addAll(copy);
                    // Marks only the rows whose id matches selectedTaskId, ignoring case, as
                    // selected and clears the flag on all others.
                    if (taskList.size() > 0)
                        for (int i = 0; i < taskList.size(); i++) {
                            if (selectedTaskId.equalsIgnoreCase(taskList.get(i).getTaskId())) {
                                taskList.get(i).setSelected(true);
                            } else {
                                taskList.get(i).setSelected(false);
                            }
                        }
                    CommonUtils.animateRecyclerView(binding.recyclerView);
                    try {
                        // NEXT becomes the cursor for the next page; if it isn't a number, the
                        // previous cursor is kept.
                        nextCursor = Integer.parseInt(taskResponse.getNEXT());
                        try {
                            Integer.parseInt(taskResponse.getIsProfileEdited());
                        } catch (NumberFormatException e) {
                        }
                    } catch (NumberFormatException e) {
                    }
                } else if (taskResponse.getCODE() == 202) {
                    // Code 202 empties the list and refreshes the adapter.
                    taskList.clear();
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    // Other codes only show the server message; the list stays as it was.
                    CommonUtils.showToast(activity, taskResponse.getMESSAGE());
                }
                // Progress, bonus flags, empty view and terms status are refreshed for every reply
                // handled here without throwing, whatever its code.
                updateProgress(taskResponse);
                updateBonusRewards(taskResponse);
                updateEmptyView();
                try {
                    ((MainMenuActivity) activity).handleHomeTermsStatus(taskResponse.getTermsConditionsModel());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // A parse failure or any unguarded error above shows the generic error text.
                e.printStackTrace();
                CommonUtils.showToast(activity, getString(R.string.error));
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Creates the two share launcher objects bound to the host activity and keeps them in
        // sessionHelper and dataHelper for task dispatch. setupRecyclerView runs before loadTasks
        // so the list exists when the reply arrives.
        super.onViewCreated(view, savedInstanceState);
        WhatsAppShareLauncher shareLauncher = new WhatsAppShareLauncher();
        shareLauncher.setActivity(activity);
        shareLauncher.asLauncher();
        sessionHelper = shareLauncher;
        InstagramShareLauncher shareCallback = new InstagramShareLauncher();
        shareCallback.setActivity(activity);
        shareCallback.asShareCallback();
        dataHelper = shareCallback;
        setupRecyclerView();
        loadTasks(true);
    }

    /**
     * Copies four flags from the reply into the BonusRewardsData singleton, each in its own try,
     * so one missing or non-numeric field doesn't stop the rest; a field that fails keeps its
     * previous value.
     */
    private void updateBonusRewards(TaskResponse taskResponse) {
        try {
            // The first task counts as done when the completed count parses to more than zero: "3"
            // gives true, "0" gives false.
            BonusRewardsData.getInstance().isFirstTaskDone = Integer.parseInt(taskResponse.gettOTALCompletedTask()) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BonusRewardsData.getInstance().isFormFilled = taskResponse.getIsCampaignFormFilled().equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BonusRewardsData.getInstance().isReimbursementUpdated = taskResponse.getPaymentDetailAdded().equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Proof-update is true only when the reply says "1" and CommonUtils.isSocialLinked
            // also returns true.
            BonusRewardsData.getInstance().isProofUpdate = (taskResponse.getIsProofUpdate().equalsIgnoreCase("1") && CommonUtils.isSocialLinked(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPlatformFilter(String platform) {
        // "all" in any case clears the filter, so loadTasks sends no platform parameter; either
        // way the list reloads from the first page.
        if (platform.equalsIgnoreCase("all")) {
            this.platformFilter = "";
        } else {
            this.platformFilter = platform;
        }
        loadTasks(true);
    }

    public void refreshTasks() {
        // Public entry point for the host to reload the first page.
        loadTasks(true);
    }

    public void scrollToTop() {
        try {
            // Failures, such as a call made before the view is created, are ignored.
            binding.recyclerView.smoothScrollToPosition(0);
        } catch (Exception ignored) {
        }
    }

    /**
     * A task_pop_up payload carries a serialized task that is opened directly; otherwise a
     * non-blank id other than "0" is fetched from the server first through fetchTaskById. A null
     * bundle does nothing.
     */
    public void handleNotificationData(Bundle notificationData) {
        if (notificationData != null) {
            if ("task_pop_up".equalsIgnoreCase(notificationData.getString("type"))) {
                RESULT task = (RESULT) notificationData.getSerializable("task");
                if (task != null) {
                    onTaskSelected(task);
                }
            } else if (!notificationData.getString("id", "").trim().isEmpty() && !"0".equals(notificationData.getString("id", ""))) {
                fetchTaskById(notificationData.getString("id", ""));
            }
        }
    }

    @Override
    public void onTaskSelected(RESULT task) {
        // Shared path for opening a task from the list, broadcasts, notifications and
        // profile-update retries; the task is recorded before dispatch so later result callbacks
        // know which row to change.
        selectedTask = task;
        TaskActionLauncher.dispatchTask(activity, this, task, this, sessionHelper, dataHelper, this);
    }

    /**
     * Builds the task-list query from the current filters and sends it with code 201, so the reply
     * comes back to this fragment's onSuccess. A fresh load omits count and so asks for the first
     * page; a page load sends nextCursor as count.
     */
    private void loadTasks(boolean fresh) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            // Recorded before sending so onSuccess can tell a refresh from a page append.
            clearOnLoad = fresh;
            binding.loadingProgress.setVisibility(View.VISIBLE);
            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            if (!fresh) {
                params.put("count", String.valueOf(nextCursor));
            }
            if (platformFilter != null && !platformFilter.isEmpty()) {
                // Offline-Tasks maps to offline and Online-Form to online, ignoring case; other
                // labels pass through lower-cased, for example "Video" becomes video.
                params.put("platform",
                        platformFilter.toLowerCase().equalsIgnoreCase("Offline-Tasks".toLowerCase()) ? "offline" :
                                platformFilter.toLowerCase().equalsIgnoreCase("Online-Form".toLowerCase()) ? "online" :
                                        platformFilter.toLowerCase()
                );
            }
            if (statusFilter != null && !statusFilter.isEmpty()) {
                // Status is sent as the numeric code from statusCode, not the label.
                params.put("status", statusCode());
            }
            if (startDate != null && !startDate.isEmpty()) {
                params.put("start_date", startDate);
            }
            Call<ResponseBody> call = service.getTaskList(params);
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 201);
        } else {
            // With no network, the toast is skipped when the fragment has no activity yet.
            if (activity != null) {
                CommonUtils.showToast(activity, getString(R.string.no_internet));
            }
        }
    }

    @Override
    public void onStringReceived(String value) {
        // Starts a social login by name. If the host's login helper call throws, the host's
        // matching init method runs instead; any value other than facebook or twitter is ignored.
        switch (value) {
            case "facebook":
                try {
                    ((MainMenuActivity) activity).loginHelper.login();
                } catch (Exception e) {
                    ((MainMenuActivity) activity).initSocialLogin();
                }
                break;
            case "twitter":
                try {
                    ((MainMenuActivity) activity).twitterLoginHelper.login();
                } catch (Exception e) {
                    ((MainMenuActivity) activity).initTwitterLogin();

                }
                break;
        }
    }

    /**
     * Saves the new social account to the profile through updateProfileField, passing the id and
     * username under type-specific keys; other social types are ignored.
     */
    @Override
    public void onSocialLoginResult(int socialType, String socialId, String username) {
        // 1 = Facebook, 2 = Twitter
        switch (socialType) {
            case 1:
                updateProfileField("facebookId", socialId, AppConstants.facebookUsernameKey, username);
                break;
            case 2:
                updateProfileField("twitterId", socialId, AppConstants.twitterUsernameKey, username);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateProgress(TaskResponse taskResponse) {
        // The bar shows completed out of total only when statusCode gives 1 or 0, that is
        // completed or any status other than incomplete and in review; otherwise it is reset to 0
        // of 0. A count that isn't a number leaves that part of the bar unchanged.
        if (statusCode().equalsIgnoreCase("1")|| statusCode().equalsIgnoreCase("0")){
            try {
                binding.refreshProgress.setProgress(Integer.parseInt(taskResponse.gettOTALCompletedTask()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                binding.refreshProgress.setMax(Integer.parseInt(taskResponse.getTOTAL()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            binding.refreshProgress.setProgress(0);
            binding.refreshProgress.setMax(0);
        }

        try {
            // startDate, held as yyyy-MM-dd, is shown as dd MMMM yyyy in both header texts.
            binding.subtitleText.setText(CommonUtils.convertDateFormat(startDate, "dd MMMM yyyy", "yyyy-MM-dd"));
            binding.titleText.setText(CommonUtils.convertDateFormat(startDate, "dd MMMM yyyy", "yyyy-MM-dd"));
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        try {
            // The footer reads (completed/total), for example (3/10).
            binding.footerText.setText("(" + taskResponse.gettOTALCompletedTask() + "/" + taskResponse.getTOTAL() + ")");
            binding.errorText.setText(getString(R.string.live_task, taskResponse.getTOTAL()));
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setStartDate(String inputDate, String displayDate, boolean isToday) {
        startDate = inputDate;
        loadTasks(true);
    }

    @Override
    public void setStatusFilter(String status) {
        // "all" clears the filter so no status parameter is sent; any other label is kept and
        // mapped by statusCode at load time.
        if (status.equalsIgnoreCase("all")) {
            this.statusFilter = "";
        } else {
            this.statusFilter = status;
        }
        loadTasks(true);
    }

    /**
     * Sends one id field and one username field to the profile update API. On code 200 it stores
     * session values in PrefsManager for the account type matched by key, then re-opens
     * selectedTask if one is set; codes 401 and 101 log out and other codes show the server
     * message.
     */
    private void updateProfileField(String key, String value, String unKey, String unValue) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            params.put(key, value);
            params.put(unKey, unValue);
            Call<ResponseBody> call = service.updateProfile(params);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull retrofit2.Call<ResponseBody> call, @NotNull retrofit2.Response<ResponseBody> response) {
                    CommonUtils.dismissProgressDialog();
                    try {
                        String data = response.body().string();
                        ProfileModelGetRequest profileModel = new Gson().fromJson(data, ProfileModelGetRequest.class);
                        if (profileModel.getCODE() == 200) {
                            if (key.equalsIgnoreCase("facebookId")) {
                                PrefsManager.getInstance().setString(activity, "facebook_id", value);
                            } else if (key.equalsIgnoreCase("twitterId")) {
                                PrefsManager.getInstance().setString(activity, "twitter_id", unValue);
                                PrefsManager.getInstance().setString(activity, "SESSION_TWITTER_USERNAME", profileModel.getRESULT().getTwitterUsername());
                                PrefsManager.getInstance().setString(activity, "TWITTER_SESSION_ID", profileModel.getRESULT().getTwitterId());
                            }
                            if (selectedTask != null) {
                                onTaskSelected(selectedTask);
                            }
                        } else if (profileModel.getCODE() == 401 || profileModel.getCODE() == 101) {
                            CommonUtils.logout(activity);
                        } else {
                            CommonUtils.showToast(activity, profileModel.getMESSAGE());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Toasts only while the fragment is attached, since getString needs a
                        // context.
                        if (isAdded()) {
                            CommonUtils.showToast(activity, getString(R.string.failure_msg));
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull retrofit2.Call<ResponseBody> call, @NotNull Throwable t) {
                    CommonUtils.dismissProgressDialog();
                    t.printStackTrace();
                    if (isAdded()) {
                        CommonUtils.showToast(activity, getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    @Override
    public void onTaskStatus(String taskId, String status) {
        // Forwards a status change for one task id to the adapter, when the list uses
        // SocialTaskAdapter.
        if (binding.recyclerView.getAdapter() instanceof SocialTaskAdapter) {
            ((SocialTaskAdapter) binding.recyclerView.getAdapter()).updateTaskStatus(taskId, status);
        }
    }

    @Override
    public void onTaskResult(TaskActionType actionType, RESULT task) {
        // Opens the media sheet on the host's current fragment only when that fragment is a
        // HomeFragment; otherwise nothing happens.
        if (activity instanceof MainMenuActivity && ((MainMenuActivity) activity).getCurrentFragment() instanceof HomeFragment) {
            ((HomeFragment) ((MainMenuActivity) activity).getCurrentFragment()).openMediaSheet(actionType, task);
        }
    }

    /**
     * Sends the task id, media and remarks to the completion service. On code 200 the row for the
     * given task becomes 2 when selectedTask is an upload task, else 1; when selectedTask is null
     * nothing changes. Codes 401 and 101 log out, and other codes show the server message.
     */
    public void submitTaskCompletion(RESULT task, String remarks, String media) {
        CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
        ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("task_id", task.getTaskId());
        params.put("media", media);
        params.put("remarks", remarks);
        Call<ResponseBody> reviewTask = service.updateTaskCompleteService(params);
        reviewTask.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull retrofit2.Call<ResponseBody> call, @NotNull retrofit2.Response<ResponseBody> response) {
                CommonUtils.dismissProgressDialog();
                try {
                    JSONObject responseData = new JSONObject(response.body().string());
                    if (responseData.getInt(AppConstants.codeKey) == 200) {
                        if (selectedTask != null) {
                            // The upload check reads selectedTask, while the row changed is the
                            // one for the task argument's id.
                            if (TaskActionLauncher.isUploadTask(selectedTask)) {
                                if (binding.recyclerView.getAdapter() instanceof SocialTaskAdapter) {
                                    ((SocialTaskAdapter) binding.recyclerView.getAdapter()).updateTaskStatus(task.getTaskId(), "2");
                                }
                            } else {
                                if (binding.recyclerView.getAdapter() instanceof SocialTaskAdapter) {
                                    ((SocialTaskAdapter) binding.recyclerView.getAdapter()).updateTaskStatus(task.getTaskId(), "1");
                                }
                            }
                        }
                    } else if (responseData.getInt(AppConstants.codeKey) == 401 || responseData.getInt(AppConstants.codeKey) == 101) {
                        CommonUtils.logout(activity);
                    } else {
                        CommonUtils.showToast(activity, responseData.getString(AppConstants.messageKey));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showToast(activity, getString(R.string.failure_msg));

                }
            }

            @Override
            public void onFailure(@NotNull retrofit2.Call<ResponseBody> call, @NotNull Throwable t) {
                CommonUtils.dismissProgressDialog();
                t.printStackTrace();
                CommonUtils.showToast(activity, getString(R.string.failure_msg));
            }
        });
    }
}
