/*
 * Feeds a RecyclerView of news entries, picking each row's layout from the entry's numeric news
 * category. Category 6 gets a web-link form row, category 1 a grid of up to four media tiles, and
 * any other value a list card with one media view or a carousel. Each bind first lets
 * NewsViewHolder.bindContent reveal the right sub-layout and attach holder listeners, then fills
 * text, like icon, reaction avatars, date and counts. Likes, reactions and shares are reported to
 * the AttachmentListener with the row position. Opening details, downloads and web pages are
 * handled here directly. Sharing runs shareWithThumbnail, then shareNews, then logAndShare: an
 * optional thumbnail becomes a Uri, a deep link is built asynchronously, and the text and Uri go
 * to the listener.
 */
package com.draroto.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gtomato.android.ui.widget.CarouselView;
import com.draroto.IpacApplication;
import com.draroto.activities.NewsDetailActivity;
import com.draroto.activities.WebViewActivityBasic;
import com.draroto.databinding.HomeCommonLayoutBinding;
import com.draroto.databinding.HomeFormBinding;
import com.draroto.listeners.AttachmentListener;
import com.draroto.models.home.MediaResponse;
import com.draroto.models.home.RESULT;
import com.draroto.utils.CircleTransform;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.CornerTransform;
import com.draroto.utils.DeepLinks;
import com.draroto.utils.FileDownloader;
import com.draroto.utils.PrefsManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every like touch, reaction-list tap, fullscreen-button tap and finished share,
     * always together with the adapter position of the row that raised it.
     */
    private AttachmentListener listener;
    /**
     * Used only to stop playback before the full-screen video dialog opens from a single-video
     * card.
     */
    private com.master.exoplayer.MasterExoPlayerHelper videoPlayer;
    /**
     * The same list object the caller passed in, not a copy. getItemCount, getItemType and every
     * bind read it by position, and incrementShareCount changes its entries in place.
     */
    private ArrayList<RESULT> results;
    private Activity activity;
    private Fragment fragment;
    /**
     * Read once at construction from the preference stored under referralCodeKey, and later passed
     * as-is to DeepLinks.createNewsLink when a share link is built.
     */
    private String language;
    /**
     * Kept in a field because Picasso holds Target objects only weakly; a local Target could be
     * garbage-collected before the share thumbnail finishes loading.
     */
    private Target shareTarget;

    public HomeNewsAdapter(Activity activity, Fragment fragment, ArrayList<RESULT> results, AttachmentListener listener, com.master.exoplayer.MasterExoPlayerHelper videoPlayer) {
        this.fragment = fragment;
        this.listener = listener;
        this.activity = activity;
        this.results = results;
        this.videoPlayer = videoPlayer;
        this.language = PrefsManager.getInstance().getStringOrNull(activity, PrefsManager.referralCodeKey);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return results != null ? results.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the entry's parsed news category, so onCreateViewHolder and
        // onBindViewHolder both branch on the same number.
        return getItemType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only view type 6 produces a WebLinkViewHolder; every other type, including unknown
        // categories, produces a NewsViewHolder.
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder mHolder = (NewsViewHolder) holder;
            // Must run before the bind methods below, because it hides all five sub-layouts, shows
            // the one matching the type, and attaches the holder-level click listeners that the
            // bind methods do not set.
            mHolder.bindContent();
            // Any exception while binding a malformed entry is printed and swallowed, so the row
            // stays partly bound instead of crashing the list.
            try {
                if (getItemType(position) == 1) {
                    bindMediaGridItem(mHolder, position);
                } else {
                    bindNewsItem(mHolder, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WebLinkViewHolder mHolder = (WebLinkViewHolder) holder;
            // Form rows show only a title and an HTML description; their click behaviour is set
            // once in the WebLinkViewHolder constructor.
            RESULT result = results.get(position);
            mHolder.binding.formAction.setText(result.getNewsTitle());
            // The description is parsed as HTML in compact mode, so tags such as bold or links
            // render instead of showing as raw markup.
            mHolder.binding.formSubtitle.setText(HtmlCompat.fromHtml(result.getNewsDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater rather than one from the parent's context, so the
        // activity theme is applied to every row.
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Only 6 has its own layout; type 1 and all other categories share home_common_layout and
        // differ only in which sub-layout bindContent makes visible.
        switch (viewType) {
            case 6:
                return new WebLinkViewHolder(HomeFormBinding.inflate(layoutInflater, parent, false));
            default:
                View view = layoutInflater.inflate(R.layout.home_common_layout, parent, false);
                return new NewsViewHolder(view);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindNewsItem(final NewsViewHolder holder, final int position) {
        final RESULT result = results.get(position);
        // An entry counts as liked only when isLike equals "like", ignoring case. Liked entries
        // show their reaction icon via setLikeIcon; every other value shows the empty heart.
        if ("like".equalsIgnoreCase(result.getIsLike())) {
            setLikeIcon(holder.binding.listLayout.playButton, result);
        } else {
            holder.binding.listLayout.playButton.setImageResource(R.drawable.ic_heart_empty);
        }

        // The fullscreen button reports position, category, id and title through
        // onAttachmentNamed.
        holder.binding.listLayout.fullscreenButton.setOnClickListener(v -> listener.onAttachmentNamed(position, result.getNewsCategory(), result.getNewsId(), result.getNewsTitle()));
        bindReactionAvatars(result, holder.binding.listLayout.replayButton, holder.binding.listLayout.closeButton, holder.binding.listLayout.channelText);
        holder.binding.listLayout.dateText.setText(result.getNewsTitle());
        // Returning false leaves the touch unconsumed, so the view's own press handling still
        // runs. The boolean passed is true when isLike is not "like".
        holder.binding.listLayout.playButton.setOnTouchListener((v, event) -> {
            listener.onAttachmentTouched(v, event, position, !"like".equalsIgnoreCase(result.getIsLike()), holder.binding.listLayout.playButton, result.getNewsCategory());
            return false;
        });
        holder.binding.listLayout.channelText.setOnClickListener(v -> listener.onAttachmentPicked(position, result.getNewsCategory(), result.getNewsId()));
        // Both avatar images forward their clicks to channelText, so all three views share the
        // single onAttachmentPicked handler.
        holder.binding.listLayout.replayButton.setOnClickListener(v -> holder.binding.listLayout.channelText.performClick());
        holder.binding.listLayout.closeButton.setOnClickListener(v -> holder.binding.listLayout.channelText.performClick());
        holder.binding.listLayout.viewCountText.setText(
                HtmlCompat.fromHtml(result.getNewsDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        holder.binding.listLayout.durationText.setVisibility(View.VISIBLE);
        // When the conversion returns null, the raw createdDate string is shown unchanged instead
        // of an empty label.
        String createdDate = CommonUtils.convertDateFormat(result.getCreatedDate(), "dd MMM, yyyy", "yyyy-MM-dd HH:mm:ss");
        if (createdDate == null) {
            createdDate = result.getCreatedDate();
        }
        holder.binding.listLayout.subtitleText.setText(createdDate);
        // The media list is stored on the holder because the carousel's item-click listener from
        // setupCarousel reads it later. The index comes from getBindingAdapterPosition rather than
        // the position parameter.
        holder.mediaList = (ArrayList<MediaResponse>) results.get(holder.getBindingAdapterPosition()).getContentMediaSet();
        // Clearing the player url before picking a branch stops a recycled holder from keeping the
        // previous row's video. Only the video path in bindSingleMedia sets a new url.
        holder.binding.listLayout.player.setUrl("");
        // Exactly one media item hides the carousel and shows that item on its own. Tapping the
        // image opens it in the media dialog with the news title.
        if (holder.mediaList != null && holder.mediaList.size() == 1) {
            holder.binding.listLayout.carousel.setVisibility(View.GONE);
            holder.binding.listLayout.muteButton.setVisibility(View.VISIBLE);
            holder.binding.listLayout.muteButton.setOnClickListener(view -> {
                // Checked again at tap time because the holder's mediaList is replaced on every
                // bind.
                if (holder.mediaList != null)
                    CommonUtils.showMediaDialog(activity, holder.mediaList.get(0), result.getNewsTitle());
            });
            bindSingleMedia(holder, holder.mediaList.get(0));
        } else if (holder.mediaList != null && holder.mediaList.size() == 2 && holder.mediaList.get(0).getMediaType().equals("4")) {
            // the first item of type "4" is skipped, the second one is shown
            holder.binding.listLayout.carousel.setVisibility(View.GONE);
            holder.binding.listLayout.muteButton.setVisibility(View.VISIBLE);
            holder.binding.listLayout.muteButton.setOnClickListener(view -> CommonUtils.showMediaDialog(activity, holder.mediaList.get(1), result.getNewsTitle()));
            bindSingleMedia(holder, holder.mediaList.get(1));
        } else {
            if (holder.mediaList != null && holder.mediaList.size() > 0) {
                // A fresh NewsMediaAdapter is built on every bind, so the carousel always reflects
                // the current entry's media list.
                NewsMediaAdapter adapter = new NewsMediaAdapter(activity, holder.mediaList);
                holder.binding.listLayout.carousel.setAdapter(adapter);
                holder.binding.listLayout.carousel.setVisibility(View.VISIBLE);
                holder.binding.listLayout.muteButton.setVisibility(View.GONE);
                holder.binding.listLayout.playerFrame.setVisibility(View.GONE);
                holder.binding.listLayout.player.setVisibility(View.GONE);
            } else {
                holder.binding.listLayout.carousel.setVisibility(View.GONE);
                holder.binding.listLayout.muteButton.setImageResource(R.drawable.news);
                holder.binding.listLayout.muteButton.setVisibility(View.VISIBLE);
                holder.binding.listLayout.playerFrame.setVisibility(View.GONE);
                holder.binding.listLayout.player.setVisibility(View.GONE);
            }
        }
        // The counts line is filled last and may hide itself when both counts are absent.
        bindCounts(holder.binding.listLayout.titleText, result);
    }

    /**
     * Only heart, fist and clap are mapped; any other likeType shows the heart.
     */
    public void setLikeIcon(ImageView imageView, RESULT result) {
        if ("heart".equalsIgnoreCase(result.getLikeType())) {
            imageView.setImageResource(R.drawable.ic_heart);
        } else if ("fist".equalsIgnoreCase(result.getLikeType())) {
            imageView.setImageResource(R.drawable.ic_fist);
        } else if ("clap".equalsIgnoreCase(result.getLikeType())) {
            imageView.setImageResource(R.drawable.ic_clap);
        } else {
            imageView.setImageResource(R.drawable.ic_heart);
        }
    }

    /**
     * The number of entries in the reaction list picks the layout. With one entry, one avatar is
     * shown with empty text. With two entries, both avatars are shown with an "and N others" text.
     * Any other size, zero or three or more, hides both avatars and the text.
     */
    private void bindReactionAvatars(RESULT result, ImageView avatar1, ImageView avatar2, TextView likeCountText) {
        if (result.getReactionUserLists().size() == 1) {
            likeCountText.setText("");
            likeCountText.setVisibility(View.VISIBLE);
            avatar1.setVisibility(View.VISIBLE);
            avatar2.setVisibility(View.GONE);
            if (result.getReactionUserLists().get(0).getUserImage() != null && !result.getReactionUserLists().get(0).getUserImage().isEmpty()) {
                // Avatars load with a circular crop and use the short placeholder both while
                // loading and on error.
                RequestCreator request = Picasso.get().load(result.getReactionUserLists().get(0).getUserImage());
                request.error(R.drawable.short_placeholder_image);
                request.placeholder(R.drawable.short_placeholder_image);
                request.transform(new CircleTransform());
                request.into(avatar1);
            } else {
                // Cancelling first stops a still-pending load for the recycled view's previous row
                // from replacing this placeholder when it completes.
                Picasso.get().cancelRequest(avatar1);
                avatar1.setImageResource(R.drawable.short_placeholder_image);
            }
        } else if (result.getReactionUserLists().size() == 2) {
            // The others count is clickUserCount minus the two pictured users. For example, "5"
            // gives 3, so and_s_others is filled with "3", while "2" gives 0 and the text is left
            // empty.
            int remaining = Integer.parseInt(result.getClickUserCount()) - 2;
            if (remaining <= 0) {
                likeCountText.setText("");
            } else {
                // The remaining count is passed as a String, so the format placeholder in
                // and_s_others receives text rather than a number.
                likeCountText.setText(activity.getString(R.string.and_s_others, String.valueOf(remaining)));
            }
            likeCountText.setVisibility(View.VISIBLE);
            avatar1.setVisibility(View.VISIBLE);
            avatar2.setVisibility(View.VISIBLE);
            if (result.getReactionUserLists().get(0).getUserImage() != null && !result.getReactionUserLists().get(0).getUserImage().isEmpty()) {
                RequestCreator request = Picasso.get().load(result.getReactionUserLists().get(0).getUserImage());
                request.error(R.drawable.short_placeholder_image);
                request.placeholder(R.drawable.short_placeholder_image);
                request.transform(new CircleTransform());
                request.into(avatar1);
            } else {
                Picasso.get().cancelRequest(avatar1);
                avatar1.setImageResource(R.drawable.short_placeholder_image);
            }
            if (result.getReactionUserLists().get(1).getUserImage() != null && !result.getReactionUserLists().get(1).getUserImage().isEmpty()) {
                RequestCreator request = Picasso.get().load(result.getReactionUserLists().get(1).getUserImage());
                request.error(R.drawable.short_placeholder_image);
                request.placeholder(R.drawable.short_placeholder_image);
                request.transform(new CircleTransform());
                request.into(avatar2);
            } else {
                Picasso.get().cancelRequest(avatar2);
                avatar2.setImageResource(R.drawable.short_placeholder_image);
            }
        } else {
            // Sizes 0 and 3+ both reach this branch, so a long reaction list shows neither avatars
            // nor text.
            likeCountText.setText("");
            likeCountText.setVisibility(View.GONE);
            avatar1.setVisibility(View.GONE);
            avatar2.setVisibility(View.GONE);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void bindMediaGridItem(final NewsViewHolder holder, final int position) {
        // A selected entry briefly shows frameLast, which fadeOut dims over five seconds and then
        // sets to GONE.
        if (results.get(position).isSelected()) {
            holder.binding.sectionLayout.frameLast.setVisibility(View.VISIBLE);
            fadeOut(holder.binding.sectionLayout.frameLast);
        } else {
            holder.binding.sectionLayout.frameLast.setVisibility(View.GONE);
        }
        RESULT result = results.get(position);
        holder.binding.sectionLayout.labelFive.setText(result.getNewsTitle());
        holder.binding.sectionLayout.labelFour.setText(HtmlCompat.fromHtml(result.getNewsDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Same date handling as the list card: a null conversion falls back to the raw
        // createdDate.
        String createdDate = CommonUtils.convertDateFormat(result.getCreatedDate(), "dd MMM, yyyy", "yyyy-MM-dd HH:mm:ss");
        if (createdDate == null) {
            createdDate = result.getCreatedDate();
        }
        holder.binding.sectionLayout.labelTwo.setText(createdDate);
        // This count drives the switch below, which decides how many tiles get loaded and whether
        // the "+N" label appears.
        int size = results.get(position).getContentMediaSet().size();
        if ("like".equalsIgnoreCase(result.getIsLike())) {
            setLikeIcon(holder.binding.sectionLayout.iconOne, result);
        } else {
            holder.binding.sectionLayout.iconOne.setImageResource(R.drawable.ic_heart_empty);
        }

        // Same like-touch reporting as the list card, but from iconOne; returning false leaves the
        // touch for the view's own handling.
        holder.binding.sectionLayout.iconOne.setOnTouchListener((v, event) -> {
            listener.onAttachmentTouched(v, event, position, !"like".equalsIgnoreCase(result.getIsLike()), holder.binding.sectionLayout.iconOne, result.getNewsCategory());
            return false;
        });
        bindReactionAvatars(result, holder.binding.sectionLayout.iconTen, holder.binding.sectionLayout.iconEleven, holder.binding.sectionLayout.labelSix);
        // iconTwo plays the role of the list card's fullscreen button and reports through
        // onAttachmentNamed.
        holder.binding.sectionLayout.iconTwo.setOnClickListener(v -> listener.onAttachmentNamed(position, result.getNewsCategory(), result.getNewsId(), result.getNewsTitle()));
        holder.binding.sectionLayout.labelSix.setOnClickListener(v -> listener.onAttachmentPicked(position, result.getNewsCategory(), result.getNewsId()));
        // The two avatar images forward taps to labelSix, which reports the reaction list through
        // onAttachmentPicked.
        holder.binding.sectionLayout.iconTen.setOnClickListener(v -> holder.binding.sectionLayout.labelSix.performClick());
        holder.binding.sectionLayout.iconEleven.setOnClickListener(v -> holder.binding.sectionLayout.labelSix.performClick());
        // These four views are reset to visible first because a recycled holder may still carry
        // the hidden state from an earlier row with no media.
        holder.binding.sectionLayout.iconFive.setVisibility(View.VISIBLE);
        holder.binding.sectionLayout.containerLeft.setVisibility(View.VISIBLE);
        holder.binding.sectionLayout.iconFour.setVisibility(View.VISIBLE);
        holder.binding.sectionLayout.iconThree.setVisibility(View.VISIBLE);
        // Tile layout by media count: 0 hides the grid and the download and share icons; 1 fills
        // iconSix; 2 fills iconSix and iconSeven; 3 adds iconNine; 4 fills all four tiles; 5 or
        // more fills four tiles and shows "+N".
        switch (size) {
            case 0:
                holder.binding.sectionLayout.iconFive.setVisibility(View.GONE);
                holder.binding.sectionLayout.containerLeft.setVisibility(View.GONE);
                holder.binding.sectionLayout.iconFour.setVisibility(View.INVISIBLE);
                holder.binding.sectionLayout.iconThree.setVisibility(View.INVISIBLE);
                break;
            // One item takes the whole grid: the right container, the start frame and the "+N"
            // label are hidden.
            case 1:
                holder.binding.sectionLayout.containerRight.setVisibility(View.GONE);
                holder.binding.sectionLayout.frameStart.setVisibility(View.GONE);
                holder.binding.sectionLayout.labelThree.setVisibility(View.GONE);
                RequestCreator creator = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(0).getMediaUrl());
                // fit() resizes the image to the ImageView's measured bounds, so Picasso waits for
                // layout before decoding.
                creator.fit();
                creator.error(R.drawable.empty_image_placeholder);
                creator.placeholder(R.drawable.empty_image_placeholder);
                creator.into(holder.binding.sectionLayout.iconSix);
                break;
            case 2:
                holder.binding.sectionLayout.containerRight.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameStart.setVisibility(View.GONE);
                holder.binding.sectionLayout.frameMiddle.setVisibility(View.GONE);
                holder.binding.sectionLayout.frameEnd.setVisibility(View.GONE);
                holder.binding.sectionLayout.labelThree.setVisibility(View.GONE);
                RequestCreator creator2 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(0).getMediaUrl());
                creator2.fit();
                creator2.error(R.drawable.empty_image_placeholder);
                creator2.placeholder(R.drawable.empty_image_placeholder);
                creator2.into(holder.binding.sectionLayout.iconSix);
                RequestCreator creator3 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(1).getMediaUrl());
                creator3.fit();
                creator3.error(R.drawable.empty_image_placeholder);
                creator3.placeholder(R.drawable.empty_image_placeholder);
                creator3.into(holder.binding.sectionLayout.iconSeven);
                break;
            // With three items, the third image goes into iconNine and iconEight is not loaded,
            // while frameStart is hidden.
            case 3:
                holder.binding.sectionLayout.containerRight.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameMiddle.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameEnd.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.labelThree.setVisibility(View.GONE);
                holder.binding.sectionLayout.frameStart.setVisibility(View.GONE);
                RequestCreator creator4 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(0).getMediaUrl());
                creator4.fit();
                creator4.error(R.drawable.empty_image_placeholder);
                creator4.placeholder(R.drawable.empty_image_placeholder);
                creator4.into(holder.binding.sectionLayout.iconSix);
                RequestCreator creator5 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(1).getMediaUrl());
                creator5.fit();
                creator5.error(R.drawable.empty_image_placeholder);
                creator5.placeholder(R.drawable.empty_image_placeholder);
                creator5.into(holder.binding.sectionLayout.iconSeven);
                RequestCreator creator6 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(2).getMediaUrl());
                creator6.fit();
                creator6.error(R.drawable.empty_image_placeholder);
                creator6.placeholder(R.drawable.empty_image_placeholder);
                creator6.into(holder.binding.sectionLayout.iconNine);
                break;
            case 4:
                holder.binding.sectionLayout.containerRight.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameMiddle.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameEnd.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameStart.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.labelThree.setVisibility(View.GONE);
                RequestCreator creator7 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(0).getMediaUrl());
                creator7.fit();
                creator7.error(R.drawable.empty_image_placeholder);
                creator7.placeholder(R.drawable.empty_image_placeholder);
                creator7.into(holder.binding.sectionLayout.iconSix);
                RequestCreator creator8 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(1).getMediaUrl());
                creator8.fit();
                creator8.error(R.drawable.empty_image_placeholder);
                creator8.placeholder(R.drawable.empty_image_placeholder);
                creator8.into(holder.binding.sectionLayout.iconSeven);
                RequestCreator creator9 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(2).getMediaUrl());
                creator9.fit();
                creator9.error(R.drawable.empty_image_placeholder);
                creator9.placeholder(R.drawable.empty_image_placeholder);
                creator9.into(holder.binding.sectionLayout.iconEight);
                RequestCreator creator10 = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(3).getMediaUrl());
                creator10.fit();
                creator10.error(R.drawable.empty_image_placeholder);
                creator10.placeholder(R.drawable.empty_image_placeholder);
                creator10.into(holder.binding.sectionLayout.iconNine);
                break;
            // Five or more items: only the first four images are shown. For example, seven items
            // fill the four tiles and set labelThree to "+3".
            default:
                holder.binding.sectionLayout.containerRight.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameMiddle.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameStart.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.frameEnd.setVisibility(View.VISIBLE);
                holder.binding.sectionLayout.labelThree.setVisibility(View.VISIBLE);
                RequestCreator creatorA = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(0).getMediaUrl());
                creatorA.fit();
                creatorA.error(R.drawable.empty_image_placeholder);
                creatorA.placeholder(R.drawable.empty_image_placeholder);
                creatorA.into(holder.binding.sectionLayout.iconSix);
                RequestCreator creatorB = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(1).getMediaUrl());
                creatorB.fit();
                creatorB.error(R.drawable.empty_image_placeholder);
                creatorB.placeholder(R.drawable.empty_image_placeholder);
                creatorB.into(holder.binding.sectionLayout.iconSeven);
                RequestCreator creatorC = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(2).getMediaUrl());
                creatorC.fit();
                creatorC.error(R.drawable.empty_image_placeholder);
                creatorC.placeholder(R.drawable.empty_image_placeholder);
                creatorC.into(holder.binding.sectionLayout.iconEight);
                RequestCreator creatorD = Picasso.get()
                        .load(results.get(position).getContentMediaSet().get(3).getMediaUrl());
                creatorD.fit();
                creatorD.error(R.drawable.empty_image_placeholder);
                creatorD.placeholder(R.drawable.empty_image_placeholder);
                creatorD.into(holder.binding.sectionLayout.iconNine);
                // The label counts the media items that have no tile, which is size minus the four
                // shown.
                holder.binding.sectionLayout.labelThree.setText(new StringBuilder()
                        .append("+").append(size - 4));
        }
        bindCounts(holder.binding.sectionLayout.labelOne, result);
    }

    /**
     * Fills the single-media area of a list card. Type "2" is treated as video and gets the cached
     * player; every other type shows only a picture. Both paths then load a rounded picture into
     * muteButton.
     */
    private void bindSingleMedia(NewsViewHolder holder, final MediaResponse response) {
        // Images load their own url, everything else its thumbnail
        String mediaSource;

        try {
            // A null mediaType makes equals throw here, and the catch below then shows the rounded
            // placeholder instead.
            if (response.getMediaType().equals("1")) {
                mediaSource = response.getMediaUrl();
            } else {
                mediaSource = response.getMediaThumb();
            }

            if (response.getMediaType().equalsIgnoreCase("2")) {
                holder.binding.listLayout.player.setVisibility(View.VISIBLE);
                holder.binding.listLayout.muteButton.setVisibility(View.GONE);
                holder.binding.listLayout.playerFrame.setVisibility(View.VISIBLE);

                // The player streams through the application's proxy cache server, while the
                // full-screen dialog below gets the original url.
                holder.binding.listLayout.player.setUrl(IpacApplication.getProxyCacheServer(activity).getProxyUrl(response.getMediaUrl()));
                // Tapping the thumbnail stops the inline player before the dialog opens, so the
                // video does not play in two places; the dialog starts at position 0.
                holder.binding.listLayout.thumbnail.setOnClickListener(view -> {
                    videoPlayer.getExoPlayerHelper().stop();
                    CommonUtils.showVideoDialogAt(activity, response.getMediaUrl(), "", 0L);
                });

            } else {
                // Non-video media shows its picture in muteButton and hides the player and its
                // frame.
                holder.binding.listLayout.muteButton.setVisibility(View.VISIBLE);
                holder.binding.listLayout.playerFrame.setVisibility(View.GONE);
                holder.binding.listLayout.player.setVisibility(View.GONE);
            }

            // A radius of 10 is passed to CornerTransform for the rounded image.
            final int corner = 10;
            CornerTransform roundedCornerTransform = new CornerTransform(corner, 0);

            // This load runs for every media type, including video, where mediaSource holds the
            // thumbnail url.
            RequestCreator picCreator = Picasso.get().load(mediaSource);

            picCreator.error(R.drawable.empty_image_placeholder)
                    .placeholder(R.drawable.empty_image_placeholder)
                    .transform(roundedCornerTransform)
                    .transform(roundedCornerTransform).fit();

            picCreator.into(holder.binding.listLayout.muteButton);

        } catch (Exception e) {
            e.printStackTrace();

            // Fall back to the placeholder image
            final int corner = 10;
            CornerTransform roundedCornerTransform = new CornerTransform(corner, 0);

            // Loading the drawable resource through Picasso keeps the same corner transform and
            // fit as the normal path, so the fallback looks the same as a loaded image.
            RequestCreator picCreator = Picasso.get().load(R.drawable.empty_image_placeholder);

            picCreator.error(R.drawable.empty_image_placeholder)
                    .placeholder(R.drawable.empty_image_placeholder)
                    .transform(roundedCornerTransform)
                    .transform(roundedCornerTransform).fit();

            picCreator.into(holder.binding.listLayout.muteButton);
        }
    }

    // The news category decides the layout; 1 is the media grid
    private int getItemType(int position) {
        // The category must be a decimal integer string, since Integer.parseInt throws otherwise.
        // An empty or null list reports type 3, which falls into the default layout.
        return results != null && !results.isEmpty() ?
                Integer.parseInt(results.get(position).getNewsCategory()) : 3;
    }

    /**
     * Only the first entry whose id matches, ignoring case, is updated. A missing or unparsable
     * share count counts as 0, so "4" becomes "5" and "abc" becomes "1". notifyItemChanged rebinds
     * that row so bindCounts shows the new value.
     */
    public void incrementShareCount(String newsId) {
        for (int i = 0; i < results.size(); i++) {
            RESULT result = results.get(i);
            if (result.getNewsId().equalsIgnoreCase(newsId)) {
                int value = 0;
                try {
                    value = Integer.parseInt(result.getShareCount());
                } catch (Exception ignore) {
                }
                ++value;
                result.setShareCount(String.valueOf(value));
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Picks the picture to attach to a share and loads it asynchronously. shareNews runs either
     * with the loaded bitmap, or with null when there is no usable url or the load fails.
     */
    private void shareWithThumbnail(final int position, RESULT result, MediaResponse response) {
        String thumbUrl;

        if (response.getMediaType().equalsIgnoreCase("2")) {
            // Video: always use thumb
            thumbUrl = response.getMediaThumb();
        } else {
            // Use mediaThumb if available, else fallback to mediaUrl
            thumbUrl = (response.getMediaThumb() != null && !response.getMediaThumb().trim().isEmpty())
                    ? response.getMediaThumb()
                    : response.getMediaUrl();
        }

        // A blank or whitespace-only url skips loading entirely and shares text only.
        if (thumbUrl == null || thumbUrl.trim().isEmpty()) {
            // Fallback directly to sharing without image
            shareNews(position, result, null);
            return;
        }

        // The progress dialog covers the thumbnail download; shareNews shows it again and
        // dismisses it once the deep link arrives.
        CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");

        // The Target is stored in the field before the load starts, so Picasso's weak reference
        // stays reachable until one of its callbacks runs.
        shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Successfully loaded thumbnail
                        shareNews(position, result, bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // Failed to load image, fallback to sharing without image
                        shareNews(position, result, null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
        // Picasso delivers onBitmapLoaded or onBitmapFailed on the main thread, so shareNews can
        // touch the activity directly.
        Picasso.get().load(thumbUrl).into(shareTarget);
    }

    /**
     * Turns an optional bitmap into a content Uri, asks DeepLinks for a news link in the stored
     * language, and builds the share text inside the link callback. The bitmap may be null, in
     * which case the Uri stays null.
     */
    private void shareNews(final int position, RESULT result, Bitmap bitmap) {
        Uri uri = null;
        if (bitmap != null) {
            // Works on a mutable ARGB_8888 copy, so the bitmap Picasso delivered is left as it
            // was.
            Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            uri = CommonUtils.bitmapToUri(activity, newBitmap, result.getNewsTitle());
        }
        CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
        // The Uri is copied into a final local because the lambda below captures it.
        final Uri finalShareUri = uri;
        DeepLinks.createNewsLink(result.getNewsId(), language, linkUri -> {
            // The dialog is dismissed as soon as the link arrives, before the text is built and
            // handed off.
            CommonUtils.dismissProgressDialog();

            // Build share text
            StringBuilder builder = new StringBuilder();
            // The text is the title, a blank line, a fixed read-more line, a blank line, the deep
            // link, a blank line, and "Shared Via" followed by the app name.
            builder.append(result.getNewsTitle());
            builder.append("\n\n");
            builder.append("மேலும் படிக்க (Read more)");
            builder.append("\n\n").append(linkUri.toString());
            builder.append("\n\n").append("Shared Via ").append(activity.getString(R.string.app_name));
            logAndShare(position, result.getNewsId(), builder.toString(), finalShareUri);
        });
    }

    /**
     * Logs news_share_click with the news id, then passes position, id, text and the possibly null
     * image Uri to the listener, which performs the actual share.
     */
    private void logAndShare(int position, String newsId, String text, Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putString("news_id", newsId);
        FirebaseAnalytics.getInstance(activity).logEvent("news_share_click", bundle);
        listener.onAttachmentUriPicked(position, newsId, text, uri);
    }

    /**
     * Animates alpha from 1 to 0.1 over 5000 ms and then sets the view GONE. The listener is added
     * after start, but it still receives the end callback because the animation ends on a later
     * frame.
     */
    private void fadeOut(final View view) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, .1f);
        fadeOut.setDuration(5000);
        AnimatorSet mAnimationSet = new AnimatorSet();
        mAnimationSet.play(fadeOut);
        mAnimationSet.start();
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds one line with the comment count, a space, then the share count. Each part uses a
     * singular string for 1 and a plural string for more. Zero, negative or unparsable counts are
     * left out. For example, comments "1" and shares "3" give comment_1, a space, then share_many
     * with 3.
     */
    private void bindCounts(AppCompatTextView textView, RESULT result) {
        StringBuilder builder = new StringBuilder();
        try {
            int count = Integer.parseInt(result.getCommentsCount());
            if (count == 1) {
                builder.append(activity.getString(R.string.comment_1, count));
            } else if (count > 1) {
                builder.append(activity.getString(R.string.comment_many, count));
            }
        } catch (Exception ignore) {
        }
        // The separating space is always appended, so when both counts are left out the builder
        // holds just " ".
        builder.append(' ');
        try {
            int count = Integer.parseInt(result.getShareCount());
            if (count == 1) {
                builder.append(activity.getString(R.string.share_1, count));
            } else if (count > 1) {
                builder.append(activity.getString(R.string.share_many, count));
            }
        } catch (Exception ignore) {
        }
        // trimToSize only releases spare capacity; the whitespace check that follows is what
        // catches the lone space and hides the view.
        builder.trimToSize();
        if (builder.toString().trim().isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(builder.toString());
        }
    }

    /**
     * Holds one inflated home_common_layout, whose sub-layouts serve both the grid card and the
     * list card. The holder also acts as click listener for the list card's detail-opening views.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final HomeCommonLayoutBinding binding;
        /**
         * Set by bindNewsItem on each bind and read by the carousel item-click listener.
         */
        private ArrayList<MediaResponse> mediaList;

        NewsViewHolder(View itemView) {
            super(itemView);
            binding = HomeCommonLayoutBinding.bind(itemView);
        }

        /**
         * Only clickable_area and tv_see_more open the detail screen; clicks from views with any
         * other id do nothing here.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clickable_area:
                case R.id.tv_see_more:
                    try {
                        // Analytics runs in its own try, so a logging failure does not stop the
                        // detail screen from opening.
                        Bundle bundle = new Bundle();
                        bundle.putString("district", PrefsManager.getInstance().getStringOrNull(activity, "district_id"));
                        bundle.putString("state", PrefsManager.getInstance().getStringOrNull(activity, "state_id"));
                        FirebaseAnalytics.getInstance(activity).logEvent("home_content_detail", bundle);
                    } catch (Exception ignore) {
                    }
                    try {
                        // The entry at the holder's current position is passed as NEWS_EXTRA, and
                        // the fragment receives the result under request code 1001.
                        fragment.startActivityForResult(new Intent(activity, NewsDetailActivity.class)
                                .putExtra("NEWS_EXTRA", results.get(getBindingAdapterPosition())), 1001);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * The guards skip binding when the holder has no adapter position yet or the list is
         * empty, because getItemType would then index past the list.
         */
        private void bindContent() {
            if (getBindingAdapterPosition() >= 0 && results != null && !results.isEmpty()) {
                try {
                    // All five sub-layouts are hidden first, so a recycled holder never shows the
                    // layout of the type it had before.
                    binding.sectionLayout.getRoot().setVisibility(View.GONE);
                    binding.homeHeader.getRoot().setVisibility(View.GONE);
                    binding.bannerLayout.getRoot().setVisibility(View.GONE);
                    binding.listLayout.getRoot().setVisibility(View.GONE);
                    binding.footerLayout.getRoot().setVisibility(View.GONE);
                    // Listeners are attached again on every bind, so each one always refers to
                    // this holder and reads its current position at click time.
                    if (getItemType(getBindingAdapterPosition()) == 1) {
                        binding.sectionLayout.getRoot().setVisibility(View.VISIBLE);
                        setupClickListeners();
                    } else {
                        binding.listLayout.getRoot().setVisibility(View.VISIBLE);
                        setupCarousel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Wires the grid card: the container and iconFive open the detail screen, iconThree
         * downloads every media file of the entry, and iconFour shares the entry.
         */
        private void setupClickListeners() {
            // Same analytics event and detail-screen launch as the holder's onClick, using request
            // code 1001.
            binding.sectionLayout.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("district", PrefsManager.getInstance().getStringOrNull(activity, "district_id"));
                        bundle.putString("state", PrefsManager.getInstance().getStringOrNull(activity, "state_id"));
                        FirebaseAnalytics.getInstance(activity).logEvent("home_content_detail", bundle);
                    } catch (Exception ignore) {
                    }
                    try {
                        fragment.startActivityForResult(new Intent(activity, NewsDetailActivity.class)
                                .putExtra("NEWS_EXTRA", results.get(getBindingAdapterPosition())), 1001);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            binding.sectionLayout.iconFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("district", PrefsManager.getInstance().getStringOrNull(activity, "district_id"));
                        bundle.putString("state", PrefsManager.getInstance().getStringOrNull(activity, "state_id"));
                        FirebaseAnalytics.getInstance(activity).logEvent("home_content_detail", bundle);
                    } catch (Exception ignore) {
                    }
                    try {
                        fragment.startActivityForResult(new Intent(activity, NewsDetailActivity.class)
                                .putExtra("NEWS_EXTRA", results.get(getBindingAdapterPosition())), 1001);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Saves each media file of the current entry through FileDownloader, showing a toast
            // per file on success or failure.
            binding.sectionLayout.iconThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ask for storage permission, the download still starts
                    if (CommonUtils.needsStoragePermission(activity)) {
                        CommonUtils.requestStoragePermission(activity);
                    }
                    // The position is read at click time, not captured at bind, so the entry
                    // tapped is the one the row shows now.
                    final int position = getBindingAdapterPosition();
                    RESULT item = results.get(position);
                    List<MediaResponse> mediaResponses = item.getContentMediaSet();

                    for (int i = 0; i < mediaResponses.size(); i++) {
                        MediaResponse mediaResponse = mediaResponses.get(i);
                        String mediaUrl = mediaResponse.getMediaUrl();

                        // The file name is the last path segment: "path/to/b.jpg" gives "b.jpg".
                        // Trailing empty strings are dropped by split, so "path/to/" gives "to".
                        // Only a url made of slashes alone yields no parts and gets the default
                        // name.
                        String[] fileNameParts = mediaUrl.split("/");
                        String originalFileName = fileNameParts.length > 0 ?
                                fileNameParts[fileNameParts.length - 1] : "Example App download";

                        // Adding the loop index to the current time gives each file in one tap a
                        // distinct id. Every file is downloaded with the "image" kind, whatever
                        // its media type.
                        FileDownloader.download(activity, System.currentTimeMillis() + i, "image", FileDownloader.defaultFolder, mediaUrl, originalFileName,
                                (url, fileName, savedFile) -> {
                                    Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show();
                                }, (url, msg) -> {
                                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                });
                    }
                }
            });

            // Shares the grid entry using the first media item for the thumbnail, or text only
            // when the entry has no media.
            binding.sectionLayout.iconFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    RESULT result = results.get(position);
                    List<MediaResponse> mediaList = result.getContentMediaSet();
                    if (mediaList == null || mediaList.isEmpty())
                        shareNews(position, result, null);
                    else {
                        MediaResponse response = mediaList.get(0);
                        shareWithThumbnail(position, result, response);
                    }
                }
            });
        }

        /**
         * Wires the list card: four views use the holder's onClick, and the carousel scrolls
         * linearly, loops without end and ignores flings.
         */
        private void setupCarousel() {
            binding.listLayout.root.setOnClickListener(this);
            binding.listLayout.controlsLayout.setOnClickListener(this);
            binding.listLayout.durationText.setOnClickListener(this);
            binding.listLayout.cardView.setOnClickListener(this);

            binding.listLayout.carousel.setTransformer(new com.gtomato.android.ui.transformer.LinearViewTransformer());
            binding.listLayout.carousel.setInfinite(true);
            binding.listLayout.carousel.setEnableFling(false);

            binding.listLayout.carousel.setOnItemClickListener(new CarouselView.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.Adapter adapter, View view, int position, int adapterPosition) {
                    // The media shown is taken from the carousel's current adapter position and
                    // the holder's mediaList, not from the tapped position passed in.
                    CommonUtils.showMediaDialog(activity, mediaList.get(binding.listLayout.carousel.getCurrentAdapterPosition()),
                            results.get(getBindingAdapterPosition()).getNewsTitle());
                }
            });

            // Shares the list card's entry. The media chosen matches bindNewsItem: with exactly
            // two items and a first of type "4", the second item supplies the thumbnail.
            binding.listLayout.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    RESULT result = results.get(position);
                    List<MediaResponse> mediaList = result.getContentMediaSet();

                    if (mediaList == null || mediaList.isEmpty())
                        shareNews(position, result, null);
                    else {
                        MediaResponse response = (mediaList.size() == 2 && mediaList.get(0).getMediaType().equals("4"))
                                ? mediaList.get(1) : mediaList.get(0);
                        shareWithThumbnail(position, result, response);
                    }
                }
            });

        }
    }

    /**
     * Form row holder; only formTitle is made clickable, and it opens the entry's url in the
     * in-app web view.
     */
    class WebLinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomeFormBinding binding;

        WebLinkViewHolder(@NonNull HomeFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.formTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entry is read at click time using the holder's current adapter position.
            RESULT result = results.get(getBindingAdapterPosition());
            try {
                Intent intent = new Intent(activity, WebViewActivityBasic.class);
                intent.putExtra("WEB_VIEW_TITLE", result.getNewsTitle());
                // The user and news ids are appended with "&", so optionalUrl is expected to
                // already contain a query string. For example, "form?x=1", user "42" and news "7"
                // give "form?x=1&user_id=42&news_id=7". A missing user id appends an empty value.
                intent.putExtra("URL_EXTRA", result.getOptionalUrl()
                        + "&user_id=" + PrefsManager.getInstance().getString(activity, PrefsManager.userIdKey, "")
                        + "&news_id=" + result.getNewsId()
                );
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("district", PrefsManager.getInstance().getStringOrNull(activity, "district_id"));
                    bundle.putString("state", PrefsManager.getInstance().getStringOrNull(activity, "state_id"));
                    FirebaseAnalytics.getInstance(activity).logEvent("home_content_detail", bundle);
                } catch (Exception ignore) {
                }
                // The web view is started from the fragment under request code 1404, kept apart
                // from the detail screen's 1001.
                fragment.startActivityForResult(intent, 1404);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
