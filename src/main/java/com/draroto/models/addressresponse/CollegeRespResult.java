/*
 * Jackson model for one college entry in a CollegeResponse list. It holds string ids for the
 * college, its state and its district, plus a college code and a name. Each getter and setter
 * repeats the field's @JsonProperty, so the snake_case keys are used in both directions. Keys
 * beyond these five are stored by the any-setter and written again by the any-getter, so a
 * read-then-write round trip preserves them.
 */
package com.draroto.models.addressresponse;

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
 * Ignoring unknown keys has little effect here, since the any-setter receives them first. NON_NULL
 * drops any of the five fields left unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "college_id",
        "state_id",
        "district_id",
        "college_code",
        "college_name"
})
public class CollegeRespResult {

    // All ids are strings, so values are compared as text. For example, "07" and "7" are different
    // ids.
    @JsonProperty("college_id")
    private String collegeId;
    @JsonProperty("state_id")
    private String stateId;
    @JsonProperty("district_id")
    private String districtId;
    // college_code is stored apart from college_id, and neither is derived from the other.
    @JsonProperty("college_code")
    private String collegeCode;
    // college_name holds the display text that callers read through getCollegeName.
    @JsonProperty("college_name")
    private String collegeName;
    // Excluded as a property itself; only its entries are serialized, flattened into the object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("college_id")
    public String getCollegeId() {
        return collegeId;
    }

    @JsonProperty("state_id")
    public String getStateId() {
        return stateId;
    }

    @JsonProperty("district_id")
    public String getDistrictId() {
        return districtId;
    }

    @JsonProperty("college_code")
    public String getCollegeCode() {
        return collegeCode;
    }

    @JsonProperty("college_name")
    public String getCollegeName() {
        return collegeName;
    }

    @JsonProperty("college_id")
    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    @JsonProperty("state_id")
    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    @JsonProperty("district_id")
    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    @JsonProperty("college_code")
    public void setCollegeCode(String collegeCode) {
        this.collegeCode = collegeCode;
    }

    @JsonProperty("college_name")
    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    // Returns the live map, so edits made by callers change what is serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key keeps only its last value.
        this.additionalProperties.put(name, value);
    }
}
