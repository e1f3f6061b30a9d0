package com.draroto.models.poll;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Reply of poll: CODE and a RESULT list of Poll.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PollModel {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("RESULT")
    private List<Poll> result;

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    // Null, not empty, when RESULT is missing.
    @JsonProperty("RESULT")
    public List<Poll> getRESULT() {
        return result;
    }
}
