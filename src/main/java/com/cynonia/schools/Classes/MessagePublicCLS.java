/*
 * Holds one public message from JSON: id, title, date and body. Unlike the private message type,
 * it has no class or user ids.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class MessagePublicCLS {
    @SerializedName("message_id")
    private int Message_id;
    @SerializedName("title")
    private String Message_title;
    /**
     * A String field named Date; it holds the date key as raw text and is not java.util.Date.
     */
    @SerializedName("date")
    private String Date;
    @SerializedName("body")
    private String Body;

    public int getMessage_id() {
        return Message_id;
    }

    public String getDate() {
        return Date;
    }

    public String getBody() {
        return Body;
    }

    public String getMessage_title() {
        return Message_title;
    }
}
