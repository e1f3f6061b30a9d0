/*
 * Holds one user entry of a completed-task reply as a Jackson bean. Each private field is bound to
 * the snake_case JSON key named on it, and its getter and setter carry the same key so reading and
 * writing agree. Keys with no matching field are collected into additionalProperties by the
 * any-setter and written back as top-level keys by the any-getter, so unmapped data survives a
 * read-then-write round trip. Null fields are left out when writing, and known keys come out in
 * the listed order.
 */
package com.draroto.models.taskcompleted;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Because this class has an any-setter, Jackson passes unknown keys to setAdditionalProperty
 * instead of discarding them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"user_id", "full_name", "registeration_no", "user_image", "phone_number", "added_on"})
public class RESULT implements Serializable {

    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("full_name")
    private String fullName;
    // The key is spelled registeration_no and must match the JSON exactly. If the spelling is
    // corrected here or on the accessors, the field will stay null after reading.
    @JsonProperty("registeration_no")
    private String registrationNo = null;
    @JsonProperty("user_image")
    private String userImage;
    @JsonProperty("phone_number")
    private String phoneNumber;
    @JsonProperty("added_on")
    private String addedOn;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("added_on")
    public String getAddedOn() {
        return addedOn;
    }

    // Returns the live map, not a copy, so entries a caller adds appear in the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JsonProperty("registeration_no")
    public String getRegistrationNo() {
        return registrationNo;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_image")
    public String getUserImage() {
        return userImage;
    }

    @JsonProperty("added_on")
    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("phone_number")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JsonProperty("registeration_no")
    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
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
