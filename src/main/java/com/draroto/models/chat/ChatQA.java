package com.draroto.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of ChatQAResponse's RESULT: a question of the chosen sub-category with its answer and
 * an optional image URL. ChatActivity offers the questions and shows the answer picked.
 */
public class ChatQA {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImage() {
        return image;
    }
}
