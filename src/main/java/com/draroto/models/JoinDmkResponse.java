package com.draroto.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the join request; RESULT is a plain string.
 */
public class JoinDmkResponse {
    @SerializedName("CODE")
    private int code;

    @SerializedName("RESULT")
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
