package com.draroto.models.referralresponsemodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The user's own referral code in the referral list reply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class USERINFO {

    @JsonProperty("referal_code")
    private String referalCode;

    @JsonProperty("referal_code")
    public String getReferalCode() {
        return referalCode;
    }
}
