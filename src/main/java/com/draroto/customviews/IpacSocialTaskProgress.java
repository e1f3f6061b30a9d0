/*
 * Progress card showing an icon, a progress bar and a "progress/max" count. Attributes give the
 * icon, the progress drawable, a starting progress (default 0) and a max (default 10). The content
 * stays INVISIBLE until showWithAnimation slides it in one second later and renders the stored
 * values. updateProgress can be called directly to draw other numbers, while setProgress and
 * setMaxProgress only change the values used by the next showWithAnimation.
 */
package com.draroto.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draroto.StyleableIds;
import com.draroto.databinding.ProgressLayoutBinding;
import com.stalinani.R;

public class IpacSocialTaskProgress extends FrameLayout {

    /**
     * Stored rather than pushed to the bar; read only by showWithAnimation.
     */
    private int maxProgress;

    private int progress;

    private Context context;

    private ProgressLayoutBinding taskBinding;

    private Drawable icon;

    private Drawable progressDrawable;


    public IpacSocialTaskProgress(@NonNull Context context) {
        this(context, null);
    }


    public IpacSocialTaskProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IpacSocialTaskProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public IpacSocialTaskProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }


    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.IpacSocialTaskProgress, 0, 0);

        this.icon = typedArray.getDrawable(0);
        this.progressDrawable = typedArray.getDrawable(1);
        this.progress = typedArray.getInteger(3, 0);
        this.maxProgress = typedArray.getInteger(2, 10);

        taskBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_social_media_progress, null, false);
        // Kept for loading the slide-in animation in showWithAnimation.
        this.context = context;

        this.addView(taskBinding.getRoot());
        this.resetViews();

        typedArray.recycle();
    }


    public void setIcon(@DrawableRes int iconResource) {
        taskBinding.iconView.setImageResource(iconResource);
    }


    public void setIcon(Drawable drawable) {
        taskBinding.iconView.setImageDrawable(drawable);
    }


    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }


    public void setProgress(int progress) {
        this.progress = progress;
    }


    public void setProgressDrawable(Drawable drawable) {
        taskBinding.progressBar.setProgressDrawable(drawable);
    }


    private void resetViews() {
        this.setIcon(this.icon);
        this.setProgressDrawable(this.progressDrawable);
        // INVISIBLE rather than GONE, so the card keeps its size before the slide-in.
        taskBinding.contentLayout.setVisibility(INVISIBLE);
    }


    public void updateProgress(int progress, int max, boolean isCompleted) {
        SpannableString spannableString;

        if (!isCompleted) {
            spannableString = new SpannableString(progress + "/" + max);
            // The span starts right after the progress digits, so in "3/10" it covers only "/10"
            // (characters 1 to 4), while "3" keeps the default text color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#a6aab5")), String.valueOf(progress).length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            taskBinding.progressBar.setVisibility(VISIBLE);

        } else {
            // A completed task shows only the number and drops the bar with GONE.
            spannableString = new SpannableString(String.valueOf(progress));
            taskBinding.progressBar.setVisibility(GONE);
        }

        taskBinding.messageText.setText(spannableString);
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. Going from a max of 10 to 20 with progress 15 would otherwise give 10.
        taskBinding.progressBar.setMax(max);
        taskBinding.progressBar.setProgress(progress);
    }


    public void showWithAnimation(boolean isCompleted) {
        Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
        // The slide starts 1000 ms after the call, even though the content is made visible at
        // once.
        startAnimation.setStartOffset(1000);
        taskBinding.contentLayout.startAnimation(startAnimation);
        taskBinding.contentLayout.setVisibility(VISIBLE);

        // Started before updateProgress, so the changes it makes inside the content layout, such
        // as the bar's visibility, are animated.
        TransitionManager.beginDelayedTransition(taskBinding.contentLayout);
        this.updateProgress(this.progress, this.maxProgress, isCompleted);
        this.setProgress(this.progress);
        this.setMaxProgress(this.maxProgress);
    }
}
