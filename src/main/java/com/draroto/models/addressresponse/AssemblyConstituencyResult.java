/*
 * Jackson model for one constituency entry, mapping the JSON keys id, state, district and ac onto
 * renamed string fields. The getters and setters carry no annotations; Jackson links them to the
 * annotated fields because their names match, so both reading and writing use the short keys.
 */
package com.draroto.models.addressresponse;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * With no any-setter in this class, unknown keys are dropped by ignoreUnknown rather than
 * collected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "state",
        "district",
        "ac"
})
public class AssemblyConstituencyResult {

    @JsonProperty("id")
    private String constituencyId;
    @JsonProperty("state")
    private String stateId;
    // The district key is read into districtCode, and its value is kept verbatim as a string.
    @JsonProperty("district")
    private String districtCode;
    // The ac key fills the field spelled consitituencyName, and its accessors use the same
    // spelling.
    @JsonProperty("ac")
    private String consitituencyName;

    // Because @JsonIgnore on the field covers the whole property, its getter and setter are also
    // skipped by Jackson. The map stays empty unless code calls setAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getConstituencyId() {
        return constituencyId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getDistrictCode() {
        return districtCode;
    }


    public String getConsitituencyName() {
        return consitituencyName;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setConstituencyId(String constituencyId) {
        this.constituencyId = constituencyId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setConsitituencyName(String consitituencyName) {
        this.consitituencyName = consitituencyName;
    }

    // Replaces the whole map instead of adding one entry. Passing null makes
    // getAdditionalProperties return null.
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
}
