/*
 * Holds one biography entry (id, chapter, image path and rank, all strings), which Gson fills from
 * snake-case JSON keys. As a Parcelable it can be passed between Android components: writeToParcel
 * flattens the four strings and the Parcel constructor, reached through CREATOR, reads them back.
 */
package com.draroto.models.biography;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RESULT implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("chapter")
    private String chapter;
    @SerializedName("image_path")
    private String imagePath;
    @SerializedName("rank")
    private String rank;

    /**
     * Parcel strings carry no names, so this read order (id, imagePath, rank, chapter) must match
     * the write order in writeToParcel. Chapter is declared second but travels last, so reordering
     * only one side would swap values between fields.
     */
    protected RESULT(Parcel in) {
        id = in.readString();
        imagePath = in.readString();
        rank = in.readString();
        chapter = in.readString();
    }

    public String getChapter() {
        return chapter;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getRank() {
        return rank;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imagePath);
        dest.writeString(rank);
        dest.writeString(chapter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray sizes arrays
     * for typed array reads.
     */
    public static final Creator<RESULT> CREATOR = new Creator<RESULT>() {
        @Override
        public RESULT createFromParcel(Parcel in) {
            return new RESULT(in);
        }

        @Override
        public RESULT[] newArray(int size) {
            return new RESULT[size];
        }
    };
}
