package com.draroto.service;

/**
 * What a bound client may ask of the radio (RadioService). getState() is the service's numeric
 * state, 3 while playing.
 */
public interface RadioPlayer {

    int getState();

    void play();

    /**
     * manually is true for a user pause, false for a pause around a phone call.
     */
    void pausePlayback(boolean manually);

    void stop();

    /**
     * Makes the service broadcast its current state, e.g. right after a client binds.
     */
    void onUpdate();
}
