/*
 * Gson model for a student entry tied to a school, a class and a date string; its fields are set
 * from JSON keys and read through getters only.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Students {
    @SerializedName("school_id")
    private int School_id;
    /**
     * date is kept as text; no parsing happens here.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("class_id")
    private int class_id;

    public int getStudent_id() {
        return Student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    @SerializedName("student_id")
    private int Student_id;

    public int getClass_id() {
        return class_id;
    }

    @SerializedName("student_name")
    private String student_name;

    public int getSchool_id() {
        return School_id;
    }

    public String getDate() {
        return date;
    }
}
