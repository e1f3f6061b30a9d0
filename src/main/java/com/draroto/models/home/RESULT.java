/*
 * Gson-mapped news item: the content and its media, the current user's state toward it (like,
 * reaction type, bookmark, completion), counts of comments, reactions and shares, and inline lists
 * of comments and reacting users. The one field without a key annotation, isSelected, is read and
 * written through isSelected and setSelected. Gson writes the annotated fields directly, so
 * accessor names do not affect parsing.
 */
package com.draroto.models.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RESULT implements Serializable {

    /**
     * Null when content_media_set is absent; the same holds for commentsList and reactionUserLists
     * when their keys are missing.
     */
    @SerializedName("content_media_set")
    private List<MediaResponse> contentMediaSet = null;

    private boolean isSelected;

    /**
     * The counts comments_count, clicks_user_count and share_count are strings. A caller that
     * bumps one must parse it, for example "4" parses to 4, then store "5" back through the
     * setter.
     */
    @SerializedName("comments_count")
    private String commentsCount;

    @SerializedName("created_date")
    private String createdDate;

    /**
     * The state flags is_bookmarked, is_completed and is_like are strings, so they are compared as
     * text, not tested as booleans.
     */
    @SerializedName("is_bookmarked")
    private String isBookmarked;

    @SerializedName("is_completed")
    private String isCompleted;

    @SerializedName("is_like")
    private String isLike;

    @SerializedName("like_type")
    private String likeType;

    @SerializedName("news_category")
    private String newsCategory;

    @SerializedName("news_description")
    private String newsDescription;

    @SerializedName("news_id")
    private String newsId;

    @SerializedName("news_title")
    private String newsTitle;

    /**
     * Starts as an empty string, so it stays "" when the url key is absent. An explicit null in
     * the JSON overwrites it with null, so callers still need a null check.
     */
    @SerializedName("url")
    private String optionalUrl ="";

    @SerializedName("comments_list")
    private List<Comments> commentsList;

    /**
     * Reacting users come as ReactionUserList entries, while clicks_user_count is sent separately,
     * so nothing here keeps that count equal to the list size.
     */
    @SerializedName("clicks_user_list")
    private List<ReactionUserList> reactionUserLists = null;

    @SerializedName("clicks_user_count")
    private String clickUserCount;

    @SerializedName("share_count")
    private String shareCount;

    @SerializedName("home_section")
    private String homeSection;

    /**
     * banner_height is stored as an unparsed string, and converting it to a size is up to the
     * caller.
     */
    @SerializedName("banner_height")
    private String bannerHeightPercentage;


    public List<MediaResponse> getContentMediaSet() {
        return contentMediaSet;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getIsBookmarked() {
        return isBookmarked;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public String getIsLike() {
        return isLike;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getNewsCategory() {
        return newsCategory;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public List<Comments> getCommentsList() {
        return commentsList;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public String getOptionalUrl() {
        return optionalUrl;
    }

    public List<ReactionUserList> getReactionUserLists() {
        return reactionUserLists;
    }

    public String getClickUserCount() {
        return clickUserCount;
    }

    public String getHomeSection() {
        return homeSection;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getBannerHeightPercentage() {
        return bannerHeightPercentage;
    }

    public void setBannerHeightPercentage(String bannerHeightPercentage) {
        this.bannerHeightPercentage = bannerHeightPercentage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setClickUserCount(String clickUserCount) {
        this.clickUserCount = clickUserCount;
    }

    public void setCommentsCount(String commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCommentsList(List<Comments> commentsList) {
        this.commentsList = commentsList;
    }

    public void setContentMediaSet(List<MediaResponse> contentMediaSet) {
        this.contentMediaSet = contentMediaSet;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setIsBookmarked(String isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    public void setNewsDescription(String newsDescription) {
        this.newsDescription = newsDescription;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setOptionalUrl(String optionalUrl) {
        this.optionalUrl = optionalUrl;
    }

    public void setReactionUserLists(List<ReactionUserList> reactionUserLists) {
        this.reactionUserLists = reactionUserLists;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public void setHomeSection(String homeSection) {
        this.homeSection = homeSection;
    }
}
