/*
 * Binds one wallet entry from JSON with Jackson: ten string fields for keys such as wallet_id,
 * point, type, status and created_date, plus a map for any other keys. Each field keeps the raw
 * string it received, but the point getter rounds on the way out, so Java callers and
 * serialization both see a whole-number string. ResultDataModel.setDate reads this object through
 * its getters to build a display model.
 */
package com.draroto.models.walletmodel;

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
 * The property order fixes the sequence of the named fields on output. NON_NULL drops null fields,
 * but point is always written because getPoint never returns null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "wallet_id",
    "user_id",
    "point",
    "title",
    "description",
    "task_id",
    "type",
    "status",
    "created_date",
    "updated_date"
})
public class RESULT {

    @JsonProperty("wallet_id")
    private String walletId;
    @JsonProperty("user_id")
    private String userId;
    // Stored exactly as received, which may be a decimal string or null; only getPoint converts
    // it.
    @JsonProperty("point")
    private String point;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    @JsonProperty("task_id")
    private String taskId;
    // ResultDataModel matches this against words such as expense, redeem or facebook in any letter
    // case.
    @JsonProperty("type")
    private String type;
    // ResultDataModel compares this with the strings "1" and "4" to choose approval text and
    // icons.
    @JsonProperty("status")
    private String status;
    // The single created_date string feeds both the date and the time that ResultDataModel shows.
    @JsonProperty("created_date")
    private String createdDate;
    @JsonProperty("updated_date")
    private String updatedDate;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public RESULT() {
    }

    /**
     * 
     * @return
     *     The walletId
     */
    @JsonProperty("wallet_id")
    public String getWalletId() {
        return walletId;
    }

    /**
     * 
     * @param walletId
     *     The wallet_id
     */
    @JsonProperty("wallet_id")
    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The point
     */
    @JsonProperty("point")
    public String getPoint() {

        // Named points so it does not shadow the field, which is read directly below.
        String points;
        try {
            // Parses as a float and rounds half up to an int: "12.5" gives "13", "12.4" gives "12"
            // and "-2.5" gives "-2". A float keeps about seven significant digits, so "16777217"
            // comes back as "16777216", and values beyond the int range clamp to Integer.MAX_VALUE
            // or MIN_VALUE.
            points = String.valueOf(Math.round(Float.parseFloat(point)));
        } catch (Exception e) {
            // A null point (NullPointerException) or text such as "abc" (NumberFormatException)
            // lands here; the stack trace is printed and the result becomes "0".
            e.printStackTrace();
            points = String.valueOf(0);
        }

        return points;
    }

    /**
     * 
     * @param point
     *     The point
     */
    @JsonProperty("point")
    public void setPoint(String point) {
        // Keeps the raw string; rounding happens on every read instead.
        this.point = point;
    }

    /**
     * 
     * @return
     *     The title
     */
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The description
     */
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The taskId
     */
    @JsonProperty("task_id")
    public String getTaskId() {
        return taskId;
    }

    /**
     * 
     * @param taskId
     *     The task_id
     */
    @JsonProperty("task_id")
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 
     * @return
     *     The type
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The status
     */
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The createdDate
     */
    @JsonProperty("created_date")
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * 
     * @param createdDate
     *     The created_date
     */
    @JsonProperty("created_date")
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * 
     * @return
     *     The updatedDate
     */
    @JsonProperty("updated_date")
    public String getUpdatedDate() {
        return updatedDate;
    }

    /**
     * 
     * @param updatedDate
     *     The updated_date
     */
    @JsonProperty("updated_date")
    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    // Returns the live map, whose entries are written as extra top-level keys of the entry.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Collects every key not bound above, and a repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
