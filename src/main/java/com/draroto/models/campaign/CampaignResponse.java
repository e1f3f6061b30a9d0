/*
 * Wraps the reply to a campaign request: Gson fills CODE, MESSAGE and RESULT into code, message
 * and a list of Campaign.
 */
package com.draroto.models.campaign;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignResponse {
    @SerializedName("CODE")
    private int code;

    @SerializedName("MESSAGE")
    private String message;

    /**
     * When RESULT is absent this list stays null, and code stays 0 when CODE is absent.
     */
    @SerializedName("RESULT")
    private List<Campaign> results;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Campaign> getResults() {
        return results;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<Campaign> results) {
        this.results = results;
    }
}
