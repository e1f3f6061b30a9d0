/*
 * Long-click callback carrying share target, title, content and list position.
 */
package com.draroto.listeners;

import com.draroto.helpers.ShareIntentBuilder;

public interface ItemLongClickListener {
    void onItemLongClicked(ShareIntentBuilder.ShareTarget shareType, String title, String content, int pos);
}
