/*
 * Shows a paged news feed in a RecyclerView, with inline video playback, reactions, comments and
 * sharing. loadNews posts the home request (message 1001), and onSuccess clears the list on
 * refresh, appends any priority items and then the page results. The scroll listener asks for more
 * pages while nextPage is not -1. Item callbacks store the target item's index and id in shared
 * fields before sending a like, dislike or share request. onStreamChunk writes the reaction state
 * recorded in isDislike and likeType into the item at that index, and a successful share response
 * launches the chosen app. These fields hold one pending action at a time, so a newer tap
 * overwrites the state of an earlier one.
 */
package com.draroto.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.NewsCommentActivity;
import com.draroto.adapters.HomeNewsAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.databinding.BookmarksFragmentBinding;
import com.draroto.dialogs.ReactionListDialog;
import com.draroto.dialogs.ShareTargetSheet;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.AttachmentListener;
import com.draroto.listeners.StreamListener;
import com.draroto.models.GeneralResponse;
import com.draroto.models.home.HomeModel;
import com.draroto.models.home.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.master.exoplayer.MasterExoPlayerHelper;
import com.stalinani.R;

import com.github.pgreze.reactions.ReactionsConfig;
import com.github.pgreze.reactions.ReactionsConfigBuilder;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

public class NewsGalleryFragment extends BaseScreenFragment implements AttachmentListener, ApiCallback, StreamListener {
    private Activity activity;
    private BookmarksFragmentBinding binding;

    private ReactionsConfig reactionPopup;

    /**
     * The adapter holds this same list object, so it is only mutated in place and never reassigned
     * after onViewCreated.
     */
    private ArrayList<RESULT> newsList;
    private MasterExoPlayerHelper player;
    private HomeNewsAdapter adapter;

    /**
     * newsId, likeType, isDislike and position describe the latest tapped item and are read again
     * when its response comes back.
     */
    private String newsId = "";
    private String likeType = "";
    private boolean isDislike = false;
    /**
     * Indexed by the popup's reaction index: 0, 1 and 2 match the three drawables and the three
     * likeType values chosen in onAttachmentTouched.
     */
    private final String[] reactionNames = new String[]{"Like", "Clap", "Fist"};
    private String shareText;
    private Uri shareImage;
    private ResolveInfo shareTarget;

    /**
     * Index into newsList of the item most recently reacted to or shared.
     */
    private int position;
    /**
     * Set by each loadNews call and read in onSuccess to decide whether to clear the list and
     * scroll to the top.
     */
    private boolean isRefresh;
    /**
     * Page number the server reported for the next request; -1 stops the endless scroll from
     * asking for more.
     */
    private int nextPage = -1;

    /**
     * Callers check connectivity first; both reaction calls use enqueueRaw under message type
     * 9031, which onSuccess does not handle.
     */
    private void dislike() {
        ((MainMenuActivity) activity).setLoading(true);
        ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
        Call<ResponseBody> call = apiInterface.dislikeApi(newsId);
        ApiRequestHelper.getInstance().enqueueRaw(activity, call, this, 9031);
    }

    private void like() {
        ((MainMenuActivity) activity).setLoading(true);
        ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
        Call<ResponseBody> call = apiInterface.likeApi(newsId, likeType);
        ApiRequestHelper.getInstance().enqueueRaw(activity, call, this, 9031);
    }

