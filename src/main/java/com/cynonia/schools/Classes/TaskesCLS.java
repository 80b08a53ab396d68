/*
 * Maps a task listing entry (id, title, body, subject name and creation text) from JSON through
 * Gson.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class TaskesCLS {

    @SerializedName("task_id")
    private int task_id;
    @SerializedName("title")
    private String Title;
    @SerializedName("body")
    private String body;
    /**
     * Subject name is copied as delivered; the creation value below is also kept as an unparsed
     * string.
     */
    @SerializedName("subject_name")
    private String Subject_name;

    @SerializedName("created")
    private String created;

    public int getTask_id() {
        return task_id;
    }

    public String getTitle() {
        return Title;
    }

    public String getBody() {
        return body;
    }

    public String getSubject_name() {
        return Subject_name;
    }

    public String getCreated() {
        return created;
    }
}
