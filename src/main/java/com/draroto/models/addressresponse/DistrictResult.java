/*
 * Jackson model for one district entry in an AddressDistrict list. It holds string fields for the
 * district's id, the state_id it is listed under, a district code and a display name. Annotated
 * getters and setters keep the snake_case keys for both reading and writing. Keys other than these
 * four are stored through the any-setter and written back by the any-getter.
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
 * NON_NULL leaves unset fields out of the output, and the property order fixes the sequence of the
 * four known keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "district_id",
        "state_id",
        "district_code",
        "district_name"
})
public class DistrictResult {

    // district_id and district_code are separate values; the code keeps no link between them.
    @JsonProperty("district_id")
    private String districtId;
    // state_id is a plain string, so matching a district to a state means comparing this text with
    // a state's id text.
    @JsonProperty("state_id")
    private String stateId;
    @JsonProperty("district_code")
    private String districtCode;
    // district_name is the text exposed by getDistrictName.
    @JsonProperty("district_name")
    private String districtName;
    // The map is hidden as a property, and its entries are flattened into the object on output.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("district_id")
    public String getDistrictId() {
        return districtId;
    }

    @JsonProperty("state_id")
    public String getStateId() {
        return stateId;
    }

    @JsonProperty("district_code")
    public String getDistrictCode() {
        return districtCode;
    }

    @JsonProperty("district_name")
    public String getDistrictName() {
        return districtName;
    }

    @JsonProperty("district_id")
    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    @JsonProperty("state_id")
    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    @JsonProperty("district_code")
    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    @JsonProperty("district_name")
    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    // Returns the live map, so callers' changes show in the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // For a repeated unknown key, only the last value is kept.
        this.additionalProperties.put(name, value);
    }
}
