/*
 * Gson-mapped priority news entry: id, title, description, category, creation date and a list of
 * media attachments. It repeats the core news fields of RESULT but has no like, comment, bookmark
 * or share data.
 */
package com.draroto.models.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PRIORITYNews implements Serializable{


    /**
     * Stays null when content_media_set is absent, so an entry without media has no list at all
     * rather than an empty one.
     */
    @SerializedName("content_media_set")
    private List<MediaResponse> contentMediaSet = null;

    /**
     * created_date is kept as the server's string, and no date parsing happens here.
     */
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("news_category")
    private String newsCategory;

    @SerializedName("news_description")
    private String newsDescription;

    @SerializedName("news_id")
    private String newsId;

    @SerializedName("news_title")
    private String newsTitle;


    public List<MediaResponse> getContentMediaSet() {
        return contentMediaSet;
    }

    public String getCreatedDate() {
        return createdDate;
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

    public void setContentMediaSet(List<MediaResponse> contentMediaSet) {
        this.contentMediaSet = contentMediaSet;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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
}
