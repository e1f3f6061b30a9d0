/*
 * Plays an intro video full screen through ExoPlayer and lets the user continue to login. The
 * video URL goes through the app's proxy cache server, and the player loads the proxy's URL. The
 * continue label is enabled after 12 seconds, when the video ends, on a playback error or on a
 * position discontinuity, whichever happens first. Tapping the label records the walkthrough as
 * completed and replaces this screen with LogInActivity. Playback follows onStart and onStop, and
 * the player is released in onDestroy.
 */
package com.draroto.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.draroto.IpacApplication;
import com.draroto.databinding.ContentHeaderBinding;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

public class WalkThroughActivity extends RewardActivity  {
    private ContentHeaderBinding binding;
    /**
     * Built in onCreate and used by every lifecycle method below, so onCreate must run first.
     */
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.layout_full_screen_video);

        // Enables the label after 12000 ms, which is 12 seconds, even if the video has not ended.
        new Handler().postDelayed(() -> binding.labelText.setEnabled(true), 12000);

        // Stores the completion flag, then finishes this screen before opening login, so going
        // back from login does not return here.
        binding.labelText.setOnClickListener(view -> {
            PrefsManager.getInstance().setBoolean(WalkThroughActivity.this, PrefsManager.isWalkThroughCompletedKey, true);
            finish();
            startActivity(new Intent(WalkThroughActivity.this, LogInActivity.class));
        });

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        // The player is given a track selector built with an adaptive selection factory, then
        // attached to the view.
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        binding.headerInclude.playerView.setPlayer(player);

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this,
                        Util.getUserAgent(this, getString(R.string.app_name)));

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        Uri proxyUri = Uri.parse(IpacApplication.getProxyCacheServer(this).
                getProxyUrl("https://media.example/intro_video.mp4"));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).createMediaSource(proxyUri);
        player.prepare(mediaSource);
        // Playback starts 100 ms into the video rather than at zero.
        player.seekTo(100);
        player.setPlayWhenReady(true);


        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            // When playback ends, the player seeks to zero and plays again, so the video loops.
            // The label is enabled at the same point.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                    binding.labelText.setEnabled(true);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            // A playback error enables the label, so the user does not have to wait for the timer.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                binding.labelText.setEnabled(true);
            }

            // Any position discontinuity, such as a seek, also enables the label.
            @Override
            public void onPositionDiscontinuity(int reason) {
                binding.labelText.setEnabled(true);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    /**
     * Resumes playback when the screen becomes visible, and onStop pauses it when the screen is
     * hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.setPlayWhenReady(false);
    }

    /**
     * The player is released before super.onDestroy and must not be used after this.
     */
    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
