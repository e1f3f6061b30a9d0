/*
 * Shows a list of levels as rows that alternate between a left-side and a right-side layout. Each
 * row has a name in the app's language, a tag, a remote icon, a background and notch cycling
 * through five styles, and a lock overlay when the level is not unlocked. A level's expanded flag
 * decides the row's form. Expanded rows span the screen width and show the full description and
 * incentive. Collapsed rows take half the width plus a margin, show two lines, and have dashes
 * joining them to the rows around them. Clicks go to the listener together with the adapter
 * position.
 */
package com.draroto.adapters;

import android.app.Activity;
import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.listeners.ViewPositionListener;
import com.draroto.models.levels.SingleLevel;
import com.draroto.utils.LocaleUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;

public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.LevelViewHolder> {
    private ArrayList<SingleLevel> levels;
    /**
     * Set in onCreateViewHolder, so it stays null until the first row is created, and
     * onBindViewHolder depends on it.
     */
    private Context context;
    private ViewPositionListener clickListener;

    public LevelsAdapter(ArrayList<SingleLevel> levels, ViewPositionListener clickListener) {
        this.levels = levels;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Odd positions use the left-side row type and even positions the right-side row
        // type. For example, position 3 goes on the left.
        return position % 2 != 0 ? SingleLevel.LEFT_SIDE_LEVEL : SingleLevel.RIGHT_SIDE_LEVEL;
    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This context is later cast to Activity to read the display metrics, so the RecyclerView
        // must sit in an Activity's window.
        context = parent.getContext();
        View view;
        switch (viewType) {
            case SingleLevel.LEFT_SIDE_LEVEL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_left_side_level, parent, false);
                break;
            case SingleLevel.RIGHT_SIDE_LEVEL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_right_side_level, parent, false);
                break;
            // Any unknown view type falls back to the right-side row.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_right_side_level, parent, false);
                break;
        }


        return new LevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelViewHolder holder, int position) {
        // The list entry comes from the holder's adapter position, while the style and dash
        // choices below use the position argument.
        SingleLevel singleLevel = levels.get(holder.getAdapterPosition());
        // The language "ta" shows getNameTn, and every other language shows getName.
        if (LocaleUtils.getLanguage(holder.itemView.getContext()).equals("ta")) {
            holder.levelName.setText(singleLevel.getNameTn());
        } else holder.levelName.setText(singleLevel.getName());
        holder.levelTag.setText(singleLevel.getLevelTagName());
        RequestCreator request = Picasso.get().load(singleLevel.getImage());
        // The same placeholder drawable shows while the image loads and stays if the load fails.
        request.placeholder(R.drawable.level_placeholder_drawable);
        request.error(R.drawable.level_placeholder_drawable);
        request.into(holder.levelIcon);
        // Match the background height to the laid-out names block
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.bgImage.getLayoutParams();
        // The names block has no height until layout has run, so this listener waits for the
        // layout pass, copies that height into the background's params, and then removes itself so
        // it fires only once per bind.
        holder.levelNamesLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                params.height = holder.levelNamesLayout.getHeight();
                holder.levelNamesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                holder.bgImage.setLayoutParams(params);
            }
        });
        // The five styles repeat by position; for example, position 7 gives 7 % 5 = 2, which is
        // the gold background with the ic_3 notch.
        switch (position % 5) {
            case 0:
                holder.bgImage.setImageResource(R.drawable.bg_bronze);
                holder.notch.setImageResource(R.drawable.ic_1);
                break;
            case 1:
                holder.bgImage.setImageResource(R.drawable.bg_silver);
                holder.notch.setImageResource(R.drawable.ic_2);
                break;
            case 2:
                holder.bgImage.setImageResource(R.drawable.bg_gold);
                holder.notch.setImageResource(R.drawable.ic_3);
                break;

            case 3:
                holder.bgImage.setImageResource(R.drawable.bg_diamond);
                holder.notch.setImageResource(R.drawable.ic_4);
                break;

            case 4:
                holder.bgImage.setImageResource(R.drawable.bg_platinum);
                holder.notch.setImageResource(R.drawable.ic_5);
                break;
        }

        // Unlocked levels hide both the overlay and the lock, while locked levels show them and
        // pick a lock colour from the same five-step cycle.
        if (singleLevel.getIsUnlocked()) {
            holder.overlay.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        } else {
            holder.overlay.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.VISIBLE);

            switch (position % 5) {
                case 0:
                    holder.lockIcon.setImageResource(R.drawable.ic_purple_lock);
                    break;
                case 1:
                    holder.lockIcon.setImageResource(R.drawable.ic_blue_lock);
                    break;
                case 2:
                    holder.lockIcon.setImageResource(R.drawable.ic_green_lock);
                    break;

                case 3:
                    holder.lockIcon.setImageResource(R.drawable.ic_orange_lock);
                    break;

                case 4:
                    holder.lockIcon.setImageResource(R.drawable.ic_yellow_lock);
                    break;
            }
        }
        // This is the view's own params object changed in place, so setting it back at the end
        // makes the row lay out again at its new width.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.levelLayout.getLayoutParams();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Animates the row's bounds as the new width and line limit take effect.
        TransitionManager.beginDelayedTransition(holder.mainLayout, new ChangeBounds());
        String description = singleLevel.getDescription();
        // An expanded row takes the full screen width and hides both dashes, and a non-empty
        // incentive is appended to the description on a new line.
        if (singleLevel.isExpanded()) {
            layoutParams.width = displaymetrics.widthPixels;
            holder.lowerDash.setVisibility(View.INVISIBLE);
            holder.upperDash.setVisibility(View.INVISIBLE);
            holder.description.setMaxLines(Integer.MAX_VALUE);
            if (singleLevel.getIncentive() != null && !singleLevel.getIncentive().equalsIgnoreCase(""))
                description = description + "\n" + singleLevel.getIncentive();
        } else {
            // A collapsed row is half the screen width plus the _30sdp size in pixels; for
            // example, a 1080-pixel-wide screen gives 540 plus that margin.
            layoutParams.width = displaymetrics.widthPixels / 2 + (int) context.getResources().getDimension(R.dimen._30sdp);
            holder.description.setMaxLines(2);
            // The first row has no upper dash and the last row has no lower dash. A single-item
            // list matches the first branch, which also hides its lower dash.
            if (position == 0) {
                holder.upperDash.setVisibility(View.INVISIBLE);
                holder.lowerDash.setVisibility(position == levels.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            } else if (position == levels.size() - 1) {
                holder.lowerDash.setVisibility(View.INVISIBLE);
                holder.upperDash.setVisibility(View.VISIBLE);
            } else {
                holder.lowerDash.setVisibility(View.VISIBLE);
                holder.upperDash.setVisibility(View.VISIBLE);
            }
        }

        holder.description.setText(description);
        holder.levelLayout.setLayoutParams(layoutParams);
    }

    /**
     * Finds each child view once at creation and sends clicks on the card, the notch and the frame
     * to the same listener, so the listener tells them apart by the view it receives.
     */
    public class LevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView bgImage;
        private LinearLayout levelNamesLayout;
        private TextView levelName;
        private TextView levelTag;
        private TextView description;
        private ImageView notch;
        private ImageView levelIcon;
        private View overlay;
        private ImageView lockIcon;
        private LinearLayout levelLayout;
        private RelativeLayout mainLayout;
        private View upperDash;
        private View lowerDash;

        LevelViewHolder(@NonNull View view) {
            super(view);
            bgImage = view.findViewById(R.id.iv_bg);
            levelName = view.findViewById(R.id.tv_level_name);
            levelTag = view.findViewById(R.id.tv_level_tag);
            description = view.findViewById(R.id.tv_description);
            notch = view.findViewById(R.id.iv_notch);
            levelIcon = view.findViewById(R.id.iv_level);
            overlay = view.findViewById(R.id.view_overlay);
            lockIcon = view.findViewById(R.id.iv_lock);
            mainLayout = view.findViewById(R.id.rl_main);
            levelLayout = view.findViewById(R.id.ll_level);
            upperDash = view.findViewById(R.id.view_upper_dash);
            lowerDash = view.findViewById(R.id.view_lower_dash);
            levelNamesLayout = view.findViewById(R.id.ll_level_names);

            view.findViewById(R.id.cv_level).setOnClickListener(this);
            notch.setOnClickListener(this);
            view.findViewById(R.id.fl_level).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time and can be RecyclerView.NO_POSITION (-1) while a
            // removed row is still waiting for layout.
            clickListener.onViewPositioned(v, getAdapterPosition());
        }
    }
}
