/*
 * Gson model for one student rating row, read-only after parsing through its getters.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Rate {
    @SerializedName("student_name")
    private String Name;
    @SerializedName("school_id")
    private int School_id;
    @SerializedName("student_id")
    private int Student_id;
    @SerializedName("rate_id")
    private int Rate_id;
    @SerializedName("task_id")
    private int Task_id;
    /**
     * The rating is a float, so a JSON value such as 3.5 keeps its fraction; a missing key yields
     * 0.0.
     */
    @SerializedName("rate")
    private float Rate;
    public String getName() {
        return Name;
    }
    public int getSchool_id() {
        return School_id;
    }
    public int getStudent_id() {
        return Student_id;
    }
    public int getRate_id() {
        return Rate_id;
    }
    public int getTask_id() {
        return Task_id;
    }
    public float getRate() {
        return Rate;
    }
}
