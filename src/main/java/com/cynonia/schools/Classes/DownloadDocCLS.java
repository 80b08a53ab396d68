/*
 * Holds one downloadable document record from JSON. It differs from the class-level document type
 * by also carrying a subject_id, so it links a document to both a subject and a class.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class DownloadDocCLS {
    @SerializedName("document_id")
    private int document_id;
    @SerializedName("document_name")
    private String document_name;
    @SerializedName("document_url")
    private String document_url;
    /**
     * If the key is absent, it stays 0, and that cannot be told apart from a real id of 0.
     */
    @SerializedName("subject_id")
    private int subject_id;
    @SerializedName("class_id")
    private int class_id;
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

    public int getSubject_id() {
        return subject_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getCreated() {
        return created;
    }
}
