package com.draroto.models.addressresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope with CODE and a RESULT list of Block.
 */
public class BlockResponse {

    @SerializedName("CODE")
    private int code;

    @SerializedName("RESULT")
    private List<Block> result;

    public int getCode() {
        return code;
    }

    public List<Block> getResult() {
        return result;
    }
}
