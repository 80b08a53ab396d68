/*
 * Holds a staff login response from JSON: the teacher's account fields together with the details
 * of their school. Gson fills every field through @SerializedName, and the class exposes getters
 * only.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Techers {

    /**
     * JSON key staff_id is stored as teacher_id and read through getTeacher_id.
     */
    @SerializedName("staff_id")
    private int teacher_id;
    @SerializedName("school_id")
    private int school_id;
    @SerializedName("password")
    private String password;
    /**
     * JSON key loginKey, in camel case unlike the other keys, maps to Login_key.
     */
    @SerializedName("loginKey")
    private String Login_key;
    /**
     * Status is a String here, so numeric and textual server values both parse.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;

    @SerializedName("image_url")

    private String image_url;

    @SerializedName("school_name")
    private String school_name;

    @SerializedName("school_email")

    private String school_email;
    @SerializedName("logo_school")
    private String logo_school;
    @SerializedName("school_phone")

    private String school_phone;
    @SerializedName("school_about")

    private String school_about;

    /**
     * Error is a String in this class, so the JSON value is read as text, while SuggestionCLS
     * reads its error key as a boolean.
     */
    @SerializedName("error")
    private String error;

    public String getLogin_key() {
        return Login_key;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getLogo_school() {
        return logo_school;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getPassword() {
        return password;
    }

    public String getSchool_about() {
        return school_about;
    }

    public String getSchool_email() {
        return school_email;
    }

    public String getSchool_phone() {
        return school_phone;
    }

    public String getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getStatus() {
        return status;
    }

    public int getSchool_id() {
        return school_id;
    }
}
