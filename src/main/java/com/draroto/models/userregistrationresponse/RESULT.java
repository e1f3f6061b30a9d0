/*
 * Holds one user record as Jackson maps it from snake_case JSON keys. Every value, including ids,
 * phone numbers, flags and the OTP timestamp, is kept as a String. Each key is bound by
 * @JsonProperty on the field and its accessors, so Java names such as facebookName or panchayat
 * can differ from keys like fb_username or ward_panchayat. Keys with no bound property fall into
 * the any-setter map, and the any-getter writes them back. UserRegistrationResponse in this
 * package uses this type as its RESULT payload.
 */
package com.draroto.models.userregistrationresponse;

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
 * Because setAdditionalProperty is an any-setter, unknown keys reach it rather than being
 * discarded under ignoreUnknown. NON_NULL leaves null fields out of serialized output, so a record
 * read without some keys is written back without them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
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
        "otp",
        "otp_sent_time",
        "accesstoken",
        "is_number_verified",
        "is_bonus_received",
        "referal_code"
})
public class RESULT {
    // user_id is held as text, so comparisons with other ids must be string comparisons, not
    // numeric ones.
    @JsonProperty("user_id")
    private String userId;
    // The key is spelled registeration_no and must match the incoming JSON exactly. Changing the
    // spelling in the annotation alone would leave this field unfilled.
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
    // The Java name differs from the key fb_username. Mapping follows the annotation string, so
    // the field can be renamed freely but the string cannot.
    @JsonProperty("fb_username")
    private String facebookName;
    @JsonProperty("twitter_username")
    private String twitterName;
    @JsonProperty("user_image")
    private String userImage;
    // whatsup_number, paytm_number and phone_number are separate keys kept as strings, so leading
    // zeros or a plus sign survive exactly as sent.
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
    // block and ward_panchayat are missing from the @JsonPropertyOrder list, so Jackson writes
    // them after all the listed keys when serializing.
    @JsonProperty("block")
    private String block;
    @JsonProperty("ward_panchayat")
    private String panchayat;
    @JsonProperty("is_active")
    private String isActive;
    @JsonProperty("otp")
    private String otp;
    // otp_sent_time is stored as the raw string. No date parsing happens here, so format handling
    // and time-zone handling are up to the caller.
    @JsonProperty("otp_sent_time")
    private String otpSentTime;
    @JsonProperty("accesstoken")
    private String accessToken;
    // is_number_verified and is_bonus_received are strings with no boolean conversion. Their
    // meaning depends on the exact text the server sends.
    @JsonProperty("is_number_verified")
    private String isNumberVerified;
    @JsonProperty("is_bonus_received")
    private String isBonusReceived;
    // Spelled referal_code to match the JSON. This field has a getter but no setter, so Jackson
    // fills it by writing the annotated private field directly.
    @JsonProperty("referal_code")
    private String referralCode;
    // Catch-all store for keys not bound above. It is filled only by setAdditionalProperty and
    // read only by getAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns the value read from the key accesstoken, which is written in lower case with no
    // underscore, unlike most keys here.
    @JsonProperty("accesstoken")
    public String getAccessToken() {
        return accessToken;
    }

    @JsonProperty("ward_panchayat")
    public String getPanchayat() {
        return panchayat;
    }

    @JsonProperty("block")
    public String getBlock() {
        return block;
    }

    @JsonProperty("fb_username")
    public String getFacebookName() {
        return facebookName;
    }

    @JsonProperty("twitter_username")
    public String getTwitterName() {
        return twitterName;
    }

    // Each setter carries the same key as its field and getter. If one annotation is changed
    // without the others, the two directions would map to different keys.
    @JsonProperty("fb_username")
    public void setFacebookName(String facebookName) {
        this.facebookName = facebookName;
    }

    @JsonProperty("twitter_username")
    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    @JsonProperty("block")
    public void setBlock(String block) {
        this.block = block;
    }

    @JsonProperty("ward_panchayat")
    public void setPanchayat(String panchayat) {
        this.panchayat = panchayat;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("registeration_no")
    public String getRegisterationNo() {
        return registerationNo;
    }

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("email_id")
    public String getEmailId() {
        return emailId;
    }

    @JsonProperty("facebook_id")
    public String getFacebookId() {
        return facebookId;
    }

    @JsonProperty("twitter_id")
    public String getTwitterId() {
        return twitterId;
    }

    @JsonProperty("user_image")
    public String getUserImage() {
        return userImage;
    }

    @JsonProperty("whatsup_number")
    public String getWhatsupNumber() {
        return whatsupNumber;
    }

    @JsonProperty("paytm_number")
    public String getPaytmNumber() {
        return paytmNumber;
    }

    @JsonProperty("phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("district")
    public String getDistrict() {
        return district;
    }

    @JsonProperty("is_active")
    public String getIsActive() {
        return isActive;
    }

    @JsonProperty("otp")
    public String getOtp() {
        return otp;
    }

    @JsonProperty("otp_sent_time")
    public String getOtpSentTime() {
        return otpSentTime;
    }


    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("registeration_no")
    public void setRegisterationNo(String registerationNo) {
        this.registerationNo = registerationNo;
    }

    @JsonProperty("full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("email_id")
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    @JsonProperty("facebook_id")
    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    @JsonProperty("twitter_id")
    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    @JsonProperty("user_image")
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    @JsonProperty("whatsup_number")
    public void setWhatsupNumber(String whatsupNumber) {
        this.whatsupNumber = whatsupNumber;
    }

    @JsonProperty("paytm_number")
    public void setPaytmNumber(String paytmNumber) {
        this.paytmNumber = paytmNumber;
    }

    @JsonProperty("phone_number")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("district")
    public void setDistrict(String district) {
        this.district = district;
    }

    @JsonProperty("is_active")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @JsonProperty("otp")
    public void setOtp(String otp) {
        this.otp = otp;
    }

    @JsonProperty("otp_sent_time")
    public void setOtpSentTime(String otpSentTime) {
        this.otpSentTime = otpSentTime;
    }


    @JsonProperty("accesstoken")
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @JsonProperty("is_number_verified")
    public String getIsNumberVerified() {
        return isNumberVerified;
    }

    @JsonProperty("is_number_verified")
    public void setIsNumberVerified(String isNumberVerified) {
        this.isNumberVerified = isNumberVerified;
    }

    @JsonProperty("is_bonus_received")
    public String getIsBonusReceived() {
        return isBonusReceived;
    }

    // Serializes under referal_code. Reading needs no setter because of the field annotation.
    @JsonProperty("referal_code")
    public String getReferralCode() {
        return referralCode;
    }

    @JsonProperty("is_bonus_received")
    public void setIsBonusReceived(String isBonusReceived) {
        this.isBonusReceived = isBonusReceived;
    }

    // Returns the live HashMap, not a copy. Entries added here are written as extra top-level keys
    // of this record on output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unmapped key. A repeated key keeps only its last value, because
    // put replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
