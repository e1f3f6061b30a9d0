/*
 * A user profile record bound to JSON: id, an active flag, state, name, image reference, rating,
 * rewards and rank, all held as strings. Jackson populates it through the annotated setters and
 * serializes it through the getters in the declared order. Keys the class does not name are kept
 * in a map so they survive a read-then-write round trip.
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
 * NON_NULL drops any property left null when writing. The property order puts user_id first and
 * rank last, with extra map entries after all of them. Unknown keys on input are routed to
 * setAdditionalProperty because an any-setter is defined.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(
    ignoreUnknown = true
)
@JsonPropertyOrder({
    "user_id",
    "is_active",
    "state",
    "full_name",
    "user_image",
    "rating",
    "rewards",
    "rank"
})
public class UserInfo {

    @JsonProperty("full_name")
    private String fullName;
    // The active flag is a String, not a boolean. A JSON true arrives as "true" and a JSON 1 as
    // "1", so callers need to know which form the source sends before testing it.
    @JsonProperty("is_active")
    private String isActive;
    // Rank and rating are strings, so ordering users by them compares text unless the values are
    // parsed to numbers first.
    @JsonProperty("rank")
    private String rank;
    @JsonProperty("rating")
    private String rating;
    @JsonProperty("rewards")
    private String rewards;
    @JsonProperty("state")
    private String state;
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("user_image")
    private String userImage;
    // Marked ignored so Jackson does not treat the map as an ordinary property; it is exposed only
    // flattened through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Hands out the backing map itself, so a caller's changes to it alter later serialized output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("is_active")
    public String getIsActive() {
        return isActive;
    }

    @JsonProperty("rank")
    public String getRank() {
        return rank;
    }

    @JsonProperty("rating")
    public String getRating() {
        return rating;
    }

    @JsonProperty("rewards")
    public String getRewards() {
        return rewards;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_image")
    public String getUserImage() {
        return userImage;
    }

    // Only receives names absent from the declared properties; storing the same name again
    // replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("is_active")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @JsonProperty("rank")
    public void setRank(String rank) {
        this.rank = rank;
    }

    @JsonProperty("rating")
    public void setRating(String rating) {
        this.rating = rating;
    }

    @JsonProperty("rewards")
    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("user_image")
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

}
