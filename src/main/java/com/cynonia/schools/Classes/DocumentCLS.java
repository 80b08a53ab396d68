/*
 * Holds one subject document entry from JSON: subject id and name, a found value, the document URL
 * and the class id.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class DocumentCLS {
    @SerializedName("subject_id")
    private int subject_id;
    @SerializedName("subject_name")
    private String subject_name;
    /**
     * Read as an int; if the key is absent, it is 0, the same as a JSON value of 0.
     */
    @SerializedName("found")
    private int found;
    @SerializedName("document_url")
    private String document_url;
    @SerializedName("class_id")
    private int class_id;

    public int getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getFound() {
        return found;
    }

    public String getDocument_url() {
        return document_url;
    }

    public int getClass_id() {
        return class_id;
    }
}
