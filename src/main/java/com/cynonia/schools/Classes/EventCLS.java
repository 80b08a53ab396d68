/*
 * Holds one school event deserialized from JSON, with title, details, place, time, organisers, two
 * phone numbers, an image URL and the school id. Several Java names differ from their JSON keys,
 * so the annotations alone define the mapping.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class EventCLS {
    /**
     * Gson matches keys case-sensitively, so the JSON must use exactly event_Id. A key such as
     * event_id would leave this field at 0.
     */
    @SerializedName("event_Id")
    private int Event_Id;
    @SerializedName("title")
    private String title;
    @SerializedName("details")
    private String event_details;
    @SerializedName("place")
    private String place;
    /**
     * Holds the date_time text, returned by getTitme.
     */
    @SerializedName("date_time")
    private String Titme;
    @SerializedName("organisers")
    private String organisers;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phone_2")
    private String phone2;
    /**
     * Holds the image_url value, returned by getImage_log.
     */
    @SerializedName("image_url")
    private String Image_log;
    @SerializedName("school_id")
    private int school_id;

    public String getImage_log() {
        return Image_log;
    }

    public int getEvent_Id() {
        return Event_Id;
    }

    public String getTitle() {
        return title;
    }

    public String getEvent_details() {
        return event_details;
    }

    public String getPlace() {
        return place;
    }

    public String getTitme() {
        return Titme;
    }

    public String getOrganisers() {
        return organisers;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public int getSchool_id() {
        return school_id;
    }
}
