/*
 * Holds a Gson-mapped reply with a numeric status code, a message and one CommentModel as its
 * result. The six accessors only read and write these three fields and do no checks of their own.
 */
package com.draroto.models.editcommentresponse;

import com.google.gson.annotations.SerializedName;
import com.draroto.models.commentresponse.CommentModel;

public class EditCommentResponse {

    @SerializedName("CODE")
    private Integer code;

    @SerializedName("MESSAGE")
    private String message;

    @SerializedName("RESULT")
    private CommentModel result = null;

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
