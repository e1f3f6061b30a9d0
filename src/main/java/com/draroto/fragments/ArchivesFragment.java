/*
 * Shows the user's archived news in a RecyclerView and handles reactions, dislikes, sharing and
 * comments on those items. loadArchives fetches the list through ApiRequestHelper with request
 * code 1001, and onSuccess rebuilds newsList, which the HomeNewsAdapter received in onViewCreated,
 * then notifies the adapter. Item taps arrive through the AttachmentListener methods, which store
 * position and newsId in fields before a request starts, so the later callbacks onSuccess and
 * onStreamChunk know which item to update. Sharing runs in steps: a target is picked in
 * ShareTargetSheet, the share is reported to the server, and only a CODE 200 reply launches the
 * share intent. The host activity must be a MainMenuActivity, because the loading indicator is
 * driven through a cast.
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

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.NewsCommentActivity;
import com.draroto.adapters.HomeNewsAdapter;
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

import com.github.pgreze.reactions.PopupGravity;
import com.github.pgreze.reactions.ReactionPopup;
import com.github.pgreze.reactions.ReactionsConfig;
import com.github.pgreze.reactions.ReactionsConfigBuilder;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ArchivesFragment extends BaseScreenFragment implements AttachmentListener, ApiCallback, StreamListener {
    private BookmarksFragmentBinding binding;
    private Activity activity;
    /**
     * Assigned once in onViewCreated and handed to the adapter. After that it is only changed in
     * place (clear, addAll, set), each time followed by a notify call.
     */
    private ArrayList<RESULT> newsList;
    private HomeNewsAdapter adapter;
    /**
     * Built once in onViewCreated with three reactions, whose indexes 0, 1 and 2 are the choice
     * values handled in onAttachmentTouched.
     */
    private ReactionsConfig reactionPopup;
    /**
     * Index of the item last touched or shared; onStreamChunk updates newsList at this index.
     */
    private int position;
    private MasterExoPlayerHelper player;
    private String shareText;
    /**
     * Id of the item that the next like, dislike or share request targets. onSuccess also uses it
     * to raise that item's share count.
     */
    private String newsId = "";
    private Uri imageUri;
    /**
     * Set to heart, clap or fist by the reaction popup and sent by likeNews; onStreamChunk copies
     * it into the item as its like type.
     */
    private String reactionType = "";
    /**
     * Activity chosen in ShareTargetSheet, which shareContent opens directly.
     */
    private ResolveInfo shareTarget;
    /**
     * Chooses the branch onStreamChunk applies: true after a dislike touch, false when the
     * reaction popup was used.
     */
    private boolean isDislike = false;
    /**
     * Popup labels looked up by reaction index, so index 0 shows Like under the heart icon.
     */
    private final String[] reactionNames = {"Like", "Clap", "Fist"};

    private void dislikeNews() {
        ((MainMenuActivity) activity).setLoading(true);
        ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
        retrofit2.Call<ResponseBody> call = apiInterface.dislikeApi(newsId);
        // Uses the same code 9031 as likeNews, and onSuccess has no branch for it. The item's like
        // state is set in onStreamChunk, which reads isDislike to tell the two cases apart. There
        // is no network check here; onAttachmentTouched calls checkNetwork first.
        ApiRequestHelper.getInstance().enqueueRaw(
                activity,
                call,
                this,
                9031
        );
    }

    private void likeNews() {
        ((MainMenuActivity) activity).setLoading(true);
        ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
        // reactionType must already hold the chosen reaction; the popup listener assigns it just
        // before this call.
        retrofit2.Call<ResponseBody> call = apiInterface.likeApi(newsId, reactionType);
        ApiRequestHelper.getInstance().enqueueRaw(
                activity,
                call,
                this,
                9031
        );
    }

    private void shareNews() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            ((MainMenuActivity) activity).setLoading(true);
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            retrofit2.Call<ResponseBody> call = apiInterface.shareNews(newsId);
            // Code 1002 sends the reply to the share branch of onSuccess, which opens the share
            // intent only on CODE 200.
            ApiRequestHelper.getInstance().enqueue(
                    activity,
                    call,
                    this,
                    1002
            );
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    private void loadArchives() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            ((MainMenuActivity) activity).setLoading(true);
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            // Sends an empty parameter map. Request code 1001 sends the reply to the list branch
            // of onSuccess.
            retrofit2.Call<ResponseBody> call = apiInterface.archives(new HashMap<>());
            ApiRequestHelper.getInstance().enqueue(
                    activity,
                    call,
                    this,
                    1001
            );
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    private void setupPlayer() {
        // Must run before the adapter is built in onViewCreated, because HomeNewsAdapter takes
        // this player.
        player = new MasterExoPlayerHelper(activity, R.id.player, false, 0.75f, 1, false, true, 0L, 0);
        player.getPlayerView().setResizeMode(4);
        player.getPlayerView().setShowBuffering(2);
        player.makeLifeCycleAware(this);
        player.attachToRecyclerView(binding.recyclerBookmarks);
    }

    /**
     * Shows the no-internet toast and returns false when offline, so a caller can guard a request
     * with one condition.
     */
    private boolean checkNetwork() {
        if (!CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
            return false;
        }
        return true;
    }

    /**
     * Sends straight to the chosen target's activity through setClassName instead of a chooser.
     * With an image Uri the intent carries it as EXTRA_STREAM typed image/jpeg; without one it
     * sends only the title text as text/plain. shareTarget is set before this runs, because
     * shareContent is reached only from the reply to shareNews, which the sheet's selection
     * listener starts.
     */
    private void shareContent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        if (imageUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/jpeg");
        } else {
            shareIntent.setType("text/plain");
        }
        shareIntent.setClassName(
                shareTarget.activityInfo.packageName,
                shareTarget.activityInfo.name
        );
        startActivity(shareIntent);
    }

    /**
     * Receives each touch event on an item's reaction control. When canDisLike is false the touch
     * sends a dislike, and only on ACTION_DOWN, so one tap gives one request rather than one per
     * move or up event. Otherwise the event is handed to a ReactionPopup built from reactionPopup.
     */
    @Override
    public void onAttachmentTouched(View view, MotionEvent event, int position,
                                    boolean canDisLike, ImageView imageView, String url) {
        this.position = position;
        newsId = newsList.get(position).getNewsId();
        if (!canDisLike) {
            isDislike = true;
            if (event.getAction() == MotionEvent.ACTION_DOWN && checkNetwork()) {
                dislikeNews();
            }
        } else {
            isDislike = false;
            new ReactionPopup(activity, reactionPopup, choice -> {
                // Choices 0, 1 and 2 map to heart, clap and fist, the same order as the drawables
                // set in onViewCreated. Each one checks the network before calling likeNews.
                if (choice == 0) {
                    reactionType = "heart";
                    if (checkNetwork()) likeNews();
                } else if (choice == 1) {
                    reactionType = "clap";
                    if (checkNetwork()) likeNews();
                } else if (choice == 2) {
                    reactionType = "fist";
                    if (checkNetwork()) likeNews();
                }
                // Returns false only for choice 3; every other value returns true, including
                // values with no branch.
                return choice != 3;
            }).onTouch(view, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the first item whose id matches the returned one, ignoring case, and refreshes
        // only that row. A missing extra or no match leaves the list as it was.
        if (requestCode == 1001 &&
                resultCode == Activity.RESULT_OK && data != null) {
            RESULT result = (RESULT) data.getSerializableExtra("NEWS_EXTRA");
            if (result != null) {
                for (int i = 0; i < newsList.size(); i++) {
                    if (newsList.get(i).getNewsId().equalsIgnoreCase(result.getNewsId())) {
                        newsList.set(i, result);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else if (requestCode == 1002 &&
                resultCode == Activity.RESULT_OK) {
            loadArchives();
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Kept for the network helpers, toasts and the casts to MainMenuActivity.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BookmarksFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(String response, int errorCode, String message) {
        // Does nothing once the fragment is detached or the activity is finishing, so no loader
        // change or toast reaches a screen that is going away.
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
    public void onSuccess(int code, String response, int request) {
        ((MainMenuActivity) activity).setLoading(false);
        if (request == 1001) {
            try {
                // Any exception while parsing or binding goes to onFailure, which hides the loader
                // and shows the failure toast.
                HomeModel homeDataModel = new Gson().fromJson(response, HomeModel.class);
                if (homeDataModel.getCODE() == 200) {
                    binding.emptyText.setVisibility(View.GONE);
                    binding.recyclerBookmarks.setVisibility(View.VISIBLE);
                    // On CODE 200 the list is rebuilt with priority news first, then the regular
                    // results. For example, 2 priority items and 5 results give 7 rows, with the
                    // priority items at indexes 0 and 1.
                    newsList.clear();
                    try {
                        if (homeDataModel.getPRIORITYNEWS() != null &&
                                !homeDataModel.getPRIORITYNEWS().isEmpty()) {
                            // Priority news is written back to JSON and read again with Jackson as
                            // List<RESULT>, which turns whatever getPRIORITYNEWS holds into RESULT
                            // items. A failure here is swallowed, so the regular results still
                            // load without the priority rows.
                            List<RESULT> prioirtyNews = new ObjectMapper().readValue(
                                    new ObjectMapper().writeValueAsString(homeDataModel.getPRIORITYNEWS()),
                                    new TypeReference<List<RESULT>>() {
                                    }
                            );
                            newsList.addAll(prioirtyNews);
                        }
                    } catch (Exception ignore) {
                    }
                    newsList.addAll(homeDataModel.getRESULT());
                    adapter.notifyDataSetChanged();
                    binding.recyclerBookmarks.smoothScrollToPosition(0);
                } else if (homeDataModel.getCODE() == 202) {
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.recyclerBookmarks.setVisibility(View.GONE);
                } else {
                    CommonUtils.showToast(activity, homeDataModel.getMESSAGE());
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.recyclerBookmarks.setVisibility(View.GONE);
                }
            } catch (Exception ignore) {
                onFailure();
            }
        } else if (request == 1002) {
            Gson gson = new Gson();
            GeneralResponse generalResponse = gson.fromJson(response, GeneralResponse.class);
            // Only CODE 200 launches the share intent and raises the share count for newsId in the
            // adapter; any other code reports failure.
            if (generalResponse.getCode() == 200) {
                shareContent();
                adapter.incrementShareCount(newsId);
            } else {
                onFailure();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPlayer();
        // Created before the adapter because the adapter is handed this list. Later updates change
        // it in place and then notify the adapter.
        newsList = new ArrayList<>();
        adapter = new HomeNewsAdapter(activity, this, newsList, this, player);
        binding.recyclerBookmarks.setAdapter(adapter);
        // The swipe spinner is stopped at once; progress is shown instead through the activity's
        // loading indicator, which loadArchives turns on.
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadArchives();
            binding.refreshLayout.setRefreshing(false);
        });
        int size = getResources().getDimensionPixelSize(R.dimen._15sdp);
        ReactionsConfigBuilder builder = new ReactionsConfigBuilder(activity);
        builder.withReactionSize(size);
        builder.withHorizontalMargin(size / 2);
        // Labels come from reactionNames by index, so that array must keep the same length and
        // order as the drawables set below.
        builder.withReactionTexts(item -> reactionNames[item]);
        builder.withVerticalMargin(size);
        builder.withPopupGravity(PopupGravity.PARENT_LEFT);
        builder.withReactions(new int[]{R.drawable.ic_heart, R.drawable.ic_clap, R.drawable.ic_fist});
        reactionPopup = builder.build();
        loadArchives();
    }

    /**
     * Stores newsId so that later calls target the same item, then opens the reaction list for it.
     */
    @Override
    public void onAttachmentPicked(int position, String url, String newsId) {
        this.newsId = newsId;
        new ReactionListDialog(activity, this.newsId).show();
    }

    /**
     * Opens comments with request code 1002, so a RESULT_OK return reloads the archive list in
     * onActivityResult.
     */
    @Override
    public void onAttachmentNamed(int position, String url, String newsId, String categoryName) {
        Intent intent = new Intent(activity, NewsCommentActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("news_title", categoryName);
        startActivityForResult(intent, 1002);
    }

    /**
     * Stores the share details, then waits for a target. shareNews runs only once a target is
     * picked in the sheet, and its CODE 200 reply makes shareContent use these fields.
     */
    @Override
    public void onAttachmentUriPicked(int position, String newsId, String newsTitle, Uri imageUri) {
        this.position = position;
        this.newsId = newsId;
        this.shareText = newsTitle;
        this.imageUri = imageUri;

        ShareTargetSheet sheet = new ShareTargetSheet();
        sheet.setAttachment(imageUri);
        sheet.show(getChildFragmentManager(), sheet.getTag());
        sheet.setOnTargetSelectedListener(target -> {
            shareTarget = target;
            shareNews();
        });
    }

    /**
     * Sets the like state of the item at position: dislike when isDislike is true, otherwise like
     * with reactionType as the like type. It then refreshes that row. An out-of-range position or
     * any other exception is printed and ignored.
     */
    @Override
    public void onStreamChunk(int code, String response, int stateCode) {
        ((MainMenuActivity) activity).setLoading(false);
        try {
            if (isDislike) {
                newsList.get(position).setIsLike("dislike");
            } else {
                newsList.get(position).setIsLike("like");
                newsList.get(position).setLikeType(reactionType);
            }
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStreamError(String chunk, int requestCode, String responseBody) {

    }

    @Override
    public void onStreamComplete() {

    }

    @Override
    String screenName() {
        return "Archives";
    }
}