    /**
     * Records the share on the server first; the share intent itself is fired only after a 200
     * response under message type 1002.
     */
    private void share() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            ((MainMenuActivity) activity).setLoading(true);
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            Call<ResponseBody> call = apiInterface.shareNews(newsId);
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 1002);
        } else
            CommonUtils.showToast(activity, getString(R.string.no_internet));
    }

    @Override
    String screenName() {
        return "gallery";
    }

    private void setupPlayer() {
        // Must run before the adapter is built in onViewCreated, because the adapter receives this
        // player.
        player = new MasterExoPlayerHelper(activity,
                R.id.player,
                false,
                0.75F,
                1,
                false,
                true,
                0L,
                0);
        // 4: zoom resize mode, 2: always show buffering
        player.getPlayerView().setResizeMode(4);
        player.getPlayerView().setShowBuffering(2);
        // Ties playback to this fragment's lifecycle and to the feed list so the helper can manage
        // video as items scroll.
        player.makeLifeCycleAware(this);
        player.attachToRecyclerView(binding.recyclerBookmarks);
    }

    /**
     * Shows the no-internet toast itself, so callers only branch on the result.
     */
    private boolean checkInternet() {
        boolean isConnected = CommonUtils.isNetworkAvailable(activity);
        if (!isConnected)
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        return isConnected;
    }

    private void shareContent() {
        // Image shares attach the stored Uri as EXTRA_STREAM typed image/jpeg; without an image
        // only text/plain is sent, and both carry the title as EXTRA_TEXT.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        if (shareImage != null) {
            share.putExtra(Intent.EXTRA_STREAM, shareImage);
            share.setType("image/jpeg");
        } else {
            share.setType("text/plain");
        }
        // Targets the app picked in the share sheet directly instead of showing a system chooser,
        // so shareTarget must already be set by the sheet's listener.
        share.setClassName(shareTarget.activityInfo.packageName, shareTarget.activityInfo.name);
        startActivity(share);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity request codes are separate from the API message types that reuse 1001 and 1002.
        // A returned item replaces the first entry whose news id matches case-insensitively, and
        // only that row is redrawn.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                RESULT mResult = (RESULT) data.getSerializableExtra("NEWS_EXTRA");
                if (mResult != null) {
                    for (int i = 0; i < newsList.size(); i++) {
                        if (newsList.get(i).getNewsId().equalsIgnoreCase(mResult.getNewsId())) {
                            newsList.set(i, mResult);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK)
            loadNews(true);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BookmarksFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(String errContent, int messageType, String statusCode) {
        if (isAdded() && !activity.isFinishing()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure() {
        if (isAdded() && !activity.isFinishing()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseBody, int messageType) {
        ((MainMenuActivity) activity).setLoading(false);

        // Priority items are converted via a Jackson round-trip to JSON and back into RESULT
        // objects; if that fails it is swallowed, and the page's regular results still load.
        if (messageType == 1001) {
            try {
                HomeModel mResponse = new Gson().fromJson(responseBody, HomeModel.class);
                if (mResponse.getCODE() == 200) {
                    // A non-numeric NEXT throws and is caught by the outer catch, which reports a
                    // failure. A server value of -1 ends paging.
                    nextPage = Integer.parseInt(mResponse.getNEXT());
                    binding.emptyText.setVisibility(View.GONE);
                    binding.recyclerBookmarks.setVisibility(View.VISIBLE);

                    // Only a refresh replaces the list; a paging response appends. When present,
                    // priority items are added ahead of that page's results each time.
                    if (isRefresh)
                        newsList.clear();

                    try {
                        if (!(mResponse.getPRIORITYNEWS() == null || mResponse.getPRIORITYNEWS().isEmpty()))
                            newsList.addAll(new ObjectMapper().readValue(new ObjectMapper().writeValueAsString(mResponse.getPRIORITYNEWS()), new TypeReference<List<RESULT>>() {
                            }));
                    } catch (Exception ignore) {
                    }
                    newsList.addAll(mResponse.getRESULT());
                    adapter.notifyDataSetChanged();

                    if (isRefresh)
                        binding.recyclerBookmarks.smoothScrollToPosition(0);
                } else if (mResponse.getCODE() == 202) {
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.recyclerBookmarks.setVisibility(View.GONE);
                } else {
                    CommonUtils.showToast(activity, mResponse.getMESSAGE());
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.recyclerBookmarks.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                onFailure();
            }
        } else if (messageType == 1002) {
            // Share success both launches the chosen app and bumps the count shown on the matching
            // item.
            GeneralResponse mResponse = new Gson().fromJson(responseBody, GeneralResponse.class);
            if (mResponse.getCode() == 200) {
                shareContent();
                adapter.incrementShareCount(newsId);
            } else
                onFailure();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPlayer();

        newsList = new ArrayList<>();

        // newsList must exist before this point because the adapter keeps a reference to it.
        adapter = new HomeNewsAdapter(activity, this, newsList, this, player);
        binding.recyclerBookmarks.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(() -> {
            loadNews(true);
            // The pull-to-refresh spinner stops at once; progress is shown through the activity's
            // loading state instead.
            binding.refreshLayout.setRefreshing(false);
        });

        // With a 30 px icon size, reactions sit 15 px apart horizontally with 30 px vertical
        // margin.
        int iconSize = getResources().getDimensionPixelSize(R.dimen._15sdp);
        ReactionsConfigBuilder builder = new ReactionsConfigBuilder(activity);
        builder.withReactionSize(iconSize);
        builder.withHorizontalMargin(iconSize / 2);
        builder.withReactionTexts(position -> reactionNames[position]);
        builder.withVerticalMargin(iconSize);
        builder.withPopupGravity(com.github.pgreze.reactions.PopupGravity.PARENT_LEFT);
        builder.withReactions(new int[]{R.drawable.ic_heart, R.drawable.ic_clap, R.drawable.ic_fist});
        reactionPopup = builder.build();

        loadNews(true);

        binding.recyclerBookmarks.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) binding.recyclerBookmarks.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // After a refresh, nextPage comes from the first page's response, so the first
                // scroll to the end asks for that page.
                if (nextPage != -1)
                    loadNews(false);
            }
        });
    }

    private void loadNews(boolean isRefresh) {
        // Refresh omits "count" so the server returns the first page; for paging, count carries
        // nextPage, e.g. a NEXT of "2" sends count=2.
        this.isRefresh = isRefresh;
        if (CommonUtils.isNetworkAvailable(activity)) {
            ((MainMenuActivity) activity).setLoading(true);
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> hashMap = new HashMap<>();
            if (!this.isRefresh) hashMap.put("count", String.valueOf(nextPage));
            hashMap.put("section", "");
            hashMap.put("type", String.valueOf(1));
            Call<ResponseBody> call = apiInterface.home(hashMap);
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 1001);
        } else
            CommonUtils.showToast(activity, getString(R.string.no_internet));
    }

    @Override
    public void onAttachmentTouched(View itemView, MotionEvent event, int type, boolean actionDown, ImageView imageView, String url) {
        // The adapter passes the item's list index in type, and it is stored as both position and
        // the source of newsId.
        this.position = type;
        newsId = newsList.get(type).getNewsId();
        if (actionDown) {
            isDislike = false;
            // The popup receives this touch event so it can track the rest of the gesture;
            // reaction indices 0 to 2 set the like type and send a like when online.
            new com.github.pgreze.reactions.ReactionPopup(activity, reactionPopup, position -> {
                if (position == 0) {
                    likeType = "heart";
                    if (checkInternet())
                        like();
                } else if (position == 1) {
                    likeType = "clap";
                    if (checkInternet())
                        like();
                } else if (position == 2) {
                    likeType = "fist";
                    if (checkInternet())
                        like();
                }
                return position != 3;
            }).onTouch(itemView, event);
        } else {
            // Only the ACTION_DOWN event of the gesture sends a dislike, so move and up events do
            // not repeat the request.
            isDislike = true;
            if (event.getAction() == MotionEvent.ACTION_DOWN && checkInternet())
                dislike();
        }
    }

    @Override
    public void onAttachmentPicked(int type, String from, String newsId) {
        // Overwrites the shared newsId that later like, dislike and share calls read.
        this.newsId = newsId;
        new ReactionListDialog(activity, this.newsId).show();
    }

    @Override
    public void onAttachmentNamed(int type, String from, String newsId, String title) {
        Intent intent = new Intent(activity, NewsCommentActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("news_title", title);
        // Request code 1002 makes a successful return reload the feed in onActivityResult.
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onAttachmentUriPicked(int type, String newsId, String title, Uri attachment) {
        // Stores the item's text and image for shareContent; the listener runs share only after
        // the user picks a target.
        this.position = type;
        this.newsId = newsId;
        this.shareText = title;
        this.shareImage = attachment;
        ShareTargetSheet sheet = new ShareTargetSheet();
        sheet.setAttachment(attachment);
        sheet.show(getChildFragmentManager(), sheet.getTag());
        sheet.setOnTargetSelectedListener(target -> {
            shareTarget = target;
            share();
        });
    }

    @Override
    public void onStreamChunk(int type, String url, int userType) {
        ((MainMenuActivity) activity).setLoading(false);
        // Updates only the stored position; any exception, such as that index no longer being in
        // range after a refresh, is printed and ignored.
        try {
            if (isDislike)
                newsList.get(position).setIsLike("dislike");
            else {
                newsList.get(position).setIsLike("like");
                newsList.get(position).setLikeType(likeType);
            }
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStreamComplete() {

    }

    @Override
    public void onStreamError(String responseBody, int messageType, String errorMessage) {

    }
}
