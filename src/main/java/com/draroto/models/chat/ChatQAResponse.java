/*
 * Gson envelope for a chat Q&A reply: a RESULT list of ChatQA entries, a boxed Integer code and a
 * message. @Expose only matters when Gson is set to exclude fields that lack it, and even then all
 * three fields are still read.
 */
package com.draroto.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatQAResponse {

    @SerializedName("RESULT")
    @Expose
    private List<ChatQA> chatQA = null;
    @SerializedName("CODE")
    @Expose
    private Integer code;
    @SerializedName("MESSAGE")
    @Expose
    private String message;

    public List<ChatQA> getChatQA() {
        return chatQA;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setChatQA(List<ChatQA> chatQA) {
        this.chatQA = chatQA;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
