/*
 * Jackson maps one poll's id, heading, question, type, voted flag and option list, ignoring
 * unknown keys. Every scalar stays a string, so callers compare the type and isvoted text
 * themselves.
 */
package com.draroto.models.poll;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One poll: type "textarea", "radio", "linear" or "selectlist"; isvoted "Yes"/"No".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Poll {

    @JsonProperty("poll_id")
    private String pollId;
    @JsonProperty("poll_heading")
    private String pollHeading;
    @JsonProperty("poll_question")
    private String pollQuestion;
    /**
     * Free text; nothing here checks it against the known types.
     */
    @JsonProperty("poll_type")
    private String pollType;
    @JsonProperty("isvoted")
    private String isvoted;
    /**
     * Null when the JSON has no poll_option key.
     */
    @JsonProperty("poll_option")
    private List<PollOption> pollOption;

    @JsonProperty("poll_id")
    public String getPollId() {
        return pollId;
    }

    @JsonProperty("poll_heading")
    public String getPollHeading() {
        return pollHeading;
    }

    @JsonProperty("poll_question")
    public String getPollQuestion() {
        return pollQuestion;
    }

    @JsonProperty("poll_type")
    public String getPollType() {
        return pollType;
    }

    @JsonProperty("isvoted")
    public String getIsvoted() {
        return isvoted;
    }

    @JsonProperty("poll_option")
    public List<PollOption> getPollOption() {
        return pollOption;
    }
}
