/*
 * Gson model for one feedback entry carrying name_ar, an image URL, the feed text and a
 * feedback_id; its fields are filled from matching JSON keys and exposed read-only.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class ReportKgsDetailsCLS {
    @SerializedName("name_ar")
    private String name_ar;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("feed")
    private String feed;
    @SerializedName("feedback_id")
    private int feedback_id;

    public String getName_ar() {
        return name_ar;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getFeed() {
        return feed;
    }

    public int getFeedback_id() {
        return feedback_id;
    }
}
