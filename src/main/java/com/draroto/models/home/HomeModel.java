/*
 * Gson-mapped top-level response. Besides the CODE and MESSAGE status, it carries account flags
 * (campaign form, ID proof, payment details), a paged list of RESULT news items with NEXT and
 * TOTAL, a separate PRIORITY_NEWS list, the terms block and an unread count. Each nested list or
 * object is parsed into its own class in this package.
 */
package com.draroto.models.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeModel implements Serializable{


    @SerializedName("CODE")
    private Integer code;

    /**
     * Flags such as IS_CAMPAIGN_FORM_FILLED, IS_ID_PROOF_ADDED and PAYMENT_DETAIL_ADDED are
     * strings rather than booleans, so callers compare the text they hold.
     */
    @SerializedName("IS_CAMPAIGN_FORM_FILLED")
    private String campainFormFilled;

    @SerializedName("CAMPAIGN_FORM_URL")
    private String campainFormUrl;

    @SerializedName("IS_ID_PROOF_ADDED")
    private String isProofUpdate;

    @SerializedName("MESSAGE")
    private String message;

    @SerializedName("NEXT")
    private String next;

    /**
     * Left null when the key is missing; Gson replaces it only when PRIORITY_NEWS appears in the
     * JSON.
     */
    @SerializedName("PRIORITY_NEWS")
    private List<PRIORITYNews> priorityNews = null;

    @SerializedName("PAYMENT_DETAIL_ADDED")
    private String paymentDetailAdded;

    /**
     * The unqualified RESULT here resolves to com.draroto.models.home.RESULT in the same package,
     * not the class of that name in friendreactionmodel.
     */
    @SerializedName("RESULT")
    private List<RESULT> result = null;

    @SerializedName("TOTAL")
    private String total;

    /**
     * Null when the response has no TERM_CONDITION object, so check it before reading its fields.
     */
    @SerializedName("TERM_CONDITION")
    private TermsConditionsModel termsConditionsModel = null;

    /**
     * UNREAD_COUNT, like TOTAL, is a string. Parse it before doing arithmetic:
     * Integer.parseInt("3") gives 3, while a non-numeric value makes that call throw
     * NumberFormatException.
     */
    @SerializedName("UNREAD_COUNT")
    private String unreadCount;



    public Integer getCODE() {
        return code;
    }

    public String getCampainFormFileed() {
        return campainFormFilled;
    }

    public String getCampainFormUrl() {
        return campainFormUrl;
    }

    public String getIsProofUpdate() {
        return isProofUpdate;
    }

    public String getMESSAGE() {
        return message;
    }

    public String getNEXT() {
        return next;
    }

    public List<PRIORITYNews> getPRIORITYNEWS() {
        return priorityNews;
    }

    public String getPaymentDetailAdded() {
        return paymentDetailAdded;
    }

    public List<RESULT> getRESULT() {
        return result;
    }

    public String getTOTAL() {
        return total;
    }

    public TermsConditionsModel getTermsConditionsModel() {
        return termsConditionsModel;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setCODE(Integer code) {
        this.code = code;
    }

    public void setCampainFormFilled(String campainFormFilled) {
        this.campainFormFilled = campainFormFilled;
    }

    public void setCampainFormUrl(String campainFormUrl) {
        this.campainFormUrl = campainFormUrl;
    }

    public void setIsProofUpdate(String isProofUpdate) {
        this.isProofUpdate = isProofUpdate;
    }

    public void setMESSAGE(String message) {
        this.message = message;
    }

    public void setNEXT(String next) {
        this.next = next;
    }

    public void setPRIORITYNEWS(List<PRIORITYNews> priorityNews) {
        this.priorityNews = priorityNews;
    }

    public void setPaymentDetailAdded(String paymentDetailAdded) {
        this.paymentDetailAdded = paymentDetailAdded;
    }

    public void setRESULT(List<RESULT> result) {
        this.result = result;
    }

    public void setTOTAL(String total) {
        this.total = total;
    }

    public void setTermsConditionsModel(TermsConditionsModel termsConditionsModel) {
        this.termsConditionsModel = termsConditionsModel;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }
}
