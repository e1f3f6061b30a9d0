package com.draroto.models.referralresponsemodel;

import com.draroto.utils.CommonUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One referred (or task-completing) user. Serializable because tasks carrying these rows travel as
 * Serializable extras.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RESULT implements Serializable {

    @JsonProperty("full_name")
    private String fullName;
    @JsonProperty("phone_number")
    private String phoneNumber;
    @JsonProperty("user_image")
    private String userImage;
    @JsonProperty("created_date")
    private String createdDate;

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JsonProperty("user_image")
    public String getUserImage() {
        return userImage;
    }

    // Recomputed from createdDate on every call, like tasksresponse.RESULT.getFormattedDate.
    public String getFormattedCreateDate() {
        return CommonUtils.convertDateFormat(this.createdDate, "MMMM dd 'at,' hh:mm a", "yyyy-MM-dd HH:mm:ss");
    }
}
