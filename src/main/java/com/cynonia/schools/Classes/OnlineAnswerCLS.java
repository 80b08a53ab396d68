/*
 * Holds one answer option from JSON, linked to its question by question_id.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class OnlineAnswerCLS {
    /**
     * Filled from the id key and exposed as getAnswer_id.
     */
    @SerializedName("id")
    private int answer_id;
    @SerializedName("question_id")
    private int question_id;
    @SerializedName("answer")
    private String answer;

    public int getAnswer_id() {
        return answer_id;
    }

    public String getAnswer() {
        return answer;
    }

    public int getQuestion_id() {
        return question_id;
    }
}
