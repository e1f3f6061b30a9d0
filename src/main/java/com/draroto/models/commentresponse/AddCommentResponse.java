/*
 * Gson envelope for the reply to adding a comment: RESULT binds to a single CommentModel, not a
 * list, along with CODE and MESSAGE. The code field is a boxed Integer and stays null when absent.
 */
package com.draroto.models.commentresponse;

import com.google.gson.annotations.SerializedName;

public class AddCommentResponse {
    @SerializedName("RESULT")
    private CommentModel result = null;
    @SerializedName("CODE")
    private Integer code;
    @SerializedName("MESSAGE")
    private String message;

    public Integer getcODE() {
        return code;
    }

    public String getmESSAGE() {
        return message;
    }

    public CommentModel getrESULT() {
        return result;
    }

    public void setcODE(Integer code) {
        this.code = code;
    }

    public void setmESSAGE(String message) {
        this.message = message;
    }

    public void setrESULT(CommentModel result) {
        this.result = result;
    }
}
