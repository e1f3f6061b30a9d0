/*
 * Holds the result part of a version response as three strings that Jackson binds to the JSON keys
 * version_name, versiob_title and update_type. Keys that match none of these are kept rather than
 * dropped: the any-setter collects them into additionalProperties, and the any-getter writes them
 * back out beside the named fields. Null fields are left out when the object is written.
 */
package com.draroto.models.versionresponse;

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
 * ignoreUnknown only takes effect when no any-setter exists, so here any unmatched key reaches
 * setAdditionalProperty instead of being skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "version_name",
    "versiob_title",
    "update_type"
})
public class RESULT {

    @JsonProperty("version_name")
    private String versionName;
    @JsonProperty("versiob_title")
    private String versiobTitle;
    @JsonProperty("update_type")
    private String updateType;
    // Excluded from normal binding so the map is not written as a nested additionalProperties
    // object; its entries travel only through the any-getter and any-setter below.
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
     *     The versionName
     */
    @JsonProperty("version_name")
    public String getVersionName() {
        return versionName;
    }

    /**
     * 
     * @param versionName
     *     The version_name
     */
    @JsonProperty("version_name")
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * 
     * @return
     *     The versiobTitle
     */
    @JsonProperty("versiob_title")
    public String getVersiobTitle() {
        return versiobTitle;
    }

    /**
     * 
     * @param versiobTitle
     *     The versiob_title
     */
    @JsonProperty("versiob_title")
    public void setVersiobTitle(String versiobTitle) {
        this.versiobTitle = versiobTitle;
    }

    /**
     * 
     * @return
     *     The updateType
     */
    @JsonProperty("update_type")
    public String getUpdateType() {
        return updateType;
    }

    /**
     * 
     * @param updateType
     *     The update_type
     */
    @JsonProperty("update_type")
    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    // Returns the live map rather than a copy, so a caller's changes show up in this object and in
    // later serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key replaces the earlier value, as HashMap.put does, and a null value is stored
    // as given.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
