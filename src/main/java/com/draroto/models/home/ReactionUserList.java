/*
 * Gson-mapped entry for one user who reacted to a news item: id, name, registration number, image
 * and reaction type, all strings.
 */
package com.draroto.models.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReactionUserList implements Serializable {

    @SerializedName("full_name")
    private String fullName;

    /**
     * like_type is stored as sent, with no check against a fixed set of reaction kinds.
     */
    @SerializedName("like_type")
    private String likeType;

    /**
     * Bound to the registeration_no key; the field name is spelled differently, so only the
     * annotation links them.
     */
    @SerializedName("registeration_no")
    private String registrationNumber;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_image")
    private String userImage;

    public String getFullName() {
        return fullName;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
