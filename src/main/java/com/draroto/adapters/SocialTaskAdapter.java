/*
 * Binds a list of social tasks to card rows that show the action label, points, media (a single
 * badge image or a looping carousel), instruction and share controls, completion state, a
 * countdown to the end date and avatars of users who completed the task. onBindViewHolder sets the
 * overlay, share and instruction visibility and the share click, then bindTaskDetails picks one of
 * four row states from the completion value and the end date. While the RecyclerView is attached,
 * a Handler reposts visibilityRunnable about every 998 ms to refresh the countdown text of rows
 * that have a bound holder. Taps go to the TaskActionCallback or, through the hosting
 * MainMenuActivity's HomeFragment, to a media sheet. updateTaskStatus writes a new completion
 * value into the shared task list and rebinds that one row.
 */
package com.draroto.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gtomato.android.ui.widget.CarouselView;
import com.draroto.IpacApplication;
import com.draroto.activities.MainMenuActivity;
import com.draroto.databinding.SocialTaskItemBinding;
import com.draroto.dialogs.TaskCompletedDialog;
import com.draroto.fragments.HomeFragment;
import com.draroto.fragments.TaskActionCallback;
import com.draroto.models.tasksresponse.MediaResponse;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.CornerTransform;
import com.draroto.utils.DeepLinks;
import com.draroto.utils.PrefsManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import com.gtomato.android.ui.transformer.LinearViewTransformer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * The adapter holds the caller's task list by reference, and updateTaskStatus changes RESULT
 * objects inside it, so the caller sees those changes too.
 */
public class SocialTaskAdapter extends RecyclerView.Adapter<SocialTaskAdapter.SocialTaskViewHolder>{
    private Context context;
    private ArrayList<RESULT> tasks;
    /**
     * Each Handler is created with no Looper argument, so it posts to the thread that constructs
     * the adapter. Each runnable below reposts itself on its own handler.
     */
    private final Handler blinkHandler = new Handler();
    private final Handler pollHandler = new Handler();
    private final Handler scrollHandler = new Handler();
    private int previousPosition;
    private int currentPosition;
    /**
     * The carousel runnables compare task ids against this value, and a row whose task id equals
     * it is not scrolled.
     */
    private String currentTaskId = "";
    /**
     * Set in onAttachedToRecyclerView. The runnables and showPartlyCompletedState use it to find
     * holders and scroll the list.
     */
    private RecyclerView recyclerView;
    private TaskActionCallback listener;
    /**
     * Read once in the constructor from the referral code preference and passed unchanged to
     * DeepLinks.createTaskLink on each share tap.
     */
    private String shareBaseUrl;

    /**
     * Handles taps on the row's controls and on carousel items, and switches the card between its
     * completed, partly completed, expired and active looks.
     */
    public class SocialTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CarouselView.OnItemClickListener {
        private Context context;
        public SocialTaskItemBinding binding;
        /**
         * Only a row with this flag set has its countdown refreshed by refreshCountdown. The
         * show*State methods set or clear it each time a row is bound.
         */
        private boolean carouselActive = true;
        /**
         * Assigned from the task's media set in bindTaskDetails on every bind, so it follows the
         * task currently bound to the holder. It may be null.
         */
        private ArrayList<MediaResponse> mediaList;

        private SocialTaskViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Binding and listener setup happen once per holder here, not per bind, so they stay
            // in place when the holder is rebound to another task.
            binding = SocialTaskItemBinding.bind(itemView);
            binding.bannerFrame.setVisibility(View.VISIBLE);
            binding.pointsText.setVisibility(View.VISIBLE);
            binding.pointsText.setOnClickListener(this);
            binding.infoLayout.setOnClickListener(this);
            binding.carousel.setTransformer(new LinearViewTransformer());
            // The carousel loops and has fling turned off. scrollCarousel moves it forward one
            // item at a time.
            binding.carousel.setInfinite(true);
            binding.carousel.setEnableFling(false);
            binding.carousel.setOnItemClickListener(this);
            binding.rewardText.setOnClickListener(this);
            binding.descText.setOnClickListener(this);
            binding.rewardLayout.setOnClickListener(this);
        }

