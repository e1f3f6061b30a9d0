/*
 * Wraps a list row's video slot, holding the url to play and, while this slot is the active one,
 * the shared PlayerView as a full-size child. addPlayer and removePlayer are package-private, so
 * only code in this package moves the view between slots.
 */
package com.master.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A list item's video slot: it keeps the url to play, and MasterExoPlayerHelper moves its one
 * shared PlayerView into the slot that is most visible.
 */
public class MasterExoPlayer extends FrameLayout {

    private String url;
    private PlayerView playerView;

    public MasterExoPlayer(Context context) {
        super(context);
    }

    public MasterExoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterExoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    void addPlayer(PlayerView playerView) {
        // Adding the same view again is skipped; otherwise it is first detached from its current
        // parent, since a view that already has a parent cannot be added again.
        if (this.playerView == playerView) {
            return;
        }
        if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        this.playerView = playerView;
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void removePlayer() {
        if (playerView != null) {
            removeView(playerView);
            playerView = null;
        }
    }
}
