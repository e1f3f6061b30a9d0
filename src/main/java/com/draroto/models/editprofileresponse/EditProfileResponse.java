/*
 * Holds a Jackson-mapped reply with a code, a message and one profile record of this package's
 * RESULT type. Keys the class does not declare are not dropped: the any-setter collects them into
 * additionalProperties, and the any-getter writes them back at the top level when the object is
 * serialized. Null fields are left out of the output.
 */
package com.draroto.models.editprofileresponse;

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
 * On output these three keys come first, in this order, and then any extra keys held in
 * additionalProperties.
 */
@JsonPropertyOrder({
    "CODE",
    "MESSAGE",
    "RESULT"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EditProfileResponse {

    @JsonProperty("CODE")
    private Integer CODE;
    @JsonProperty("MESSAGE")
    private String MESSAGE;
    // The type is the RESULT class from this same package, which is the profile record, not the
    // expenses task record.
    @JsonProperty("RESULT")
    private RESULT RESULT;
    // Keys are unknown JSON names, and values are whatever Jackson built for them. A repeated key
    // keeps only its last value because HashMap.put overwrites.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns the live map rather than a copy, so changes through it show up in the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("CODE")
    public Integer getCODE() {
        return CODE;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return MESSAGE;
    }

    @JsonProperty("RESULT")
    public RESULT getRESULT() {
        return RESULT;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("CODE")
    public void setCODE(Integer CODE) {
        this.CODE = CODE;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    @JsonProperty("RESULT")
    public void setRESULT(RESULT RESULT) {
        this.RESULT = RESULT;
    }

}
