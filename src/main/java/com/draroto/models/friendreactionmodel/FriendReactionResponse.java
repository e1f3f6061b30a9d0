/*
 * Jackson-bound envelope for a list of users and their reactions. CODE and MESSAGE carry the
 * status, RESULT holds one RESULT entry per user, and NEXT and TOTAL arrive as raw strings.
 * Unknown JSON keys are skipped on read, and null fields are dropped on write in the CODE,
 * MESSAGE, RESULT, NEXT, TOTAL order.
 */
package com.draroto.models.friendreactionmodel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT",
        "NEXT",
        "TOTAL"
})
public class FriendReactionResponse implements Serializable{

    @JsonProperty("CODE")
    private Integer cODE;
    @JsonProperty("MESSAGE")
    private String message;
    // Stays null, not an empty list, when the payload has no RESULT key, so callers must check it
    // before iterating.
    @JsonProperty("RESULT")
    private List<RESULT> rESULT = null;
    // NEXT and TOTAL are kept exactly as received; a caller that needs a number must parse them
    // itself.
    @JsonProperty("NEXT")
    private String nEXT;
    @JsonProperty("TOTAL")
    private String tOTAL;

    // @JsonIgnore keeps this map out of JSON in both directions. The getter returns this live map,
    // so a caller's changes show up here, and the setter swaps in the caller's own map object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getMessage() {
        return message;
    }

    public Integer getcODE() {
        return cODE;
    }

    public String getnEXT() {
        return nEXT;
    }

    public List<RESULT> getrESULT() {
        return rESULT;
    }

    public String gettOTAL() {return tOTAL;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setcODE(Integer cODE) {
        this.cODE = cODE;
    }

    public void setnEXT(String nEXT) {
        this.nEXT = nEXT;
    }

    public void setrESULT(List<RESULT> rESULT) {
        this.rESULT = rESULT;
    }

    public void settOTAL(String tOTAL) {
        this.tOTAL = tOTAL;
    }
}
