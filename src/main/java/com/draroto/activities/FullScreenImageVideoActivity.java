/*
 * Shows one media item full screen, chosen by intent extras: either an image loaded into a
 * zoomable view, or a video played by an ExoPlayer that starts at a given offset. onCreate hides
 * every content view first and then reveals only the one matching the type, so an unknown type
 * leaves just the title and back control. The player exists only in the video case. The pause,
 * resume and destroy callbacks check it for null, switch play-when-ready with the activity's
 * visibility, and release it once the activity ends.
 */
package com.draroto.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.draroto.databinding.BaseImageViewerBinding;
import com.squareup.picasso.Picasso;
import com.stalinani.R;

public class FullScreenImageVideoActivity extends RewardActivity {

    private BaseImageViewerBinding binding;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_simple_image_video);

        String title = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("type");
        String url = getIntent().getStringExtra("url");
        // time goes to seekTo as a position in milliseconds; a missing extra gives 0, so playback
        // starts from the beginning.
        long time = getIntent().getLongExtra("time", 0);

        binding.titleView.setText(title);
        // All content views start hidden, so only the branch below can show one; any type other
        // than "1" or "2", including null, shows none of them.
        binding.videoPlayerLayout.getRoot().setVisibility(View.GONE);
        binding.zoomView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);

        // Type "1" shows an image, type "2" plays a video
        if ("1".equalsIgnoreCase(type)) {
            binding.zoomView.setVisibility(View.VISIBLE);
            // The news drawable serves both while loading and on failure, and fit with
            // centerInside scales the whole image into the view's bounds without cropping.
            Picasso.get().load(url).placeholder(R.drawable.news).fit().centerInside().error(R.drawable.news).into(binding.zoomView);
        }else if ("2".equalsIgnoreCase(type)){
            binding.videoPlayerLayout.getRoot().setVisibility(View.VISIBLE);

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            ExoTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // The player is kept in a field so the lifecycle methods below can pause, resume and
            // release it.
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
            binding.videoPlayerLayout.playerView.setPlayer(player);

            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
            Uri mp4VideoUri = Uri.parse(url);
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // ProgressiveMediaSource reads progressive files such as MP4 directly. It does not
            // handle adaptive streaming manifests.
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).createMediaSource(mp4VideoUri);
            player.prepare(videoSource);
            // The seek comes after prepare so that playback begins at the passed position, and
            // play-when-ready then starts it once enough data is buffered.
            player.seekTo(time);
            player.setPlayWhenReady(true);
        }

        binding.imageView.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(player != null) {
            // Only play-when-ready is cleared, so the player keeps its position and buffer and
            // onResume can continue from the same point.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(player != null) {
            // onResume also runs right after onCreate, when play-when-ready is already true, so
            // this matters only when returning from a pause.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        if(player != null) {
            // Release frees the player's resources, and nulling the field makes the null checks in
            // onPause and onResume skip it afterwards.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
