package com.draroto.listeners;

/**
 * Interface definition for a callback to be invoked when a string value is received.
 */
public interface StringListener {
    /**
     * This has the same shape as ValueListener<String>, but with no type parameter.
     */
    void onStringReceived(String value);
}
