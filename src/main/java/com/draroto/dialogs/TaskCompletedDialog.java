/*
 * Full-screen dialog listing the users who completed a given task, loaded from the server page by
 * page. onCreate logs a screen view, sizes the window and binds views, and if the device is online
 * it requests the first page. setupList then attaches an adapter over the shared results list,
 * plus a scroll listener that requests later pages. Responses arrive through the ApiCallback
 * methods, where onSuccess parses JSON, stores the next-page token, replaces or appends results
 * and refreshes the empty view. The loading flag set by loadUsers tells onSuccess whether a
 * response is a first page or a continuation.
 */
package com.draroto.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.adapters.TaskCompletedUsersAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.taskcompleted.RESULT;
import com.draroto.models.taskcompleted.TaskCompletedResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TaskCompletedDialog extends Dialog implements ApiCallback {

    private Context context;
    private String taskId;

    private TextView emptyView;
    private RecyclerView recyclerView;
    private TaskCompletedUsersAdapter adapter;
    private ProgressBar progressBar;
    /**
     * The adapter shows this same list, so it is changed in place and then notifyDataSetChanged is
     * called.
     */
    public ArrayList<RESULT> results = new ArrayList<>();
    /**
     * True while the latest request is a first-page load, which makes onSuccess clear results
     * before adding.
     */
    private boolean loading = false;
    /**
     * Starts at "-1" so scrolling cannot request more pages before the first response sets a
     * token.
     */
    private String nextPage = "-1";

    public TaskCompletedDialog(@NonNull Context context, String taskId) {
        super(context);
        this.context = context;
        this.taskId = taskId;
    }


    /**
     * When offline it shows a toast and returns false, so callers skip the request.
     */
    private boolean checkInternet() {

        if (!CommonUtils.isNetworkAvailable(context)) {
            CommonUtils.showToast(context, context.getString(R.string.no_internet));
            return false;
        }

        return true;
    }

    /**
     * Runs after every success callback, including a parse error, so visibility matches results.
     */
    private void updateEmptyState() {
        if (results.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "TaskCompletedUsers");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        setContentView(R.layout.dialog_friend_list);
        setCancelable(true);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getSize gives pixels. The window takes the full width and height, and the factor 1.0
        // leaves them unchanged.
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        if (getWindow() != null) {
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        bindViews();
        // updateEmptyState runs only in onSuccess, so with no request both views keep their layout
        // visibility.
        if (checkInternet()) {
            loadUsers(true);
        }

        FirebaseAnalytics.getInstance(context).setCurrentScreen((Activity) context, "TaskCompletedUsers", "MainMenuActivity");
        setupList();
    }

    @Override
    public void onError(String message, int code, String requestCode) {
        // Errors and failures only hide the progress bar and show a toast. results and nextPage
        // stay as they were, so a later scroll asks for the same page again.
        progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(context, context.getString(R.string.error));
    }

    @Override
    public void onFailure() {
        progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(context, context.getString(R.string.failure_msg));
    }

    @Override
    public void onSuccess(int requestCode, String response, int code) {
        progressBar.setVisibility(View.GONE);
        try {
            ObjectMapper mapper = new ObjectMapper();
            TaskCompletedResponse friendListResponse = mapper.readValue(response, TaskCompletedResponse.class);
            // With loading true, results are cleared and the page is added. With loading false, a
            // second page of 10 rows goes after the first 10, making 20.
            if (friendListResponse.getCODE() == 200) {
                nextPage = friendListResponse.getNEXT();
                // A fresh load replaces the list instead of appending to it
                if (loading) {
                    results.clear();
                }
                results.addAll(friendListResponse.getRESULT());
                CommonUtils.animateRecyclerView(recyclerView);
                adapter.notifyDataSetChanged();
            } else if (friendListResponse.getCODE() == 202) {
                results.clear();
                CommonUtils.animateRecyclerView(recyclerView);
            } else {
                // Any other code shows the server's message and keeps the current rows.
                CommonUtils.showToast(context, friendListResponse.getMESSAGE());
            }

        } catch (Exception e) {
            CommonUtils.showToast(context, context.getString(R.string.error));
            e.printStackTrace();
        }
        updateEmptyState();
    }

    private void bindViews() {
        emptyView = findViewById(R.id.tv_no_data_found);
        recyclerView = findViewById(R.id.rv_dialog_friend_list);
        progressBar = findViewById(R.id.pb);
        findViewById(R.id.iv_close).setOnClickListener(l -> dismiss());
        TextView tvHeader = findViewById(R.id.tv_header);
        tvHeader.setText(R.string.completed_by);
    }

    /**
     * The argument is copied into the field so onSuccess knows which kind of request answered. A
     * first load sends count "0", and later loads send the stored token. The reply comes back to
     * this dialog's ApiCallback methods under request code 9031.
     */
    private void loadUsers(boolean loading) {
        progressBar.setVisibility(View.VISIBLE);
        this.loading = loading;
        ApiInterface apiInterface = RetrofitClient.createService(context, ApiInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("count", loading ? "0" : nextPage);
        map.put("task_id", taskId);

        Call<ResponseBody> call = apiInterface.taskCompletedList(map);
        ApiRequestHelper.getInstance().enqueue(context, call, this, 9031);
    }

    private void setupList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskCompletedUsersAdapter(context, results);

        recyclerView.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        CommonUtils.animateRecyclerView(recyclerView);

        // onLoadMore requests a page only when a token exists and the device is online.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // "-1" marks that there is no further page
                if (!"-1".equalsIgnoreCase(nextPage)) {
                    if (checkInternet()) {
                        loadUsers(false);
                    }
                }
            }
        });

    }
}
