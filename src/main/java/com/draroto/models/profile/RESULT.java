/*
 * Receives the profile body nested under the RESULT key of ProfileModelGetRequest. Gson matches
 * each JSON key named in @SerializedName to its field and decodes the id_proof array into IdProof
 * objects. Almost every value, including flags, counts and earnings, is a String, so interpreting
 * a value is left to callers. The only exception is college_name, which is typed as Object.
 * Getters and setters are plain field accessors; Gson writes the fields directly when parsing, and
 * the setters matter only to Java code that builds or edits a profile.
 */
package com.draroto.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses; a key absent from the JSON
 * leaves its field null, so every getter can return null.
 */
public class RESULT implements Serializable {

    @SerializedName("about")
    @Expose
    private String about;
    /**
     * Several places come as pairs or triples: a code field, a *_name field with display text, and
     * sometimes a *_other field. They are filled separately, and nothing here keeps them
     * consistent or chooses which one applies.
     */
    @SerializedName("ac")
    @Expose
    private String ac;
    @SerializedName("ac_name")
    @Expose
    private String acName;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    /**
     * Account numbers are kept as String so leading zeros are not lost; a JSON number is stored in
     * its text form, for example 12345 becomes "12345".
     */
    @SerializedName("account_number")
    @Expose
    private String accountNumber;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("block")
    @Expose
    private String block;
    @SerializedName("block_name")
    @Expose
    private String blockName;
    /**
     * A third, free-text value beside block and block_name; this class does not decide when it
     * replaces the coded value.
     */
    @SerializedName("block_other")
    @Expose
    private String blockOther;
    @SerializedName("campaign_participated")
    @Expose
    private String campaignParticipated;
    @SerializedName("college")
    @Expose
    private String college;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a string gives String, a
     * number gives Double (7 becomes 7.0), an object gives a Map, an array gives a List, and null
     * gives null. Callers must check the type with instanceof before casting.
     */
    @SerializedName("college_name")
    @Expose
    private Object collegeName;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("district_name")
    @Expose
    private String districtName;
    @SerializedName("dmk_id")
    @Expose
    private String dmkId;
    @SerializedName("dmk_member")
    @Expose
    private String dmkMember;
    /**
     * Stored exactly as sent; no date parsing happens here, so any format check or conversion is
     * up to the caller.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("facebook_id")
    @Expose
    private String facebookId;
    @SerializedName("fb_username")
    @Expose
    private String fbUsername;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Null when id_proof is missing or JSON null; an empty array gives an empty list instead.
     * Callers must check for both cases before reading elements.
     */
    @SerializedName("id_proof")
    @Expose
    private List<IdProof> idProof = null;
    @SerializedName("ifsc_code")
    @Expose
    private String ifscCode;
    @SerializedName("inclined_party")
    @Expose
    private String inclinedParty;
    /**
     * These is_* flags are strings, so tests must compare text. A JSON true arrives as "true" and
     * a JSON 1 as "1", so a check must match whichever form the server sends.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("is_bonus_received")
    @Expose
    private String isBonusReceived;
    @SerializedName("is_deleted")
    @Expose
    private String isDeleted;
    @SerializedName("is_email_approved")
    @Expose
    private String isEmailApproved;
    @SerializedName("is_notification_received")
    @Expose
    private String isNotificationReceived;
    @SerializedName("is_profile_edited")
    @Expose
    private String isProfileEdited;
    @SerializedName("is_user_college_student")
    @Expose
    private String isUserCollegeStudent;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("last_earning_update")
    @Expose
    private String lastEarningUpdate;
    @SerializedName("party_name")
    @Expose
    private String partyName;
    @SerializedName("paytm_number")
    @Expose
    private String paytmNumber;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    /**
     * Counts and earnings are strings. Arithmetic needs parsing, such as Integer.parseInt("120"),
     * which throws NumberFormatException on null, "" or a decimal like "12.5".
     */
    @SerializedName("points_earned")
    @Expose
    private String pointsEarned;
    @SerializedName("ranking")
    @Expose
    private String ranking;
    @SerializedName("referal_code")
    @Expose
    private String referalCode;
    @SerializedName("registeration_no")
    @Expose
    private String registerationNo;
    @SerializedName("registered_on")
    @Expose
    private String registeredOn;
    @SerializedName("requested_for_edit_profile")
    @Expose
    private String requestedForEditProfile;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("task_completed")
    @Expose
    private String taskCompleted;
    @SerializedName("total_earning")
    @Expose
    private String totalEarning;
    @SerializedName("twitter_id")
    @Expose
    private String twitterId;
    @SerializedName("twitter_username")
    @Expose
    private String twitterUsername;
    @SerializedName("upi_address")
    @Expose
    private String upiAddress;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    /**
     * Another code, name and free-text triple, in the same pattern as block, block_name and
     * block_other.
     */
    @SerializedName("ward_panchayat")
    @Expose
    private String wardPanchayat;
    @SerializedName("ward_panchayat_name")
    @Expose
    private String wardPanchayatName;
    @SerializedName("ward_panchayat_other")
    @Expose
    private String wardPanchayatOther;
    /**
     * This is the last mapped key; any JSON key not listed above is ignored by Gson when parsing.
     */
    @SerializedName("whatsup_number")
    @Expose
    private String whatsupNumber;

