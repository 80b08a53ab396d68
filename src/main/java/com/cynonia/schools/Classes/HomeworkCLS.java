/*
 * Holds one homework item from JSON: its id, title, body and creation time as raw text.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class HomeworkCLS {

    @SerializedName("homework_id")
    private int homework_id;
    @SerializedName("title")
    private String Title;
    @SerializedName("body")
    private String body;
    /**
     * Stays null when the key is absent.
     */
    @SerializedName("created")
    private String created;

    public int getHomework_id() {
        return homework_id;
    }

    public String getTitle() {
        return Title;
    }

    public String getBody() {
        return body;
    }

    public String getCreated() {
        return created;
    }
}
