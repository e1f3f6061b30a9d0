/*
 * Maps the profile record inside the edit-profile reply: identity, contact and social fields,
 * location, status flags and a list of IdProof entries. Every scalar value is kept as a String
 * exactly as the JSON carries it, so flags and numbers are neither parsed nor checked here.
 * Jackson binds each JSON key to a field through the matching annotated getter and setter. Keys
 * outside the declared set go to additionalProperties and are written back on output. Null fields
 * are omitted when the object is serialized.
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
import java.util.List;
import java.util.Map;

/**
 * Fixes the order of declared keys on output. Extra keys from additionalProperties follow after
 * these.
 */
@JsonPropertyOrder({
    "user_id",
    "registeration_no",
    "full_name",
    "email_id",
    "facebook_id",
    "twitter_id",
    "fb_username",
    "twitter_username",
    "user_image",
    "whatsup_number",
    "paytm_number",
    "phone_number",
    "state",
    "district",
    "is_active",
    "is_email_approved",
    "id_proof",
    "is_bonus_received"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RESULT {

    @JsonProperty("user_id")
    private String userId;
    // The wire key is spelled exactly as the JSON sends it. Changing the string in any of its
    // three annotations breaks the binding for that value.
    @JsonProperty("registeration_no")
    private String registerationNo;
    @JsonProperty("full_name")
    private String fullName;
    @JsonProperty("email_id")
    private String emailId;
    @JsonProperty("facebook_id")
    private String facebookId;
    @JsonProperty("twitter_id")
    private String twitterId;
    // The Java name differs from the wire key: fb_username binds to facebookName. Renaming the
    // field alone does not change the JSON name, because the annotations decide it.
    @JsonProperty("fb_username")
    private String facebookName;
    // Same pattern here: twitter_username binds to twitterName.
    @JsonProperty("twitter_username")
    private String twitterName;
    @JsonProperty("user_image")
    private String userImage;
    // As with registeration_no, the key string must match the JSON sender letter for letter.
    @JsonProperty("whatsup_number")
    private String whatsupNumber;
    @JsonProperty("paytm_number")
    private String paytmNumber;
    @JsonProperty("phone_number")
    private String phoneNumber;
    @JsonProperty("state")
    private String state;
    @JsonProperty("district")
    private String district;
    // is_active, is_email_approved and is_bonus_received stay strings. Any mapping to a boolean
    // must happen in the caller, since nothing here interprets them.
    @JsonProperty("is_active")
    private String isActive;
    @JsonProperty("is_email_approved")
    private String isEmailApproved;
    // Starts null and stays null if the reply has no id_proof. NON_NULL then leaves the key out of
    // the output, while an empty array in the input becomes an empty list and is written back as
    // an empty array.
    @JsonProperty("id_proof")
    private List<IdProof> idProof = null;
    @JsonProperty("is_bonus_received")
    private String isBonusReceived;
    // Collects every key not listed in the property order above, for example a new server field,
    // so it is kept rather than lost.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns the live map, so entries added by callers are serialized as top-level keys of this
    // record.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("district")
    public String getDistrict() {
        return district;
    }

    @JsonProperty("email_id")
    public String getEmailId() {
        return emailId;
    }

    @JsonProperty("facebook_id")
    public String getFacebookId() {
        return facebookId;
    }

    @JsonProperty("fb_username")
    public String getFacebookName() {
        return facebookName;
    }

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    // Returns the stored list reference, so adding or removing entries through it changes this
    // record directly.
    @JsonProperty("id_proof")
    public List<IdProof> getIdProof() {
        return idProof;
    }

    @JsonProperty("is_active")
    public String getIsActive() {
        return isActive;
    }

    @JsonProperty("is_bonus_received")
    public String getIsBonusReceived() {
        return isBonusReceived;
    }

    @JsonProperty("is_email_approved")
    public String getIsEmailApproved() {
        return isEmailApproved;
    }

    @JsonProperty("paytm_number")
    public String getPaytmNumber() {
        return paytmNumber;
    }

    @JsonProperty("phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JsonProperty("registeration_no")
    public String getRegisterationNo() {
        return registerationNo;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("twitter_id")
    public String getTwitterId() {
        return twitterId;
    }

    @JsonProperty("twitter_username")
    public String getTwitterName() {
        return twitterName;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_image")
    public String getUserImage() {
        return userImage;
    }

    @JsonProperty("whatsup_number")
    public String getWhatsupNumber() {
        return whatsupNumber;
    }

    // A later value for the same unmatched key replaces the earlier one, because this is a HashMap
    // put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("district")
    public void setDistrict(String district) {
        this.district = district;
    }

    @JsonProperty("email_id")
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    @JsonProperty("facebook_id")
    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    @JsonProperty("fb_username")
    public void setFacebookName(String facebookName) {
        this.facebookName = facebookName;
    }

    @JsonProperty("full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    // Stores the given list as is, without copying it. Passing null clears the proofs and removes
    // the key from the output.
    @JsonProperty("id_proof")
    public void setIdProof(List<IdProof> idProof) {
        this.idProof = idProof;
    }

    @JsonProperty("is_active")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @JsonProperty("is_bonus_received")
    public void setIsBonusReceived(String isBonusReceived) {
        this.isBonusReceived = isBonusReceived;
    }

    @JsonProperty("is_email_approved")
    public void setIsEmailApproved(String isEmailApproved) {
        this.isEmailApproved = isEmailApproved;
    }

    @JsonProperty("paytm_number")
    public void setPaytmNumber(String paytmNumber) {
        this.paytmNumber = paytmNumber;
    }

    @JsonProperty("phone_number")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JsonProperty("registeration_no")
    public void setRegisterationNo(String registerationNo) {
        this.registerationNo = registerationNo;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("twitter_id")
    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    @JsonProperty("twitter_username")
    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("user_image")
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    @JsonProperty("whatsup_number")
    public void setWhatsupNumber(String whatsupNumber) {
        this.whatsupNumber = whatsupNumber;
    }

}
