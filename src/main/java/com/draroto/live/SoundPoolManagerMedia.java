/*
 * Plays a bundled raw audio clip through one shared MediaPlayer, which starts preparing
 * asynchronously when the instance is created. A playRinging call made before preparation finishes
 * is remembered in isPlayCalled and replayed by the prepared listener. stopRinging pauses and
 * resets the flags, while release tears the player down and clears the singleton so the next
 * getInstance builds a fresh one.
 */
package com.draroto.live;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

public class SoundPoolManagerMedia {
    private static SoundPoolManagerMedia instance;
    private MediaPlayer mediaPlayer;
    private boolean isPrepared;
    private boolean isPlayCalled;
    private boolean isOneTime;
    /**
     * Set after a start; in one-time mode it blocks a second start until stopRinging or release
     * resets it.
     */
    private boolean isAlreadyStarted;

    private SoundPoolManagerMedia(Context mContext, final int calcTime) {
        mediaPlayer = new MediaPlayer();

        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();
        mediaPlayer.setAudioAttributes(attributes);

        // The clip is chosen by calcTime: for example 30 gives a path ending in
        // raw/stalin_30_seconds.
        String buffer = "android.resource://" + mContext.getPackageName() + "/raw/stalin_" + calcTime + "_seconds";
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(buffer));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start playback once preparation completes if it was requested meanwhile
        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            isPrepared = true;
            if (isPlayCalled) {
                playRinging(isOneTime);
            }
        });
    }

    /**
     * Only the first call's context and calcTime are used; later calls return the existing player
     * until release() nulls the instance.
     */
    public static SoundPoolManagerMedia getInstance(Context mContext, int calcTime) {
        if (instance == null) {
            instance = new SoundPoolManagerMedia(mContext, calcTime);
        }
        return instance;
    }

    public void playRinging(boolean isOneTime) {
        isPlayCalled = true;
        this.isOneTime = isOneTime;
        if (isPrepared) {
            try {
                if (!isOneTime) {
                    mediaPlayer.start();
                } else {
                    if (!isAlreadyStarted) {
                        mediaPlayer.start();
                    }
                }
                isAlreadyStarted = true;
            } catch (Exception ignored) {
            }

            // Looping is switched on only in repeated mode, so a one-time clip plays once and
            // stops at its end.
            if (!isOneTime) {
                mediaPlayer.setLooping(true);
            }
        }
    }

    public void release() {
        isPlayCalled = false;
        isAlreadyStarted = false;
        try {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Exception ignored) {
                }
                mediaPlayer.release();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.releaseDrm();
                }
                mediaPlayer = null;
            }
        } catch (Exception ignored) {
        }
        instance = null;
    }

    /**
     * Pausing rather than stopping keeps the player prepared, so a later playRinging can start it
     * again without preparing it anew.
     */
    public void stopRinging() {
        isPlayCalled = false;
        isAlreadyStarted = false;
        try {
            mediaPlayer.pause();
        } catch (Exception ignored) {
        }
    }

}
