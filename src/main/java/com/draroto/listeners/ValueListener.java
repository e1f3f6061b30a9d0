package com.draroto.listeners;

/**
 * Interface definition for a callback to be invoked when a value is received.
 */
public interface ValueListener<T> {
    /**
     * T is fixed by the implementing class; StringListener has the same shape for strings.
     */
    void onValueReceived(T value);
}
