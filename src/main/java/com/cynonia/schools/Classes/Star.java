/*
 * Gson model for one star entry: a student name, an image URL and a star_id, read-only after
 * parsing.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Star {
    @SerializedName("student_name")
    private String student_name;
    @SerializedName("star_id")
    private int star_id;
    @SerializedName("image_url")
    private String image_url;

    public int getStar_id() {
        return star_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getImage_url() {
        return image_url;
    }
}
