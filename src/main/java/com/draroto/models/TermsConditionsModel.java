/*
 * Jackson model for a terms-acceptance payload with three string properties: version,
 * term_accept_status and completed_task. Keys outside these three are not lost. The any-setter
 * stores them in a map, and the any-getter writes them back when serializing, so a read-then-write
 * round trip keeps them.
 */
package com.draroto.models;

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
 * With NON_NULL, unset properties are left out of the output instead of being written as null. The
 * property order fixes the sequence of the three known keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "version",
        "term_accept_status",
        "completed_task"
})
public class TermsConditionsModel {

    @JsonProperty("version")
    private String version;
    @JsonProperty("term_accept_status")
    private String termAcceptStatus;
    // completed_task maps to a field with a different name and is kept as a string, so any count
    // in it must be parsed by the caller.
    @JsonProperty("completed_task")
    private String totalTaskComplete;

    // @JsonIgnore stops the map from appearing as a nested property named additionalProperties;
    // its entries are flattened into the object by the any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    @JsonProperty("term_accept_status")
    public String getTermAcceptStatus() {
        return termAcceptStatus;
    }

    @JsonProperty("completed_task")
    public String getTotalTaskComplete() {
        return totalTaskComplete;
    }

    @JsonProperty("version")
    public void setVersion(String version) {
        this.version = version;
    }

    @JsonProperty("term_accept_status")
    public void setTermAcceptStatus(String termAcceptStatus) {
        this.termAcceptStatus = termAcceptStatus;
    }

    @JsonProperty("completed_task")
    public void setTotalTaskComplete(String totalTaskComplete) {
        this.totalTaskComplete = totalTaskComplete;
    }

    // Returns the live map rather than a copy, so entries added through it show up in the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites the earlier value, as HashMap.put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
