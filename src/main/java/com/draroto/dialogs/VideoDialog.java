/*
 * Full-screen dialog that plays an intro video with ExoPlayer and closes when playback ends, fails
 * or jumps. onViewCreated records in preferences that the video was shown, then setupPlayer builds
 * the player, attaches it to the view and starts streaming. onPause and onResume pause and resume
 * playback. A tap on the video image, the end of playback and player errors all close the dialog
 * through dismiss. The resulting onDismiss stops and releases the player before forwarding to the
 * optional dismiss listener.
 */
package com.draroto.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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
import com.draroto.databinding.VideoDialogBinding;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

public class VideoDialog extends DialogFragment {


    private Activity activity;
    private VideoDialogBinding binding;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Exists from setupPlayer until onDismiss releases it. onPause and onResume use it without a
     * check, so they rely on onViewCreated having run.
     */
    private SimpleExoPlayer player;

    private void setupPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(activity).setTrackSelector(trackSelector).build();
        binding.toolbar.playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory
                = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, activity.getString(R.string.app_name)));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Stream through the local caching proxy
        Uri uri = Uri.parse(IpacApplication.getProxyCacheServer(activity)
                .getProxyUrl("https://media.example/intro-video.mp4"));
        // A progressive source reads one media file through the data source factory, and the
        // extractors factory detects its container format.
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).createMediaSource(uri);
        player.prepare(source);
        // Starts 100 milliseconds into the video. playWhenReady then begins playback once enough
        // data is buffered.
        player.seekTo(100);
        player.setPlayWhenReady(true);

        // Close the dialog once playback ends, fails or jumps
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

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only STATE_ENDED closes the dialog, and buffering, ready and idle states are
                // ignored.
                if (playbackState == Player.STATE_ENDED) {
                    dismiss();
                }

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Any exception thrown by dismiss is ignored here.
                try {
                    dismiss();
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                // Every discontinuity reason closes the dialog, including seeks and period
                // transitions.
                dismiss();
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VideoDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cleanup runs after the superclass call. If player was never created, the resulting
        // NullPointerException is caught and ignored.
        super.onDismiss(dialog);
        try {
            player.stop();
            player.release();
        } catch (Exception ignore) {
        }
        // The external listener runs only after the player has been released.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only playWhenReady is cleared, so the position and buffer survive and onResume continues
        // from the same point.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shown flag is written as soon as the view exists, before playback starts or can
        // fail.
        PrefsManager.getInstance().setBoolean(activity, PrefsManager.introVideoShownKey, true);
        setCancelable(true);
        setupPlayer();
        // Closing this way still passes through onDismiss, which releases the player.
        binding.videoImage.setOnClickListener(l -> dismiss());
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public int getTheme() {
        // DialogFragment applies this style when it creates its Dialog, giving the full-screen
        // look.
        return R.style.FullScreenDialog;
    }


}
