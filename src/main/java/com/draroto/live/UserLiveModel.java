/*
 * Gson target for a user event with user_id, time and a type string, given value semantics so
 * instances can be compared or deduplicated in hash-based collections.
 */
package com.draroto.live;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UserLiveModel {


    @SerializedName("user_id")
    public String userId;

    @SerializedName("time")
    public long time;

    @SerializedName("type")
    public String actionTypeLive;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass instance never equals a UserLiveModel.
        if (o == null || UserLiveModel.class != o.getClass()) return false;
        UserLiveModel that = (UserLiveModel) o;
        return time == that.time &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(actionTypeLive, that.actionTypeLive);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike.
        return Objects.hash(userId, time, actionTypeLive);
    }

    @Override
    public String toString() {
        return "UserLiveModel{" +
                "userId='" + userId + '\'' +
                ", time=" + time +
                ", actionTypeLive='" + actionTypeLive + '\'' +
                '}';
    }
}
