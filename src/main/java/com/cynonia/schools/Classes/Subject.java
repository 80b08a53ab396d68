/*
 * Describes one subject entry, such as a timetable slot, as Gson maps it from JSON.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Subject {

    @SerializedName("school_id")
    private int School_id;
    @SerializedName("subject_id")
    private int Subject_id;
    @SerializedName("subject_name")
    private String Subject_name;
    /**
     * JSON key class_id lands in the field Grade_id, so renaming the field is harmless but the
     * annotation key must stay.
     */
    @SerializedName("class_id")
    private int Grade_id;
    @SerializedName("name")
    private String name;
    @SerializedName("day_id")
    private int day_id;
    /**
     * Gson fills Subject_id, Grade_id and name as well, but only the fields with getters can be
     * read outside the class.
     */
    @SerializedName("arrang_id")
    private int arrang_id;

    public int getArrang_id() {
        return arrang_id;
    }

    public int getSchool_id() {
        return School_id;
    }

    public String getSubject_name() {
        return Subject_name;
    }

    public int getDay_id() {
        return day_id;
    }
}
