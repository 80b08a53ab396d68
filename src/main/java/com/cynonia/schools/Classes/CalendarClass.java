/*
 * Holds one calendar entry, with id, date, title and description, as Gson reads it from JSON.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class CalendarClass {

    @SerializedName("calendar_id")
    private int calendar_id;
    @SerializedName("calendar_date")
    private String calendar_date;
    /**
     * Filled from the title key and returned by getTile; the date beside it is kept as unparsed
     * text.
     */
    @SerializedName("title")
    private String Tile;
    @SerializedName("calendar_desc")
    private String calendar_desc;
    public String getTile() {
        return Tile;
    }

    public String getCalendar_desc() {
        return calendar_desc;
    }
    public int getCalendar_id() {
        return calendar_id;
    }

    public String getCalendar_date() {
        return calendar_date;
    }
}
