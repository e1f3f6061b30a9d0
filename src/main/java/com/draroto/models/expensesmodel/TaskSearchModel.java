/*
 * Maps a task search reply: a numeric code, a message and a list of task rows of this package's
 * RESULT type. Jackson fills each field through the annotated setters. Unmatched keys are kept in
 * additionalProperties and echoed on output, and null fields are not written.
 */
package com.draroto.models.expensesmodel;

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

@JsonPropertyOrder({
    "CODE",
    "MESSAGE",
    "RESULT"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaskSearchModel {

    @JsonProperty("CODE")
    private Integer CODE;
    @JsonProperty("MESSAGE")
    private String MESSAGE;
    // The element type is the expenses RESULT task row from this package. The list is null when
    // the reply lacks RESULT and empty when the reply sends an empty array, so callers must handle
    // both cases.
    @JsonProperty("RESULT")
    private List<RESULT> RESULT = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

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

    // Returns the stored list without copying it, so edits made through it change this reply
    // object.
    @JsonProperty("RESULT")
    public List<RESULT> getRESULT() {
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
    public void setRESULT(List<RESULT> RESULT) {
        this.RESULT = RESULT;
    }

}
