/*
 * Holds the task/dailyreward reply as Jackson reads it: a boxed CODE that stays null if missing,
 * and a nested RESULT of which only reward_day is kept.
 */
package com.draroto.models.rewards;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of task/dailyreward: CODE and the day of the daily reward in RESULT.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardsResponse {

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("RESULT")
    private Result result;

    @JsonProperty("CODE")
    public Integer getcODE() {
        return cODE;
    }

    @JsonProperty("RESULT")
    public Result getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {

        /**
         * A primitive int, so a missing reward_day reads as 0, not null.
         */
        @JsonProperty("reward_day")
        private int rewardDay;

        @JsonProperty("reward_day")
        public int getRewardDay() {
            return rewardDay;
        }
    }
}
