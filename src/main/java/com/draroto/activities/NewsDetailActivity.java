/*
 * Shows one news item or story and lets the user bookmark it, react to it, comment on it, download
 * its media and share it. The item arrives as a serialized extra or is fetched by id. Ordinary API
 * calls pass this activity as the callback, and their request codes (1001 bookmark, 1002 load, 707
 * share) pick the branch in onSuccess. Like and dislike go through the raw path and finish in
 * onStreamChunk. The shared state is newsResult: populateNews draws it, the callbacks change it,
 * and finish hands it back to the caller. Sharing runs in stages: pick a media image, load it as a
 * bitmap, build a deep link, let the user pick an app, record the share on the server, and only
 * then send the intent to that app.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draroto.adapters.NewsMediaAdapter;
import com.draroto.databinding.ImageGalleryBinding;
import com.draroto.databinding.PostBaseBinding;
import com.draroto.dialogs.ReactionListDialog;
import com.draroto.dialogs.ShareTargetSheet;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.StreamListener;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.CircleTransform;
import com.draroto.utils.CornerTransform;
import com.draroto.utils.DeepLinks;
import com.draroto.utils.FileDownloader;
import com.draroto.utils.PrefsManager;
import com.draroto.models.GeneralResponse;
import com.draroto.models.home.HomeModel;
import com.draroto.models.home.MediaResponse;
import com.draroto.models.home.RESULT;
import com.draroto.models.home.ReactionUserList;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.stalinani.R;

import com.github.pgreze.reactions.ReactionsConfig;
import com.github.pgreze.reactions.ReactionsConfigBuilder;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for the toolbar and action icons. It also receives
 * results from ApiRequestHelper.enqueue through ApiCallback and from enqueueRaw through
 * StreamListener.
 */
public class NewsDetailActivity extends RewardActivity implements View.OnClickListener, ApiCallback, StreamListener {

    /**
     * Set to this activity in onCreate. The gallery adapter, the download callbacks, the toasts
     * and the string lookups all use it.
     */
    private Context appContext;
    /**
     * Once true, the auto-scroll runnable returns without posting itself again, so carousel
     * scrolling stops for good. It is set by a carousel tap and by onDestroy, and nothing sets it
     * back to false.
     */
    private boolean carouselPaused = false;
    /**
     * Built once in onCreate and reused for every reaction popup that showReactionPicker creates.
     */
    private ReactionsConfig reactionPopup;
    /**
     * newsId starts empty and is filled from the "news_id" extra or by populateNews. Every API
     * call on this screen sends it.
     */
    private String newsId = "", newsTitle = "";
    /**
     * Indexed by popup position 0 to 2. The order must match the drawables array in onCreate and
     * the position-to-name mapping in showReactionPicker.
     */
    private final String[] reactionLabels = new String[]{"Like", "Clap", "Fist"};
    /**
     * shareText is written by shareNewsLink and read by launchShareIntent. optionalUrl is handed
     * to the web view. sessionToken is read from prefs in onCreate and passed to deep link
     * creation.
     */
    private String shareText, optionalUrl, sessionToken;
    /**
     * Null until the intent extra is read or a load succeeds. Most click and callback paths use it
     * without checking for null.
     */
    private RESULT newsResult;
    /**
     * carouselItems backs the news carousel adapter, and mediaList backs the story gallery
     * adapter.
     */
    private ArrayList<MediaResponse> carouselItems, mediaList;
    private PostBaseBinding binding;
    /**
     * shareWithImage resets this on every call, so a text-only share never carries the image from
     * an earlier share.
     */
    private Uri shareImageUri;
    // Picasso holds its targets weakly, so the share image target is kept here while it loads.
    private Target shareTarget;
    /**
     * Must be set before likeNews sends it. onStreamChunk then stores it as the like type.
     */
    private String selectedReaction = "";
    /**
     * Like and dislike both use request code 9031, so onStreamChunk reads this flag to know which
     * one finished.
     */
    private boolean isDislikeAction = false;
    /**
     * The app picked in ShareTargetSheet. launchShareIntent sends the intent straight to this
     * activity component.
     */
    private ResolveInfo shareResolveInfo;

