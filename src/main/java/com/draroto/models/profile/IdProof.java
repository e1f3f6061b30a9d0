/*
 * Holds one identity-proof entry from the profile JSON. Gson fills the four string fields from the
 * keys named in @SerializedName, and RESULT keeps a list of these entries.
 */
package com.draroto.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdProof implements Serializable {

    /**
     * Kept as text, so leading zeros survive; if the server sends a JSON number, Gson stores its
     * string form instead.
     */
    @SerializedName("id_number")
    @Expose
    private String idNumber;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("proof_id")
    @Expose
    private String proofId;
    @SerializedName("proof_type")
    @Expose
    private String proofType;

    public String getIdNumber() {
        return idNumber;
    }

    public String getImage() {
        return image;
    }

    public String getProofId() {
        return proofId;
    }

    public String getProofType() {
        return proofType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProofId(String proofId) {
        this.proofId = proofId;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }
}
