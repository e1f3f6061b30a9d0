/*
 * Declares a single callback that hands a chosen task model to its listener, and a nested enum
 * naming the kinds of task actions.
 */
package com.draroto.fragments;

import com.draroto.models.tasksresponse.RESULT;

public interface TaskActionCallback {

    void onTaskSelected(RESULT task);

    /**
     * Constants are grouped by platform prefix, plus a few standalone kinds such as YOUTUBE,
     * ONLINE_FORM and INSTALL; reordering them changes their ordinal values.
     */
    enum TaskActionType {
        FACEBOOK_SHARE,
        FACEBOOK_LIKE,
        FACEBOOK_COMMENTS,
        FACEBOOK_POST,
        FACEBOOK_FOLLOW,
        TWITTER_FOLLOW,
        TWITTER_TWEET,
        TWITTER_RETWEET,
        TWITTER_LIKE,
        TWITTER_COMMENT,
        WHATSAPP_SHARE,
        WHATSAPP_SET_DP,
        WHATSAPP_DEFAULT,
        WHATSAPP_ABOUT_STATUS,
        WHATSAPP_IMAGE,
        WHATSAPP_VIDEO,
        WHATSAPP_AUDIO,
        WHATSAPP_GIF,
        OFFLINE_CAMPAIGN,
        OFFLINE_EVENT,
        OFFLINE_QRCODE,
        OFFLINE_IMAGE,
        OFFLINE_VIDEO,
        YOUTUBE,
        ONLINE_FORM,
        INSTALL,
        WHATSAPP_PROFILE,
        INSTAGRAM_SET_DP,
        INSTAGRAM_DEFAULT,
        INSTAGRAM_ABOUT_STATUS,
        INSTAGRAM_IMAGE,
        INSTAGRAM_VIDEO,
        INSTAGRAM_GIF,
        INSTAGRAM_LIKE,
        INSTAGRAM_COMMENT
    }
}
