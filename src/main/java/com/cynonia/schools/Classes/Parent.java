/*
 * Holds the parent login response from JSON in one object. It combines parent details (id, name,
 * phone, login key), the student's name and image, and school details such as id, email, about
 * text, mission, vision, name, logo and coordinates. It also carries an error string. Missing keys
 * leave ints at 0 and object fields at null.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Parent {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String Name;
    @SerializedName("phone")
    private String Phone;
    /**
     * The JSON key is LoginKey with capital letters, and Gson matches it case-sensitively.
     */
    @SerializedName("LoginKey")
    private String LoginKey;
    @SerializedName("stu_name")
    private String StudentName;
    @SerializedName("stu_image")
    private String StudentImage;
    @SerializedName("error")
    private String error;
    @SerializedName("school_id")
    private int School_id;
    @SerializedName("class_room_id")
    private int Class_room_id;
    @SerializedName("school_email")
    private String School_email;
    @SerializedName("about")
    private String AboutSchool;
    @SerializedName("mission")
    private String Mission;
    @SerializedName("vision")
    private String vision;
    /**
     * lat and Len are boxed Float, so absent keys leave them null rather than 0.
     */
    @SerializedName("lat")
    private Float lat;
    @SerializedName("len")
    private Float Len;
    @SerializedName("school_name")
    private String SchoolName;
    /**
     * Filled from the key log.
     */
    @SerializedName("log")
    private String logo;

    public String getLoginKey() {
        return LoginKey;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getAboutSchool() {
        return AboutSchool;
    }
    /**
     * Unboxes lat to a double; for example, a lat of 12.5f returns 12.5. If lat is null, the
     * unboxing throws NullPointerException.
     */
    public  double Float() {
        return lat;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentImage() {
        return StudentImage;
    }

    public String getError() {
        return error;
    }

    public int getSchool_id() {
        return School_id;
    }

    public Float getLat() {
        return lat;
    }

    public String getSchool_email() {
        return School_email;
    }

    public int getClass_room_id() {
        return Class_room_id;
    }

    public String getMission() {
        return Mission;
    }

    public String getVision() {
        return vision;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public Float getLen() {
        return Len;
    }

    public String getLogo() {
        return logo;
    }
}
