/*
 * Models the outer envelope of a completed-task reply: a numeric CODE, a MESSAGE, NEXT and TOTAL
 * as text, and RESULT as a list of user entries from this package. Jackson fills it from the
 * upper-case keys and routes unrecognised keys into additionalProperties. When writing, it omits
 * null fields and emits the extra keys at top level.
 */
package com.draroto.models.taskcompleted;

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

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CODE", "MESSAGE", "RESULT", "NEXT", "TOTAL"})
public class TaskCompletedResponse implements Serializable {
    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    @JsonProperty("NEXT")
    private String nEXT;
    // TOTAL is kept as text, so a JSON number arrives as its digits and callers must parse it
    // before doing arithmetic.
    @JsonProperty("TOTAL")
    private String tOTAL;
    // Stays null, not empty, when the reply has no RESULT key, so callers must null-check before
    // iterating. Under NON_NULL it is then also left out on writing.
    @JsonProperty("RESULT")
    private List<RESULT> rESULT = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("CODE")
    public Integer getCODE() {
        return cODE;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return mESSAGE;
    }

    @JsonProperty("NEXT")
    public String getNEXT() {
        return nEXT;
    }

    @JsonProperty("RESULT")
    public List<RESULT> getRESULT() {
        return rESULT;
    }

    @JsonProperty("TOTAL")
    public String getTOTAL() {
        return tOTAL;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("CODE")
    public void setCODE(Integer cODE) {
        this.cODE = cODE;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    @JsonProperty("NEXT")
    public void setNEXT(String nEXT) {
        this.nEXT = nEXT;
    }

    @JsonProperty("RESULT")
    public void setRESULT(List<RESULT> rESULT) {
        this.rESULT = rESULT;
    }

    @JsonProperty("TOTAL")
    public void setTOTAL(String tOTAL) {
        this.tOTAL = tOTAL;
    }
}