        private void scrollCarousel() {
            // Only a visible carousel is moved, and rows showing the single badge image have it
            // GONE. Example: at position 1 with 3 media items the target is 2, and a current
            // position equal to 3 wraps back to 0.
            if (binding.carousel.getVisibility() == View.VISIBLE) {
                int nextPosition = binding.carousel.getCurrentPosition() == mediaList.size() ? 0 :
                        binding.carousel.getCurrentPosition() + 1;
                binding.carousel.smoothScrollToPosition(nextPosition);
            }
        }

        private void hideShareButton() {
            try {
                // descText is the control that onBindViewHolder shows for WhatsApp and Instagram
                // tasks. The completed state hides it again.
                binding.descText.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Disables pointsText, shows the full-completion check image, hides the countdown and uses
         * main_color_blur. Clearing carouselActive stops the countdown updates for this row.
         */
        private void showCompletedState() {
            carouselActive = false;
            binding.pointsText.setVisibility(View.VISIBLE);
            binding.pointsText.setEnabled(false);
            binding.checkImage.setVisibility(View.VISIBLE);
            binding.checkImage.setImageResource(R.drawable.drawable_task_complete_done);
            binding.divider.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.main_color_blur));
            hideShareButton();
        }

        /**
         * Differs from the completed look: pointsText stays enabled, the check image is hidden,
         * the divider stays and descText is left as onBindViewHolder set it.
         */
        private void showExpiredState() {
            carouselActive = false;
            binding.pointsText.setVisibility(View.VISIBLE);
            binding.pointsText.setEnabled(true);
            binding.checkImage.setVisibility(View.INVISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.main_color_blur));
        }

        /**
         * The only state that shows titleText, which holds the countdown, and the only one that
         * sets carouselActive, so refreshCountdown keeps updating this row.
         */
        private void showActiveState() {
            carouselActive = true;
            binding.pointsText.setVisibility(View.VISIBLE);
            binding.pointsText.setEnabled(true);
            binding.checkImage.setVisibility(View.INVISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
        }

        private void refreshCountdown() {
            // Called by visibilityRunnable on each tick. A row that is not active is skipped, so
            // once it turns expired it stays that way until it is bound again.
            if (carouselActive) {
                try {
                    // Expiry is checked before the countdown, so an end date that passed since the
                    // last tick switches the row to the expired look instead of writing a
                    // countdown. A null end date skips this check.
                    if (tasks.get(getAdapterPosition()).getEndDate() != null && new Date().after(CommonUtils.parseDate(tasks.get(getAdapterPosition()).getEndDate(), "yyyy-MM-dd HH:mm:ss"))) {
                        showExpiredState();
                        carouselActive = false;
                        return;
                    }

                    // The title is replaced only when the formatted duration is non-empty. An
                    // empty result leaves the previous countdown text on screen.
                    if (CommonUtils.formatDuration(CommonUtils.getMillisUntil(tasks.get(getAdapterPosition()).getEndDate(), "yyyy-MM-dd HH:mm:ss")).length() > 0) {
                        binding.titleText.setText(CommonUtils.formatDuration(CommonUtils.getMillisUntil(tasks.get(getAdapterPosition()).getEndDate(), "yyyy-MM-dd HH:mm:ss")));
                    }
                } catch (ParseException e) {
                    // If the end date fails to parse, the stack trace is printed and the row keeps
                    // its current text until the next tick.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Like the completed look, but the card keeps main_color, pointsText stays enabled, the
         * divider stays and the partly-complete check image is shown.
         */
        public void showPartlyCompletedState() {
            carouselActive = false;
            binding.pointsText.setVisibility(View.VISIBLE);
            binding.pointsText.setEnabled(true);
            binding.checkImage.setVisibility(View.VISIBLE);
            binding.checkImage.setImageResource(R.drawable.drawable_task_complete_partly);
            binding.divider.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
            // This runs from bindTaskDetails, so binding a partly completed row scrolls the list
            // to that row, unless the user is scrolling it. It requires recyclerView to be set by
            // onAttachedToRecyclerView.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.scrollToPosition(getAdapterPosition());
            }
        }

        @Override
        public void onClick(View view) {
            // Dispatches on the id of the tapped view, and an id that matches no case is ignored.
            switch (view.getId()) {
                case R.id.tv_social_task_action:
                    // openTask ignores a negative adapter position, so a tap during a row removal
                    // does nothing.
                    openTask(getAdapterPosition());
                    break;
                case R.id.tv_file_upload:
                    try {
                        // The media sheet opens only when the context is a MainMenuActivity whose
                        // current fragment is a HomeFragment; otherwise the tap does nothing. Any
                        // exception thrown here is swallowed.
                        if (context instanceof MainMenuActivity)
                            if (((MainMenuActivity) this.context).getCurrentFragment() instanceof HomeFragment) {
                                HomeFragment parentFragment = (HomeFragment) ((MainMenuActivity) this.context).getCurrentFragment();
                                // classifyTaskType chooses the action type from the task, and the
                                // media sheet is opened with that type for this task.
                                com.draroto.fragments.TaskActionCallback.TaskActionType actionType = com.draroto.utils.TaskActionLauncher.classifyTaskType(tasks.get(getAdapterPosition()));
                                parentFragment.openMediaSheet(actionType, tasks.get(getAdapterPosition()));
                            }
                    } catch (Exception ignored) {

                    }
                    break;
                case R.id.tv_instruction:
                    try {
                        // A video URL that is null, empty or "0" counts as missing. With a URL,
                        // the video plays from the proxy cache server's URL together with the
                        // description; without one, only the description is shown in a dialog.
                        if (tasks.get(getAdapterPosition()).getInstructionVideoUrl() != null && !tasks.get(getAdapterPosition()).getInstructionVideoUrl().isEmpty() && !tasks.get(getAdapterPosition()).getInstructionVideoUrl().equalsIgnoreCase("0")) {
                            com.draroto.utils.CommonUtils.showVideoDialog(this.context,
                                    IpacApplication.getProxyCacheServer(context).getProxyUrl(tasks.get(getAdapterPosition()).getInstructionVideoUrl()),
                                    tasks.get(getAdapterPosition()).getInstructionDescription());
                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context, R.style.DialogAlert);
                            alertDialog.setTitle(R.string.task_instruction);

                            alertDialog.setMessage(tasks.get(getAdapterPosition()).getInstructionDescription());

                            // Because the dialog cannot be cancelled, only the OK button closes
                            // it.
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton(this.context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            alertDialog.show();
                        }
                    } catch (Exception ignored) {

                    }
                    break;
                case R.id.llCompletedBy:
                    RESULT result = tasks.get(getAdapterPosition());
                    // Opens the completed-users dialog for the tapped task's id.
                    TaskCompletedDialog completedDialog = new TaskCompletedDialog(context, result.getTaskId());
                    completedDialog.show();
                    break;
            }
        }

        @Override
        public void onItemClick(RecyclerView.Adapter adapter, View view, int position, int viewType) {
            // The media shown is chosen by the carousel's current adapter position, not by the
            // clicked position argument.
            com.draroto.utils.CommonUtils.showMediaDialog(context, mediaList.get(binding.carousel.getCurrentAdapterPosition()), tasks.get(getAdapterPosition()).getTaskTitle());
        }

        public void openTask(int position) {
            // A negative position, such as NO_POSITION (-1), is ignored. listener must not be null
            // for a valid position.
            if (position >= 0) {
                RESULT result = tasks.get(position);
                listener.onTaskSelected(result);
            }
        }
    }

    public SocialTaskAdapter(Context context, ArrayList<RESULT> tasks, TaskActionCallback listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener = listener;
        // Starts the countdown ticks straight away. If a tick runs before attachment, recyclerView
        // is still null, so the exception is caught and the runnable reposts itself.
        scrollHandler.postDelayed(visibilityRunnable, 998);
        shareBaseUrl = PrefsManager.getInstance().getStringOrNull(context, PrefsManager.referralCodeKey);
    }

    @NonNull
    @Override
    public SocialTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context rather than the parent's. The holder then takes this
        // view's context for its dialogs and colours.
        return new SocialTaskViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_social_task_item_updated, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The attach listener stops ticks while the RecyclerView is off the window and restarts
        // them when it comes back.
        recyclerView.addOnAttachStateChangeListener(attachListener);
        // Removing any pending tick before posting keeps a single pending tick. Otherwise each
        // attach would start another self-reposting chain.
        scrollHandler.removeCallbacks(visibilityRunnable);
        scrollHandler.postDelayed(visibilityRunnable, 998);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // run() reposts itself, so removing the pending callback here is what ends the chain after
        // detach.
        scrollHandler.removeCallbacks(visibilityRunnable);
    }

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            scrollHandler.removeCallbacks(visibilityRunnable);
            scrollHandler.postDelayed(visibilityRunnable, 998);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            scrollHandler.removeCallbacks(visibilityRunnable);
        }
    };

    @Override
    public void onBindViewHolder(@NonNull SocialTaskViewHolder holder, int position) {
        // A selected task shows overlayFrame at full opacity and fades it over 5 seconds. Other
        // rows hide it, so a recycled holder does not keep an old overlay.
        if (tasks.get(position).isSelected()) {
            holder.binding.overlayFrame.setVisibility(View.VISIBLE);
            fadeOutView(holder.binding.overlayFrame);
        } else
            holder.binding.overlayFrame.setVisibility(View.GONE);

        // getTaskType must not be null here. contains() matches any type that has "whatsapp" in it
        // and is case-sensitive, while the other two checks ignore case.
        if (tasks.get(position).getTaskType().contains("whatsapp"))
            holder.binding.descText.setVisibility(View.VISIBLE);
        else if ("upload_whatsapp".equalsIgnoreCase(tasks.get(position).getAction()) || "instagram".equalsIgnoreCase(tasks.get(position).getTaskType())) {
            holder.binding.descText.setVisibility(View.VISIBLE);
        } else
            holder.binding.descText.setVisibility(View.GONE);

        // && binds tighter than ||, so rewardText is shown when either a usable description or a
        // usable video URL exists. A value of "0" counts as missing for both.
        if (tasks.get(position).getInstructionDescription() != null && !tasks.get(position).getInstructionDescription().isEmpty() && !tasks.get(position).getInstructionDescription().equalsIgnoreCase("0")
                || (tasks.get(position).getInstructionVideoUrl() != null && !tasks.get(position).getInstructionVideoUrl().isEmpty() && !tasks.get(position).getInstructionVideoUrl().equalsIgnoreCase("0"))) {
            holder.binding.rewardText.setVisibility(View.VISIBLE);

        } else
            holder.binding.rewardText.setVisibility(View.GONE);
        // A new listener is set on every bind and replaces the one left by the previous task bound
        // to this holder.
        holder.binding.progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog stays up until the link callback dismisses it.
                CommonUtils.showColoredProgressDialog(context, "#FFFFFF");
                // The task is taken when the view is clicked, not when the link arrives.
                // shareBaseUrl may be null.
                final RESULT task = tasks.get(holder.getBindingAdapterPosition());
                // The callback logs task_share_click only once the link has arrived, then builds
                // the share text from the task captured at click time and opens a chooser.
                DeepLinks.createTaskLink(task.getTaskId(), shareBaseUrl, linkUri -> {
                    CommonUtils.dismissProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("task_id", task.getTaskId());
                    FirebaseAnalytics.getInstance(holder.context).logEvent("task_share_click", bundle);
                    Intent share = new Intent();
                    share.setType("text/plain");
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(
                            Intent.EXTRA_TEXT, "இப்பணியைச் செய்து, புள்ளிகள் சேகரித்து, தலைவரைச் சந்திக்கும் வாய்ப்பைப் பெறுங்கள்" + "\n" +
                                    "\n" + task.getTaskTitle() + "\n" +
                                    "\n" + linkUri + "\n\n" +
                                    "Shared via " + context.getString(R.string.app_name));
                    context.startActivity(Intent.createChooser(share, "Share Link"));
                });
            }
        });
        // bindTaskDetails reads its task through holder.getAdapterPosition() rather than the
        // position argument.
        bindTaskDetails(holder);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    private void fadeOutView(View view) {
        // Fades alpha from 1 to 0.1 over 5000 ms. The end listener then sets the view GONE, so the
        // overlay disappears instead of staying faint. The listener is added after start() but
        // before the animation can end.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f);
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

    @SuppressLint("SetTextI18n")
    private void bindTaskDetails(SocialTaskViewHolder holder) {
        RESULT task = tasks.get(holder.getAdapterPosition());
        holder.binding.actionText.setText(task.getTaskTitle());
        holder.binding.statusText.setText(task.getTaskDescription());
        // This setting and the VISIBLE one further down are both overridden by the state method
        // chosen at the end of this method.
        holder.binding.checkImage.setVisibility(View.INVISIBLE);

        // The icon comes from the task type, and the "default" branch below may replace it based
        // on the action.
        int iconId = com.draroto.utils.TaskActionLauncher.getTaskIcon(task.getTaskType());
        holder.binding.logoImage.setImageResource(iconId);

        // getAction must not be null. Example: an online form task with 2 of 5 forms done shows
        // "FORM (2/5) ".
        if (task.getAction().equalsIgnoreCase("form") && task.getTaskType().equalsIgnoreCase("online"))
            holder.binding.pointsText.setText(task.getAction().toUpperCase() + " (" + task.getTotalCompletedSurveyForms() + "/" + task.getTotalSurveyForms() + ") ");
        else if (task.getAction().equalsIgnoreCase("follow") && task.getTaskType().equalsIgnoreCase("twitter"))
            holder.binding.pointsText.setText("Like & Follow");
        else {
            holder.binding.pointsText.setText(task.getAction().toUpperCase());
        }
        // For the "default" type, the label and icon follow the action. An action not listed here
        // keeps the upper-cased action text set above.
        if ("default".equalsIgnoreCase(task.getTaskType())) {
            if ("install_twitter".equalsIgnoreCase(task.getAction()) || "install_fb".equalsIgnoreCase(task.getAction()) ||
                    "install_whatsapp".equalsIgnoreCase(task.getAction()) || "install_youtube".equalsIgnoreCase(task.getAction())) {
                holder.binding.pointsText.setText("INSTALL");
            } else if ("follow_facebook".equalsIgnoreCase(task.getAction())) {
                holder.binding.pointsText.setText("FOLLOW");
                holder.binding.logoImage.setImageResource(R.drawable.ic_home_facebook);
            } else if ("subscribe_youtube".equalsIgnoreCase(task.getAction())) {
                holder.binding.pointsText.setText("SUBSCRIBE");
                holder.binding.logoImage.setImageResource(R.drawable.ic_youtube_tasks);
            } else if ("upload_whatsapp".equalsIgnoreCase(task.getAction())) {
                holder.binding.pointsText.setText("LOGIN");
                holder.binding.logoImage.setImageResource(R.drawable.ic_whatsapp_task);
            } else if ("follow_twitter".equalsIgnoreCase(task.getAction())) {
                holder.binding.pointsText.setText("FOLLOW");
                holder.binding.logoImage.setImageResource(R.drawable.ic_home_twitter);

            }
        }
        holder.binding.countText.setText(task.getPoints());
        holder.binding.logoImage.setVisibility(View.VISIBLE);
        holder.binding.bannerFrame.setVisibility(View.VISIBLE);
        holder.binding.checkImage.setVisibility(View.VISIBLE);
        // This condition holds during a bind, so mediaList is reassigned on every bind.
        if (getItemCount() > 0)
            holder.mediaList = (ArrayList<MediaResponse>) tasks.get(holder.getAdapterPosition()).getTaskMediaSet();
        // Exactly one media item uses badgeImage; a null list or any other count uses the
        // carousel. A single item whose media type is "3" hides the badge as well.
        if (holder.mediaList != null && holder.mediaList.size() == 1) {
            holder.binding.badgeImage.setVisibility(View.VISIBLE);
            holder.binding.carousel.setVisibility(View.GONE);
            holder.binding.badgeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads holder.mediaList and the holder's position when tapped,
                    // so it follows the task bound at that time.
                    com.draroto.utils.CommonUtils.showMediaDialog(context, holder.mediaList.get(0), tasks.get(holder.getAdapterPosition()).getTaskTitle());
                }
            });
            if ("3".equalsIgnoreCase(holder.mediaList.get(0).getMediaType())) {
                holder.binding.badgeImage.setVisibility(View.GONE);
            } else {
                loadMediaImage(holder, holder.mediaList.get(0));
            }
        } else {
            // A new TasksMediaAdapter is set on every bind, which resets the carousel for the
            // newly bound task. The list it gets may be null or empty.
            TasksMediaAdapter mediaAdapter = new TasksMediaAdapter(this.context, holder.mediaList);
            holder.binding.carousel.setAdapter(mediaAdapter);
            holder.binding.badgeImage.setVisibility(View.GONE);
            holder.binding.iconImage.setVisibility(View.GONE);
            holder.binding.carousel.setVisibility(View.VISIBLE);
        }

        // Completion values "1" and "2" take priority over the end date, and only tasks with
        // neither value are checked for expiry. Example: another value with an end date of
        // yesterday gives the expired look, while an end date of tomorrow gives the active look
        // with a countdown.
        if ("1".equalsIgnoreCase(tasks.get(holder.getAdapterPosition()).getTaskCompleted())) {
            holder.showCompletedState();
        } else if ("2".equalsIgnoreCase(tasks.get(holder.getAdapterPosition()).getTaskCompleted())) {
            holder.showPartlyCompletedState();
        } else if (tasks.get(holder.getAdapterPosition()).getEndDate() != null && new Date().after(CommonUtils.parseDate(tasks.get(holder.getAdapterPosition()).getEndDate(), "yyyy-MM-dd HH:mm:ss"))) {
            holder.showExpiredState();
        } else {
            holder.showActiveState();
            holder.carouselActive = true;
            try {
                // If formatting fails, the title keeps its previous text, and the next tick from
                // visibilityRunnable tries again.
                holder.binding.titleText.setText(CommonUtils.formatDuration(com.draroto.utils.CommonUtils.getMillisUntil(tasks.get(holder.getAdapterPosition()).getEndDate(), "yyyy-MM-dd HH:mm:ss")));
            } catch (Exception ignored) {
            }
        }
        // Up to two avatars are shown: the first completed user in statusImage and the second in
        // actionImage. The "others" text appears only as set below.
        if (task.getCompletedUsers() != null && !task.getCompletedUsers().isEmpty()) {
            holder.binding.rewardLayout.setVisibility(View.VISIBLE);
            holder.binding.actionImage.setVisibility(View.GONE);
            holder.binding.timeText.setVisibility(View.GONE);
            if (task.getCompletedUsers().get(0).getUserImage() != null && !task.getCompletedUsers().get(0).getUserImage().isEmpty()) {
                RequestCreator requestCreator = Picasso.get().load(task.getCompletedUsers().get(0).getUserImage());
                requestCreator.error(R.drawable.short_placeholder_image);
                requestCreator.placeholder(R.drawable.short_placeholder_image);
                requestCreator.transform(new com.draroto.utils.CircleTransform());
                requestCreator.into(holder.binding.statusImage);
            } else {
                // Cancelling first stops a pending load from this recycled view's previous task
                // from replacing the placeholder later.
                Picasso.get().cancelRequest(holder.binding.statusImage);
                holder.binding.statusImage.setImageResource(R.drawable.short_placeholder_image);
            }
            if (task.getCompletedUsers().size() > 1) {
                holder.binding.actionImage.setVisibility(View.VISIBLE);
                if (task.getCompletedUsers().get(1).getUserImage() != null && !task.getCompletedUsers().get(1).getUserImage().isEmpty()) {
                    RequestCreator requestCreator = Picasso.get().load(task.getCompletedUsers().get(1).getUserImage());
                    requestCreator.error(R.drawable.short_placeholder_image);
                    requestCreator.placeholder(R.drawable.short_placeholder_image);
                    requestCreator.transform(new com.draroto.utils.CircleTransform());
                    requestCreator.into(holder.binding.actionImage);
                } else {
                    Picasso.get().cancelRequest(holder.binding.actionImage);
                    holder.binding.actionImage.setImageResource(R.drawable.short_placeholder_image);
                }
                // The total comes from getTaskCompletedUserCount, not from the list size. An
                // unparseable value leaves 0, so the "others" text stays hidden. Example: a count
                // of 5 shows two avatars and "3" others.
                int completedUserCount = 0;
                try {
                    completedUserCount = Integer.parseInt(task.getTaskCompletedUserCount());
                } catch (Exception ignore) {

                }
                if (completedUserCount > 2) {
                    holder.binding.timeText.setVisibility(View.VISIBLE);
                    holder.binding.timeText.setText(context.getString(R.string.and_s_others, String.valueOf(completedUserCount - 2)));
                }
            }
        } else
            holder.binding.rewardLayout.setVisibility(View.GONE);
    }

    private void loadMediaImage(SocialTaskViewHolder holder, MediaResponse mediaResponse) {
        try {
            // Media type "1" loads the media URL itself and hides iconImage. Any other type loads
            // the thumbnail and shows iconImage.
            String imageUrl = mediaResponse.getMediaType().equals("1") ? mediaResponse.getMediaUrl() : mediaResponse.getMediaThumb();
            holder.binding.iconImage.setVisibility(mediaResponse.getMediaType().equals("1") ? View.GONE : View.VISIBLE);


            CornerTransform transformation = new CornerTransform(10, 0);
            RequestCreator requestCreator = Picasso.get().load(imageUrl);
            requestCreator.error(R.drawable.empty_image_placeholder);
            requestCreator.placeholder(R.drawable.empty_image_placeholder);
            requestCreator.transform(transformation);
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(holder.binding.badgeImage);
        } catch (Exception e) {
            // Any exception, such as a null media type, falls back to the placeholder drawable
            // with the same corner, fit and crop settings.
            CornerTransform transformation = new CornerTransform(10, 0);
            RequestCreator requestCreator = Picasso.get().load(R.drawable.empty_image_placeholder);
            requestCreator.error(R.drawable.empty_image_placeholder);
            requestCreator.placeholder(R.drawable.empty_image_placeholder);
            requestCreator.transform(transformation);
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(holder.binding.badgeImage);

        }
    }

    /**
     * Finds the first task whose id matches, ignoring case, writes the new completion value and
     * rebinds only that row. An id that matches no task changes nothing.
     */
    public void updateTaskStatus(String taskId, String action) {
        for (int i = 0; i < tasks.size(); i++) {
            RESULT result = tasks.get(i);
            if (result.getTaskId().equalsIgnoreCase(taskId)) {
                result.setTaskCompleted(action);
                notifyItemChanged(i);
                break;
            }
        }
    }

    // Refreshes the countdown of the visible tasks about once a second.
    private final Runnable visibilityRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Walks positions from findFirstVisibleItemPosition() up to and including
                // findLastVisibleItemPosition(). requireNonNull throws
                // when a position has no bound holder, and the catch then skips every remaining
                // row for this tick, including the first and last rows below.
                for (int i = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition(); i <= ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition(); i++) {
                    SocialTaskViewHolder holder = (SocialTaskViewHolder) Objects.requireNonNull(recyclerView.findViewHolderForAdapterPosition(i));
                    holder.refreshCountdown();
                }

                // Rows 0 and size-1 get an extra refresh whenever they have a bound holder, even
                // when they fall outside the visible range reported above.
                if (tasks != null && tasks.size() > 0) {
                    if (recyclerView.findViewHolderForAdapterPosition(0) != null) {
                        SocialTaskViewHolder holder = (SocialTaskViewHolder) Objects.requireNonNull(recyclerView.findViewHolderForAdapterPosition(0));
                        holder.refreshCountdown();
                    }
                    if (recyclerView.findViewHolderForAdapterPosition(tasks.size() - 1) != null) {
                        SocialTaskViewHolder holder = (SocialTaskViewHolder) Objects.requireNonNull(recyclerView.findViewHolderForAdapterPosition(tasks.size() - 1));
                        holder.refreshCountdown();
                    }
                }
            } catch (Exception ignored) {
            }
            // The repost sits after the try, so a failing tick never stops the chain; only
            // removeCallbacks on scrollHandler ends it.
            scrollHandler.postDelayed(this, 998);
        }
    };

    /**
     * Every 2000 ms, this steps the carousel of the row at previousPosition unless that task's id
     * equals currentTaskId. A missing holder throws, the exception is caught and printed, and the
     * runnable reposts itself on pollHandler.
     */
    private final Runnable pollTaskRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!currentTaskId.equals(tasks.get(previousPosition).getTaskId())) {
                    SocialTaskViewHolder holder = (SocialTaskViewHolder) Objects.requireNonNull(recyclerView.findViewHolderForAdapterPosition(previousPosition));
                    holder.scrollCarousel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            pollHandler.postDelayed(this, 2000);
        }
    };

    /**
     * Works like pollTaskRunnable but for the row at currentPosition, reposting on blinkHandler
     * and ignoring exceptions silently.
     */
    private final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!currentTaskId.equals(tasks.get(currentPosition).getTaskId())) {
                    SocialTaskViewHolder holder = (SocialTaskViewHolder) Objects.requireNonNull(recyclerView.findViewHolderForAdapterPosition(currentPosition));
                    holder.scrollCarousel();
                }
            } catch (Exception ignore) {

            }
            blinkHandler.postDelayed(this, 2000);
        }
    };
}
