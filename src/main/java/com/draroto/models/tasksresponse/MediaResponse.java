/*
 * Binds one media item with URL, type and thumbnail keys. The JSON names are set only on the
 * fields, and Jackson joins each field to its getter and setter through the shared bean name.
 * Renaming a field without its accessors could expose the value under a second name. There is no
 * any-setter, so unknown keys are dropped.
 */
package com.draroto.models.tasksresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"media_url", "media_type", "media_thumb"})
public class MediaResponse implements Serializable {

    @JsonProperty("media_thumb")
    private String mediaThumb;

    @JsonProperty("media_type")
    private String mediaType;

    @JsonProperty("media_url")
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
