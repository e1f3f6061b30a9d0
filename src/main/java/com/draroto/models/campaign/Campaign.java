/*
 * Describes one campaign entry, the element type of CampaignResponse's result list, mapping
 * fifteen snake_case JSON keys to String fields through @SerializedName. Each field has a getter
 * and nothing is validated; any key absent from the JSON stays null.
 */
package com.draroto.models.campaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with com.draroto.live.Campaign but has a different field set, so code
 * using both must qualify one of them.
 */
public class Campaign {

    @SerializedName("created_date")
    @Expose
    private String createdDate;
    /**
     * Colors arrive as raw strings; nothing here parses them, so a malformed value surfaces only
     * where a caller converts it.
     */
    @SerializedName("text_color")
    @Expose
    private String textColor;
    @SerializedName("tile_color")
    @Expose
    private String tileColor;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * sequence is kept as text, so any ordering by it compares strings unless the caller parses
     * it: as strings "10" comes before "9".
     */
    @SerializedName("sequence")
    @Expose
    private String sequence;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("firebase_event")
    @Expose
    private String firebaseEvent;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lang_key")
    @Expose
    private String langKey;
    /**
     * titleTn and imageTn have getters but no setters, so only Gson's reflective field writes fill
     * them.
     */
    @SerializedName("title_tn")
    @Expose
    private String titleTn;
    @SerializedName("lang_param_type")
    @Expose
    private String langParamType;
    @SerializedName("image_tn")
    @Expose
    private String imageTn;
    @SerializedName("browser")
    @Expose
    private String browser;
    /**
     * status is an unparsed string; interpreting its values is left to callers.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getBrowser() {
        return browser;
    }

    public String getFirebaseEvent() {
        return firebaseEvent;
    }

    public String getImage() {
        return image;
    }

    public String getImageTn() {
        return imageTn;
    }

    public String getLangKey() {
        return langKey;
    }

    public String getLangParamType() {
        return langParamType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTn() {
        return titleTn;
    }

    public String getUrl() {
        return url;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setFirebaseEvent(String firebaseEvent) {
        this.firebaseEvent = firebaseEvent;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public void setLangParamType(String langParamType) {
        this.langParamType = langParamType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTileColor() {
        return tileColor;
    }

    public void setTileColor(String tileColor) {
        this.tileColor = tileColor;
    }
}
