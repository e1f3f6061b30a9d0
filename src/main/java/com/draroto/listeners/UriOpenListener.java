package com.draroto.listeners;

import android.net.Uri;

/**
 * Interface definition for a callback to be invoked when a link is selected at a position.
 */
public interface UriOpenListener {
    /**
     * Same method name as UriListener, but here the int is a position, not a request code.
     */
    void onUriSelected(Uri linkUri, int position);
}
