/*
 * Gson response model for one previously published lesson entry: each field is filled from the
 * JSON key named in its annotation, and only getters are exposed, so instances are read-only after
 * parsing.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class PreviousLessonsCLS {
    /**
     * Keys missing from the JSON leave the int fields at 0 and the String fields at null, so
     * callers cannot tell an absent id from id 0.
     */
    @SerializedName("student_id")
    private int student_id;
    @SerializedName("subject_id")
    private int subject_id;
    @SerializedName("lesson_id")
    private int lesson_id;
    @SerializedName("lesson_url")
    private String lesson_url;
    @SerializedName("message")
    private String message;
    @SerializedName("title")
    private String title;
    @SerializedName("grade_id")
    private int grade_id;

    @SerializedName("created")
    private String created;

    public int getLesson_id() {
        return lesson_id;
    }

    public String getLesson_url() {
        return lesson_url;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public String getCreated() {
        return created;
    }

    public String getMessage() {
        return message;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public String getTitle() {
        return title;
    }
}
