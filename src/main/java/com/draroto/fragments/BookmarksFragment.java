/*
 * Lists the user's bookmarked news in a RecyclerView that plays inline video and supports
 * reactions, dislikes, comments and sharing. `onViewCreated` builds the player, the list and
 * adapter, the pull-to-refresh handler and the reaction popup config, then loads bookmarks under
 * call id 1001. The adapter reports taps through the `AttachmentListener` methods. These store the
 * tapped item in the shared fields `position`, `newsId`, `reactionType`, `isDislike` and the share
 * fields. The later network callbacks read those fields to decide which row to update or what to
 * share. A newer tap therefore overwrites what an earlier, still pending request will apply to.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

public class BookmarksFragment extends BaseScreenFragment implements AttachmentListener, ApiCallback, StreamListener {

    /**
     * Taken from `getActivity()` in `onAttach`. It is cast to `MainMenuActivity` wherever the
     * loading indicator is toggled.
     */
    private Activity activity;

    private BookmarksFragmentBinding binding;

    private MasterExoPlayerHelper player;

    /**
     * Handed to the adapter in `onViewCreated`. Later loads clear and refill this same list and
     * then notify the adapter, rather than assigning a new list.
     */
    private ArrayList<RESULT> bookmarks;
    private com.draroto.adapters.HomeNewsAdapter bookmarkAdapter;

    /**
     * Row index of the most recent like, dislike or share tap. `onStreamChunk` uses it to pick the
     * row to update.
     */
    private int position;

    /**
     * Id of the news item that the next like, dislike or share request acts on.
     */
    private String newsId = "";
    /**
     * One of "heart", "clap" or "fist", set from the popup index just before `likeNews` runs.
     */
    private String reactionType = "";
    private String shareText;
    private Uri shareImage;

    private ResolveInfo shareTarget;

    /**
     * True after a dislike tap and false after a like tap. `onStreamChunk` uses it to choose
     * between marking the row "dislike" and marking it "like" with `reactionType`.
     */
    private boolean isDislike = false;
    private ReactionsConfig reactionPopup;

    /**
     * Index-matched with the drawable array in `onViewCreated`: label 0 goes with the heart icon,
     * 1 with the clap icon, 2 with the fist icon.
     */
    private final String[] reactionLabels = new String[]{"Like", "Clap", "Fist"};

    /**
     * Sends an empty parameter map. The response comes back to `onSuccess` under id 1001.
     */
    private void loadBookmarks() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            ((MainMenuActivity) this.activity).setLoading(true);
            Call<ResponseBody> home = RetrofitClient.createService(activity, ApiInterface.class).bookmarks(new HashMap<>());
            ApiRequestHelper.getInstance().enqueue(activity, home, this, 1001);
        } else {
            CommonUtils.showToast(this.activity, getString(R.string.no_internet));
        }
    }

    /**
     * Has no network check of its own; its caller runs `checkInternet` first. Like and dislike
     * share call id 9031 and go through `enqueueRaw`, and `onSuccess` has no branch for that id.
     */
    private void dislikeNews() {
        ((MainMenuActivity) this.activity).setLoading(true);
        Call<ResponseBody> likeCall = RetrofitClient.createService(activity, ApiInterface.class).dislikeApi(newsId);
        ApiRequestHelper.getInstance().enqueueRaw(activity, likeCall, this, 9031);
    }

    /**
     * Sends the current `newsId` and `reactionType`, so both must be set before this is called.
     */
    private void likeNews() {
        ((MainMenuActivity) this.activity).setLoading(true);
        Call<ResponseBody> likeCall = RetrofitClient.createService(activity, ApiInterface.class).likeApi(newsId, reactionType);
        ApiRequestHelper.getInstance().enqueueRaw(activity, likeCall, this, 9031);
    }

    /**
     * The server is told about the share first. Only a 200 reply under id 1002 opens the chosen
     * app, through `launchShare`.
     */
    private void shareNews() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            ((MainMenuActivity) this.activity).setLoading(true);
            Call<ResponseBody> shareNewsCall = RetrofitClient.createService(activity, ApiInterface.class).shareNews(newsId);
            ApiRequestHelper.getInstance().enqueue(activity, shareNewsCall, this, 1002);
        } else {
            CommonUtils.showToast(this.activity, getString(R.string.no_internet));
        }
    }

    private void setupPlayer() {
        player = new MasterExoPlayerHelper(activity, R.id.player, false, 0.75f, 1, false, true, 0, 0);
        player.getPlayerView().setResizeMode(4);
        player.getPlayerView().setShowBuffering(2);
        // Ties the player to this fragment's lifecycle. Attaching it to the list needs `binding`,
        // which is why setup runs in `onViewCreated` and not earlier.
        player.makeLifeCycleAware(this);
        player.attachToRecyclerView(binding.recyclerBookmarks);
    }

    /**
     * Shows the no-internet toast and returns false when offline, so that each reaction path can
     * skip its request.
     */
    private boolean checkInternet() {
        if (!CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
            return false;
        }
        return true;
    }

    /**
     * Builds an explicit `ACTION_SEND` intent aimed at the component picked in the share sheet.
     * With an image URI it sends the title plus the image as `image/jpeg`; without one it sends
     * the title as `text/plain`.
     */
    private void launchShare() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, shareText);
        if (shareImage != null) {
            i.putExtra(Intent.EXTRA_STREAM, shareImage);
            i.setType("image/jpeg");
        } else {
            i.setType("text/plain");
        }
        // shareTarget is set by the target sheet's listener before shareNews runs, so it is
        // non-null here.
        i.setClassName(shareTarget.activityInfo.packageName, shareTarget.activityInfo.name);
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads the whole list whatever the request or result code is, for example after
        // returning from the comments screen opened with request 1002.
        super.onActivityResult(requestCode, resultCode, data);
        loadBookmarks();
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
    public void onError(String call, int statusCode, String message) {
        if (isAdded() && !activity.isFinishing()) {
            ((MainMenuActivity) this.activity).setLoading(false);
            CommonUtils.showToast(this.activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure() {
        if (isAdded() && !activity.isFinishing()) {
            ((MainMenuActivity) this.activity).setLoading(false);
            CommonUtils.showToast(this.activity, getString(R.string.failure_msg));
        }
    }

    /**
     * Clears the loading indicator for every response id. Id 1001 rebuilds the list and id 1002
     * finishes a share; any other id only clears the indicator.
     */
    @Override
    public void onSuccess(int responseCode, String responseBody, int id) throws IOException {
        ((MainMenuActivity) this.activity).setLoading(false);
        if (id == 1001) {
            try {
                HomeModel home = new Gson().fromJson(responseBody, HomeModel.class);
                // Code 200 shows the list, 202 means there are no bookmarks and shows the empty
                // text, and any other code shows the server message along with the empty text.
                if (home.getCODE() == 200) {
                    binding.emptyText.setVisibility(View.GONE);
                    binding.recyclerBookmarks.setVisibility(View.VISIBLE);
                    bookmarks.clear();
                    try {
                        if (home.getPRIORITYNEWS() != null && !home.getPRIORITYNEWS().isEmpty()) {
                            // Priority news has a different type, so it is written out to JSON
                            // with Jackson and read back as `List<RESULT>`. A conversion error is
                            // swallowed, so the regular results below still appear.
                            bookmarks.addAll(new ObjectMapper().readValue(new ObjectMapper().writeValueAsString(home.getPRIORITYNEWS()), new TypeReference<List<RESULT>>() {
                            }));
                        }
                    } catch (Exception ignored) {
                    }
                    // Priority items are added before the regular ones, so they appear at the top
                    // of the list.
                    bookmarks.addAll(home.getRESULT());
                    bookmarkAdapter.notifyDataSetChanged();
                    binding.recyclerBookmarks.smoothScrollToPosition(0);
                } else if (home.getCODE() == 202) {
                    bookmarks.clear();
                    bookmarkAdapter.notifyDataSetChanged();
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.recyclerBookmarks.setVisibility(View.GONE);
                } else {
                    CommonUtils.showToast(activity, home.getMESSAGE());
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.recyclerBookmarks.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any parse or view error while handling the bookmark response is reported as a
                // generic failure.
                onFailure();
            }
        } else if (id == 1002) {
            GeneralResponse shareNewsResponse = new Gson().fromJson(responseBody, GeneralResponse.class);
            if (shareNewsResponse.getCode() == 200) {
                launchShare();
                // The share count is raised only after the server has confirmed the share.
                bookmarkAdapter.incrementShareCount(newsId);
            } else {
                onFailure();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPlayer();
        bookmarks = new ArrayList<>();
        bookmarkAdapter = new com.draroto.adapters.HomeNewsAdapter(activity, this, bookmarks, this, this.player);
        binding.recyclerBookmarks.setAdapter(bookmarkAdapter);
        // The pull-to-refresh spinner is hidden at once. The activity's loading indicator shows
        // progress instead.
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadBookmarks();
            binding.refreshLayout.setRefreshing(false);
        });
        // One dimension drives the whole popup layout: the reaction size, half of it as the
        // horizontal margin, and all of it as the vertical margin. For a 30 px size that gives 30
        // px icons, a 15 px horizontal margin and a 30 px vertical margin.
        int size = getResources().getDimensionPixelSize(R.dimen._15sdp);
        ReactionsConfigBuilder reactionPopupBuilder = new ReactionsConfigBuilder(activity);
        reactionPopupBuilder.withReactionSize(size);
        reactionPopupBuilder.withHorizontalMargin(size / 2);
        reactionPopupBuilder.withReactionTexts(index -> reactionLabels[index]);
        reactionPopupBuilder.withVerticalMargin(size);
        reactionPopupBuilder.withPopupGravity(com.github.pgreze.reactions.PopupGravity.PARENT_LEFT);
        int[] resources = new int[]{R.drawable.ic_heart, R.drawable.ic_clap, R.drawable.ic_fist};
        reactionPopupBuilder.withReactions(resources);
        reactionPopup = reactionPopupBuilder.build();
        // Runs after the adapter is set, so the response always has a list and adapter to fill.
        loadBookmarks();
    }

    @Override
    public void onAttachmentTouched(View view, MotionEvent event, int position, boolean isLike, ImageView imageView, String url) {
        this.position = position;
        // The news id is read from the bookmark list at the tapped row, and that row is kept for
        // the later update.
        newsId = bookmarks.get(position).getNewsId();
        if (isLike) {
            isDislike = false;
            // Index 0..2 selects heart, clap or fist; index 3 is not handled as a reaction
            new com.github.pgreze.reactions.ReactionPopup(activity, reactionPopup, index -> {
                if (index == 0) {
                    reactionType = "heart";
                    if (checkInternet()) {
                        likeNews();
                    }
                } else if (index == 1) {
                    reactionType = "clap";
                    if (checkInternet()) {
                        likeNews();
                    }
                } else if (index == 2) {
                    reactionType = "fist";
                    if (checkInternet()) {
                        likeNews();
                    }
                }
                // Returns false only for index 3 and true for every other index.
                return index != 3;
            }).onTouch(view, event);
        } else {
            isDislike = true;
            // Only `ACTION_DOWN` sends a dislike, so the move and up events of the same touch do
            // not send it again.
            if (event.getAction() == MotionEvent.ACTION_DOWN && checkInternet()) {
                dislikeNews();
            }
        }
    }

    @Override
    public void onAttachmentPicked(int position, String url, String heading) {
        // The third argument is stored as the news id and passed to the reaction list dialog.
        newsId = heading;
        new ReactionListDialog(activity, newsId).show();
    }

    @Override
    public void onAttachmentNamed(int position, String url, String newsId, String heading) {
        Intent i = new Intent(activity, NewsCommentActivity.class);
        i.putExtra("news_id", newsId);
        i.putExtra("news_title", heading);
        // Request code 1002 brings control back to `onActivityResult`, which reloads the
        // bookmarks.
        startActivityForResult(i, 1002);
    }

    @Override
    public void onAttachmentUriPicked(int position, String newsId, String title, Uri uri) {
        // The share fields are stored before the sheet opens, because the request and the intent
        // are built later from these fields.
        this.position = position;
        this.newsId = newsId;
        this.shareText = title;
        this.shareImage = uri;
        ShareTargetSheet shareTargetSheet = new ShareTargetSheet();
        shareTargetSheet.setAttachment(uri);
        shareTargetSheet.show(getChildFragmentManager(), shareTargetSheet.getTag());
        // Picking a target stores it and sends the share request. The share intent itself is
        // launched only from the 1002 success path.
        shareTargetSheet.setOnTargetSelectedListener(componentName -> {
            shareTarget = componentName;
            shareNews();
        });
    }

    /**
     * Updates the row saved at tap time: "dislike" for a dislike, or "like" with the chosen
     * reaction type. An error here, such as an index past the end after the list was reloaded, is
     * printed and the row is left unchanged.
     */
    @Override
    public void onStreamChunk(int responseCode, String responseBody, int id) throws IOException {
        ((MainMenuActivity) this.activity).setLoading(false);
        try {
            if (isDislike) {
                bookmarks.get(position).setIsLike("dislike");
            } else {
                bookmarks.get(position).setIsLike("like");
                bookmarks.get(position).setLikeType(reactionType);
            }
            bookmarkAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing with stream errors.
     */
    @Override
    public void onStreamError(String url, int responseCode, String responseString) {

    }

    /**
     * Does nothing when a stream completes.
     */
    @Override
    public void onStreamComplete() {

    }

    @Override
    String screenName() {
        return "Bookmarks";
    }

}
