/*
 * Gson target pairing a numeric time with a user_id string.
 */
package com.draroto.live;

import com.google.gson.annotations.SerializedName;

public class CampaignResponseModel {

    @SerializedName("time")
    public long time;

    @SerializedName("user_id")
    public String userId;

}