    /**
     * The request carries only the news id and no wanted state. On a 200 response, onSuccess flips
     * the local state based on the icon tag, so the tag has to agree with what the server holds.
     */
    private void toggleBookmark() {
        // Check internet
        if (CommonUtils.isNetworkAvailable(this)) {
            // Check if news result is null
            if (null == newsResult)
                return;

            // Show progress
            binding.progressBar.setVisibility(View.VISIBLE);

            // Create service
            ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);

            // Create parameters
            HashMap<String, String> params = new HashMap<>();
            // Only the id is sent, so it must already be set by the extra or by populateNews.
            params.put("news_id", newsId);

            // Bookmark news
            retrofit2.Call<ResponseBody> call = service.bookmarkNews(params);
            // Request code 1001 routes the reply to the bookmark branch of onSuccess. That branch
            // hides the inline progressBar shown above.
            ApiRequestHelper.getInstance().enqueue(this, call, this, 1001);
        } else {
            // Show no internet
            CommonUtils.showToast(this, getString(R.string.no_internet));
        }
    }

    /**
     * The "yes" tag is what the bookmark reply handler reads to decide which way to flip.
     */
    private void showBookmarked() {
        binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmarked);
        binding.bookmarkIcon.setTag("yes");
    }

    /**
     * Callers check connectivity first. The reply comes through the StreamListener callbacks, and
     * onStreamChunk marks the item as disliked because isDislikeAction was set to true beforehand.
     */
    private void dislikeNews() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");

        // Create service
        ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);
        // Create call
        retrofit2.Call<ResponseBody> call = service.dislikeApi(newsId);

        // Make request
        ApiRequestHelper.getInstance()
                .enqueueRaw(this, call, this, 9031);
    }

    /**
     * Sends the reaction name held in selectedReaction, so that field must be set before this is
     * called.
     */
    private void likeNews() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");

        // Create service
        ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);
        // Create call
        retrofit2.Call<ResponseBody> call = service.likeApi(newsId, selectedReaction);

        // Make request
        ApiRequestHelper.getInstance()
                .enqueueRaw(this, call, this, 9031);
    }

    /**
     * Runs only after the user picks an app in the share sheet. A 200 reply (code 707) launches
     * the share and bumps the count. Any other code goes to onFailure, so nothing is shared.
     */
    private void requestShare() {
        // Check internet
        if (CommonUtils.isNetworkAvailable(this)) {
            // Show progress
            CommonUtils.showColoredProgressDialog(this, "#FFFFFF");

            // Create service
            ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);
            // Create call
            retrofit2.Call<ResponseBody> call = service.shareNews(newsId);

            // Make request
            ApiRequestHelper.getInstance().enqueue(this, call, this, 707);
        } else {
            // Show no internet
            CommonUtils.showToast(this, getString(R.string.no_internet));
        }
    }

    /**
     * Used for the first load when only an id was passed, and again to refresh after the comments
     * screen returns OK. The reply goes to the 1002 branch of onSuccess.
     */
    private void loadNews() {
        if (CommonUtils.isNetworkAvailable(this)) {
            // Show progress
            CommonUtils.showColoredProgressDialog(this, "#CC1100");

            // Create service
            ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);

            // Create parameters
            HashMap<String, String> params = new HashMap<>();
            params.put("news_id", newsId);

            // Load news
            retrofit2.Call<ResponseBody> call = service.home(params);
            // Code 1002 is also the request code for the comments screen, but that one comes back
            // through onActivityResult and this one through onSuccess, so they never collide.
            ApiRequestHelper.getInstance().enqueue(this, call, this, 1002);
        } else {
            // Show no internet
            CommonUtils.showToast(this, getString(R.string.no_internet));
        }
    }

    /**
     * A share count that can't be parsed counts as 0. For example, "4" becomes "5", and null or
     * "abc" becomes "1". The model is updated as well, so finish returns the new count.
     */
    private void incrementShareCount() {
        int shareCount = 0;
        try {
            shareCount = Integer.parseInt(newsResult.getShareCount());
        } catch (Exception ex) {
        }
        shareCount++;
        newsResult.setShareCount(String.valueOf(shareCount));
        setCountText(binding.commentShareCountText, newsResult);
    }

    /**
     * Copies id, title and URL out of newsResult so that later actions use the loaded values. It
     * then renders either the story layout or the news layout, and fills the bookmark, like, count
     * and reaction-user views that both layouts share.
     */
    private void populateNews() {
        binding.actionCard.setVisibility(View.VISIBLE);
        newsId = newsResult.getNewsId();
        newsTitle = newsResult.getNewsTitle();
        optionalUrl = newsResult.getOptionalUrl();

        // Category "1" (any case) gets the left story layout with a vertical image list. Every
        // other category gets the right news layout with a carousel or a single image.
        if ("1".equalsIgnoreCase(newsResult.getNewsCategory())) {
            binding.leftLayout.setVisibility(View.VISIBLE);
            binding.toolbar.setActionBarTitle(getString(R.string.title_story));

            // Description
            binding.newsInclude.textDescription.setText(androidx.core.text.HtmlCompat.fromHtml(newsResult.getNewsDescription(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT));
            // Without LinkMovementMethod, links inside the HTML description would show but could
            // not be clicked.
            binding.newsInclude.textDescription.setMovementMethod(LinkMovementMethod.getInstance());
            // Title
            binding.newsInclude.title.setText(newsResult.getNewsTitle());
            // Date
            String date = CommonUtils.convertDateFormat(newsResult.getCreatedDate(),
                    "MMMM dd 'at,' hh:mm a", "yyyy-MM-dd HH:mm:ss");
            // When the date conversion yields null, the "created_at" string from the launching
            // intent is shown as it is.
            if (null == date)
                date = getIntent().getStringExtra("created_at");
            binding.newsInclude.dateTime.setText(date);

            // URL
            if (null != newsResult.getOptionalUrl() && !newsResult.getOptionalUrl().trim().isEmpty()) {
                // The story link row is shown only when the optional URL is non-blank after
                // trimming.
                binding.newsInclude.url.setVisibility(View.VISIBLE);
                binding.newsInclude.url.setOnClickListener(this);
            } else {
                binding.newsInclude.url.setVisibility(View.GONE);
            }

            // Media list
            mediaList = new ArrayList<>();
            // GalleryAdapter reads the mediaList field, so the list is filled before the adapter
            // is attached.
            mediaList.addAll(newsResult.getContentMediaSet());
            binding.newsInclude.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                    false));
            binding.newsInclude.imageList.setAdapter(new GalleryAdapter());
            CommonUtils.animateRecyclerView(binding.newsInclude.imageList);
            // The list does not take part in nested scrolling, so it scrolls together with its
            // parent instead of on its own.
            binding.newsInclude.imageList.setNestedScrollingEnabled(false);
            // The download icon appears only for stories that have media. The news branch always
            // hides it.
            if (mediaList.size() > 0) {
                // Show download icon
                binding.shareDownloadSpace.setVisibility(View.VISIBLE);
                binding.downloadIcon.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.toolbar.setActionBarTitle(getString(R.string.title_news));

            // Date
            binding.imageListInclude.dateText.setText(CommonUtils.convertDateFormat(newsResult.getCreatedDate(),
                    "dd MMM, yyyy", "yyyy-MM-dd HH:mm:ss"));

            // Url
            if (null != newsResult.getOptionalUrl() && !newsResult.getOptionalUrl().isEmpty()) {
                binding.imageListInclude.urlText.setVisibility(View.VISIBLE);
                binding.imageListInclude.urlText.setOnClickListener(this);
            } else {
                binding.imageListInclude.urlText.setVisibility(View.GONE);
            }

            // The flags overload of Html.fromHtml needs API 24 (N). Older devices use the
            // single-argument form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                binding.imageListInclude.descriptionText.setText(Html.fromHtml(newsResult.getNewsDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.imageListInclude.descriptionText.setText(Html.fromHtml(newsResult.getNewsDescription()));
            }
            binding.imageListInclude.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.imageListInclude.titleText.setText(newsResult.getNewsTitle());
            // A pair whose first item has type "4" shows only the second item as a single image.
            // For example, [type "4", type "1"] shows index 1 and skips the carousel. The share
            // click uses the same rule.
            if (null != newsResult.getContentMediaSet() &&
                    newsResult.getContentMediaSet().size() == 2 &&
                    newsResult.getContentMediaSet().get(0).getMediaType().equals("4")) {
                binding.imageListInclude.carousel.setVisibility(View.GONE);
                binding.imageListInclude.mediaImage.setVisibility(View.VISIBLE);
                binding.imageListInclude.mediaImage.setOnClickListener(v -> {
                    CommonUtils.showMediaDialog(this, newsResult.getContentMediaSet().get(1), newsResult.getNewsTitle());
                });
                loadMediaImage(newsResult.getContentMediaSet().get(1));
            } else if (null != newsResult.getContentMediaSet() && newsResult.getContentMediaSet().size() > 1) {
                binding.imageListInclude.carousel.setVisibility(View.VISIBLE);
                binding.imageListInclude.playIcon.setVisibility(View.GONE);
                binding.imageListInclude.mediaImage.setVisibility(View.GONE);
                // Set up image carousel
                setupCarousel();
            } else if (null != newsResult.getContentMediaSet() && newsResult.getContentMediaSet().size() == 1) {
                binding.imageListInclude.carousel.setVisibility(View.GONE);
                binding.imageListInclude.mediaImage.setVisibility(View.VISIBLE);
                binding.imageListInclude.mediaImage.setOnClickListener(v -> {
                    // Show image
                    CommonUtils.showMediaDialog(this, newsResult.getContentMediaSet().get(0), newsResult.getNewsTitle());
                });
                loadMediaImage(newsResult.getContentMediaSet().get(0));
            } else {
                binding.imageListInclude.carousel.setVisibility(View.GONE);
            }
            // The news layout never offers download, so the spacer and the icon are hidden here.
            binding.shareDownloadSpace.setVisibility(View.GONE);
            binding.downloadIcon.setVisibility(View.GONE);
        }


        // Any case of "yes" counts as bookmarked. Everything else, including null, shows the empty
        // bookmark.
        if ("yes".equalsIgnoreCase(newsResult.getIsBookmarked())) {
            showBookmarked();
        } else {
            showNotBookmarked();
        }

        updateLikeIcon(newsResult);
        setCountText(binding.commentShareCountText, newsResult);

        // Fills the avatars and the "and N others" text from the reaction user list.
        bindReactionUsers(newsResult, binding.user1Image, binding.user2Image, binding.totalText);
    }

    /**
     * Chooses where the data comes from. A NEWS_EXTRA extra is rendered right away, and wins if
     * both extras are present. A bare news_id triggers a network load. Then every action view is
     * wired. The lint suppression covers the heart's touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        if (getIntent().hasExtra("NEWS_EXTRA")) {
            // A failed cast or render is only printed. The screen then stays empty, and newsResult
            // may be null.
            try {
                // Get extra
                newsResult = (RESULT) getIntent().getSerializableExtra("NEWS_EXTRA");
                // Populate
                populateNews();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (getIntent().hasExtra("news_id")) {
            // populateNews is not called here. It runs only when the 1002 reply arrives.
            newsId = getIntent().getStringExtra("news_id");
            loadNews();
        }

        // Set up listener
        binding.toolbar.setOnLeftIconClickListener(this);
        // Wired here without conditions. populateNews shows or hides this view separately.
        binding.imageListInclude.urlText.setOnClickListener(this);
        binding.bookmarkIcon.setOnClickListener(this);
        binding.commentIcon.setOnClickListener(this);
        binding.shareIcon.setOnClickListener(this);
        binding.downloadIcon.setOnClickListener(this);
        // Every touch event goes to showReactionPicker. Returning false tells the view the
        // listener did not consume the event.
        binding.heartIcon.setOnTouchListener((v, event) -> {
            // React or dislike
            showReactionPicker(v, event);

            return false;
        });
        // Tapping the like row opens the list of users who reacted.
        binding.likeLayout.setOnClickListener(this);
    }

    // Set up carousel
    private void setupCarousel() {
        // The adapter gets its own copy. The timer still measures wrap-around against newsResult's
        // media set.
        carouselItems = new ArrayList<>();
        carouselItems.addAll(newsResult.getContentMediaSet());

        binding.imageListInclude.mediaPlaceholder.setVisibility(View.GONE);
        binding.imageListInclude.carousel.setTransformer(new com.gtomato.android.ui.transformer.LinearViewTransformer());
        // Infinite mode with fling turned off means the user taps, and only the timer below moves
        // the carousel.
        binding.imageListInclude.carousel.setExtraVisibleChilds(4);
        binding.imageListInclude.carousel.setInfinite(true);
        binding.imageListInclude.carousel.setEnableFling(false);
        binding.imageListInclude.carousel.setAdapter(new NewsMediaAdapter(this, carouselItems));
        // A tap stops auto-scroll for good. The dialog shows the item at the carousel's current
        // adapter position, not the tapped position argument.
        binding.imageListInclude.carousel.setOnItemClickListener((holder, carouselView, position, pageSize) -> {
            // Pause carousel
            carouselPaused = true;
            // Manage click
            CommonUtils.showMediaDialog(this,
                    carouselItems.get(binding.imageListInclude.carousel.getCurrentAdapterPosition()),
                    newsResult.getNewsTitle());
        });

        // Created on the main thread in this flow, so the runnable runs on the UI thread and can
        // touch the carousel.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {

            public void run() {

                // Any exception skips the repost below, which ends the auto-scroll loop.
                try {
                    // The loop stops, without reposting, once the position is past the media count
                    // or the carousel is paused. Otherwise it moves to the next position and wraps
                    // from the last back to 0. With 3 items it goes 0, 1, 2, 0, and so on.
                    if (binding.imageListInclude.carousel.getCurrentAdapterPosition() >=
                            newsResult.getContentMediaSet().size() || carouselPaused)
                        return;

                    // Set position
                    int newPosition = binding.imageListInclude.carousel.getCurrentAdapterPosition() ==
                            newsResult.getContentMediaSet().size() - 1 ? 0 :
                            binding.imageListInclude.carousel.getCurrentAdapterPosition() + 1;
                    // Scrolls one step and then posts itself again after 3000 ms, so the carousel
                    // advances every three seconds.
                    binding.imageListInclude.carousel.smoothScrollToPosition(newPosition);

                    // Recurse
                    handler.postDelayed(this, 3000);
                } catch (Exception ex) {
                    // Ignore err
                }
            }
        };

        // Set position
        binding.imageListInclude.carousel.smoothScrollToPosition(binding.imageListInclude.carousel.getCurrentPosition());

        // Start carousel auto scroll
        handler.postDelayed(Update, 3000);
    }

    /**
     * Shows the no-internet toast when offline and returns false. The reaction paths use it so
     * that no request is sent offline.
     */
    private boolean checkInternet() {
        // Check internet
        if (!CommonUtils.isNetworkAvailable(this)) {
            // Show no internet
            CommonUtils.showToast(this, getString(R.string.no_internet));

            // False
            return false;
        }

        // True
        return true;
    }


    /**
     * The "no" tag makes the next successful bookmark reply flip the state to bookmarked.
     */
    private void showNotBookmarked() {
        binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
        binding.bookmarkIcon.setTag("no");
    }

    /**
     * Sends ACTION_SEND straight to the component the user picked, with no system chooser. The
     * type is image/jpeg when an image URI exists, otherwise text/plain. Any exception is dropped
     * without a message.
     */
    private void launchShareIntent() {
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, shareText);
            if (null != shareImageUri) {
                share.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                share.setType("image/jpeg");
            } else {
                share.setType("text/plain");
            }
            share.setClassName(shareResolveInfo.activityInfo.packageName,
                    shareResolveInfo.activityInfo.name);
            startActivity(share);
        } catch (Exception ignored) {
            // Ignore
        }
    }

    /**
     * Hands the caller the bookmark state, the id and the whole updated model, so a list screen
     * can refresh its row. If nothing was ever loaded, the result is RESULT_CANCELED.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();

        if (null == newsResult) {
            setResult(RESULT_CANCELED, intent);
        } else {
            intent.putExtra("is_bookmark", newsResult.getIsBookmarked());
            intent.putExtra("news_id", newsId);
            intent.putExtra("NEWS_EXTRA", newsResult);
            setResult(RESULT_OK, intent);
        }

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the comments screen (code 1002) reloads the item, which refreshes
        // counts such as the comment count.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Refresh
            loadNews();
        }
    }

    /**
     * Sends each click to its action by view id. Several branches read newsResult, so they assume
     * the item has loaded.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_comment:
                // Show comments
                Intent intent = new Intent(this, NewsCommentActivity.class);
                intent.putExtra("news_id", newsId);
                intent.putExtra("news_title", newsResult.getNewsTitle());
                startActivityForResult(intent, 1002);
                break;
            case R.id.img_download:
                // The permission request does not wait for an answer. The download loop below
                // starts in the same call.
                if (CommonUtils.needsStoragePermission(this))
                    // Request permission
                    CommonUtils.requestStoragePermission(this);

                // Send news for download
                List<MediaResponse> medias = newsResult.getContentMediaSet();
                // Each media URL is downloaded under its last path segment. For example,
                // "a/b/pic.jpg" gives "pic.jpg".
                for (int i = 0; i < medias.size(); i++) {
                    String fileUrl = medias.get(i).getMediaUrl();
                    // Get the file name
                    String[] chunks = fileUrl.split("/");
                    // The fallback name is used only when split yields no chunks. For example,
                    // "///".split("/") returns an empty array, while "" returns one empty chunk.
                    String name = "Sample App download";
                    if (chunks.length > 0) {
                        name = chunks[chunks.length - 1];
                    }
                    // The id is the current time plus the loop index, so the files started in one
                    // click get distinct ids.
                    FileDownloader.download(appContext, System.currentTimeMillis() + i,
                            "image", FileDownloader.directory,
                            fileUrl, name, (downloadId, filePath, file) -> {
                                Toast.makeText(appContext, "success", Toast.LENGTH_SHORT).show();
                            }, (error, message) -> {
                                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                            });
                }
                break;
            case R.id.iv_bookmark:
                toggleBookmark();
                break;
            case R.id.rl_like:
                // Shows which users reacted to this item.
                ReactionListDialog reactionListDialog = new ReactionListDialog(this, newsId);
                reactionListDialog.show();
                break;
            case R.id.img_share:
                // Chooses the media to share. No media means a text-only share. Otherwise it uses
                // the first item, or the second when the pair starts with type "4".
                List<MediaResponse> mediaResponses = newsResult.getContentMediaSet();
                if (null == mediaResponses || mediaResponses.isEmpty()) {
                    // Share without image
                    shareWithImage(null);
                    return;
                }
                // The media
                MediaResponse media = mediaResponses.get(0);
                if (mediaResponses.size() == 2 && mediaResponses.get(0).getMediaType().equals("4")) {
                    media = mediaResponses.get(1);
                }
                // Share media
                shareMedia(media);
                break;
            case R.id.iv_left_icon:
                // Going back ends in finish, which returns the updated model to the caller.
                onBackPressed();
                break;
            case R.id.tv_url:
                // A negative request code means no result comes back to onActivityResult. The web
                // view gets the optional URL and the current toolbar title as its heading.
                startActivityForResult(new Intent(this, WebViewActivityBasic.class)
                        .putExtra("URL_EXTRA", optionalUrl)
                        .putExtra("WEB_VIEW_TITLE", binding.toolbar.getActionBarTitle()), -1);
                break;
        }
    }

    /**
     * The binding must exist before setupListeners, which touches views and may render at once.
     * The reaction config is built afterwards, which works because it is only needed when the
     * heart is touched.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
        appContext = this;
        // Reads the value stored under referralCodeKey, which is later passed to deep link
        // creation when sharing.
        sessionToken = PrefsManager.getInstance().getStringOrNull(this,
                PrefsManager.referralCodeKey);

        setupListeners();

        // Create reactions popup
        Resources res = getResources();
        // One dimension sets the reaction size, half of it sets the horizontal margin, and all of
        // it sets the vertical margin. For example, 40 px gives a 20 px horizontal margin.
        final int heroSize = res.getDimensionPixelSize(R.dimen._15sdp);
        ReactionsConfigBuilder rpb = new ReactionsConfigBuilder(this);
        rpb.withReactionSize(heroSize);
        rpb.withHorizontalMargin(heroSize / 2);
        // Maps popup position to label. Positions past index 2 would fall outside the three-item
        // array.
        rpb.withReactionTexts(position -> reactionLabels[position]);
        rpb.withVerticalMargin(heroSize);
        rpb.withPopupGravity(com.github.pgreze.reactions.PopupGravity.PARENT_LEFT);

        // Heart, clap, fist. This order must match reactionLabels and the position mapping in
        // showReactionPicker.
        int[] drawables = new int[]{
                R.drawable.ic_heart,
                R.drawable.ic_clap,
                R.drawable.ic_fist
        };

        rpb.withReactions(drawables);

        // Build reaction popup
        reactionPopup = rpb.build();
    }

    /**
     * Hides both progress indicators because either one may be showing, depending on which request
     * failed. The finishing check avoids touching views that are being torn down.
     */
    @Override
    public void onError(String err, int statusCode, String dueTo) {
        if (!isFinishing()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(this, getString(R.string.failure_msg));
        }
    }

    /**
     * Also called directly when the share record gets a code other than 200.
     */
    @Override
    public void onFailure() {
        if (!isFinishing()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(this, getString(R.string.failure_msg));
        }
    }

    /**
     * Pauses the CommonUtils player whenever this activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        CommonUtils.pausePlayer();
    }

    /**
     * Stops the carousel loop. A run that is already queued still fires once, sees the flag and
     * returns.
     */
    @Override
    protected void onDestroy() {
        carouselPaused = true;
        super.onDestroy();
    }

    /**
     * Sends each reply to its branch by request code, after clearing both progress indicators.
     * Replies that arrive while the activity is finishing are ignored.
     */
    @Override
    public void onSuccess(int statusCode, String response, int requestCode) throws IOException {
        if (!isFinishing()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.dismissProgressDialog();

            if (requestCode == 1001) {
                GeneralResponse generalResponse = new Gson().fromJson(response, GeneralResponse.class);
                if (generalResponse.getCode() == 200) {
                    // The new state comes from the icon tag, not from the response body. A 200
                    // reply always inverts what is on screen.
                    if ("yes".equalsIgnoreCase((String) binding.bookmarkIcon.getTag())) {
                        newsResult.setIsBookmarked("no");
                        showNotBookmarked();
                    } else {
                        newsResult.setIsBookmarked("yes");
                        showBookmarked();
                    }
                } else {
                    CommonUtils.showToast(this, generalResponse.getMessage());
                }
            } else if (requestCode == 1002) {
                HomeModel generalResponse = new Gson().fromJson(response, HomeModel.class);
                if (generalResponse.getCODE() == 200) {
                    // Only the first result is used. An empty list leaves the screen unchanged and
                    // shows no message.
                    if (!generalResponse.getRESULT().isEmpty()) {
                        newsResult = generalResponse.getRESULT().get(0);
                        populateNews();
                    }
                } else {
                    CommonUtils.showToast(this, generalResponse.getMESSAGE());
                }
            } else if (requestCode == 707) {
                GeneralResponse generalResponse = new Gson().fromJson(response, GeneralResponse.class);
                // The share intent goes out only after the server accepts the share record, and
                // the count is bumped right after.
                if (generalResponse.getCode() == 200) {
                    // Share
                    launchShareIntent();
                    incrementShareCount();
                } else {
                    onFailure();
                }
            }
        }
    }

    /**
     * If the item is already liked, any touch counts as a dislike, but the request goes out only
     * on ACTION_DOWN, so one tap sends one request. Otherwise it builds a reaction popup and
     * passes it the touch event.
     */
    private void showReactionPicker(View v, MotionEvent event) {
        if ("like".equalsIgnoreCase(newsResult.getIsLike())) {
            // Dislike the news
            isDislikeAction = true;
            // Check internet
            if (event.getAction() == MotionEvent.ACTION_DOWN && checkInternet())
                // Dislike
                dislikeNews();
        } else {
            // Like the news
            isDislikeAction = false;
            new com.github.pgreze.reactions.ReactionPopup(this, reactionPopup, position -> {
                // Positions 0, 1 and 2 map to heart, clap and fist, and each sends a like when
                // online. The listener returns true for every position except 3.
                if (position == 0) {
                    // Love
                    selectedReaction = "heart";
                    // Check internet
                    if (checkInternet())
                        // Like
                        likeNews();
                } else if (position == 1) {
                    // Clap
                    selectedReaction = "clap";
                    // Check internet
                    if (checkInternet())
                        // Like
                        likeNews();
                } else if (position == 2) {
                    // Fist
                    selectedReaction = "fist";
                    // Check internet
                    if (checkInternet())
                        // Like
                        likeNews();
                }

                // False for cancel
                return position != 3;
            }).onTouch(v, event);
        }
    }

    /**
     * Backs the vertical story image list with the activity's mediaList. A null list gives zero
     * rows.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

        @NonNull
        @Override
        public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewtype) {
            return new GalleryViewHolder(LayoutInflater.from(appContext).inflate(R.layout.simple_image_view_gallery, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
            // Placeholder and error images cover slow or failed loads. fit with centerCrop sizes
            // each image to its view.
            if (null != mediaList && !mediaList.isEmpty()) {
                RequestCreator rtm = Picasso.get()
                        .load(mediaList.get(position).getMediaUrl())
                        .fit()
                        .centerCrop();

                rtm.error(R.drawable.empty_image_placeholder);
                rtm.placeholder(R.drawable.empty_image_placeholder);

                rtm.into(holder.binding.galleryImage);
            }
        }

        @Override
        public int getItemCount() {
            return null != mediaList ? mediaList.size() : 0;
        }

    }

    /**
     * Each row has three click targets: the image opens the media dialog, the caption loads that
     * image for sharing, and the title downloads the file.
     */
    class GalleryViewHolder extends RecyclerView.ViewHolder {
        private ImageGalleryBinding binding;
        final NewsDetailActivity activity = NewsDetailActivity.this;

        GalleryViewHolder(View view) {
            super(view);
            binding = ImageGalleryBinding.bind(view);

            binding.galleryImage.setOnClickListener(v -> {
                // The dialog title is the story title currently on screen, trimmed.
                CommonUtils.showMediaDialog(NewsDetailActivity.this, mediaList.get(getAdapterPosition()),
                        NewsDetailActivity.this.binding.newsInclude.title.getText().toString().trim());
            });
            binding.captionText.setOnClickListener(v -> {
                // Load the news image for sharing
                String url = mediaList.get(getBindingAdapterPosition()).getMediaUrl();
                // Load image
                CommonUtils.showColoredProgressDialog(appContext, "#FFFFFF");
                // The target is stored in the field before Picasso starts, so the load can
                // complete and reach ImageLoadCallback.
                Picasso.get().load(url)
                        .into(shareTarget = new ImageLoadCallback(this));
            });

            binding.titleText.setOnClickListener(v -> {
                // Download the news image
                String fileUrl = mediaList.get(getAdapterPosition()).getMediaUrl();
                // Get the file name
                String[] chunks = fileUrl.split("/");
                // Same file naming as the download icon: the last path segment, or this fallback
                // when split yields nothing.
                String name = "Sample App download";
                if (chunks.length > 0) {
                    name = chunks[chunks.length - 1];
                }

                // A single download uses the current time in milliseconds as its id.
                FileDownloader.download(appContext, System.currentTimeMillis(),
                        "image", FileDownloader.directory,
                        fileUrl, name, (downloadId, filePath, file) -> {
                            Toast.makeText(appContext, "success", Toast.LENGTH_SHORT).show();
                        }, (error, message) -> {
                            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                        });
            });
        }
    }

    /**
     * Type "1" loads the media URL directly and hides the play icon. Any other type loads the
     * thumbnail and shows the play icon. For example, type "2" gets its thumbnail plus a play
     * badge.
     */
    private void loadMediaImage(MediaResponse media) {
        try {
            // Get the image url
            String imageUrl = media.getMediaType().equals("1") ? media.getMediaUrl() : media.getMediaThumb();

            binding.imageListInclude.playIcon.setVisibility(media.getMediaType().equals("1") ? View.GONE : View.VISIBLE);

            // Set corner values
            CornerTransform transformation = new CornerTransform(10, 0);

            // Load image
            RequestCreator rtm = Picasso.get()
                    .load(imageUrl);

            rtm.error(R.drawable.empty_image_placeholder);
            rtm.placeholder(R.drawable.empty_image_placeholder);
            rtm.transform(transformation);
            rtm.transform(transformation);

            // Into
            rtm.fit()
                    .into(binding.imageListInclude.mediaImage);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Set corner values
            CornerTransform transformation = new CornerTransform(10, 0);

            // Load image
            RequestCreator rtm = Picasso.get()
                    .load(R.drawable.empty_image_placeholder);
            rtm.error(R.drawable.empty_image_placeholder);
            rtm.placeholder(R.drawable.empty_image_placeholder);

            rtm.transform(transformation);
            rtm.transform(transformation);

            // Into
            rtm.fit()
                    .into(binding.imageListInclude.mediaImage);
        }

    }


    /**
     * Liked items show the icon for their stored like type. Anything else shows the empty heart.
     */
    private void updateLikeIcon(RESULT newsResult) {
        if ("like".equalsIgnoreCase(newsResult.getIsLike())) {
            setReactionIcon(binding.heartIcon, newsResult.getLikeType());
        } else {
            // Not liked
            binding.heartIcon.setImageResource(R.drawable.ic_heart_empty);
        }
    }

    /**
     * A name that matches none of the three leaves the current icon unchanged.
     */
    public void setReactionIcon(ImageView icon, String reactionName) {
        if ("heart".equalsIgnoreCase(reactionName)) {
            icon.setImageResource(R.drawable.ic_heart);
        } else if ("fist".equalsIgnoreCase(reactionName)) {
            icon.setImageResource(R.drawable.ic_fist);
        } else if ("clap".equalsIgnoreCase(reactionName)) {
            icon.setImageResource(R.drawable.ic_clap);
        }
    }

    // Bind reaction users
    private void bindReactionUsers(RESULT result, ImageView imageLeft, ImageView imageRight, TextView text) {
        // Bind users
        if (result.getReactionUserLists().size() == 1) {
            // Show user
            text.setText("");
            // With exactly one reactor, only the left avatar is shown and the count text is
            // cleared.
            imageLeft.setVisibility(View.VISIBLE);
            imageRight.setVisibility(View.GONE);

            // Load image
            if (null != result.getReactionUserLists().get(0).getUserImage() &&
                    !result.getReactionUserLists().get(0).getUserImage().isEmpty()) {
                // Load image
                RequestCreator requestCreator = Picasso.get().load(result.getReactionUserLists().get(0).getUserImage());
                requestCreator.error(R.drawable.short_placeholder_image);
                requestCreator.placeholder(R.drawable.short_placeholder_image);
                requestCreator.transform(new CircleTransform());
                requestCreator.into(imageLeft);
            } else {
                // Reset image
                imageLeft.setImageResource(R.drawable.short_placeholder_image);
            }

        } else if (result.getReactionUserLists().size() == 2) {
            // Show users
            final int others = Integer.parseInt(result.getClickUserCount()) - 2;
            // others is the click-user count minus the two avatars shown. For example, "5" gives
            // "and 3 others", while "2" gives 0 and blank text.
            if (others <= 0) {
                text.setText("");
            } else {
                text.setText(appContext.getString(R.string.and_s_others,
                        String.valueOf(others)));
            }

            // Show image
            imageLeft.setVisibility(View.VISIBLE);
            imageRight.setVisibility(View.VISIBLE);

            // Load image
            if (null != result.getReactionUserLists().get(0).getUserImage() &&
                    !result.getReactionUserLists().get(0).getUserImage().isEmpty()) {
                // Load image
                RequestCreator requestCreator = Picasso.get().load(result.getReactionUserLists().get(0).getUserImage());
                requestCreator.error(R.drawable.short_placeholder_image);
                requestCreator.placeholder(R.drawable.short_placeholder_image);
                requestCreator.transform(new CircleTransform());
                requestCreator.into(imageLeft);
            } else {
                // Reset image
                imageLeft.setImageResource(R.drawable.short_placeholder_image);
            }

            // The second reactor fills the right avatar, or the placeholder when it has no image.
            if (null != result.getReactionUserLists().get(1).getUserImage() &&
                    !result.getReactionUserLists().get(1).getUserImage().isEmpty()) {
                // Load image
                RequestCreator requestCreator = Picasso.get().load(result.getReactionUserLists().get(1).getUserImage());
                requestCreator.error(R.drawable.short_placeholder_image);
                requestCreator.placeholder(R.drawable.short_placeholder_image);
                requestCreator.transform(new CircleTransform());
                requestCreator.into(imageRight);
            } else {
                // Reset image
                imageRight.setImageResource(R.drawable.short_placeholder_image);
            }

        } else {
            // Hide everything
            text.setText("");
            // With no reactors, or with more than two, both avatars and the text are hidden.
            imageLeft.setVisibility(View.GONE);
            imageRight.setVisibility(View.GONE);
        }
    }

    /**
     * A finished raw stream only needs the like/dislike progress dialog closed.
     */
    @Override
    public void onStreamComplete() {
        CommonUtils.dismissProgressDialog();
    }

    /**
     * Turns an optional bitmap into a shareable URI named after the news title, copying it first
     * as mutable ARGB_8888. It then builds a deep link asynchronously and passes the text and
     * image to the share sheet. A null bitmap gives a text-only share.
     */
    private void shareWithImage(Bitmap bitmap) {
        shareImageUri = null;
        if (null != bitmap) {
            shareImageUri = CommonUtils.bitmapToUri(this,
                    bitmap.copy(Bitmap.Config.ARGB_8888, true), newsTitle);
        }

        // Show progress
        CommonUtils.showColoredProgressDialog(appContext, "#FFFFFF");

        // Create link
        DeepLinks.createNewsLink(newsResult.getNewsId(), sessionToken, uri -> {
            CommonUtils.dismissProgressDialog();
            // The text is the title, a "read more" label, the deep link, and "Shared Via" with the
            // app name.
            final String text = newsResult.getNewsTitle() +
                    "\n\nமேலும் படிக்க (Read more)\n\n" +
                    uri.toString() +
                    "\n\nShared Via " + appContext.getString(R.string.app_name);

            // The share does not go out yet. It waits for the user to pick an app and for the
            // server to record the share.
            shareNewsLink(newsResult.getNewsId(), text, shareImageUri);
        });

    }

    /**
     * Builds "comments shares" from the two counts. For example, "3" and "1" give comment_many(3),
     * a space, then share_1(1). Zero, negative or unparsable counts add nothing, and if both are
     * empty only the space remains and the view is hidden.
     */
    private void setCountText(AppCompatTextView text, RESULT result) {
        final StringBuilder builder = new StringBuilder();

        try {
            final int comments = Integer.parseInt(result.getCommentsCount());
            if (comments == 1) {
                builder.append(appContext.getString(R.string.comment_1, comments));
            } else if (comments > 1) {
                builder.append(appContext.getString(R.string.comment_many, comments));
            }
        } catch (Exception ignored) {
            // Ignore err
        }

        // The separator is always added. The trim check below ignores it when both parts are
        // empty.
        builder.append(' ');

        try {
            final int shares = Integer.parseInt(result.getShareCount());
            if (shares == 1) {
                builder.append(appContext.getString(R.string.share_1, shares));
            } else if (shares > 1) {
                builder.append(appContext.getString(R.string.share_many, shares));
            }
        } catch (Exception ignored) {
            // Ignore err
        }

        // This only shrinks the buffer's capacity. The visibility decision relies on the trimmed
        // text.
        builder.trimToSize();
        if (builder.toString().trim().isEmpty()) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(builder.toString());
        }
    }

    /**
     * The body is not read. Reaching this callback is taken as success, and the local model is
     * updated according to isDislikeAction.
     */
    @Override
    public void onStreamChunk(int statusCode, String body, int chunk) throws IOException {
        CommonUtils.dismissProgressDialog();

        try {
            if (isDislikeAction) {
                // Update news dislike
                newsResult.setIsLike("dislike");
            } else {
                newsResult.setIsLike("like");
                newsResult.setLikeType(selectedReaction);
            }

            // Update like icon
            updateLikeIcon(newsResult);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Only the progress dialog is closed. The like state and icon stay as they were.
     */
    @Override
    public void onStreamError(String error, int statusCode, String dueTo) {
        CommonUtils.dismissProgressDialog();
    }

    /**
     * Picks the image to share. Type "2" uses its thumbnail. Other types use the thumbnail when it
     * is non-blank, otherwise the media URL. For example, a type "1" item with an empty thumbnail
     * shares its URL.
     */
    private void shareMedia(MediaResponse media) {
        // Get media url
        String shareableMedia;
        if (media.getMediaType().equalsIgnoreCase("2")) {
            // URL
            shareableMedia = media.getMediaThumb();
        } else if ((null == media.getMediaThumb()) || (media.getMediaThumb().trim().isEmpty())) {
            // Image
            shareableMedia = media.getMediaUrl();
        } else {
            // Normal media
            shareableMedia = media.getMediaThumb();
        }

        // With no usable image URL, the share still goes ahead as text only.
        if (null == shareableMedia || shareableMedia.trim().isEmpty()) {
            // Share without image
            shareWithImage(null);
            return;
        }

        // Show progress
        CommonUtils.showColoredProgressDialog(appContext, "#FFFFFF");

        // Download media
        Picasso.get()
                .load(shareableMedia)
                .into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The loaded bitmap is attached to the share.
                        shareWithImage(bitmap);
                    }

                    // A failed image load still shares, just without an image.
                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // Share without image
                        shareWithImage(null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // Do nothing
                    }

                });
    }

    /**
     * Builds the same share text as shareWithImage but opens the system chooser directly. It sends
     * no share request, logs no analytics event and does not change the share count.
     */
    void shareBitmap(Bitmap rubyBitmap) {
        final Uri uri;
        if (null != rubyBitmap) {
            uri = CommonUtils.bitmapToUri(this, rubyBitmap.copy(Bitmap.Config.ARGB_8888, true), newsTitle);
        } else {
            uri = null;
        }

        // Create link
        DeepLinks.createNewsLink(newsId, sessionToken, link -> {
            CommonUtils.dismissProgressDialog();
            final String text = newsTitle +
                    "\n\nமேலும் படிக்க (Read more)\n\n" +
                    link.toString() +
                    "\n\nShared Via " + appContext.getString(R.string.app_name);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, text);
            if (null != uri) {
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/jpeg");
            } else {
                share.setType("text/plain");
            }
            // Started through appContext, which holds this activity, so no new-task flag is
            // needed.
            appContext.startActivity(Intent.createChooser(share, "Share Media"));
        });
    }

    /**
     * Logs a "news_share_click" analytics event and stores the text for launchShareIntent. It then
     * shows the app picker. When an app is picked, its ResolveInfo is stored and the share is
     * recorded through requestShare, whose success launches the intent. Any exception while
     * showing the sheet is ignored.
     */
    private void shareNewsLink(String newsId, String text, Uri img) {
        // Log analytics
        Bundle param = new Bundle();
        param.putString("news_id", newsId);
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("news_share_click", param);

        // Set text
        this.shareText = text;

        try {
            // Set up app picker sheet
            ShareTargetSheet dialog = new ShareTargetSheet();
            // Set image
            dialog.setAttachment(img);
            // Show sheet
            dialog.show(getSupportFragmentManager(), dialog.getTag());

            // Set listener
            dialog.setOnTargetSelectedListener(resolveInfo -> {
                // Set resolve info
                shareResolveInfo = resolveInfo;
                // Share
                requestShare();
            });
        } catch (Exception ignored) {
            // Ignore
        }
    }
}
