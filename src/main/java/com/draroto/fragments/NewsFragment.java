/*
 * Shows a paged news feed with polls above it and FAQs below it, plus a separate stories strip,
 * and handles reactions, sharing and poll votes on the feed items. Each request goes through
 * ApiRequestHelper with this fragment as the callback. Replies reach onSuccess keyed by a request
 * id: 701 news, 706 stories, 702 FAQs, 703 polls, 704 vote and 707 share. Like and dislike use a
 * raw call whose reply arrives through the stream callbacks instead. A full refresh on the All tab
 * chains 701, then 706, then 702, then 703, each started from the previous reply. Item callbacks
 * store the touched news id, position and reaction in fields that the later request and its reply
 * read back, so only one such action is tracked at a time.
 */
package com.draroto.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.NewsCommentActivity;
import com.draroto.adapters.FaqAdapter;
import com.draroto.adapters.HomeNewsAdapter;
import com.draroto.adapters.PollAdapter;
import com.draroto.adapters.StoriesAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.databinding.RefreshListBinding2;
import com.draroto.dialogs.ReactionListDialog;
import com.draroto.dialogs.ShareTargetSheet;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.AttachmentListener;
import com.draroto.listeners.StreamListener;
import com.draroto.utils.CommonUtils;
import com.draroto.models.BonusRewardsData;
import com.draroto.models.GeneralResponse;
import com.draroto.models.home.HomeModel;
import com.draroto.models.home.RESULT;
import com.draroto.models.homefaq.FAQ;
import com.draroto.models.homefaq.FAQModel;
import com.draroto.models.poll.Poll;
import com.draroto.models.poll.PollModel;
import com.draroto.models.poll.SubmitPollModel;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.stalinani.R;

