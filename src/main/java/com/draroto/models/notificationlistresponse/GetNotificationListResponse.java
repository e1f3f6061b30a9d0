/*
 * Jackson maps the reply envelope into these four fields and ignores unknown keys; the getters
 * carry the same JSON names, so serialising writes the same keys back.
 */
package com.draroto.models.notificationlistresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Envelope with CODE, MESSAGE, NEXT (the offset of the next page) and a RESULT list of RESULT.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetNotificationListResponse {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("NEXT")
    private String next;
    /**
     * Stays null when RESULT is absent, so callers get null rather than an empty list.
     */
    @JsonProperty("RESULT")
    private List<RESULT> result = null;

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    @JsonProperty("NEXT")
    public String getNEXT() {
        return next;
    }

    @JsonProperty("RESULT")
    public List<RESULT> getRESULT() {
        return result;
    }
}
