/*
 * Shares one PlayerView and one ExoPlayerHelper across a whole RecyclerView, handing them to one
 * row at a time. A stopped scroll or a newly attached row triggers a scan of the visible children;
 * the best slot gets the view and its url plays, while the previous slot is stopped and emptied.
 * currentPlayer is the only state the listeners share, and detaching its row also releases it.
 */
package com.master.exoplayer;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays the videos of a list with one player: when the list settles, the MasterExoPlayer (found by
 * its view id in each row) that shows at least playStrategy of its area gets the shared PlayerView
 * and its url is played through ExoPlayerHelper.
 */
public class MasterExoPlayerHelper {

    private final int id;
    private final boolean autoPlay;
    /**
     * Compared against each slot's visible share of its area, which lies between 0 and 1.
     */
    private final float playStrategy;
    private final PlayerView playerView;
    private final ExoPlayerHelper exoPlayerHelper;
    private MasterExoPlayer currentPlayer;

    /**
     * A loop above 0 enables looping in ExoPlayerHelper and is passed on as well; defaultMute
     * mutes the player once, here.
     */
    public MasterExoPlayerHelper(Context context, int id, boolean autoPlay, float playStrategy, int muteStrategy,
                                 boolean defaultMute, boolean useController, long thumbHideDelay, int loop) {
        this.id = id;
        this.autoPlay = autoPlay;
        this.playStrategy = playStrategy;
        playerView = new PlayerView(context);
        playerView.setUseController(useController);
        exoPlayerHelper = new ExoPlayerHelper(context, playerView, true, loop > 0, loop);
        if (defaultMute) {
            exoPlayerHelper.mute();
        }
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public ExoPlayerHelper getExoPlayerHelper() {
        return exoPlayerHelper;
    }

    public void makeLifeCycleAware(Fragment fragment) {
        exoPlayerHelper.bindToFragment(fragment);
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playMostVisible(rv);
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Posted, so the scan runs on a later main-thread pass instead of during
                // attachment, when the new row may not be laid out yet.
                recyclerView.post(() -> playMostVisible(recyclerView));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Only the row holding the active slot matters; stopping and removing the view
                // keeps a recycled row from carrying the shared player.
                if (currentPlayer != null && view.findViewById(id) == currentPlayer) {
                    exoPlayerHelper.stop();
                    currentPlayer.removePlayer();
                    currentPlayer = null;
                }
            }
        });
    }

    private void playMostVisible(RecyclerView recyclerView) {
        MasterExoPlayer best = null;
        float bestFraction = 0f;
        Rect visible = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i).findViewById(id);
            // Rows without the slot, hidden slots and zero-sized slots are skipped; the size check
            // also keeps the fraction below from dividing by zero.
            if (!(view instanceof MasterExoPlayer) || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
                continue;
            }
            MasterExoPlayer player = (MasterExoPlayer) view;
            if (player.getUrl() == null || player.getUrl().isEmpty() || !view.getLocalVisibleRect(visible)) {
                continue;
            }
            // A 400x600 slot showing 400x300 gives 0.5, which qualifies when playStrategy is 0.5
            // or less.
            float fraction = (visible.width() * (float) visible.height()) / (view.getWidth() * (float) view.getHeight());
            // Strictly greater, so on a tie the earlier child keeps the win.
            if (fraction >= playStrategy && fraction > bestFraction) {
                best = player;
                bestFraction = fraction;
            }
        }
        // The same winner, or no winner twice in a row, leaves playback untouched.
        if (best == currentPlayer) {
            return;
        }
        if (currentPlayer != null) {
            exoPlayerHelper.stop();
            currentPlayer.removePlayer();
        }
        currentPlayer = best;
        if (best != null) {
            best.addPlayer(playerView);
            exoPlayerHelper.playUrl(best.getUrl(), autoPlay);
        }
    }
}
