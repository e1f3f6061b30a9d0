/*
 * Jackson reads only CODE from the vote reply and ignores every other key; it is a boxed Integer,
 * null when CODE is absent.
 */
package com.draroto.models.poll;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of poll/votepoll; only CODE is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubmitPollModel {

    @JsonProperty("CODE")
    private Integer code;

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }
}
