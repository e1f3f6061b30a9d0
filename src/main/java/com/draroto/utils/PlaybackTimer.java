/*
 * Sums listening time on the monotonic elapsedRealtime clock: elapsed holds the closed intervals
 * and runningSince marks the open one. resume does nothing before start or while running, and
 * pause does nothing unless running.
 */
package com.draroto.utils;

import android.os.SystemClock;

/**
 * Measures listening time in milliseconds: time between start/resume and pause/now, summed.
 */
public class PlaybackTimer {

    private boolean started;
    private boolean running;
    private long runningSince;
    private long elapsed;

    public void start() {
        started = true;
        running = true;
        elapsed = 0;
        runningSince = SystemClock.elapsedRealtime();
    }

    public void pause() {
        if (running) {
            elapsed += SystemClock.elapsedRealtime() - runningSince;
            running = false;
        }
    }

    public void resume() {
        if (started && !running) {
            running = true;
            runningSince = SystemClock.elapsedRealtime();
        }
    }

    public void reset() {
        started = false;
        running = false;
        elapsed = 0;
    }

    public boolean isStarted() {
        return started;
    }

    public long getElapsedTime() {
        // While running, the open interval is added: elapsed 5000 plus 1200 ms since resume reads
        // 6200.
        return running ? elapsed + SystemClock.elapsedRealtime() - runningSince : elapsed;
    }
}
