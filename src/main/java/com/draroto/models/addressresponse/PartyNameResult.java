/*
 * Jackson maps one party row; only party_name is read, and unknown keys are skipped instead of
 * failing the parse.
 */
package com.draroto.models.addressresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One party row of PartyName's RESULT.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PartyNameResult {

    @JsonProperty("party_name")
    private String partyName;

    @JsonProperty("party_name")
    public String getPartyName() {
        return partyName;
    }
}
