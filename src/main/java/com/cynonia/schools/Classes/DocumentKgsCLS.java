/*
 * Holds one document record for a class, with id, name, URL, class id and creation time, as Gson
 * reads it from JSON.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class DocumentKgsCLS {
    @SerializedName("document_id")
    private int document_id;
    @SerializedName("document_name")
    private String document_name;
    @SerializedName("document_url")
    private String document_url;
    @SerializedName("class_id")
    private int class_id;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date.
     */
    @SerializedName("created")
    private String created;

    public int getDocument_id() {
        return document_id;
    }

    public String getDocument_name() {
        return document_name;
    }

    public String getDocument_url() {
        return document_url;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getCreated() {
        return created;
    }
}
