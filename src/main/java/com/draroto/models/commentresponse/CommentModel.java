/*
 * One comment as Gson reads it: author id, name and image, the comment text, a timestamp, a parent
 * id and verification data, all kept as strings. The "comments" key holds replies of this same
 * class, so a thread nests as deep as the JSON does. The like state is the only value offered in
 * another form: isLiked and setLiked turn the stored is_like text into a boolean and back.
 */
package com.draroto.models.commentresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentModel {
    /**
     * Replies reuse this class and can carry their own replies. getSubCommentList returns null,
     * not an empty list, when the key is absent.
     */
    @SerializedName("comments")
    private List<CommentModel> subCommentList;
    @SerializedName("comment_id")
    private String commentId;
    /**
     * Raw text from the reply. isLiked compares it without regard to case, so "LIKE" gives true,
     * while "dislike", any other text or null gives false.
     */
    @SerializedName("is_like")
    private String isLiked;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("parent_id")
    private String parentCommentId;
    /**
     * Kept apart from is_like: neither isLiked nor setLiked reads or changes it.
     */
    @SerializedName("like_type")
    private String likeType;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("user_image")
    private String userImage;
    @SerializedName("user_comment")
    private String userComment;
    @SerializedName("submitted_timestamp")
    private String submittedTimeStamp;
    @SerializedName("registeration_no")
    private String registrationNo;
    @SerializedName("is_profile_verified")
    private String isProfileVerified;

    public String getCommentId() {
        return commentId;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getIsProfileVerified() {
        return isProfileVerified;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public List<CommentModel> getSubCommentList() {
        return subCommentList;
    }

    public String getSubmittedTimeStamp() {
        return submittedTimeStamp;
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

    public boolean isLiked() {
        return "like".equalsIgnoreCase(isLiked);
    }



    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setIsProfileVerified(String isProfileVerified) {
        this.isProfileVerified = isProfileVerified;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    /**
     * Stores exactly "like" or "dislike", so after this call isLiked returns the boolean passed
     * in. A serialized copy then carries one of those two strings under is_like.
     */
    public void setLiked(boolean liked) {
        isLiked = liked?"like":"dislike";
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setSubCommentList(List<CommentModel> subCommentList) {
        this.subCommentList = subCommentList;
    }

    public void setSubmittedTimeStamp(String submittedTimeStamp) {
        this.submittedTimeStamp = submittedTimeStamp;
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
