package com.draroto.models.addressresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope with CODE and a RESULT list of Panchayat.
 */
public class PanchayatResponse {

    @SerializedName("CODE")
    private int code;

    @SerializedName("RESULT")
    private List<Panchayat> result;

    public int getCode() {
        return code;
    }

    public List<Panchayat> getResult() {
        return result;
    }
}
