/*
 * Abstract binding base for a video screen that combines a YouTube player view, a floating hearts
 * view, two floating action buttons, a text input, three images, a list and a scroll view. The
 * constructor builds the ViewDataBinding base, then stores the views in public final fields that
 * callers read directly and cannot reassign.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.petersamokhin.android.floatinghearts.HeartsView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoHeartsBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final FloatingActionButton fabSecondary;
    public final AppCompatEditText input;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
    public final HeartsView heartsView;
    public final AppCompatImageView imageCenter;
    public final RelativeLayout layoutTop;
    public final RelativeLayout layoutBottom;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final AppCompatTextView titleText;
    public final YouTubePlayerView playerView;

    /**
     * Subclasses must pass views in this exact order, which places images, buttons and layouts
     * differently from the field declarations.
     */
    protected VideoHeartsBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton fab, AppCompatEditText input, HeartsView heartsView, AppCompatImageView imageLeft, AppCompatImageView imageRight, AppCompatImageView imageCenter, FloatingActionButton fabSecondary, RelativeLayout layoutTop, RelativeLayout layoutBottom, RelativeLayout layoutBottom2, RecyclerView recyclerView, ScrollView scrollView, AppCompatTextView titleText, AppCompatTextView titleText2, YouTubePlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.input = input;
        this.heartsView = heartsView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageCenter = imageCenter;
        this.fabSecondary = fabSecondary;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText2;
        this.playerView = playerView;
    }
}
