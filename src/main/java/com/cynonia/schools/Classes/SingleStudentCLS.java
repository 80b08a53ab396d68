/*
 * Gson model for one student's profile response, which can also carry error_msg; absent keys leave
 * fields at 0 or null.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class SingleStudentCLS {
    @SerializedName("error_msg")
    private String error_msg;
    /**
     * Student_id is public, so callers can read or change it directly as well as through
     * getStudent_id.
     */
    @SerializedName("student_id")
    public int Student_id;
    @SerializedName("student_name")
    private String student_name;
    /**
     * percentage is a String, so callers must parse it before doing arithmetic with it.
     */
    @SerializedName("percentage")
    private String percentage;

    public String getError_msg() {
        return error_msg;
    }

    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("health_status")
    private String Health_status;
    @SerializedName("level")
    private String level;
    /**
     * The JSON key name fills className, returned by getNameClass, while student_name holds the
     * student's own name.
     */
    @SerializedName("name")
    private String className;
    @SerializedName("class_id")
    private int class_id;

    public int getStudent_id() {
        return Student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHealth_status() {
        return Health_status;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getLevel() {
        return level;
    }

    public String getNameClass() {
        return className;
    }

    @SerializedName("image_url")
    private String image_url;
}
