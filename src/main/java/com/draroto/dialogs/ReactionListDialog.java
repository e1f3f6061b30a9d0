/*
 * Shows, in a paged full-screen dialog, the entries returned by the totalLikedFriend endpoint for
 * one reaction type. onCreate binds the views and requests the first page if the network is up. It
 * then reports the screen to analytics and attaches the adapter and an endless-scroll listener.
 * Each request goes through ApiRequestHelper with this dialog as the ApiCallback. onSuccess parses
 * the JSON, replaces or extends the shared reactions list depending on firstPage, stores the next
 * cursor and toggles the empty view. The cursor "-1" stops further paging.
 */
package com.draroto.dialogs;

import android.app.Activity;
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
import com.draroto.adapters.ReactionAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.friendreactionmodel.FriendReactionResponse;
import com.draroto.models.friendreactionmodel.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

public class ReactionListDialog extends Dialog implements ApiCallback {

    private Context context;
    private ImageView closeButton;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private ReactionAdapter adapter;
    private ProgressBar progressBar;

    /**
     * The adapter holds this same list. onSuccess mutates it in place and then notifies the
     * adapter, so the field must not be reassigned to a new list.
     */
    public ArrayList<RESULT> reactions = new ArrayList<>();

    /**
     * Records whether the latest request was for the first page, so onSuccess knows to clear old
     * rows before adding new ones.
     */
    private boolean firstPage = false;
    /**
     * Cursor for the next page. The initial "-1" blocks onLoadMore until a response supplies a
     * real cursor.
     */
    private String nextCursor = "-1";
    private String reactionType = "";

    public ReactionListDialog(@NonNull Context context, String reactionType) {
        super(context);
        this.context = context;
        this.reactionType = reactionType;
    }

    /**
     * Shared by onCreate and onLoadMore. When offline it toasts and returns false, and no request
     * is made.
     */
    private boolean checkInternet() {
        if (!CommonUtils.isNetworkAvailable(context)) {
            CommonUtils.showToast(context, context.getString(R.string.no_internet));
            return false;
        }
        return true;
    }

    private void updateEmptyState() {
        if (reactions.isEmpty()) {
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
        setContentView(R.layout.dialog_reaction_friend_list);
        setCancelable(true);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Width and height are the display size in pixels, and the window is set to exactly that
        // size.
        int width = display.getWidth();
        int height = display.getHeight();

        if (getWindow() != null) {
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
        }
        bindViews();
        // The request is enqueued before setupList creates the adapter. onSuccess uses the
        // adapter, so no response may be delivered before onCreate finishes.
        if (checkInternet()) {
            loadReactions(true);
        }

        // Casts context to Activity, so this dialog also requires an Activity context.
        FirebaseAnalytics.getInstance(context).setCurrentScreen((Activity) context, "TotalNewsLikes", "MainMenuActivity");
        setupList();
    }

    @Override
    public void onError(String error, int code, String request) {
        // Error and failure only hide the spinner and toast. The list and cursor stay as they
        // were, so a later scroll retries with the same cursor.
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
            final FriendReactionResponse response = new ObjectMapper().readValue(body, FriendReactionResponse.class);
            // On 200, the cursor comes from getnEXT, so 20 becomes "20". A first-page response
            // clears old rows first, while later pages append.
            if (response.getcODE() == 200) {
                nextCursor = String.valueOf(response.getnEXT());

                if (firstPage) {
                    reactions.clear();
                }
                reactions.addAll(response.getrESULT());
                CommonUtils.animateRecyclerView(recyclerView);
                adapter.notifyDataSetChanged();
            } else if (response.getcODE() == 202) {
                reactions.clear();
                CommonUtils.animateRecyclerView(recyclerView);
            } else {
                // Any other code shows the server's message and leaves the list and cursor
                // unchanged.
                CommonUtils.showToast(context, response.getMessage());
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

    private void loadReactions(boolean firstPage) {
        progressBar.setVisibility(View.VISIBLE);
        this.firstPage = firstPage;
        final ApiInterface apiService = RetrofitClient.createService(context, ApiInterface.class);
        // The first page always sends "0", whatever cursor is stored; later pages send the cursor
        // from the previous response. onSuccess does not inspect the request id 9031.
        final Call<ResponseBody> call = apiService.totalLikedFriend(firstPage ? "0" : nextCursor, reactionType);
        ApiRequestHelper.getInstance().enqueue(context, call, this, 9031);
    }

    private void setupList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ReactionAdapter(context, reactions);
        recyclerView.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        CommonUtils.animateRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Does nothing while the cursor is "-1", as before the first response or when
                // getnEXT returned -1.
                if (!nextCursor.equalsIgnoreCase("-1")) {
                    if (checkInternet()) {
                        loadReactions(false);
                    }
                }
            }
        });
    }

}