    /**
     * Each getter returns the stored field with no defaulting, so a missing key shows up as null
     * rather than an empty string.
     */
    public String getAbout() {
        return about;
    }

    public String getAc() {
        return ac;
    }

    public String getAcName() {
        return acName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getBlock() {
        return block;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getBlockOther() {
        return blockOther;
    }

    public String getCampaignParticipated() {
        return campaignParticipated;
    }

    public String getCollege() {
        return college;
    }

    /**
     * Returns the raw Object Gson produced; see the field for which runtime types can appear.
     */
    public Object getCollegeName() {
        return collegeName;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDmkId() {
        return dmkId;
    }

    public String getDmkMember() {
        return dmkMember;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFbUsername() {
        return fbUsername;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing items through it changes
     * this profile's list.
     */
    public List<IdProof> getIdProof() {
        return idProof;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInclinedParty() {
        return inclinedParty;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsBonusReceived() {
        return isBonusReceived;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsEmailApproved() {
        return isEmailApproved;
    }

    public String getIsNotificationReceived() {
        return isNotificationReceived;
    }

    public String getIsProfileEdited() {
        return isProfileEdited;
    }

    public String getIsUserCollegeStudent() {
        return isUserCollegeStudent;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastEarningUpdate() {
        return lastEarningUpdate;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPaytmNumber() {
        return paytmNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPointsEarned() {
        return pointsEarned;
    }

    public String getRanking() {
        return ranking;
    }

    public String getReferalCode() {
        return referalCode;
    }

    public String getRegisterationNo() {
        return registerationNo;
    }

    public String getRegisteredOn() {
        return registeredOn;
    }

    public String getRequestedForEditProfile() {
        return requestedForEditProfile;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTaskCompleted() {
        return taskCompleted;
    }

    public String getTotalEarning() {
        return totalEarning;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public String getTwitterUsername() {
        return twitterUsername;
    }

    public String getUpiAddress() {
        return upiAddress;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getWardPanchayat() {
        return wardPanchayat;
    }

    public String getWardPanchayatName() {
        return wardPanchayatName;
    }

    public String getWardPanchayatOther() {
        return wardPanchayatOther;
    }

    public String getWhatsupNumber() {
        return whatsupNumber;
    }

    /**
     * Setters assign with no validation or trimming; null is accepted and replaces the current
     * value.
     */
    public void setAbout(String about) {
        this.about = about;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * There are setters for blockOther but not for block or blockName. Gson assigns fields by
     * reflection, so those two are still filled during parsing; only Java callers are limited to
     * the setters that exist.
     */
    public void setBlockOther(String blockOther) {
        this.blockOther = blockOther;
    }

    public void setCampaignParticipated(String campaignParticipated) {
        this.campaignParticipated = campaignParticipated;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    /**
     * Accepts any object. When Gson serializes this class, it writes the value according to its
     * runtime type, so a Map becomes a JSON object and a String becomes a JSON string.
     */
    public void setCollegeName(Object collegeName) {
        this.collegeName = collegeName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDmkId(String dmkId) {
        this.dmkId = dmkId;
    }

    public void setDmkMember(String dmkMember) {
        this.dmkMember = dmkMember;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFbUsername(String fbUsername) {
        this.fbUsername = fbUsername;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are seen
     * here.
     */
    public void setIdProof(List<IdProof> idProof) {
        this.idProof = idProof;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInclinedParty(String inclinedParty) {
        this.inclinedParty = inclinedParty;
    }

    /**
     * isNotificationReceived has no setter among these; its value comes only from parsed JSON.
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsBonusReceived(String isBonusReceived) {
        this.isBonusReceived = isBonusReceived;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsEmailApproved(String isEmailApproved) {
        this.isEmailApproved = isEmailApproved;
    }

    public void setIsProfileEdited(String isProfileEdited) {
        this.isProfileEdited = isProfileEdited;
    }

    public void setIsUserCollegeStudent(String isUserCollegeStudent) {
        this.isUserCollegeStudent = isUserCollegeStudent;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastEarningUpdate(String lastEarningUpdate) {
        this.lastEarningUpdate = lastEarningUpdate;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPaytmNumber(String paytmNumber) {
        this.paytmNumber = paytmNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPointsEarned(String pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    /**
     * Takes the value under the misspelled key's field; the key name on the annotation is what
     * decides parsing, not this method's name.
     */
    public void setRegisterationNo(String registerationNo) {
        this.registerationNo = registerationNo;
    }

    public void setRegisteredOn(String registeredOn) {
        this.registeredOn = registeredOn;
    }

    public void setRequestedForEditProfile(String requestedForEditProfile) {
        this.requestedForEditProfile = requestedForEditProfile;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTaskCompleted(String taskCompleted) {
        this.taskCompleted = taskCompleted;
    }

    /**
     * Takes a string, so the caller must format any number first; for example, 250.5 must be
     * passed as "250.5".
     */
    public void setTotalEarning(String totalEarning) {
        this.totalEarning = totalEarning;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public void setTwitterUsername(String twitterUsername) {
        this.twitterUsername = twitterUsername;
    }

    public void setUpiAddress(String upiAddress) {
        this.upiAddress = upiAddress;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * This is the final setter. The wardPanchayat, wardPanchayatName and wardPanchayatOther fields
     * have no setters and are set only when Gson parses a response.
     */
    public void setWhatsupNumber(String whatsupNumber) {
        this.whatsupNumber = whatsupNumber;
    }
}
