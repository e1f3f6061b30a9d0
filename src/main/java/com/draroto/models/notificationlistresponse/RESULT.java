/*
 * Jackson maps one notification's type, text, linked task or news id and insertion time as raw
 * strings, skipping unknown keys; no parsing or validation happens here.
 */
package com.draroto.models.notificationlistresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One notification row; task_id or news_id names what a tap opens, by notification_type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RESULT {

    @JsonProperty("notification_type")
    private String notificationType;
    @JsonProperty("notification_text")
    private String notificationText;
    /**
     * Null when the row has no task_id key.
     */
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("news_id")
    private String newsId;
    /**
     * Kept as the server's string; no date parsing happens in this class.
     */
    @JsonProperty("inserted_on")
    private String insertedOn;

    @JsonProperty("notification_type")
    public String getNotificationType() {
        return notificationType;
    }

    @JsonProperty("notification_text")
    public String getNotificationText() {
        return notificationText;
    }

    @JsonProperty("task_id")
    public String getTaskId() {
        return taskId;
    }

    @JsonProperty("news_id")
    public String getNewsId() {
        return newsId;
    }

    @JsonProperty("inserted_on")
    public String getInsertedOn() {
        return insertedOn;
    }
}
