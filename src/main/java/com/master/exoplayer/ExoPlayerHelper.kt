/*
 * Wraps one ExoPlayer instance attached to a PlayerView, building media sources from urls and
 * reporting playback events to a PlaybackListener. The data source factory, load control and
 * optional disk cache live in the companion object and are shared by all helpers. The constructor
 * rebuilds them when none exists or the cache setting differs from the previous helper's, and a
 * live count decides when the cache is released. Callers must call bindToFragment before playUrl,
 * because playUrl acts only while the bound lifecycle is RESUMED; that lifecycle then pauses and
 * resumes playback and finally releases the player.
 */
package com.master.exoplayer

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.master.exoplayer.R
import java.io.File

/**
 * loopCount is passed to LoopingMediaSource and is used only when loopVideo is true.
 */
class ExoPlayerHelper(private val mContext: Context, private val playerView: PlayerView, enableCache :Boolean,private val loopVideo: Boolean, private val loopCount:Int) :
    LifecycleObserver {

    private var lifecycle: Lifecycle? = null
    private var preparing: Boolean = false
    private var player: SimpleExoPlayer
    private var mediaSource: MediaSource? = null
    /**
     * Handler() binds to the looper of the creating thread, so the helper must be built on a
     * thread with a looper; progress updates run on that thread.
     */
    private val handler: Handler = Handler()
    private var progressRunnable: Runnable? = null
    private var trackProgress: Boolean = false

    /**
     * A 500 MB setting gives an eviction limit of 500 * 1024 * 1024 = 524,288,000 bytes.
     */
    private var cacheSizeMb: Long = 500

    init {

        // Shared state is rebuilt only when no factory exists or the cache flag changed; otherwise
        // this helper reuses the previous helper's factory and load control. An existing
        // SimpleCache is kept even across a rebuild.
        if (cacheEnabled != enableCache || sharedDataSourceFactory == null) {
            sharedDataSourceFactory = null

            val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter()
            sharedDataSourceFactory =
                DefaultDataSourceFactory(
                    mContext,
                    Util.getUserAgent(mContext, mContext.getString(R.string.app_name)), bandwidthMeter
                )

            val builder: DefaultLoadControl.Builder = DefaultLoadControl.Builder()
            // Each allocation is 2 * 1024 * 1024 = 2,097,152 bytes, and the true flag trims memory
            // when the allocator is reset.
            builder.setAllocator(DefaultAllocator(true, 2 * 1024 * 1024))
            //set how long you buffer before playback begins
            builder.setBufferDurationsMs(5000, 5000, 5000, 5000)
            builder.setPrioritizeTimeOverSizeThresholds(true)
            sharedLoadControl = builder.createDefaultLoadControl()


            if (enableCache) {
                val cacheEvictor: LeastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor((cacheSizeMb * 1024 * 1024))
                val cacheDirectory = File(mContext.cacheDir, "media")
                // The SimpleCache is created once and reused by later helpers, since a cache
                // folder may be held by only one instance.
                if (sharedCache == null) {
                    sharedCache = SimpleCache(cacheDirectory, cacheEvictor)
                }

                // Reads go through the cache first, and network data is written into it in 2 MiB
                // fragments. Reads block while another reader holds the same span, and cache
                // errors fall back to the upstream factory.
                sharedDataSourceFactory = CacheDataSourceFactory(
                    sharedCache,
                    sharedDataSourceFactory,
                    FileDataSourceFactory(),
                    CacheDataSinkFactory(sharedCache, (2 * 1024 * 1024).toLong()),
                    CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                    CacheEventListener()
                )
            }

        }
        // Recorded so the next helper can tell whether the cache setting changed.
        cacheEnabled = enableCache
        // Counts helpers built but not yet destroyed.
        liveHelpers++

        player =
            SimpleExoPlayer.Builder(
                mContext,
                DefaultRenderersFactory(mContext))
                .setTrackSelector(DefaultTrackSelector())
                .setLoadControl(sharedLoadControl)
                .build()

        // A transparent shutter lets what is behind the view show until the first frame renders.
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.player = player
    }

    /**
     * Must run after buildMediaSource and before prepare, since prepare receives whatever
     * mediaSource holds.
     */
    private fun applyLooping()
    {
        if(loopVideo)
        {
            this.mediaSource= LoopingMediaSource(mediaSource, loopCount)
        }
    }

    /**
     * Removes any pending post before reposting after 17 ms, so only one chain of updates runs.
     * Does nothing until setPlaybackListener has built the runnable with tracking on.
     */
    private fun scheduleProgressUpdate() {
        if (trackProgress) {
            progressRunnable?.let {
                handler.removeCallbacks(it)
                handler.postDelayed(it, 17L)
            }
        }
    }

    private fun cancelProgressUpdate() {
        if (trackProgress) {
            progressRunnable?.let { handler.removeCallbacks(it) }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected fun onDestroy() {


        // When the last helper is destroyed, the shared cache is released and the factory is
        // cleared, so the next helper builds them again. The load control is kept.
        liveHelpers--
        if (liveHelpers <= 0 && sharedCache != null) {
            sharedCache!!.release()
            sharedCache = null
            sharedDataSourceFactory = null
        }
        player.playWhenReady = false
        player.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected fun onPause() {
        player.playWhenReady = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected fun onResume() {
        player.playWhenReady = true
    }


    fun mute() {
        player.volume = 0f
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun stop() {
        player.stop()
    }

    fun unmute() {
        player.volume = 1f
    }

    fun playUrl(url: String, playWhenReady: Boolean) {
        // With no bound lifecycle, or one that is not RESUMED, the call is ignored, so a url
        // passed before bindToFragment or while paused is never played.
        if (lifecycle != null && lifecycle!!.currentState == Lifecycle.State.RESUMED) {
            val uri: Uri = Uri.parse(url)
            mediaSource = buildMediaSource(uri)


            applyLooping()

            player.playWhenReady = playWhenReady

            // Set before prepare so that only the first READY state afterwards reports onReady.
            preparing = true
            player.prepare(mediaSource)
        }
    }

    fun bindToFragment(fragment: Fragment) {
        this.lifecycle = fragment.lifecycle
        fragment.lifecycle.addObserver(this)

    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // The content type is inferred from the uri, for example an .m3u8 ending for HLS or .mpd
        // for DASH; an unrecognised uri counts as TYPE_OTHER and plays as a progressive file.
        return when (val type: Int = Util.inferContentType(uri)) {
            C.TYPE_DASH -> {
                DashMediaSource.Factory(sharedDataSourceFactory)
                    .createMediaSource(uri)

            }
            C.TYPE_SS -> {
                SsMediaSource.Factory(sharedDataSourceFactory)
                    .createMediaSource(uri)

            }
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(sharedDataSourceFactory)
                    .createMediaSource(uri)

            }
            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(sharedDataSourceFactory)
                    .createMediaSource(uri)

            }
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    fun getHandler(): Handler {
        return handler
    }

    fun setPlaybackListener(trackProgress: Boolean, listener: PlaybackListener) {

        this.trackProgress = trackProgress

        // Each call adds another player listener; the progress runnable is built only when
        // trackProgress is true.
        player!!.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException?) {
                listener.onError(error)
            }

            // READY can recur many times. onReady fires only for the first READY after playUrl,
            // while the second when reports start or stop every time according to playWhenReady.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        if (preparing) {
                            preparing = false
                            listener.onReady()
                        }
                    }
                }

                when (playbackState) {
                    // IDLE is reported as onError with a null error after clearing the buffering
                    // state.
                    Player.STATE_IDLE -> run {
                        cancelProgressUpdate()
                        listener.onBuffering(false)
                        listener.onError(null)
                    }

                    Player.STATE_BUFFERING -> listener.onBuffering(true)
                    Player.STATE_READY -> {
                        listener.onBuffering(false)
                        if (playWhenReady) {
                            scheduleProgressUpdate()
                            listener.onStart()
                        } else {
                            cancelProgressUpdate()
                            listener.onStop()
                        }
                    }

                    Player.STATE_ENDED -> {
                        listener.onBuffering(false)
                        cancelProgressUpdate()
                        listener.onStop()
                    }
                }
            }

        })

        playerView.setControllerVisibilityListener(ControllerVisibilityListener(listener))

        if (trackProgress) {
            // Reports the position in milliseconds, then reposts itself every 500 ms while
            // playWhenReady is true. Pausing ends the chain until the next READY with play on
            // calls scheduleProgressUpdate again.
            progressRunnable = object : Runnable {
                override fun run() {
                    listener.onProgress(player!!.currentPosition)

                    if (player!!.playWhenReady) {
                        handler.postDelayed(progressRunnable, 500)
                    }
                }
            }
        }
    }

    /**
     * Turns the controller's View visibility value into a boolean for the listener.
     */
    private class ControllerVisibilityListener constructor(listener: PlaybackListener) :
        PlayerControlView.VisibilityListener {

        private val listener: PlaybackListener = listener

        override fun onVisibilityChange(visibility: Int) {
            listener.onControllerVisibilityChanged(if (visibility == View.VISIBLE) true else false)
        }

    }

    private class CacheEventListener : CacheDataSource.EventListener {
        override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {

        }

        override fun onCacheIgnored(reason: Int) {


        }
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    interface PlaybackListener {

        fun onReady() {}

        fun onProgress(progress: Long) {}

        fun onError(error: ExoPlaybackException?) {}

        fun onControllerVisibilityChanged(visible: Boolean) {}

        fun onBuffering(isBuffering: Boolean) {}

        fun onStart() {}

        fun onStop() {}
    }

    /**
     * Held for the life of the process and shared by all helper instances; none of these fields is
     * locked.
     */
    companion object {
        private var cacheEnabled: Boolean = false
        private var sharedCache: SimpleCache? = null
        private var sharedLoadControl: DefaultLoadControl? = null
        private var sharedDataSourceFactory: DataSource.Factory? = null
        private var liveHelpers: Int = 0
    }

}
