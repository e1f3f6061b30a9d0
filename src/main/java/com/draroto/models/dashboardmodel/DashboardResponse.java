/*
 * Jackson reads the top-level dashboard reply through annotated getter and setter pairs. It holds
 * a status CODE and MESSAGE, one nested RESULT object from this package with the dashboard data,
 * and string counters for general paging, leaders and district leaders. It also holds two status
 * flags kept as text and a TermsConditionsModel under TERM_CONDITION. Keys with no binding are
 * collected in additionalProperties and written out again, and NON_NULL drops null fields on
 * output.
 */
package com.draroto.models.dashboardmodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.draroto.models.TermsConditionsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * NEXTDISTRICTLEADERS and DISTRICTTOTALLEADERS are bound below but left out of this list. Jackson
 * writes unlisted properties after the listed ones, so they appear last.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CODE",
        "MESSAGE",
        "RESULT",
        "NEXT",
        "TOTAL",
        "NEXTLEADERS",
        "TERM_CONDITION",
        "TOTALLEADERS",
        "PAYMENT_DETAIL_ADDED",
        "IS_ID_PROOF_ADDED"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class DashboardResponse {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    // Binds one object of this package's RESULT class, not a list, unlike the RESULT in the other
    // envelopes.
    @JsonProperty("RESULT")
    private RESULT result;
    // The paging and count values from here through TOTALLEADERS are raw strings. Nothing in this
    // class parses them, and a missing key leaves null rather than 0.
    @JsonProperty("NEXT")
    private String next;
    @JsonProperty("TOTAL")
    private String total;
    @JsonProperty("NEXTLEADERS")
    private String nextLeaders;
    @JsonProperty("NEXTDISTRICTLEADERS")
    private String nextDistrictLeaders;
    @JsonProperty("DISTRICTTOTALLEADERS")
    private String districtTotalLeaders;
    // Both flags stay as text, so callers compare the string value. This class never turns them
    // into booleans.
    @JsonProperty("PAYMENT_DETAIL_ADDED")
    private String paymentDetailAdded;
    // The JSON key is IS_ID_PROOF_ADDED even though the field is named isProofUpdate. The
    // @JsonProperty on the getter and setter decides the key, not the Java name.
    @JsonProperty("IS_ID_PROOF_ADDED")
    private String isProofUpdate;
    @JsonProperty("TOTALLEADERS")
    private String totalLeaders;
    // The terms and conditions block binds to TermsConditionsModel from the parent models package.
    @JsonProperty("TERM_CONDITION")
    private TermsConditionsModel termsConditionsModel;
    // Holds every top-level key not bound above. The raw HashMap is used through the typed Map
    // field.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap();


    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    @JsonProperty("DISTRICTTOTALLEADERS")
    public String getDistrictTotalLeaders() {
        return districtTotalLeaders;
    }

    @JsonProperty("IS_ID_PROOF_ADDED")
    public String getIsProofUpdate() {
        return isProofUpdate;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    @JsonProperty("NEXT")
    public String getNEXT() {
        return next;
    }

    @JsonProperty("NEXTLEADERS")
    public String getNEXTLEADERS() {
        return nextLeaders;
    }

    @JsonProperty("NEXTDISTRICTLEADERS")
    public String getNextDistrictLeaders() {
        return nextDistrictLeaders;
    }

    @JsonProperty("PAYMENT_DETAIL_ADDED")
    public String getPaymentDetailAdded() {
        return paymentDetailAdded;
    }

    @JsonProperty("RESULT")
    public RESULT getRESULT() {
        return result;
    }

    @JsonProperty("TOTAL")
    public String getTOTAL() {
        return total;
    }

    @JsonProperty("TOTALLEADERS")
    public String getTOTALLEADERS() {
        return totalLeaders;
    }

    @JsonProperty("TERM_CONDITION")
    public TermsConditionsModel getTermsConditionsModel() {
        return termsConditionsModel;
    }

    @JsonProperty("CODE")
    public void setCODE(Integer code) {
        this.code = code;
    }

    @JsonProperty("DISTRICTTOTALLEADERS")
    public void setDistrictTotalLeaders(String distrcitTotalLeaders) {
        this.districtTotalLeaders = distrcitTotalLeaders;
    }

    @JsonProperty("IS_ID_PROOF_ADDED")
    public void setIsProofUpdate(String isProofUpdate) {
        this.isProofUpdate = isProofUpdate;
    }

    @JsonProperty("MESSAGE")
    public void setMESSAGE(String message) {
        this.message = message;
    }

    @JsonProperty("NEXT")
    public void setNEXT(String next) {
        this.next = next;
    }

    @JsonProperty("NEXTLEADERS")
    public void setNEXTLEADERS(String nextLeaders) {
        this.nextLeaders = nextLeaders;
    }

    @JsonProperty("NEXTDISTRICTLEADERS")
    public void setNextDistrictLeaders(String nextDistrictLeaders) {
        this.nextDistrictLeaders = nextDistrictLeaders;
    }

    @JsonProperty("PAYMENT_DETAIL_ADDED")
    public void setPaymentDetailAdded(String paymentDetailAdded) {
        this.paymentDetailAdded = paymentDetailAdded;
    }

    @JsonProperty("RESULT")
    public void setRESULT(RESULT result) {
        this.result = result;
    }

    @JsonProperty("TOTAL")
    public void setTOTAL(String total) {
        this.total = total;
    }

    @JsonProperty("TOTALLEADERS")
    public void setTOTALLEADERS(String totalLeaders) {
        this.totalLeaders = totalLeaders;
    }

    @JsonProperty("TERM_CONDITION")
    public void setTermsConditionsModel(TermsConditionsModel termsConditionsModel) {
        this.termsConditionsModel = termsConditionsModel;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries added by a caller are emitted as top-level keys the
        // next time this object is serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this once per unbound key in input order, and a key repeated in the input
        // keeps its last value.
        this.additionalProperties.put(name, value);
    }

}
