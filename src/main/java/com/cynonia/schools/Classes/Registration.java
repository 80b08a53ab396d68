/*
 * Gson model for an account response that merges parent, student and school fields into one flat
 * class, filled by matching each JSON key to its annotated field. A response fills only the keys
 * it carries and leaves the rest at 0, 0.0 or null. setSchool_id is the only way to change a value
 * after parsing.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Registration {
    @SerializedName("id")
    private int id;
    @SerializedName("message")
    String message;
    @SerializedName("status")
    private String  Status;
    @SerializedName("error")
    private String error;
    @SerializedName("LoginKey")
    private String LoginKey;


    public int getParent_id() {
        return parent_id;
    }

    @SerializedName("parent_id")
    private int parent_id;
    @SerializedName("parent_name")
    private String parent_name;
    @SerializedName("student_student_id")
    private int student_student_id;
    @SerializedName("student_class_id")
    private int student_class_id;
    @SerializedName("student_student_name")
    private String student_student_name;
    @SerializedName("student_class_set_no")
    private String student_class_set_no;
    @SerializedName("student_gender")
    private String student_genderl;
    @SerializedName("school_id")
    private int School_id;

    /**
     * Lets a caller replace the parsed school id; getSchool_id then returns the new value.
     */
    public void setSchool_id(int id) {
        School_id = id;
    }

    @SerializedName("school_name")
    private String School_name;
    @SerializedName("school_address")
    private String School_address;
    @SerializedName("school_info_phone")
    private String school_info_phone;
    @SerializedName("school_info_email")
    private String school_info_email;

    @SerializedName("school_phone")
    private String School_phone;
    @SerializedName("school_email")
    private String School_email;
    /**
     * Latitude and Longitude are floats, so a response without the let or len key yields 0.0
     * rather than null.
     */
    @SerializedName("let")
    private float Latitude;
    @SerializedName("len")
    private float Longitude;
    @SerializedName("logo")
    private String Logo;
    /**
     * Username is typed int, so Gson can fill it only from a number or a numeric string; any other
     * value makes the whole parse fail.
     */
    @SerializedName("username")
    private int Username;
    @SerializedName("password")
    private String Password;
    @SerializedName("about")
    private String About;

    public String getSchool_name() {
        return School_name;
    }

    public String getLoginKey() {
        return LoginKey;
    }

    public String getError() {
        return error;
    }

    public String getAbout() {
        return About;
    }

    public float getLatitude() {
        return Latitude;
    }

    public float getLongitude() {
        return Longitude;
    }

    @SerializedName("email")
    private String Email;
    @SerializedName("date")
    private String Date;
    @SerializedName("name")
    private String Name;
    @SerializedName("address")
    private String Address;
    @SerializedName("image_url")
    private String Image_url;
    @SerializedName("phone")
    private String Phone;

    /**
     * Reads the field filled from school_info_email, not School_email, which holds the
     * school_email key.
     */
    public String getSchool_email() {
        return school_info_email;
    }

    public String getLogo() {
        return Logo;
    }

    /**
     * Likewise reads school_info_phone, not the school_phone key held in School_phone.
     */
    public String getSchool_phone() {
        return school_info_phone;
    }

    /**
     * Returns the parsed school_id, or the value last passed to setSchool_id.
     */
    public int getSchool_id() {
        return School_id;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return Phone;
    }

    public String getDate() {
        return Date;
    }

    public String getName() {
        return Name;
    }

    public String getImage_url() {
        return Image_url;
    }

    public String getPassword() {
        return Password;
    }

    public String getMessage() {
        return message;
    }

    public int getStudent_class_id() {
        return student_class_id;
    }

    public String getStudent_student_name() {
        return student_student_name;
    }
}
