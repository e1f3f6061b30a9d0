/*
 * Gson fills one podcast's id, titles, stream URL and logo from JSON; Parcelable lets the same
 * object cross intent and process boundaries. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.draroto.models.podcasts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One podcast (radio stream). Parcelable because RadioService sends it to RadioActivity in its
 * state broadcast.
 */
public class Podcast implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("title_tn")
    private String titleTn;

    @SerializedName("url")
    private String url;

    @SerializedName("logo")
    private String logo;

    /**
     * Reads the five strings in the exact order writeToParcel writes them; changing one order
     * without the other shifts every value into the wrong field.
     */
    protected Podcast(Parcel in) {
        id = in.readString();
        title = in.readString();
        titleTn = in.readString();
        url = in.readString();
        logo = in.readString();
    }

    /**
     * Required by Parcelable; Android calls it to rebuild Podcast objects and arrays on the
     * receiving side.
     */
    public static final Creator<Podcast> CREATOR = new Creator<Podcast>() {
        @Override
        public Podcast createFromParcel(Parcel in) {
            return new Podcast(in);
        }

        @Override
        public Podcast[] newArray(int size) {
            return new Podcast[size];
        }
    };

    public String getId() {
        return id;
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

    public String getLogo() {
        return logo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(titleTn);
        dest.writeString(url);
        dest.writeString(logo);
    }
}
