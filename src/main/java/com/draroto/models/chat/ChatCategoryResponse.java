/*
 * Gson reads a chat category reply in which RESULT is a plain list of category strings, beside
 * CODE and MESSAGE. The code is a boxed Long, so it stays null rather than 0 when the key is
 * missing.
 */
package com.draroto.models.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatCategoryResponse {

    @SerializedName("RESULT")
    private List<String> categories = null;
    @SerializedName("CODE")
    private Long code;
    @SerializedName("MESSAGE")
    private String message;

    public List<String> getCategories() {
        return categories;
    }

    public Long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
