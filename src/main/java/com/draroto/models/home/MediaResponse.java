/*
 * Gson-mapped description of one media attachment: its type, its URL and a thumbnail URL, all as
 * strings. Lists of it hang off both RESULT items and PRIORITYNews entries.
 */
package com.draroto.models.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaResponse implements Serializable{

    @SerializedName("media_thumb")
    private String mediaThumb;

    @SerializedName("media_type")
    private String mediaType;

    /**
     * media_url and media_thumb are separate values, and nothing here derives one from the other.
     */
    @SerializedName("media_url")
    private String mediaUrl;


    public String getMediaThumb() {
        return mediaThumb;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaThumb(String mediaThumb) {
        this.mediaThumb = mediaThumb;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
