/*
 * Holds one education tip as Gson reads it from JSON, with id, author name, title, body, view
 * value, image URL and creation time.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class EducationTipsCLS {
    /**
     * Named datetime but filled from the created key and returned by getDatetime, kept as raw
     * text.
     */
    @SerializedName("created")
    private String datetime;
    @SerializedName("education_tips_id")
    private int eduction_tips_id;
    @SerializedName("name")
    private String name;
    @SerializedName("body")
    private String body;
    @SerializedName("title")
    private String title;
    /**
     * Held as a String, so a numeric JSON value is stored as its text.
     */
    @SerializedName("view")
    private String view;
    @SerializedName("image_url")
    private String image_url;

    public String getBody() {
        return body;
    }

    public String getView() {
        return view;
    }

    public int getEduction_tips_id() {
        return eduction_tips_id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getDatetime() {
        return datetime;
    }
}
