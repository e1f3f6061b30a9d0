package com.draroto.models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the replies whose RESULT nobody reads (share, like, comment, bookmark, upload).
 */
public class GeneralResponse {
    @SerializedName("CODE")
    private int code;

    @SerializedName("MESSAGE")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
