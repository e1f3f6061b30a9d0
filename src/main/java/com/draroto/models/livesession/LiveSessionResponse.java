package com.draroto.models.livesession;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of livesession: CODE, MESSAGE and the running session in RESULT.
 */
public class LiveSessionResponse {
    @SerializedName("CODE")
    private int code;

    @SerializedName("MESSAGE")
    private String message;

    @SerializedName("RESULT")
    private LiveSession result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LiveSession getResult() {
        return result;
    }
}
