package com.draroto.listeners;

import android.view.View;

/**
 * Interface definition for a callback to be invoked with a view and its position.
 */
public interface ViewPositionListener {
    /**
     * The view is passed together with its position, so no lookup is needed.
     */
    void onViewPositioned(View v, int pos);
}
