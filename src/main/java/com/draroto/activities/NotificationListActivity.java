/*
 * Shows notifications in a paged, pull-to-refresh list. onCreate wires the toolbar and refresh
 * listeners, builds the RecyclerView over the shared notifications list and asks for the first
 * page. The response arrives in onSuccess, which uses the request code to tell a fresh load (0)
 * from a next-page load (1). It updates the list and the nextPage cursor, then switches between
 * the list and the empty-status text. Scrolling to the end calls fetchNextPage with the saved
 * cursor, and tapping a row opens a screen chosen by that row's notification type.
 */
package com.draroto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.databinding.NotificationItemBinding;
import com.draroto.databinding.RefreshableListLayoutBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.notificationlistresponse.GetNotificationListResponse;
import com.draroto.models.notificationlistresponse.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class NotificationListActivity extends RewardActivity implements ApiCallback {

    /**
     * Paging cursor taken from the NEXT field of the last successful response. It is sent as the
     * "count" parameter for the following page, and the value "-1" stops further page loads.
     */
    private String nextPage;
    private LinearLayoutManager layoutManager;
    int visibleItemCount = 0;
    int firstVisibleItem = 0;
    int totalItemCount = 0;
    private RefreshableListLayoutBinding notificationBinding;
    /**
     * Backing list shared by the adapter, the view holders and the response handler. It is created
     * in setupRecyclerView, so that must run before any response arrives, which the call order in
     * onCreate ensures.
     */
    private ArrayList<RESULT> notifications;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_list);
        notificationBinding.toolbar.setActionBarTitle(getIntent().getStringExtra("title"));
        setupListeners();
        setupRecyclerView();
        fetchNotifications();
    }

    @Override
    public void onError(String url, int statusCode, String statusMessage) {
        notificationBinding.progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(this, getString(R.string.error));
    }

    @Override
    public void onFailure() {
        notificationBinding.progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }

    @Override
    public void onSuccess(int callType, String responseData, int requestCode) throws IOException {
        notificationBinding.progressBar.setVisibility(View.GONE);
        // Request code 0 is a full load from fetchNotifications. The list is replaced rather than
        // appended, so a pull-to-refresh does not duplicate rows.
        if (requestCode == 0) {
            GetNotificationListResponse notificationListResponse = new ObjectMapper().readValue(responseData, GetNotificationListResponse.class);
            if (notificationListResponse.getCODE() == 200) {
                nextPage = notificationListResponse.getNEXT();
                notifications.clear();
                notifications.addAll(notificationListResponse.getRESULT());
                CommonUtils.animateRecyclerView(notificationBinding.recyclerView);
                // A successful full load counts as having seen the notifications, so the stored
                // have_notification flag is cleared.
                PrefsManager.getInstance().setBoolean(this, "have_notification", false);
            } else if (notificationListResponse.getCODE() == 202) {
                notifications.clear();
                CommonUtils.animateRecyclerView(notificationBinding.recyclerView);
            } else {
                CommonUtils.showToast(this, notificationListResponse.getMESSAGE());
            }
        } else if (requestCode == 1) {
            GetNotificationListResponse notificationListResponse = new ObjectMapper().readValue(responseData, GetNotificationListResponse.class);
            if (notificationListResponse.getCODE() == 200) {
                nextPage = notificationListResponse.getNEXT();
                notifications.addAll(notificationListResponse.getRESULT());
                CommonUtils.animateRecyclerView(notificationBinding.recyclerView);
            } else {
                CommonUtils.showToast(this, notificationListResponse.getMESSAGE());
                // On a next-page load a 202 shows the server message and leaves the rows already
                // loaded in place.
                if (notificationListResponse.getCODE() == 202) {
                    CommonUtils.animateRecyclerView(notificationBinding.recyclerView);
                }
            }
        }
        // Runs for every successful response, so the empty-state text follows the current list
        // size.
        updateEmptyState();
    }

    /**
     * Binds each RESULT to a row. It reads the activity's notifications list directly, so its
     * count and contents are whatever that list holds at bind time.
     */
    class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

        @NonNull
        @Override
        public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(NotificationListActivity.this).inflate(R.layout.layout_notification_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
            // Builds a display title from the notification type by splitting on underscores,
            // capitalizing each word and then removing "Add". For example, "add_task" becomes "Add
            // Task " and then " Task ". A type that is null or empty, is shorter than 3 characters
            // or has no underscore gets an empty title.
            StringBuilder title = new StringBuilder();
            if (notifications.get(position).getNotificationType() != null && !notifications.get(position).getNotificationType().isEmpty() && notifications.get(position).getNotificationType().contains("_") && notifications.get(position).getNotificationType().length() > 2) {
                String[] addTrim = notifications.get(position).getNotificationType().split("_");
                for (String word : addTrim) {
                    title.append(word.substring(0, 1).toUpperCase()).append(word.substring(1, word.length())).append(" ");
                }
            }
            holder.itemBinding.icon.setImageResource(iconForType(holder.getAdapterPosition()));
            try {
                holder.itemBinding.title.setText(title.toString().replace("Add", ""));
            } catch (Exception e) {
                e.printStackTrace();
                holder.itemBinding.title.setText("");
            }
            holder.itemBinding.detail.setText(notifications.get(position).getNotificationText());
            holder.itemBinding.time.setText(CommonUtils.timeAgo(NotificationListActivity.this, notifications.get(position).getInsertedOn()));
            // A date header is shown above the first row and above any row whose day differs from
            // the row before it, which groups the list by day.
            if (shouldShowDate(holder.getAdapterPosition())) {
                holder.itemBinding.date.setText(CommonUtils.convertDateFormat(notifications.get(position).getInsertedOn(), "dd MMMM yyyy", "yyyy-MM-dd HH:mm:ss"));
                holder.itemBinding.date.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.date.setVisibility(View.GONE);
            }
        }

        /**
         * Maps a notification type to its icon. Several types share one drawable, and any unlisted
         * type falls back to the info icon. A null type is switched on as an empty string, so it
         * also falls back.
         */
        private int iconForType(int position) {
            switch (notifications.get(position).getNotificationType() != null ? notifications.get(position).getNotificationType() : "") {
                case "add_task":
                    return R.drawable.drawable_tasks;
                case "profile_request":
                case "update_profile":
                    return R.drawable.drawable_profile_notification;
                case "add_news":
                case "add_article":
                case "add_gallery":
                case "add_notification":
                    return R.drawable.drawable_news;
                default:
                    return R.drawable.drawable_info_notification;
            }
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        /**
         * Position 0 always gets a header. A negative position, such as RecyclerView.NO_POSITION
         * (-1) for a holder that is not bound, gets none instead of reading index -1.
         */
        private boolean shouldShowDate(int position) {
            if (position == 0) {
                return true;
            } else if (position > 0) {
                return CommonUtils.isDateDifferent(notifications.get(position).getInsertedOn(), notifications.get(position - 1).getInsertedOn());
            }
            return false;
        }
    }

    private class NotificationViewHolder extends RecyclerView.ViewHolder {

        private NotificationItemBinding itemBinding;

        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = NotificationItemBinding.bind(itemView);
            // Each click logs an analytics event and then routes by the tapped row's type. Task
            // types open TaskActivity with task_id, and news-like types open NewsDetailActivity
            // with news_id.
            itemBinding.container.setOnClickListener(v -> {
                FirebaseAnalytics.getInstance(NotificationListActivity.this).logEvent("notification_item_click", null);
                switch (notifications.get(getAdapterPosition()).getNotificationType() != null ? notifications.get(getAdapterPosition()).getNotificationType() : "") {
                    case "add_task":
                    case "edit_task": {
                        startActivity(new Intent(NotificationListActivity.this, TaskActivity.class).putExtra("task_id", notifications.get(getAdapterPosition()).getTaskId()));
                        break;
                    }
                    case "add_news":
                    case "edit_news":
                    case "add_article":
                    case "add_gallery": {
                        startActivity(new Intent(NotificationListActivity.this, NewsDetailActivity.class).putExtra("news_id", notifications.get(getAdapterPosition()).getNewsId()));
                        break;
                    }
                    // Every other type, null included, returns to MainMenuActivity with CLEAR_TOP,
                    // passing the news id, the raw type and from=notification.
                    default: {
                        startActivity(new Intent(NotificationListActivity.this, MainMenuActivity.class)
                                .putExtra("news_id", notifications.get(getAdapterPosition()).getNewsId())
                                .putExtra("from", "notification")
                                .putExtra("notif_type", notifications.get(getAdapterPosition()).getNotificationType())
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }

            });


        }
    }

    /**
     * Loads the first page. No parameters are sent, and the response comes back to onSuccess with
     * request code 0. The progress bar stays visible until one of the three callbacks hides it.
     */
    private void fetchNotifications() {
        notificationBinding.progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = RetrofitClient.createService(NotificationListActivity.this, ApiInterface.class);
        HashMap<String, String> getNotificationParam = new HashMap<>();
        Call<ResponseBody> getNotificationCall = apiService.getNotification(getNotificationParam);
        ApiRequestHelper.getInstance().enqueue(NotificationListActivity.this, getNotificationCall, this, 0);
    }

    private void fetchNextPage() {
        notificationBinding.progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = RetrofitClient.createService(NotificationListActivity.this, ApiInterface.class);
        HashMap<String, String> getNotificationParam = new HashMap<>();
        // The cursor from the previous response selects the page, and request code 1 tells
        // onSuccess to append.
        getNotificationParam.put("count", nextPage);
        Call<ResponseBody> getNotificationCall = apiService.getNotification(getNotificationParam);
        ApiRequestHelper.getInstance().enqueue(NotificationListActivity.this, getNotificationCall, this, 1);
    }


    /**
     * The list must exist before the adapter is attached, because getItemCount reads its size on
     * the first layout.
     */
    private void setupRecyclerView() {
        notifications = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        notificationBinding.recyclerView.setLayoutManager(layoutManager);
        notificationBinding.recyclerView.setAdapter(new NotificationAdapter());
        notificationBinding.recyclerView.getAdapter().notifyDataSetChanged();
        notificationBinding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // The next page is skipped once the last response returned "-1" as its cursor.
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount && !nextPage.equals("-1")) {
                    //End of list
                    fetchNextPage();
                }
            }
        });
    }

    private void setupListeners() {
        notificationBinding.progressBar.setVisibility(View.GONE);
        notificationBinding.toolbar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        notificationBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is turned off at once, and the progress bar shown by
                // fetchNotifications marks the reload instead.
                fetchNotifications();
                notificationBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * A null or empty list hides the RecyclerView and shows the status text; a list with rows
     * swaps them back.
     */
    private void updateEmptyState() {
        if (notifications != null && !notifications.isEmpty()) {
            notificationBinding.recyclerView.setVisibility(View.VISIBLE);
            notificationBinding.statusText.setVisibility(View.GONE);
        } else {
            notificationBinding.recyclerView.setVisibility(View.GONE);
            notificationBinding.statusText.setVisibility(View.VISIBLE);
        }
    }
}
