/*
 * Holds one online-quiz result from JSON, linking a lesson, question and answer by id, with
 * result, message and title as text.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class OnlineResultCLS {
    @SerializedName("id")
    private int id;
    @SerializedName("lesson_id")
    private int lesson_id;
    @SerializedName("question_id")
    private int question_id;
    @SerializedName("answer_id")
    private int answer_id;
    /**
     * Kept as a String, so a numeric or boolean JSON result is stored as its text form.
     */
    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private String message;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
