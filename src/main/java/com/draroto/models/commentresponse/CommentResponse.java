/*
 * Gson envelope for a page of comments. RESULT is a list of CommentModel threads, which may hold
 * nested replies, returned with CODE and MESSAGE. NEXT and TOTAL are kept as raw strings.
 */
package com.draroto.models.commentresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentResponse {
    /**
     * Nothing here parses NEXT or TOTAL. Callers that need to page or count must convert the text
     * themselves, and a missing key leaves null.
     */
    @SerializedName("NEXT")
    private String next;
    @SerializedName("TOTAL")
    private String total;
    @SerializedName("RESULT")
    private List<CommentModel> result = null;
    @SerializedName("CODE")
    private Integer code;
    @SerializedName("MESSAGE")
    private String message;

    public String getNext() {
        return next;
    }

    public String getTotal() {
        return total;
    }

    public Integer getcODE() {
        return code;
    }

    public String getmESSAGE() {
        return message;
    }

    public List<CommentModel> getrESULT() {
        return result;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setcODE(Integer code) {
        this.code = code;
    }

    public void setmESSAGE(String message) {
        this.message = message;
    }

    public void setrESULT(List<CommentModel> result) {
        this.result = result;
    }
}
