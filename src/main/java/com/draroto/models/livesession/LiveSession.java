package com.draroto.models.livesession;

import com.google.gson.annotations.SerializedName;

/**
 * The running live session: its id (sent back on like and leave) and its YouTube video id.
 */
public class LiveSession {
    @SerializedName("id")
    private String id;

    @SerializedName("session_video_id")
    private String sessionVideoId;

    public String getId() {
        return id;
    }

    public String getSessionVideoId() {
        return sessionVideoId;
    }
}
