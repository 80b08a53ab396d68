/*
 * Gson model pairing a subject with a lesson_id and an int found value, read-only after parsing.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class SelectSubjectCLS {
    @SerializedName("subject_id")
    private int subject_id;
    @SerializedName("subject_name")
    private String subject_name;
    @SerializedName("lesson_id")
    private int lesson_id;
    /**
     * found is an int, so a missing key reads as 0.
     */
    @SerializedName("found")
    private int found;

    public int getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public int getFound() {
        return found;
    }
}
