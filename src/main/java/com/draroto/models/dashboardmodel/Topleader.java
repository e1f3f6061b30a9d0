/*
 * A leaderboard entry for JSON binding: full name, image reference, rewards, rating and ranking,
 * all as strings. Jackson fills it through the setters and writes it back through the getters.
 * Keys that match none of these are stored in a map and written back out alongside the declared
 * fields.
 */
package com.draroto.models.dashboardmodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null properties are omitted on output, and the five names are written in the listed order,
 * followed by the extra keys. Because the any-setter exists, unrecognised input keys go into the
 * map instead of being silently discarded.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(
    ignoreUnknown = true
)
@JsonPropertyOrder({
    "full_name",
    "user_image",
    "rewards",
    "rating",
    "ranking"
})
public class Topleader {

    // Ranking and rating are text, not numbers, so sorting entries by them compares strings: "10"
    // sorts before "9" unless the caller parses them first.
    @JsonProperty("full_name")
    private String fullName;
    @JsonProperty("ranking")
    private String ranking;
    @JsonProperty("rating")
    private String rating;
    @JsonProperty("rewards")
    private String rewards;
    @JsonProperty("user_image")
    private String userImage;
    // Excluded as a property itself, so the map is never nested in the JSON; the any-getter
    // flattens its entries into the top level.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("ranking")
    public String getRanking() {
        return ranking;
    }

    @JsonProperty("rating")
    public String getRating() {
        return rating;
    }

    @JsonProperty("rewards")
    public String getRewards() {
        return rewards;
    }

    @JsonProperty("user_image")
    public String getUserImage() {
        return userImage;
    }

    // Values keep whatever type Jackson built for them, such as String, Integer, Map or List, and
    // a second key with the same name overwrites the first.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("ranking")
    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    @JsonProperty("rating")
    public void setRating(String rating) {
        this.rating = rating;
    }

    @JsonProperty("rewards")
    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    @JsonProperty("user_image")
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

}
