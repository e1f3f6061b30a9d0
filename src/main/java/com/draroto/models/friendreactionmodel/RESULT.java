/*
 * Jackson-mapped row naming one user who reacted: id, full name, registration number, image and
 * reaction type, all as plain strings.
 */
package com.draroto.models.friendreactionmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Null fields are left out when the object is written, and unknown keys in incoming JSON are
 * ignored instead of failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "user_id",
        "full_name",
        "registeration_no",
        "user_image",
        "like_type"
})
public class RESULT implements Serializable {

    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("full_name")
    private String fullName;
    // The JSON key is spelled registeration_no and the field name differs, so only this annotation
    // ties the two together.
    @JsonProperty("registeration_no")
    private String registrationNo;
    @JsonProperty("user_image")
    private String userImage;
    // like_type arrives as a string, and nothing here checks it against a fixed set of values.
    @JsonProperty("like_type")
    private String likeTye;



    public String getFullName() {
        return fullName;
    }

    public String getLikeTye() {
        return likeTye;
    }

    public String getRegistrationNo() {
        return registrationNo;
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

    public void setLikeTye(String likeTye) {
        this.likeTye = likeTye;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
