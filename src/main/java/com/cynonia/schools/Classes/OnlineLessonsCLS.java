/*
 * Holds one online lesson record from JSON, with title, message, created, start and end times as
 * text, and school, subject, grade and lesson ids plus a lesson URL. Missing keys leave ints at 0
 * and Strings at null.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class OnlineLessonsCLS {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("created")
    private String created;
    /**
     * start and end are kept as unparsed Strings, so any time comparison needs parsing by the
     * caller.
     */
    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("school_id")
    private int school_id;
    @SerializedName("subject_id")
    private int subject_id;
    @SerializedName("grade_id")
    private int grade_id;
    /**
     * Separate from id: the record carries both its own id and a lesson_id, and each comes from
     * its own key.
     */
    @SerializedName("lesson_id")
    private int lesson_id;
    @SerializedName("lesson_url")
    private String lesson_url;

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

    public int getSchool_id() {
        return school_id;
    }

    public String getMessage() {
        return message;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getId() {
        return id;
    }
}
