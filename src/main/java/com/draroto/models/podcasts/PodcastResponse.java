/*
 * Holds the CODE, MESSAGE and RESULT envelope of a podcast reply, with RESULT parsed by Gson into
 * a list of Podcast.
 */
package com.draroto.models.podcasts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PodcastResponse {
    @SerializedName("CODE")
    private int code;

    @SerializedName("MESSAGE")
    private String message;

    /**
     * A missing RESULT key leaves this null and getResults returns it as is, so callers check for
     * null before iterating.
     */
    @SerializedName("RESULT")
    private List<Podcast> results;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Podcast> getResults() {
        return results;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<Podcast> results) {
        this.results = results;
    }
}
