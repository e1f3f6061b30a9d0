/*
 * Top-level envelope of the profile response. Gson maps the upper-case keys CODE, MESSAGE and
 * RESULT onto these fields, and decodes RESULT into the nested class that carries the profile
 * itself.
 */
package com.draroto.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileModelGetRequest implements Serializable {

    /**
     * Integer rather than int, so a missing CODE stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("CODE")
    @Expose
    private Integer code;
    @SerializedName("MESSAGE")
    @Expose
    private String message;
    @SerializedName("RESULT")
    @Expose
    private RESULT result;

    public Integer getCODE() {
        return code;
    }

    public String getMESSAGE() {
        return message;
    }

    public RESULT getRESULT() {
        return result;
    }

    public void setCODE(Integer code) {
        this.code = code;
    }

    public void setMESSAGE(String message) {
        this.message = message;
    }

    public void setRESULT(RESULT result) {
        this.result = result;
    }

}
