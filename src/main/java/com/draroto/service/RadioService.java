/*
 * Runs a foreground audio service that fetches a podcast list, plays the first result in a looping
 * MediaPlayer, and keeps a notification and local broadcast listeners up to date with an integer
 * playback state. onCreate starts the service and calls loadPodcasts; onSuccess takes the first
 * result and hands its URL to setSourceUrl; onPrepared then seeks to the saved position and calls
 * play. Pause, play and stop arrive from bound clients through RadioPlayer, from notification
 * buttons through onStartCommand, and from local broadcasts. A phone-state listener pauses
 * playback during calls and resumes it afterwards. The state, podcast, mediaPlayer and
 * lastCallState fields are shared by all these paths, and each transition is announced by
 * broadcastStateChange.
 */
package com.draroto.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draroto.utils.CommonUtils;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.podcasts.Podcast;
import com.draroto.models.podcasts.PodcastResponse;
import com.draroto.network.ApiInterface;
import com.draroto.utils.Logger;
import com.draroto.utils.PrefsManager;
import com.draroto.utils.PlaybackTimer;
import com.squareup.picasso.Picasso;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;

/**
 * Acts as its own MediaPlayer listener, as the RadioPlayer handed to bound clients, and as the
 * ApiCallback that receives the podcast list request result.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, RadioPlayer, ApiCallback {

    private static final String TAG = "Radio";

    private MediaPlayer mediaPlayer;
    /**
     * -1 means no call state has been reported yet; onPrepared only holds playback back when this
     * is OFFHOOK or RINGING, so before the first callback playback starts at once.
     */
    private int lastCallState = -1;

    // 0 failed / no connection, 1 starting, 2 buffering, 3 playing, 4 paused by user,
    // 5 stopped, 7 changing, 8 paused by a call, 9 prepared
    private int state = 2;

    /**
     * Null means nothing is loaded; play() then fetches the list instead of starting. Set in
     * onSuccess, cleared by switchPodcast and stop.
     */
    private Podcast podcast = null;

    /**
     * Measures listening time for the radio_stop analytics event: started on prepare, paused on
     * pause, resumed on play, reset on stop or switch.
     */
    private final PlaybackTimer playbackTracker = new PlaybackTimer();

    private final IBinder binder = new LocalBinder();

    /**
     * Pausing with manually false gives state 8, so after the call only call-paused or
     * prepared-during-call playback resumes; a user pause (state 4) stays paused.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                try {
                    if ((state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) && mediaPlayer.isPlaying()) {
                        pausePlayback(false);
                    }
                } catch (IllegalStateException e) {
                    Logger.log(TAG, e.getMessage());
                }
            } else if (lastCallState == TelephonyManager.CALL_STATE_OFFHOOK || lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                // State 9 means the stream was prepared while a call was active, so onPrepared
                // skipped starting the tracker and playing; state 8 means a call paused it. The
                // isStarted check avoids restarting a tracker that is already running.
                if (getState() == 9 || getState() == 8) {
                    if (!playbackTracker.isStarted()) {
                        playbackTracker.start();
                    }
                    try {
                        play();
                    } catch (IllegalStateException e) {
                        Logger.log(TAG, e.getMessage());
                    }
                }
            }
            // Stored after handling so the next callback can tell that a call has just ended;
            // onPrepared also reads it.
            lastCallState = state;
        }
    };

    /**
     * Registered with LocalBroadcastManager, so only senders in this process reach it. CHANGE
     * drops the current item, cancels the notification whose id is in the extra, and fetches the
     * list again; STOP runs the full stop.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("RADIO_SERVICE_ACTION_CHANGE".equalsIgnoreCase(intent.getAction())) {
                switchPodcast();
                if (intent.hasExtra("NOTIFICATION_ID")) {
                    NotificationManager notificationMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationMgr.cancel(intent.getIntExtra("NOTIFICATION_ID",0));
                }
                loadPodcasts();
            } else if ("RADIO_SERVICE_ACTION_STOP".equalsIgnoreCase(intent.getAction())) {
                stop();
            }
        }
    };

    /**
     * Gives bound clients this service typed as RadioPlayer.
     */
    public class LocalBinder extends Binder {
        public RadioPlayer getService() {
            // Return this instance of RadioService so clients can call public methods
            return RadioService.this;
        }
    }

    /**
     * On API 26 and later a service started this way must call startForeground soon after;
     * loadPodcasts, called right after this in onCreate, does so through updateNotification on
     * both of its branches.
     */
    private void startServiceCompat() {
        Intent srvIntent = new Intent(this, RadioService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(srvIntent);
        } else {
            startService(srvIntent);
        }
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Paired with unregisterReceivers in onDestroy; the phone listener and the action receiver
     * stay active for the whole service lifetime.
     */
    private void registerReceivers() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RADIO_SERVICE_ACTION_CHANGE");
        intentFilter.addAction("RADIO_SERVICE_ACTION_STOP");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, intentFilter);
    }

    private void setPlayerListeners() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * The player must exist before listeners are set on it, and the service is started before
     * loadPodcasts so that its startForeground call belongs to a started service.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initMediaPlayer();
        registerReceivers();
        setPlayerListeners();
        startServiceCompat();
        loadPodcasts();
        Logger.log(TAG, "Service :: onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "Service :: onDestroy()");
        // Receivers are removed before the player is released and nulled, so call and broadcast
        // callbacks no longer reach it.
        unregisterReceivers();
        releaseMediaPlayer();
    }

    private void unregisterReceivers() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
    }

    /**
     * Each step has its own try so a failed pause or stop, for example in a player state where it
     * is illegal, still lets release run. Nulling the field makes getAudioSessionId report 0
     * afterwards.
     */
    private void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        mediaPlayer = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The PAUSE, PLAY and STOP actions come from the notification buttons built in
     * updateNotification; any other action does nothing. START_NOT_STICKY means the system does
     * not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "RADIO_SERVICE_ACTION_STOP": stop(); break;
                case "RADIO_SERVICE_ACTION_PAUSE": pausePlayback(true); break;
                case "RADIO_SERVICE_ACTION_PLAY": play(); break;
                default: break;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * Puts the player back to idle so a new setDataSource is allowed, after announcing state 7 and
     * logging the stop event. Unlike stop, it saves no position and leaves the service running;
     * the receiver then calls loadPodcasts.
     */
    public void switchPodcast() {
        Logger.log(TAG, "Service :: change()");
        state = 7;
        broadcastStateChange();
        long timeListened = playbackTracker.getElapsedTime();
        logStopEvent(timeListened);
        playbackTracker.reset();
        try {
            mediaPlayer.stop();
        }catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        try {
            mediaPlayer.reset();
        }catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        podcast = null;
    }

    /**
     * Returns 0 when there is no player; broadcast listeners receive this value.
     */
    public int getAudioSessionId() {
        if (mediaPlayer != null) {
            return mediaPlayer.getAudioSessionId();
        } else {
            return 0;
        }
    }

    /**
     * State becomes 9 first; if a call is ringing or active, it stays 9 with no broadcast and the
     * phone listener starts playback once the call ends. Otherwise the saved position is restored,
     * e.g. a stored 90000 ms seeks to 1:30, while a missing key gives 0 and starts from the
     * beginning.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.log(TAG, "Service :: onPrepared()");
        if (mediaPlayer != null) {
            state = 9;
            if (lastCallState != TelephonyManager.CALL_STATE_OFFHOOK && lastCallState != TelephonyManager.CALL_STATE_RINGING) {
                state = 1;
                broadcastStateChange();
                playbackTracker.start();
                int ct = (int) PrefsManager.getInstance().getLong(this, "radio_time_" + podcast.getId(), 0);
                mediaPlayer.seekTo(ct);
                play();
            }
        }
    }

    /**
     * The player must be idle, either new or just reset; prepareAsync later answers through
     * onPrepared or onError. If prepareAsync throws, it is only logged and the state stays at 2.
     */
    public void setSourceUrl(String url) {
        if (mediaPlayer != null) {
            try {
                // A failed setDataSource is logged and handled as a failure, without prepareAsync.
                mediaPlayer.setDataSource(url);
                Logger.log(TAG, "Service :: setUrl()");
            } catch (IOException e) {
                Logger.log(TAG, e.getMessage());
                onFailure();
                return;
            }
            try {
                mediaPlayer.prepareAsync();
            }catch(IllegalStateException e) {
                Logger.log(TAG, e.getMessage());
            }
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it also calls onCompletion,
     * which only logs.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.log(TAG, "Service :: onError() - "+what+" - "+extra);
        onFailure();
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.log(TAG, "Service :: onCompletion()");
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Logger.log(TAG, "Service :: onInfo()");
        return false;
    }

    /**
     * manually true (notification pause) gives state 4, which the notification shows as a play
     * button; false (call) gives state 8, which the phone listener resumes. The notification is
     * refreshed even when there is no player.
     */
    @Override
    public void pausePlayback(boolean manually) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                state = manually ? 4 : 8;
                broadcastStateChange();
                playbackTracker.pause();
            }
            updateNotification();
            Logger.log(TAG, "Service :: pause()");
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
    }

    /**
     * With no podcast this only fetches the list; playback then starts later through onSuccess and
     * onPrepared. State 3 is set before updateNotification because the notification picks the
     * pause button from it.
     */
    @Override
    public void play() {
        if (podcast == null) {
            loadPodcasts();
            return;
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
                state = 3;
                broadcastStateChange();
                updateNotification();
                playbackTracker.resume();
            }
            Logger.log(TAG, "Service :: play()");
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
    }

    @Override
    public void stop() {
        try {
            // State and analytics come first; the position is saved only once the player has
            // paused, before stop and reset. Any failure in this block still lets the later steps
            // run.
            Logger.log(TAG, "Service :: stop()");
            state = 5;
            broadcastStateChange();
            long timeListened = playbackTracker.getElapsedTime();
            logStopEvent(timeListened);
            playbackTracker.reset();
            mediaPlayer.pause();
            // The radio_time_ key is per podcast id and is read back by onPrepared on the next
            // preparation.
            PrefsManager.getInstance().setLong(this, "radio_time_"+podcast.getId(), mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        try {
            mediaPlayer.stop();
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        try {
            mediaPlayer.reset();
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        // Cleared so a later play() fetches the list again instead of starting a reset player.
        podcast = null;
        stopForegroundAndSelf();
    }

    /**
     * Separate tries so a failed stopForeground still lets stopSelf run; stopForeground(true) also
     * removes the notification.
     */
    private void stopForegroundAndSelf() {
        try {
            stopForeground(true);
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        try {
            stopSelf();
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
    }

    private int getNotificationColor() {
        return androidx.core.content.ContextCompat.getColor(this, R.color.theme_red);
    }

    /**
     * Rebuilds the whole notification on each call and reposts it with startForeground under id
     * 1001. State 2 shows only the progress bar; every other state shows the play, stop and logo
     * views. The play button gets an action and icon only in states 3 and 4.
     */
    protected void updateNotification() {
        final NotificationManager notificationMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder dBuilder = new NotificationCompat.Builder(this, "mks_radio");
        final RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.radio_notification_layout);
        dBuilder.setSmallIcon(R.mipmap.ic_notification_tray);
        dBuilder.setAutoCancel(false);
        dBuilder.setOngoing(true);
        dBuilder.setSound(null);
        dBuilder.setContentTitle(getString(R.string.stalin_ani_radio));
        dBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        dBuilder.setColor(getNotificationColor());
        dBuilder.setCustomContentView(mRemoteViews);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("mks_radio", "Radio", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            notificationMgr.createNotificationChannel(channel);
        }
        final Notification notification = dBuilder.build();
        notification.flags = Notification.FLAG_NO_CLEAR;
        if (state == 2) {
            mRemoteViews.setViewVisibility(R.id.iv_play, View.GONE);
            mRemoteViews.setViewVisibility(R.id.iv_stop, View.GONE);
            mRemoteViews.setViewVisibility(R.id.iv_logo, View.GONE);
            mRemoteViews.setViewVisibility(R.id.pb, View.VISIBLE);
            mRemoteViews.setCharSequence(R.id.tv_radio, "setText", getString(R.string.stalin_ani_radio));
        } else {
            mRemoteViews.setViewVisibility(R.id.iv_play, View.VISIBLE);
            mRemoteViews.setViewVisibility(R.id.iv_stop, View.VISIBLE);
            mRemoteViews.setViewVisibility(R.id.iv_logo, View.VISIBLE);
            mRemoteViews.setViewVisibility(R.id.pb, View.GONE);
            String title = null;
            if (podcast != null) {
                if("ta".equalsIgnoreCase(PrefsManager.getLanguage(this))) {
                    title = podcast.getTitleTn(); // for tamil
                }else {
                    title = podcast.getTitle();
                }
                if (podcast.getLogo() != null && !podcast.getLogo().trim().isEmpty()) {
                    // Picasso loads the logo in the background and updates the view inside
                    // notification 1001, the same id that startForeground uses, so the image
                    // appears once it has loaded.
                    Picasso.get().load(podcast.getLogo())
                            .into(mRemoteViews, R.id.iv_logo, 1001, notification);
                } else {
                    mRemoteViews.setImageViewBitmap(R.id.iv_logo, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                }
            }else {
                title = getString(R.string.stalin_ani_radio);
                mRemoteViews.setImageViewBitmap(R.id.iv_logo, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
            }
            mRemoteViews.setCharSequence(R.id.tv_radio, "setText", title);
            Intent notificationIntent = new Intent(this, RadioService.class);
            notificationIntent.setAction("RADIO_SERVICE_ACTION_STOP");
            // Each button has its own request code and action, and each routes back to
            // onStartCommand.
            final PendingIntent stopIntent = PendingIntent.getService(this, 1020, notificationIntent, 0);
            mRemoteViews.setOnClickPendingIntent(R.id.iv_stop, stopIntent);
            if (state == 3) {
                Intent pauseServiceIntent = new Intent(this, RadioService.class);
                pauseServiceIntent.setAction("RADIO_SERVICE_ACTION_PAUSE");
                final PendingIntent pauseIntent = PendingIntent.getService(this, 1021, pauseServiceIntent, 0);
                mRemoteViews.setOnClickPendingIntent(R.id.iv_play, pauseIntent);
                mRemoteViews.setImageViewResource(R.id.iv_play, R.drawable.ic_pause);
            } else if (state == 4) {
                Intent playServiceIntent = new Intent(this, RadioService.class);
                playServiceIntent.setAction("RADIO_SERVICE_ACTION_PLAY");
                final PendingIntent playIntent = PendingIntent.getService(this, 1022, playServiceIntent, 0);
                mRemoteViews.setOnClickPendingIntent(R.id.iv_play, playIntent);
                mRemoteViews.setImageViewResource(R.id.iv_play, R.drawable.ic_play);
            }
        }
        startForeground(1001, notification);
    }

    /**
     * With a network, request 701 is queued, and its answer comes back through onSuccess or
     * onError, while state 2 shows the spinner. Without a network, updateNotification still runs
     * before the service stops, so startForeground is called either way; both branches end with a
     * broadcast.
     */
    private void loadPodcasts() {
        if (CommonUtils.isNetworkAvailable(this)) {
            final Call<ResponseBody> call = com.draroto.network.RetrofitClient.createService(this, ApiInterface.class)
                    .podcasts();
            com.draroto.network.ApiRequestHelper.getInstance()
                    .enqueue(this, call, this, 701);
            state = 2;
            updateNotification();
        } else {
            state = 0;
            updateNotification();
            stopForegroundAndSelf();
            CommonUtils.showToast(this, getString(R.string.no_internet));
        }
        broadcastStateChange();
    }

    /**
     * The id is added only when a podcast is loaded; with none, the event is sent without it.
     */
    private void logStartEvent() {
        final Bundle bundle = new Bundle();
        if (podcast != null) {
            bundle.putString("id", podcast.getId());
        }
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("radio_start", bundle);
    }

    /**
     * The duration is whatever the tracker reports as elapsed, sent together with the podcast id
     * when one is loaded.
     */
    private void logStopEvent(long duration) {
        final Bundle bundle = new Bundle();
        if (podcast != null) {
            bundle.putString("id", podcast.getId());
        }
        bundle.putLong("duration", duration);
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("radio_stop", bundle);
    }

    /**
     * The code checked is the one in the response body, not the HTTP statusCode. Only the first
     * result is used; an empty list makes get(0) throw, which the catch turns into onFailure. The
     * state stays 2 until onPrepared.
     */
    @Override
    public void onSuccess(int requestId, String json, int statusCode) {
        try {
            Gson gson = new Gson();
            PodcastResponse response = gson.fromJson(json, PodcastResponse.class);
            if (response.getCode() == 200) {
                podcast = response.getResults().get(0);
                state = 2;
                broadcastStateChange();
                logStartEvent();
                setSourceUrl(response.getResults().get(0).getUrl());
            } else {
                state = 0;
                stopForegroundAndSelf();
                broadcastStateChange();
                CommonUtils.showToast(this, getString(R.string.no_data_found));
            }
        } catch (Exception e) {
           onFailure();
        }
    }

    /**
     * A failed request ends the same way as onFailure: the service stops, state 0 is announced,
     * and a failure toast is shown.
     */
    @Override
    public void onError(String url, int statusCode, String message) {
        stopForegroundAndSelf();
        state = 0;
        broadcastStateChange();
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }

    /**
     * Reached from a failed setDataSource, a MediaPlayer error and a response that cannot be read;
     * it stops the service and announces state 0.
     */
    @Override
    public void onFailure() {
        stopForegroundAndSelf();
        state = 0;
        broadcastStateChange();
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }

    /**
     * Rebroadcasts the current state without changing it.
     */
    @Override
    public void onUpdate() {
        broadcastStateChange();
    }

    /**
     * The broadcast carries the current podcast (null when none is loaded), the audio session id
     * (0 with no player) and the state code. It goes out through LocalBroadcastManager, so only
     * receivers in this process get it.
     */
    private void broadcastStateChange() {
        Intent intent = new Intent("RADIO_SERVICE_ACTION_STATE_CHANGE");
        intent.putExtra("data", podcast);
        intent.putExtra("audio_session_id", getAudioSessionId());
        intent.putExtra("state", state);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