import com.github.pgreze.reactions.PopupGravity;
import com.github.pgreze.reactions.ReactionPopup;
import com.github.pgreze.reactions.ReactionsConfig;
import com.github.pgreze.reactions.ReactionsConfigBuilder;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewsFragment extends Fragment
        implements ApiCallback, HomeFragment.FilterListener,
        PollAdapter.PollListener, AttachmentListener, StreamListener {
    /**
     * Set in onCreateView and read by nearly every method, so those methods assume a view exists
     * when they run.
     */
    private RefreshListBinding2 binding;
    /**
     * News id passed in through the "id" argument; each feed item whose id matches it
     * case-insensitively is marked selected after every news load.
     */
    private String selectedNewsId = "";
    private Activity activity;
    private ArrayList<RESULT> newsList;
    private HomeNewsAdapter newsAdapter;
    private PollAdapter pollAdapter;
    private ArrayList<RESULT> storyList;
    private StoriesAdapter storyAdapter;
    private ArrayList<FAQ> faqList;
    private FaqAdapter faqAdapter;
    private ArrayList<Poll> pollList;
    /**
     * Poll row removed from pollList once a vote reply succeeds; -1 means no vote has been
     * submitted yet.
     */
    private int pollIndex = -1;
    /**
     * Id of the news item last touched, picked or shared; the like, dislike and share requests all
     * send this value.
     */
    private String currentNewsId = "";
    /**
     * One of "heart", "clap" or "fist", chosen from the reaction popup and sent with the like
     * request, then copied onto the item when the reply arrives.
     */
    private String reactionType = "";
    /**
     * Remembers whether the pending news request was a refresh, because the 701 reply must know
     * whether to clear the list and scroll to the top.
     */
    private boolean isRefreshing;
    /**
     * Page value taken from the server's NEXT field and sent as "count" on the next page request;
     * -1 stops the scroll listener from asking for more.
     */
    private int nextPage = -1;
    /**
     * Feed index of the item being reacted to, used by onStreamChunk to update that row when the
     * reply comes back.
     */
    private int selectedPosition;
    /**
     * Tells onStreamChunk whether the reply belongs to a dislike or a like, since both requests
     * share id 9031.
     */
    private boolean isDislike = false;
    /**
     * The share target picked in the share sheet, together with the image and the title stored
     * when sharing starts. shareContent uses all three after the server confirms the share.
     */
    private ResolveInfo shareTarget;
    private Uri shareImage;
    private String shareText;
    private com.master.exoplayer.MasterExoPlayerHelper player;
    ReactionsConfig reactionPopup;
    private Context context;
    /**
     * Popup labels indexed by reaction position; the order must match the drawables given to
     * withReactions and the index checks in onAttachmentTouched.
     */
    private final String[] reactionNames = {"Like", "Clap", "Fist"};

    /**
     * Uses enqueueRaw with id 9031, so the reply is handled by onStreamChunk or onStreamError
     * rather than onSuccess. Unlike the other loaders it does no network check itself; the caller
     * runs checkNetwork first.
     */
    private void dislikeNews() {
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<ResponseBody> call = RetrofitClient.createService(activity, ApiInterface.class).dislikeApi(currentNewsId);
        ApiRequestHelper.getInstance().enqueueRaw(activity, call, this, 9031);
    }

    /**
     * Sends the stored news id with reactionType, so reactionType must be set before this runs.
     * The raw reply is routed like the dislike reply.
     */
    private void likeNews() {
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<ResponseBody> call = RetrofitClient.createService(activity, ApiInterface.class).likeApi(currentNewsId, reactionType);
        ApiRequestHelper.getInstance().enqueueRaw(activity, call, this, 9031);
    }

    /**
     * Step one of sharing: the server records the share under id 707, and only a 200 reply goes on
     * to open the target app and bump the share count.
     */
    private void shareNews() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Call<ResponseBody> call = RetrofitClient.createService(activity, ApiInterface.class).shareNews(currentNewsId);
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 707);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }

    }

    /**
     * The FAQ request id 702 is normally started from the stories reply, and its own reply then
     * starts the poll load.
     */
    private void loadFaqs() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Call<ResponseBody> call = RetrofitClient.createService(activity, ApiInterface.class).homeFAQ();
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 702);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    private void loadPolls() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Call<ResponseBody> call = RetrofitClient.createService(activity, ApiInterface.class).poll();
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 703);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    /**
     * Asks the home endpoint for the "stories" section; the reply is parsed as a HomeModel just
     * like the feed, but it fills the horizontal stories list.
     */
    private void loadStories() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> body = new HashMap<>();
            body.put("section", "stories");
            Call<ResponseBody> call = service.home(body);
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 706);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }

    }

    /**
     * Must run before setupViews, because the news adapter is built with this player. Attaching
     * the player to the primary list lets it work with that list's scrolling, and
     * makeLifeCycleAware ties it to this fragment's lifecycle.
     */
    private void setupPlayer() {
        player = new com.master.exoplayer.MasterExoPlayerHelper(context, R.id.player, false, 0.75f, 1, false, true, 0L, 0);
        player.getPlayerView().setResizeMode(4);
        player.getPlayerView().setShowBuffering(2);
        player.makeLifeCycleAware(this);
        player.attachToRecyclerView(binding.recyclerViewPrimary);
    }

    /**
     * Creates all backing lists, then the adapters that share them. Later code changes these lists
     * in place and calls notify, so the lists must never be replaced.
     */
    private void setupViews() {
        if (getArguments() != null)
            if (getArguments().getString("id") != null)
                selectedNewsId = getArguments().getString("id");

        newsList = new ArrayList<>();
        storyList = new ArrayList<>();
        faqList = new ArrayList<>();
        pollList = new ArrayList<>();

        //init reaction popup
        int padding = getResources().getDimensionPixelSize(R.dimen._15sdp);
        ReactionsConfigBuilder builder = new ReactionsConfigBuilder(activity);
        builder.withReactionSize(padding);
        builder.withHorizontalMargin(padding / 2);
        builder.withReactionTexts(position -> reactionNames[position]);
        builder.withVerticalMargin(padding);
        builder.withPopupGravity(PopupGravity.PARENT_LEFT);
        builder.withReactions(new int[]{R.drawable.ic_heart, R.drawable.ic_clap, R.drawable.ic_fist});
        reactionPopup = builder.build();


        newsAdapter = new HomeNewsAdapter(activity, this, newsList, this, player);
        faqAdapter = new FaqAdapter(activity, faqList);
        pollAdapter = new PollAdapter(activity, pollList, this);

        // Polls come first, then news, then FAQs in one scrolling list.
        ConcatAdapter concatAdapter = new ConcatAdapter(pollAdapter, newsAdapter, faqAdapter);
        binding.recyclerViewPrimary.setAdapter(concatAdapter);
        // The swipe spinner is hidden right away; the progress bar shown by loadNews marks the
        // load instead.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadNews(true);
            binding.swipeRefresh.setRefreshing(false);
        });

        storyAdapter = new StoriesAdapter(storyList);
        binding.recyclerViewSecondary.setAdapter(storyAdapter);
    }

    /**
     * Returns false and shows the no-internet toast when offline; the reaction handlers call it
     * before they send a request.
     */
    private boolean checkNetwork() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            return true;
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
            return false;
        }
    }

    /**
     * Builds an explicit ACTION_SEND intent for the chosen app: with an image it sends JPEG type
     * and the image as the stream, otherwise plain text with only the title.
     */
    private void shareContent() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            if (shareImage != null) {
                intent.putExtra(Intent.EXTRA_STREAM, shareImage);
                intent.setType("image/jpeg");
            } else {
                intent.setType("text/plain");
            }
            // shareTarget is set by the share sheet before shareNews runs, and this runs only
            // after the 707 reply. Any exception here is dropped, so the share then does nothing
            // visible.
            intent.setClassName(shareTarget.activityInfo.packageName, shareTarget.activityInfo.name);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Records which poll row voted, so that the 704 reply can remove that row.
     */
    @Override
    public void onVoteSubmitted(int i, String id, String option, String votedId) {
        pollIndex = i;
        votePoll(id, option, votedId);
    }

    /**
     * Always reloads the first page and resets the list when the reply arrives.
     */
    void refresh() {
        loadNews(true);
    }

    void scrollToTop() {
        try {
            binding.recyclerViewPrimary.smoothScrollToPosition(0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            RESULT updatedNews = (RESULT) data.getSerializableExtra("NEWS_EXTRA");

            if (updatedNews != null) {
                for (int i = 0; i < newsList.size(); i++) {
                    RESULT oldNews = newsList.get(i);
                    if (oldNews.getNewsId().equalsIgnoreCase(updatedNews.getNewsId())) {
                        newsList.set(i, updatedNews);
                        newsAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {

            loadNews(true);

        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_v3, container, false);
        // Starts on the All tab, so the first loadNews sends an empty section and also starts the
        // stories chain.
        binding.radioAll.setChecked(true);
        return binding.getRoot();
    }

    @Override
    public void onError(String message, int code, String error) {
        if (isAdded() && !activity.isFinishing()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        if (isAdded() && !activity.isFinishing()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonUtils.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(int code, String response, int requestId) {
        binding.progressBar.setVisibility(View.GONE);
        if (requestId == 701) {
            binding.recyclerViewPrimary.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            try {
                HomeModel model = new Gson().fromJson(response, HomeModel.class);
                if (model.getCODE() == 200) {
                    // NEXT is parsed before the list is cleared, so a non-numeric value throws
                    // into the outer catch and leaves the current list as it was.
                    nextPage = Integer.parseInt(model.getNEXT());
                    if (isRefreshing)
                        newsList.clear();

                    try {
                        if (model.getPRIORITYNEWS() != null && !model.getPRIORITYNEWS().isEmpty()) {
                            // Priority news is converted to RESULT objects by writing it to JSON
                            // and reading it back with Jackson. It is added before the regular
                            // results, so with 2 priority items and 10 results a refresh gives 12
                            // rows with the priority ones first. If the conversion fails, only the
                            // priority items are dropped.
                            List<RESULT> results = new ObjectMapper().readValue(new ObjectMapper().writeValueAsString(model.getPRIORITYNEWS()), new TypeReference<List<RESULT>>() {
                            });
                            newsList.addAll(results);
                        }
                    } catch (Exception ignored) {
                    }

                    newsList.addAll(model.getRESULT());

                    if (newsList.size() > 0) {
                        for (int i = 0; i < newsList.size(); i++) {
                            newsList.get(i).setSelected(selectedNewsId.equalsIgnoreCase(newsList.get(i).getNewsId()));
                        }
                    }

                    newsAdapter.notifyDataSetChanged();

                    if (isRefreshing)
                        binding.recyclerViewPrimary.smoothScrollToPosition(0);

                } else if (model.getCODE() == 202) {
                    newsList.clear();
                    newsAdapter.notifyDataSetChanged();
                    binding.recyclerViewPrimary.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.VISIBLE);
                } else {
                    newsList.clear();
                    CommonUtils.showToast(activity, model.getMESSAGE());
                    binding.recyclerViewPrimary.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.VISIBLE);
                }

                // Logs a screen view named after the current tab on every news reply, including
                // paging.
                switch (binding.radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_all -> logScreenView("news_all");
                    case R.id.rb_party_roundup -> logScreenView("news_party");
                    case R.id.rb_mk_stalin -> logScreenView("news_leader");
                    case R.id.rb_peoples_voice -> logScreenView("news_peoples_voice");
                }

                try {
                    updateBonusRewards(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((MainMenuActivity) activity).handleHomeTermsStatus(model.getTermsConditionsModel());

            } catch (Exception e) {
                e.printStackTrace();
                onFailure();
            }

            // Stories are reloaded only on a refresh of the All tab. On other tabs the chain stops
            // here, so the FAQ and poll lists stay as the tab switch left them, empty.
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rb_all && isRefreshing) {
                loadStories();
            }
        } else if (requestId == 706) {
            try {
                HomeModel model = new Gson().fromJson(response, HomeModel.class);
                if (model.getCODE() == 200) {
                    List<RESULT> stories = model.getRESULT();
                    binding.container.setVisibility(View.VISIBLE);
                    storyList.clear();
                    storyList.addAll(stories);
                    storyAdapter.notifyDataSetChanged();
                } else {
                    binding.container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadFaqs();
        } else if (requestId == 702) {
            try {
                // A null RESULT still clears the list, so the FAQ section then shows nothing.
                FAQModel model = new ObjectMapper().readValue(response, FAQModel.class);
                if (model.getCODE() == 200) {
                    faqList.clear();
                    if (model.getRESULT() != null)
                        faqList.addAll(model.getRESULT());
                    faqAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure();
            }
            loadPolls();
        } else if (requestId == 703) {
            try {
                PollModel model = new ObjectMapper().readValue(response, PollModel.class);
                if (model.getCODE() == 200) {
                    pollList.clear();
                    if (model.getRESULT() != null)
                        for (Poll poll : model.getRESULT()) {
                            // Keeps only polls whose isvoted is not "Yes" (in any case), so polls
                            // already voted on never appear.
                            if (!"Yes".equalsIgnoreCase(poll.getIsvoted()))
                                pollList.add(poll);
                        }
                    pollAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure();
            }
        } else if (requestId == 704) {
            try {
                SubmitPollModel model = new ObjectMapper().readValue(response, SubmitPollModel.class);
                if (model.getCODE() == 200) {
                    // Removes the row by the index saved in onVoteSubmitted; the adapter is
                    // notified even when the vote reply has no 200 code.
                    if (pollIndex != -1)
                        pollList.remove(pollIndex);
                }
                pollAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestId == 707) {
            // Parsed outside any try, so a reply that cannot be parsed throws here. On 200 the
            // target app opens first, then the adapter bumps the count for the stored news id.
            GeneralResponse shareResponse = new Gson().fromJson(response, GeneralResponse.class);
            if (shareResponse.getCode() == 200) {
                shareContent();
                newsAdapter.incrementShareCount(currentNewsId);
            } else {
                onFailure();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The player is created before setupViews builds the adapter that uses it, and the first
        // load starts only after the adapters exist.
        setupPlayer();

        setupViews();

        loadNews(true);

        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Changing the tab empties polls and FAQs before reloading; they come back only if the
            // new tab is All.
            faqList.clear();
            faqAdapter.notifyDataSetChanged();
            pollList.clear();
            pollAdapter.notifyDataSetChanged();
            loadNews(true);
        });

        // The id argument is read once. On later view creations setupViews finds no arguments and
        // keeps the current selectedNewsId.
        setArguments(null);

        binding.recyclerViewPrimary.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) binding.recyclerViewPrimary.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Pagination stops once the server's NEXT value has set nextPage to -1.
                if (nextPage != -1)
                    loadNews(false);
            }
        });
    }

    /**
     * Sends a screen_view event with the given name and the fixed screen class "MainMenuActivity".
     */
    private void logScreenView(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity");
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle);
    }

    public void logBundle(Bundle bundle) {
        Log.d("Bundle", bundle + "");
    }

    /**
     * A refresh sends no "count" field; a page load sends nextPage as "count". The section is
     * chosen by tab, and All sends an empty section. Offline, nothing changes except a toast.
     */
    private void loadNews(boolean isRefresh) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            isRefreshing = isRefresh;
            binding.progressBar.setVisibility(View.VISIBLE);

            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> body = new HashMap<>();
            if (!isRefresh)
                body.put("count", String.valueOf(nextPage));

            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_all -> body.put("section", "");
                case R.id.rb_mk_stalin -> body.put("section", "leader_roundup");
                case R.id.rb_party_roundup -> body.put("section", "party_roundup");
                case R.id.rb_peoples_voice -> body.put("section", "people_speaks");
            }

            Call<ResponseBody> call = service.home(body);
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 701);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    @Override
    public void onStreamComplete() {
        binding.progressBar.setVisibility(View.GONE);

    }

    /**
     * The server receives the poll id, option id and option name; the 704 reply removes the voted
     * poll from view.
     */
    private void votePoll(String id, String option, String votedId) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            binding.progressBar.setVisibility(View.VISIBLE);

            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> body = new HashMap<>();
            body.put("poll_id", id);
            body.put("option_id", option);
            body.put("option_name", votedId);

            Call<ResponseBody> call = service.votePoll(body);
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 704);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }

    }

    /**
     * Sets two flags on the shared BonusRewardsData. Each has its own try, so a missing field for
     * one does not skip the other. Each flag is true only when its field equals "1" ignoring case,
     * and the proof flag also needs the network to be available.
     */
    private void updateBonusRewards(HomeModel model) {
        // updating reimbursement and proof status
        try {
            BonusRewardsData.getInstance().isReimbursementUpdated = model.getPaymentDetailAdded().equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BonusRewardsData.getInstance().isProofUpdate = model.getIsProofUpdate().equalsIgnoreCase("1") && CommonUtils.isNetworkAvailable(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachmentTouched(View view, MotionEvent event, int position, boolean showReactions, ImageView imageView, String newsId) {
        selectedPosition = position;
        currentNewsId = newsList.get(position).getNewsId();

        if (showReactions) {
            this.isDislike = false;
            // Index 0, 1 and 2 map to heart, clap and fist to match the drawable order. Index 3
            // returns false, and every other index returns true.
            ReactionPopup listener = new ReactionPopup(activity, reactionPopup, reactionIndex -> {
                if (reactionIndex == 0) {
                    reactionType = "heart";
                    if (checkNetwork())
                        likeNews();
                } else if (reactionIndex == 1) {
                    reactionType = "clap";
                    if (checkNetwork())
                        likeNews();
                } else if (reactionIndex == 2) {
                    reactionType = "fist";
                    if (checkNetwork())
                        likeNews();
                } else if (reactionIndex == 3) {
                    return false;
                }
                return true;
            });

            // Passes the original touch event so the popup can follow the gesture that started on
            // the item.
            listener.onTouch(view, event);
        } else {
            this.isDislike = true;
            // Reacts only on ACTION_DOWN, so one touch sequence sends at most one dislike request.
            if (event.getAction() == MotionEvent.ACTION_DOWN && checkNetwork())
                dislikeNews();
        }
    }

    @Override
    public void onAttachmentPicked(int position, String imageUrl, String newsId) {
        currentNewsId = newsId;
        ReactionListDialog listDialog = new ReactionListDialog(context, currentNewsId);
        listDialog.show();
    }

    @Override
    public void onAttachmentNamed(int position, String commentNumber, String newsId, String newsTitle) {
        Intent intent = new Intent(activity, NewsCommentActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("news_title", newsTitle);
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onAttachmentUriPicked(int position, String newsId, String newsTitle, Uri imageUri) {
        selectedPosition = position;
        currentNewsId = newsId;
        shareText = newsTitle;
        shareImage = imageUri;
        try {
            ShareTargetSheet shareTargetSheet = new ShareTargetSheet();
            shareTargetSheet.setAttachment(imageUri);
            shareTargetSheet.show(getChildFragmentManager(), shareTargetSheet.getTag());
            shareTargetSheet.setOnTargetSelectedListener(resolveInfo -> {
                shareTarget = resolveInfo;
                shareNews();
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStreamChunk(int responseCode, String chunk, int requestCode) {
        binding.progressBar.setVisibility(View.GONE);
        try {
            if (isDislike) {
                newsList.get(selectedPosition).setIsLike("dislike");
            } else {
                newsList.get(selectedPosition).setIsLike("like");
                newsList.get(selectedPosition).setLikeType(reactionType);
            }
            newsAdapter.notifyItemChanged(selectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStreamError(String message, int code, String error) {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setStatusFilter(String status) {

    }

    @Override
    public void setStartDate(String newsTitle, String newsImageUrl, boolean isToggled) {
    }

    @Override
    public void setPlatformFilter(String activeTab) {

    }
}
