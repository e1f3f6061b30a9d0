package com.draroto.listeners;

/**
 * Interface definition for callbacks to be invoked on an action or its cancellation.
 */
public interface ActionListener {
    /**
     * Implementers handle both outcomes; onCancel is the counterpart of onAction.
     */
    void onAction();

    void onCancel();
}
