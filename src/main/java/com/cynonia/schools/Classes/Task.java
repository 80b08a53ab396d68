/*
 * Holds a task row from JSON, with its subject, student, school and rating fields, filled by Gson
 * through @SerializedName. Ids are mostly ints, but class_id is read as a String, so its JSON
 * value may be quoted or unquoted text.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Task {

    @SerializedName("class_id")
    private String Class_id;
    @SerializedName("title")
    private String title;
    @SerializedName("subject_name")
    private String subject_name;
    /**
     * JSON key rate_id is stored as task_rate_id and read through getTask_rate_id.
     */
    @SerializedName("rate_id")
    private int task_rate_id;
    @SerializedName("subject_id")
    private int subject_id;
    @SerializedName("task_id")
    private int task_id;
    @SerializedName("student_id")
    private int student_id;
    /**
     * Rate is a boxed Float, so a missing or JSON-null rate stays null, unlike the int fields,
     * which default to 0. Unboxing it without a null check throws.
     */
    @SerializedName("rate")
    private Float rate;
    /**
     * The JSON key rated is read into Rated as an int and returned by getRated.
     */
    @SerializedName("rated")
    private int Rated;
    @SerializedName("school_id")
    private int school_id;
    @SerializedName("created")
    private String created;
    @SerializedName("modify")
    private String modify;

    /**
     * The rate_student_id, rate_class_id and rate_subject_id values are filled by Gson but have no
     * getters.
     */
    @SerializedName("rate_student_id")
    private int rate_student_id;
    @SerializedName("rate_class_id")
    private int rate_class_id;
    @SerializedName("rate_subject_id")
    private int rate_subject_id;

    public int getRated() {
        return Rated;
    }

    public String getClass_id() {
        return Class_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getTask_rate_id() {
        return task_rate_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public Float getRate() {
        return rate;
    }

    public int getSchool_id() {
        return school_id;
    }
}
