/*
 * Holds one weekday entry, an id and a name, read from JSON by Gson.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Days {

    @SerializedName("day_id")
    private int Day_id;
    @SerializedName("day_name")
    private String Day_name;

    public int getDay_id() {
        return Day_id;
    }

    public String getDay_name() {
        return Day_name;
    }
}
