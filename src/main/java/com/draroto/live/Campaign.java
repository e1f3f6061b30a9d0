/*
 * Holds one campaign entry as Gson maps it from JSON, binding each snake_case key to a String
 * field through @SerializedName so the Java names can differ from the wire names. Every field has
 * a plain getter and setter and nothing is validated, so any key missing from the JSON simply
 * stays null.
 */
package com.draroto.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The wire key is firebase_event; renaming the Java field is harmless, but changing the
     * annotation value stops that key from being parsed.
     */
    @SerializedName("firebase_event")
    @Expose
    private String firebaseEvent;
    /**
     * The _tn fields are separate keys from title, message and image; Gson fills each
     * independently, so one can be present while its partner is null.
     */
    @SerializedName("title_tn")
    @Expose
    private String titleTn;
    @SerializedName("message_tn")
    @Expose
    private String messageTn;
    @SerializedName("image_tn")
    @Expose
    private String imageTn;
    @SerializedName("short_image")
    @Expose
    private String shortImage;
    @SerializedName("lang_key")
    @Expose
    private String langKey;
    @SerializedName("lang_param_type")
    @Expose
    private String langParamType;
    @SerializedName("browser")
    @Expose
    private String browser;

    public String getBrowser() {
        return browser;
    }

    public String getFirebaseEvent() {
        return firebaseEvent;
    }

    public String getShortImage() {
        return shortImage;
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

    public String getMessage() {
        return message;
    }

    public String getMessageTn() {
        return messageTn;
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

    public void setImageTn(String imageTn) {
        this.imageTn = imageTn;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public void setLangParamType(String langParamType) {
        this.langParamType = langParamType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageTn(String messageTn) {
        this.messageTn = messageTn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTn(String titleTn) {
        this.titleTn = titleTn;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShortImage(String shortImage) {
        this.shortImage = shortImage;
    }
}
