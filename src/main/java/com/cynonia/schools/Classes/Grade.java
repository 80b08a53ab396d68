/*
 * Holds one grade or class record from JSON, with class id, name, level and school id.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Grade {
    @SerializedName("class_id")
    private int Class_id;
    @SerializedName("name")
    private String Name;
    /**
     * Level is a String, so a numeric JSON level is kept as text.
     */
    @SerializedName("level")
    private String Level;
    @SerializedName("school_id")
    private int School_id;

    public int getClass_id() {
        return Class_id;
    }

    public int getSchool_id() {
        return School_id;
    }

    public String getName() {
        return Name;
    }

    public String getLevel() {
        return Level;
    }
}
