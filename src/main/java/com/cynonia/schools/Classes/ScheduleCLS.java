/*
 * Gson model for one schedule entry that links a day_id, an arrange_id and its arrange_ar label to
 * a subject by id and name; all fields are read-only after parsing.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class ScheduleCLS {
    @SerializedName("schedule_id")
    private int schedule_id;
    @SerializedName("day_id")
    private int day_id;
    @SerializedName("subject_name")
    private String subject_name;
    /**
     * Absent ids parse as 0, so a day_id or arrange_id of 0 cannot be told apart from a missing
     * key.
     */
    @SerializedName("arrange_id")
    private int arrange_id;
    @SerializedName("arrange_ar")
    private String arrange_ar;
    @SerializedName("subject_id")
    private int subject_id;

    public int getSchedule_id() {
        return schedule_id;
    }

    public int getDay_id() {
        return day_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getArrange_id() {
        return arrange_id;
    }

    public String getArrange_ar() {
        return arrange_ar;
    }

    public int getSubject_id() {
        return subject_id;
    }
}
