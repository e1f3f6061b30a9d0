/*
 * Jackson maps one option's id, label and vote count, skipping unknown keys.
 */
package com.draroto.models.poll;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One option of a poll. Option id and vote count are integer strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PollOption {

    @JsonProperty("option_id")
    private String optionId;
    @JsonProperty("option_name")
    private String optionName;
    /**
     * Kept as a string, so totals or percentages need Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    @JsonProperty("vote_count")
    private String voteCount;

    @JsonProperty("option_id")
    public String getOptionId() {
        return optionId;
    }

    @JsonProperty("option_name")
    public String getOptionName() {
        return optionName;
    }

    @JsonProperty("vote_count")
    public String getVoteCount() {
        return voteCount;
    }
}
