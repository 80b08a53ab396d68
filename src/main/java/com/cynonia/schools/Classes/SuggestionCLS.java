/*
 * Maps one suggestion object from JSON, with its ids, title, details and creation time.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class SuggestionCLS {
    @SerializedName("suggestion_id")
    private int suggestion_id;
    @SerializedName("school_id")
    private int school_id;
    @SerializedName("parent_id")
    private int parent_id;

    /**
     * The error flag and message are read from the same JSON object as the suggestion fields. The
     * flag is a primitive boolean, so a missing error key reads as false.
     */
    @SerializedName("error")
    private boolean error;
    @SerializedName("message")
    private String message;
    @SerializedName("title")
    private String title;
    @SerializedName("details")
    private String details;
    /**
     * Creation time stays a raw string, exactly as sent.
     */
    @SerializedName("created")
    private String created;

    public int getSuggestion_id() {
        return suggestion_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getCreated() {
        return created;
    }

    public int getSchool_id() {
        return school_id;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
