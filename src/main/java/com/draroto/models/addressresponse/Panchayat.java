/*
 * Gson model for a record holding an id, a block_id value and a name under the ward_panchayat key.
 * @SerializedName maps these snake_case keys to the camelCase fields, so Gson must be used to
 * parse it. Unknown keys are skipped by Gson's default behaviour.
 */
package com.draroto.models.addressresponse;

import com.google.gson.annotations.SerializedName;

public class Panchayat {

    @SerializedName("id")
    private String id;

    @SerializedName("block_id")
    private String blockId;

    @SerializedName("ward_panchayat")
    private String wardPanchayat;

    public String getId() {
        return id;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getWardPanchayat() {
        return wardPanchayat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setWardPanchayat(String wardPanchayat) {
        this.wardPanchayat = wardPanchayat;
    }
}
