/*
 * Holds one quiz question as Gson builds it from JSON: each field is bound by @SerializedName to
 * its key and is only read back through its getter, as there are no setters.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

/**
 * One question of an online lesson's quiz.
 */
public class OnlineTaskCLS {

    @SerializedName("question_id")
    private int question_id;
    @SerializedName("question")
    private String question;
    @SerializedName("image")
    private String image;

    public int getQuestion_id() {
        return question_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }
}
