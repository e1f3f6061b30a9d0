/*
 * Gson-mapped terms block of HomeModel, holding an acceptance status, a version and a
 * completed-task value, each as a string.
 */
package com.draroto.models.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermsConditionsModel implements Serializable {


    @SerializedName("term_accept_status")
    private String termAcceptStatus;
    @SerializedName("version")
    private String version;

    /**
     * The completed_task key lands in totalTaskComplete; since it is a string, it must be parsed
     * before any numeric comparison.
     */
    @SerializedName("completed_task")
    private String totalTaskComplete;

    public String getTermAcceptStatus() {
        return termAcceptStatus;
    }

    public String getTotalTaskComplete() {
        return totalTaskComplete;
    }

    public String getVersion() {
        return version;
    }

    public void setTermAcceptStatus(String termAcceptStatus) {
        this.termAcceptStatus = termAcceptStatus;
    }

    public void setTotalTaskComplete(String totalTaskComplete) {
        this.totalTaskComplete = totalTaskComplete;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
