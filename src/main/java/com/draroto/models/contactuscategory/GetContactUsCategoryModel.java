/*
 * Jackson reads a contact-us category reply through annotated getter and setter pairs for CODE,
 * MESSAGE, a RESULT list of this package's RESULT entries, and HELPLINENO. Every other top-level
 * key goes through the any-setter into additionalProperties and is written back out by the
 * any-getter, so a read and then a write keeps those keys. On output, NON_NULL leaves out null
 * fields and the property order fixes the key sequence.
 */
package com.draroto.models.contactuscategory;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unknown keys reach the any-setter below instead of being dropped, so ignoreUnknown only comes
 * into play if that setter is removed.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT",
        "HELPLINENO"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetContactUsCategoryModel implements Serializable {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("RESULT")
    private List<RESULT> result = null;
    @JsonProperty("HELPLINENO")
    private String helplineNo;
    // @JsonIgnore keeps the map from showing up as its own "additionalProperties" key. The
    // any-getter spreads its entries into the top level of the object instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    @JsonProperty("RESULT")
    public List<RESULT> getRESULT() {
        return result;
    }

    @JsonProperty("RESULT")
    public void setRESULT(List<RESULT> result) {
        this.result = result;
    }

    @JsonProperty("HELPLINENO")
    public String getHELPLINENO() {
        return helplineNo;
    }

    @JsonProperty("HELPLINENO")
    public void setHELPLINENO(String helplineNo) {
        this.helplineNo = helplineNo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so entries a caller adds are written on the next
        // serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value, as HashMap.put does.
        this.additionalProperties.put(name, value);
    }

}
