/*
 * Holds one live-stream comment, with Gson mapping the JSON keys message, name, profile_pic,
 * user_id and time to fields. equals and hashCode cover all five fields, so LiveCommentAdapter can
 * drop exact duplicates.
 */
package com.draroto.live;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class CommentModel {
    @SerializedName("message")
    public String message;
    @SerializedName("name")
    public String name;
    @SerializedName("profile_pic")
    public String profilePic;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("time")
    public long time;

    /**
     * message is compared with message.equals, so it must be non-null on this object; the other
     * strings go through Objects.equals and may be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CommentModel.class != o.getClass()) return false;
        CommentModel that = (CommentModel) o;
        return time == that.time && message.equals(that.message) &&
               Objects.equals(name, that.name) &&
               Objects.equals(profilePic, that.profilePic) &&
               Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(message, name, profilePic, userId, time);
    }

    @NotNull
    @Override
    public String toString() {
        return "CommentModel{" +
                "message='" + message + '\'' +
                ", name='" + name + '\'' +
                ", profilePic='" + profilePic + '\'' +
                ", userId='" + userId + '\'' +
                ", time=" + time +
                '}';
    }
}
