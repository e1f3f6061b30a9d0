/*
 * Gson fills a biography reply from the upper-case CODE, MESSAGE and RESULT keys: a primitive
 * status code, a message and a list of RESULT entries. The getters return these values as they
 * are.
 */
package com.draroto.models.biography;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BiographyResponse {
    @SerializedName("CODE")
    private int code;
    @SerializedName("MESSAGE")
    private String message;
    /**
     * Stays null, not an empty list, when the reply has no RESULT key.
     */
    @SerializedName("RESULT")
    private List<RESULT> results;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<RESULT> getResults() {
        return results;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<RESULT> results) {
        this.results = results;
    }
}
