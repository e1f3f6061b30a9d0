/*
 * Gson-mapped record of one comment on a news item: who wrote it (id, name, registration number,
 * image), the text, and when it was submitted. Gson fills the fields straight from the annotated
 * keys, so the getters and setters play no part in parsing.
 */
package com.draroto.models.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comments implements Serializable {

    @SerializedName("comment_id")
    private String commentId;
    @SerializedName("full_name")
    private String fullName;
    /**
     * Maps the server key registeration_no; if this annotation's spelling is changed, the value
     * comes back null.
     */
    @SerializedName("registeration_no")
    private String registrationNumber;
    /**
     * The timestamp is held as the raw string sent, and any parsing or formatting into a date is
     * left to the caller.
     */
    @SerializedName("submitted_timestamp")
    private String submittedTimestamp;
    @SerializedName("user_comment")
    private String userComment;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_image")
    private String userImage;


    public String getCommentId() {
        return commentId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSubmittedTimestamp() {
        return submittedTimestamp;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSubmittedTimestamp(String submittedTimestamp) {
        this.submittedTimestamp = submittedTimestamp;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
