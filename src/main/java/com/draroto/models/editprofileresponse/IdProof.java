/*
 * Maps one identity-proof entry from the profile reply. It carries four string values: the proof's
 * id, its number, its type and an image value. Jackson fills the fields through the annotated
 * setters and reads them back through the getters. Undeclared keys are kept in
 * additionalProperties so that they survive a read-then-write round trip.
 */
package com.draroto.models.editprofileresponse;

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
 * Sets the output key order only; input keys may arrive in any order.
 */
@JsonPropertyOrder({
    "proof_id",
    "id_number",
    "proof_type",
    "image"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class IdProof {

    @JsonProperty("proof_id")
    private String proofId;
    @JsonProperty("id_number")
    private String idNumber;
    @JsonProperty("proof_type")
    private String proofType;
    // Held as a plain string; no URL or encoding check is made here.
    @JsonProperty("image")
    private String image;
    // Filled only by setAdditionalProperty for keys that none of the four properties claims.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Each map entry is written as a sibling key next to proof_id, id_number and the others, not
    // under a nested object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("id_number")
    public String getIdNumber() {
        return idNumber;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("proof_id")
    public String getProofId() {
        return proofId;
    }

    @JsonProperty("proof_type")
    public String getProofType() {
        return proofType;
    }

    // Jackson calls this once per unmatched key. Because ignoreUnknown is also set, unknown keys
    // land here instead of failing the parse.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("id_number")
    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("proof_id")
    public void setProofId(String proofId) {
        this.proofId = proofId;
    }

    @JsonProperty("proof_type")
    public void setProofType(String proofType) {
        this.proofType = proofType;
    }

}
