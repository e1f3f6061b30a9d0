package com.draroto.listeners;

/**
 * Interface definition for a callback to be invoked when an object is received.
 */
public interface ObjectListener {
    /**
     * The object is untyped, so the implementer must cast it to the expected type.
     */
    void onObjectReceived(Object object);
}
