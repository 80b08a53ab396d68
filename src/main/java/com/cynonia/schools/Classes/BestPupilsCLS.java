/*
 * Holds one entry of a best-pupils list as Gson reads it from JSON: student id and name, a count,
 * and an image URL.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class BestPupilsCLS {

    @SerializedName("student_id")
    private int Student_id;
    @SerializedName("student_name")
    private String student_name;
    /**
     * Read as an int; if the key is absent, it stays 0.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("image_url")
    private String image_url;

    public int getStudent_id() {
        return Student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public int getCount() {
        return count;
    }

    public String getImage_url() {
        return image_url;
    }
}
