package com.draroto.models.referralresponsemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Reply of referal_user_list: CODE, MESSAGE, the referred users in RESULT, the user's own
 * USERINFO, COUNT (the offset of the next page) and TOTAL_REFERAL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferralResponse {

    @JsonProperty("CODE")
    private Integer code;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("RESULT")
    private List<RESULT> result = null;
    @JsonProperty("USERINFO")
    private USERINFO userInfo;
    @JsonProperty("COUNT")
    private Integer count;
    @JsonProperty("TOTAL_REFERAL")
    private String totalReferal;

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }

    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return message;
    }

    @JsonProperty("RESULT")
    public List<RESULT> getRESULT() {
        return result;
    }

    @JsonProperty("USERINFO")
    public USERINFO getUSERINFO() {
        return userInfo;
    }

    @JsonProperty("COUNT")
    public Integer getCOUNT() {
        return count;
    }

    @JsonProperty("TOTAL_REFERAL")
    public String getTOTALREFERAL() {
        return totalReferal;
    }

    // The referral screen's binding reads the same total under this name.
    public String getTotalReferralCount() {
        return totalReferal;
    }
}
