/*
 * Jackson model for the district list response. It uses the same CODE, MESSAGE and RESULT envelope
 * as BaseResponseBean, but RESULT is typed as a list of DistrictResult, so each element is bound
 * to that class. Unlisted keys go into additionalProperties through the any-setter and are written
 * back by the any-getter.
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
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT"
})
public class AddressDistrict {

    // Integer instead of int, so a missing CODE reads as null rather than 0.
    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    // Remains null, not empty, when RESULT is absent, so callers must check for null before
    // iterating. With NON_NULL, it is also omitted on output.
    @JsonProperty("RESULT")
    private List<DistrictResult> result = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    // The accessor names differ from the key, but @JsonProperty still binds them to RESULT.
    @JsonProperty("RESULT")
    public List<DistrictResult> getDistrictResult() {
        return result;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    @JsonProperty("RESULT")
    public void setDistrictResult(List<DistrictResult> result) {
        this.result = result;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A duplicate unknown key replaces its earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
