/*
 * Holds one private message from JSON, with id, title, date, body, class id, user id and school
 * id.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class MessagePrivateCLS {
    @SerializedName("message_id")
    private int Message_id;
    @SerializedName("title")
    private String Message_title;
    @SerializedName("date")
    private String date;
    @SerializedName("body")
    private String Body;
    @SerializedName("class_id")
    private int class_id;
    /**
     * Filled from the app_user_id key. With school_id, it is stored but no getter here exposes it.
     */
    @SerializedName("app_user_id")
    private int user_id;
    @SerializedName("school_id")
    private int school_id;

    public String getDate() {
        return date;
    }

    public String getBody() {
        return Body;
    }

    public int getMessage_id() {
        return Message_id;
    }

    public int getClass_id() {
        return class_id;
    }


    public String getMessage_title() {
        return Message_title;
    }



}
