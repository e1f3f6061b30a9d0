/*
 * Maps the resendotp reply for Jackson, keeping only its numeric CODE, which stays null when
 * absent, and ignoring every other field.
 */
package com.draroto.models.resendotpresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of resendotp; only CODE is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResendOtpResponse {

    @JsonProperty("CODE")
    private Integer code;

    @JsonProperty("CODE")
    public Integer getCODE() {
        return code;
    }
}
