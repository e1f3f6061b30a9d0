/*
 * Binds the user's wallet settings from JSON with Jackson: a point total, three payout fields, the
 * chosen default option, two update timestamps and an Integer redeemable status, with any other
 * keys collected into a map. UserDataModel.setData reads every named getter to fill its own
 * fields. The total point getter rounds the stored string on each call, while the other getters
 * return what was bound.
 */
package com.draroto.models.walletmodel;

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
 * NON_NULL leaves null fields out on output; total_point is still written because its getter never
 * returns null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "total_point",
    "paytm_number",
    "upi_address",
    "bank_account",
    "default_option",
    "updated_date",
    "updated_expense_date",
    "redeemable_status"
})
public class USERINFO {

    @JsonProperty("total_point")
    private String totalPoint;
    // Kept as bound; UserDataModel passes it on without decrypting, unlike upi_address and
    // bank_account.
    @JsonProperty("paytm_number")
    private String paytmNumber;
    @JsonProperty("upi_address")
    private String upiAddress;
    @JsonProperty("bank_account")
    private String bankAccount;
    @JsonProperty("default_option")
    private String defaultOption;
    // The Java name differs from the key, and Jackson follows the annotation, so the JSON must use
    // updated_expense_date.
    @JsonProperty("updated_expense_date")
    private String updateDateExpense;
    @JsonProperty("updated_date")
    private String updatedDate;
    // An Integer, so an absent key leaves it null and NON_NULL omits it on output; nothing in this
    // class interprets its values.
    @JsonProperty("redeemable_status")
    private Integer redeemableStatus;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public USERINFO() {
    }

    /**
     * 
     * @return
     *     The totalPoint
     */
    @JsonProperty("total_point")
    public String getTotalPoint() {
        // This local shadows the field, which is why the field is read as USERINFO.this.totalPoint
        // below.
        String totalPoint;
        try {
            // "1499.6" gives "1500" and "250" gives "250"; because parsing goes through float,
            // large totals can lose their last digits.
            totalPoint = String.valueOf(Math.round(Float.parseFloat(USERINFO.this.totalPoint)));
        } catch (Exception e) {
            // A null or non-numeric total prints the stack trace and yields "0".
            e.printStackTrace();
            totalPoint = String.valueOf(0);
        }

        return totalPoint;
    }

    @JsonProperty("redeemable_status")
    public Integer getRedeemableStatus() {
        return redeemableStatus;
    }

    @JsonProperty("redeemable_status")
    public void setRedeemableStatus(Integer redeemableStatus) {
        this.redeemableStatus = redeemableStatus;
    }

    /**
     * 
     * @param totalPoint
     *     The total_point
     */
    @JsonProperty("total_point")
    public void setTotalPoint(String totalPoint) {
        // Stores the raw string; getTotalPoint rounds it on each read.
        this.totalPoint = totalPoint;
    }

    /**
     * 
     * @return
     *     The paytmNumber
     */
    @JsonProperty("paytm_number")
    public String getPaytmNumber() {
        return paytmNumber;
    }

    /**
     * 
     * @param paytmNumber
     *     The paytm_number
     */
    @JsonProperty("paytm_number")
    public void setPaytmNumber(String paytmNumber) {
        this.paytmNumber = paytmNumber;
    }

    /**
     * 
     * @return
     *     The upiAddress
     */
    @JsonProperty("upi_address")
    public String getUpiAddress() {
        return upiAddress;
    }

    /**
     * 
     * @param upiAddress
     *     The upi_address
     */
    @JsonProperty("upi_address")
    public void setUpiAddress(String upiAddress) {
        this.upiAddress = upiAddress;
    }

    /**
     * 
     * @return
     *     The bankAccount
     */
    @JsonProperty("bank_account")
    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * 
     * @param bankAccount
     *     The bank_account
     */
    @JsonProperty("bank_account")
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * 
     * @return
     *     The defaultOption
     */
    @JsonProperty("default_option")
    public String getDefaultOption() {
        return defaultOption;
    }

    /**
     * 
     * @param defaultOption
     *     The default_option
     */
    @JsonProperty("default_option")
    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    /**
     * 
     * @return
     *     The updatedDate
     */
    @JsonProperty("updated_date")
    public String getUpdatedDate() {
        return updatedDate;
    }

    /**
     *
     * @return
     *     The updateDateExpense
     */
    @JsonProperty("updated_expense_date")
    public String getUpdateDateExpense() {
        return updateDateExpense;
    }
    /**
     * 
     * @param updatedDate
     *     The updated_date
     */
    @JsonProperty("updated_date")
    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     *
     * @param updateDateExpense
     *     The updated_expense_date
     */
    @JsonProperty("updated_expense_date")
    public void setUpdateDateExpense(String updateDateExpense) {
        this.updateDateExpense = updateDateExpense;
    }

    // Returns the live map, whose entries are written as extra top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Collects each key not bound above, and a repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
