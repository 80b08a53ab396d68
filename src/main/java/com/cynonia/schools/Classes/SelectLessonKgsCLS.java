/*
 * Gson model for one lesson entry with name_ar and name_en, an experience_id, a lesson URL, a
 * title and a created value; fields are set from JSON and only read through getters.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class SelectLessonKgsCLS {
    @SerializedName("lesson_id")
    private int lesson_id;
    @SerializedName("name_ar")
    private String name_ar;

    public int getLesson_id() {
        return lesson_id;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public int getExperience_id() {
        return experience_id;
    }

    public String getLesson_url() {
        return lesson_url;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated() {
        return created;
    }

    @SerializedName("name_en")
    private String name_en;
    @SerializedName("experience_id")
    private int experience_id;
    @SerializedName("lesson_url")
    private String lesson_url;
    @SerializedName("title")
    private String title;

    /**
     * created is kept as a raw string, so any date parsing is left to callers.
     */
    @SerializedName("created")
    private String created;

}
