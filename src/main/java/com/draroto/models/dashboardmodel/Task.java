/*
 * A per-user task tally that Jackson reads from and writes to JSON: an overall total and completed
 * count, a total and completed pair for each named category, the form-task pair, rewards and an
 * added_on value, all held as strings. On reading, Jackson fills the annotated fields through the
 * setters. Any key with no matching property is handed to setAdditionalProperty. On writing, the
 * getters supply the declared properties, and the contents of the extra-key map are written back
 * beside them as top-level keys. Nothing here checks or computes values, so the completed counts
 * are never compared against the totals.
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
 * Because of NON_NULL, a property that was never set or was set to null is left out of the output,
 * so a Task holding only a user id serializes as just that key plus any extras. With an any-setter
 * present, unknown keys reach setAdditionalProperty rather than being dropped, so ignoreUnknown
 * only takes effect if that setter is removed. The order list fixes the output order for the names
 * it contains. Properties it does not name, then the extra-key map, are written after those.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(
    ignoreUnknown = true
)
@JsonPropertyOrder({
    "user_id",
    "completed_task",
    "total_task",
    "total_fb_task",
    "total_twitter_task",
    "total_whatsapp_task",
    "total_offline_task",
    "total_youtube_task",
    "added_on",
    "completed_fb_task",
    "completed_twitter_task",
    "completed_whatsapp_task",
    "completed_offine_task",
    "completed_youtube_task",
    "total_form_task",
    "completed_form_task",
    "rewards"
})
public class Task {

    // Every counter is a String, so a JSON number such as 7 is stored as the text "7" through
    // Jackson's default scalar-to-string coercion. Callers must parse these before doing
    // arithmetic, and a non-numeric value is accepted without complaint.
    @JsonProperty("added_on")
    private String addedOn;
    @JsonProperty("completed_fb_task")
    private String completedFbTask;
    @JsonProperty("completed_form_task")
    private String completedFormTask;
    @JsonProperty("completed_offline_task")
    private String completedOfflineTask;
    @JsonProperty("completed_task")
    private String completedTask;
    @JsonProperty("completed_twitter_task")
    private String completedTwitterTask;
    @JsonProperty("completed_whatsapp_task")
    private String completedWhatsappTask;
    @JsonProperty("completed_youtube_task")
    private String completedYoutubeTask;
    @JsonProperty("rewards")
    private String rewards;
    @JsonProperty("total_fb_task")
    private String totalFbTask;
    @JsonProperty("total_form_task")
    private String totalFormTask;
    @JsonProperty("total_offline_task")
    private String totalOfflineTask;
    @JsonProperty("total_task")
    private String totalTask;
    @JsonProperty("total_twitter_task")
    private String totalTwitterTask;
    @JsonProperty("total_whatsapp_task")
    private String totalWhatsappTask;
    @JsonProperty("total_youtube_task")
    private String totalYoutubeTask;
    @JsonProperty("user_id")
    private String userId;
    // @JsonIgnore stops the map from being written as a nested object named after the field. Its
    // entries reach the JSON only through the any-getter, flattened to top level.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The same JSON name appears on the field, the getter and the setter, so Jackson merges them
    // into one property. Renaming only one of the three would split it into two differently named
    // properties.
    @JsonProperty("added_on")
    public String getAddedOn() {
        return addedOn;
    }

    // The live map is returned rather than a copy, so anything a caller puts into or removes from
    // it changes what the next serialization writes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("completed_fb_task")
    public String getCompletedFbTask() {
        return completedFbTask;
    }

    @JsonProperty("completed_form_task")
    public String getCompletedFormTask() {
        return completedFormTask;
    }

    @JsonProperty("completed_offline_task")
    public String getCompletedOfflineTask() {
        return completedOfflineTask;
    }

    @JsonProperty("completed_task")
    public String getCompletedTask() {
        return completedTask;
    }

    @JsonProperty("completed_twitter_task")
    public String getCompletedTwitterTask() {
        return completedTwitterTask;
    }

    @JsonProperty("completed_whatsapp_task")
    public String getCompletedWhatsappTask() {
        return completedWhatsappTask;
    }

    @JsonProperty("completed_youtube_task")
    public String getCompletedYoutubeTask() {
        return completedYoutubeTask;
    }

    @JsonProperty("rewards")
    public String getRewards() {
        return rewards;
    }

    @JsonProperty("total_fb_task")
    public String getTotalFbTask() {
        return totalFbTask;
    }

    @JsonProperty("total_form_task")
    public String getTotalFormTask() {
        return totalFormTask;
    }

    @JsonProperty("total_offline_task")
    public String getTotalOfflineTask() {
        return totalOfflineTask;
    }

    @JsonProperty("total_task")
    public String getTotalTask() {
        return totalTask;
    }

    @JsonProperty("total_twitter_task")
    public String getTotalTwitterTask() {
        return totalTwitterTask;
    }

    @JsonProperty("total_whatsapp_task")
    public String getTotalWhatsappTask() {
        return totalWhatsappTask;
    }

    @JsonProperty("total_youtube_task")
    public String getTotalYoutubeTask() {
        return totalYoutubeTask;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("added_on")
    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    // Jackson calls this once for each incoming key that matches no declared property. A repeated
    // key replaces the earlier value, because HashMap.put overwrites.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("completed_fb_task")
    public void setCompletedFbTask(String completedFbTask) {
        this.completedFbTask = completedFbTask;
    }

    @JsonProperty("completed_form_task")
    public void setCompletedFormTask(String completedFormTask) {
        this.completedFormTask = completedFormTask;
    }

    @JsonProperty("completed_offline_task")
    public void setCompletedOfflineTask(String completedOfflineTask) {
        this.completedOfflineTask = completedOfflineTask;
    }

    @JsonProperty("completed_task")
    public void setCompletedTask(String completedTask) {
        this.completedTask = completedTask;
    }

    @JsonProperty("completed_twitter_task")
    public void setCompletedTwitterTask(String completedTwitterTask) {
        this.completedTwitterTask = completedTwitterTask;
    }

    @JsonProperty("completed_whatsapp_task")
    public void setCompletedWhatsappTask(String completedWhatsappTask) {
        this.completedWhatsappTask = completedWhatsappTask;
    }

    @JsonProperty("completed_youtube_task")
    public void setCompletedYoutubeTask(String completedYoutubeTask) {
        this.completedYoutubeTask = completedYoutubeTask;
    }

    @JsonProperty("rewards")
    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    @JsonProperty("total_fb_task")
    public void setTotalFbTask(String totalFbTask) {
        this.totalFbTask = totalFbTask;
    }

    @JsonProperty("total_form_task")
    public void setTotalFormTask(String totalFormTask) {
        this.totalFormTask = totalFormTask;
    }

    @JsonProperty("total_offline_task")
    public void setTotalOfflineTask(String totalOfflineTask) {
        this.totalOfflineTask = totalOfflineTask;
    }

    @JsonProperty("total_task")
    public void setTotalTask(String totalTask) {
        this.totalTask = totalTask;
    }

    @JsonProperty("total_twitter_task")
    public void setTotalTwitterTask(String totalTwitterTask) {
        this.totalTwitterTask = totalTwitterTask;
    }

    @JsonProperty("total_whatsapp_task")
    public void setTotalWhatsappTask(String totalWhatsappTask) {
        this.totalWhatsappTask = totalWhatsappTask;
    }

    @JsonProperty("total_youtube_task")
    public void setTotalYoutubeTask(String totalYoutubeTask) {
        this.totalYoutubeTask = totalYoutubeTask;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
