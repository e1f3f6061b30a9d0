/*
 * Pick callback carrying WhatsApp share type, title, content and list position.
 */
package com.draroto.listeners;

import com.draroto.helpers.WhatsAppIntentBuilder;

public interface ItemPickListener {
    void onItemPicked(WhatsAppIntentBuilder.ShareType shareType, String title, String content, int pos);
}
