/*
 * Shows, in a paged full-screen dialog, the users returned by the referralUserList endpoint.
 * onCreate binds the views and requests the first page if the network is up. It then logs a
 * SCREEN_VIEW analytics event and attaches the adapter and an endless-scroll listener. Responses
 * come back through the ApiCallback methods. onSuccess parses the JSON, clears or extends the
 * shared results list depending on firstPage, stores the next cursor and switches between the list
 * and the empty view. Paging stops while the cursor is "-1".
 */
package com.draroto.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.adapters.ReferredAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.referralresponsemodel.RESULT;
import com.draroto.models.referralresponsemodel.ReferralResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

public class ReferralListDialog extends Dialog implements ApiCallback {

    private Context context;
    private ImageView closeButton;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private ReferredAdapter adapter;
    private ProgressBar progressBar;

    /**
     * The adapter holds this same list. onSuccess changes it in place before notifying the
     * adapter, so the field must not be reassigned to a new list.
     */
    public ArrayList<RESULT> results = new ArrayList<>();

    /**
     * Set by each loadFriends call, so onSuccess can tell a first-page response, which replaces
     * the rows, from a later one, which adds to them.
     */
    private boolean firstPage = false;
    /**
     * Next-page cursor. The starting value "-1" keeps onLoadMore idle until a 200 response sets a
     * new value.
     */
    private String nextCursor = "-1";

    public ReferralListDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Used before the first load and before each further page. When offline it toasts and returns
     * false, and no request is sent.
     */
    private boolean checkInternet() {
        if (!CommonUtils.isNetworkAvailable(context)) {
            CommonUtils.showToast(context, context.getString(R.string.no_internet));
            return false;
        }
        return true;
    }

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
        setContentView(R.layout.dialog_friend_list);
        setCancelable(true);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The window is sized to exactly these pixel dimensions of the display.
        int width = display.getWidth();
        int height = display.getHeight();

        if (getWindow() != null) {
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
        }
        bindViews();
        // The request is enqueued before setupList creates the adapter. onSuccess needs the
        // adapter, so responses must arrive only after onCreate has returned.
        if (checkInternet()) {
            loadFriends(true);
        }

        // Reports the popup as a screen view through a SCREEN_VIEW event, with the screen name and
        // class in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "ReferralPopUp");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        setupList();
    }

    @Override
    public void onError(String error, int code, String request) {
        // Both error paths only hide the spinner and toast. The list and cursor are untouched, so
        // scrolling again retries from the same cursor.
        progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(context, context.getString(R.string.error));
    }

    @Override
    public void onFailure() {
        progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(context, context.getString(R.string.failure_msg));
    }

    @Override
    public void onSuccess(int code, String body, int reqId) throws IOException {
        progressBar.setVisibility(View.GONE);

        try {
            final ReferralResponse response = new ObjectMapper().readValue(body, ReferralResponse.class);
            if (response.getCODE() == 200) {
                response.getUSERINFO();
                // On 200, the next cursor is taken from getCOUNT, so a count of 40 stores "40". A
                // first-page response clears old rows before the new ones are appended.
                nextCursor = String.valueOf(response.getCOUNT());

                if (firstPage) {
                    results.clear();
                }
                results.addAll(response.getRESULT());
                CommonUtils.animateRecyclerView(recyclerView);
                adapter.notifyDataSetChanged();
            } else if (response.getCODE() == 202) {
                response.getUSERINFO();
                results.clear();
                CommonUtils.animateRecyclerView(recyclerView);
            } else {
                // Any other code shows the server's message, with list and cursor unchanged.
                CommonUtils.showToast(context, response.getMESSAGE());
            }
        } catch (Exception e) {
            CommonUtils.showToast(context, context.getString(R.string.error));
            e.printStackTrace();
        }
        // Runs for every delivered response, whatever its code.
        updateEmptyState();
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        emptyView = findViewById(R.id.tv_no_data_found);
        recyclerView = findViewById(R.id.rv_dialog_friend_list);
        progressBar = findViewById(R.id.pb);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void loadFriends(boolean firstPage) {
        progressBar.setVisibility(View.VISIBLE);
        this.firstPage = firstPage;
        final ApiInterface apiService = RetrofitClient.createService(context, ApiInterface.class);
        // The first page always sends "0"; later pages send the cursor stored by the previous 200
        // response. onSuccess does not inspect the request id 9031.
        final Call<ResponseBody> call = apiService.referralUserList(firstPage ? "0" : nextCursor);
        ApiRequestHelper.getInstance().enqueue(context, call, this, 9031);
    }

    private void setupList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ReferredAdapter(context, results);
        recyclerView.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        CommonUtils.animateRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Does nothing while the cursor is "-1", as before any 200 response or when
                // getCOUNT returned -1.
                if (!nextCursor.equalsIgnoreCase("-1")) {
                    if (checkInternet()) {
                        loadFriends(false);
                    }
                }
            }
        });
    }

}
