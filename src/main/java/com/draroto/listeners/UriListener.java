/*
 * Callback for a chosen stream URI together with a request code.
 */
package com.draroto.listeners;

import android.net.Uri;

public interface UriListener {
    void onUriSelected(Uri streamUri, int requestCode);
}
