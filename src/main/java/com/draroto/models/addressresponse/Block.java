/*
 * Gson model for a block record: its id, a district_id value and its name under the block key. The
 * @SerializedName annotations map those snake_case keys to the fields, so it must be parsed with
 * Gson. Jackson would not read district_id into districtId.
 */
package com.draroto.models.addressresponse;

import com.google.gson.annotations.SerializedName;

public class Block {

    @SerializedName("id")
    private String id;

    @SerializedName("district_id")
    private String districtId;

    @SerializedName("block")
    private String block;

    public String getId() {
        return id;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getBlock() {
        return block;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setBlock(String block) {
        this.block = block;
    }
}
