/*
 * Jackson model for the college list response: a CODE, MESSAGE and RESULT envelope whose RESULT is
 * a list of CollegeRespResult elements. Any other top-level keys are captured by the any-setter
 * and re-emitted by the any-getter, so they survive a round trip.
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
public class CollegeResponse {

    // Boxed so that a missing CODE shows as null rather than 0. Callers unboxing it must check for
    // null first.
    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    // Stays null if RESULT is absent, but becomes an empty list for an empty JSON array.
    @JsonProperty("RESULT")
    private List<CollegeRespResult> result = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    @JsonProperty("RESULT")
    public List<CollegeRespResult> getRESULT() {
        return result;
    }

    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    @JsonProperty("RESULT")
    public void setRESULT(List<CollegeRespResult> result) {
        this.result = result;
    }

    // The live map is returned rather than a copy.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Duplicate unknown keys overwrite earlier entries.
        this.additionalProperties.put(name, value);
    }
}
