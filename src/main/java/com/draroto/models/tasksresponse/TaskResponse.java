/*
 * Maps a JSON task reply with upper-case keys to a Java object through Jackson, and back again.
 * Each JSON key is bound by @JsonProperty on the field, getter and setter, so the Java names play
 * no part in matching. Keys with no bound property go through the any-setter into a map, and the
 * any-getter writes them out again. Only CODE is numeric; counts and flags stay as text, and a
 * terms object and a list of RESULT items hold the nested parts.
 */
package com.draroto.models.tasksresponse;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.draroto.models.TermsConditionsModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An any-setter is present, so Jackson passes unknown keys to setAdditionalProperty instead of
 * dropping them under ignoreUnknown. NON_NULL means a property left null, such as NEXT in a reply
 * without it, is left out when this object is serialized again.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT",
        "NEXT",
        "TOTAL",
        "TOTAL_COMPLETE_TASK",
        "IS_PROFILE_EDITED",
        "IS_CAMPAIGN_FORM_FILLED",
        "CAMPAIGN_FORM_URL",
        "TERM_CONDITION",
        "PAYMENT_DETAIL_ADDED",
        "IS_ID_PROOF_ADDED"
})
public class TaskResponse implements  Serializable
{
    // A JSON number maps into this Integer. When the key is absent it stays null, so callers must
    // check before unboxing it to int.
    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    // Holds the list as Jackson built it. An absent RESULT key leaves it null, and an empty JSON
    // array gives an empty list, so callers must handle both cases.
    @JsonProperty("RESULT")
    private List<RESULT> result = null;
    @JsonProperty("NEXT")
    private String next;
    // TOTAL and TOTAL_COMPLETE_TASK are kept as strings, so any arithmetic on them needs an
    // explicit parse by the caller, which must handle text that is not a number.
    @JsonProperty("TOTAL")
    private String total;
    @JsonProperty("TOTAL_COMPLETE_TASK")
    private String totalCompletedTask;
    // The IS_ and PAYMENT_ flags are strings with no conversion to boolean. Callers compare them
    // against whatever text the server sends.
    @JsonProperty("IS_PROFILE_EDITED")
    private String isProfileEdited;
    @JsonProperty("PAYMENT_DETAIL_ADDED")
    private String paymentDetailAdded;
    @JsonProperty("IS_ID_PROOF_ADDED")
    private String isProofUpdate;
    @JsonProperty("IS_CAMPAIGN_FORM_FILLED")
    private String isCampaignFormFilled;
    @JsonProperty("CAMPAIGN_FORM_URL")
    private String campaignFormUrl;
    // Nested object under TERM_CONDITION, which Jackson builds using TermsConditionsModel's own
    // mapping. It is null when the key is missing.
    @JsonProperty("TERM_CONDITION")
    private TermsConditionsModel termsConditionsModel = null;
    // Kept out of normal property handling. It is filled only through setAdditionalProperty and
    // read only through getAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("CAMPAIGN_FORM_URL")
    public String getCampaignFormUrl() {
        return campaignFormUrl;
    }

    @JsonProperty("IS_CAMPAIGN_FORM_FILLED")
    public String getIsCampaignFormFilled() {
        return isCampaignFormFilled;
    }

    @JsonProperty("IS_PROFILE_EDITED")
    public String getIsProfileEdited() {
        return isProfileEdited;
    }

    @JsonProperty("PAYMENT_DETAIL_ADDED")
    public String getPaymentDetailAdded() {
        return paymentDetailAdded;
    }

    // The JSON key comes from the annotation, so this getter's name does not affect mapping.
    // Changing a key means editing the field, getter and setter annotations together, or they
    // would bind different keys.
    @JsonProperty("TOTAL_COMPLETE_TASK")
    public String gettOTALCompletedTask() {
        return totalCompletedTask;
    }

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

    @JsonProperty("NEXT")
    public String getNEXT() {
        return next;
    }

    @JsonProperty("NEXT")
    public void setNEXT(String next) {
        this.next = next;
    }

    @JsonProperty("TOTAL")
    public String getTOTAL() {
        return total;
    }

    @JsonProperty("TOTAL")
    public void setTOTAL(String total) {
        this.total = total;
    }

    @JsonProperty("TERM_CONDITION")
    public TermsConditionsModel getTermsConditionsModel() {
        return termsConditionsModel;
    }


    @JsonProperty("TERM_CONDITION")
    public void setTermsConditionsModel(TermsConditionsModel termsConditionsModel) {
        this.termsConditionsModel = termsConditionsModel;
    }

    @JsonProperty("IS_ID_PROOF_ADDED")
    public String getIsProofUpdate() {
        return isProofUpdate;
    }


    @JsonProperty("IS_ID_PROOF_ADDED")
    public void setIsProofUpdate(String isProofUpdate) {
        this.isProofUpdate = isProofUpdate;
    }

    // Returns the live map, not a copy, so a caller's changes appear in later serialization. There
    // each entry is written as a top-level key beside the named properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unmapped key. If a key is repeated in the input, the later value
    // replaces the earlier one through HashMap.put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("PAYMENT_DETAIL_ADDED")
    public void setPaymentDetailAdded(String paymentDetailAdded) {
        this.paymentDetailAdded = paymentDetailAdded;
    }

    @JsonProperty("IS_PROFILE_EDITED")
    public void setIsProfileEdited(String isProfileEdited) {
        this.isProfileEdited = isProfileEdited;
    }

    @JsonProperty("TOTAL_COMPLETE_TASK")
    public void settOTALCompletedTask(String totalCompletedTask) {
        this.totalCompletedTask = totalCompletedTask;
    }

    @JsonProperty("IS_CAMPAIGN_FORM_FILLED")
    public void setIsCampaignFormFilled(String isCampaignFormFilled) {
        this.isCampaignFormFilled = isCampaignFormFilled;
    }

    @JsonProperty("CAMPAIGN_FORM_URL")
    public void setCampaignFormUrl(String campaignFormUrl) {
        this.campaignFormUrl = campaignFormUrl;
    }
}
