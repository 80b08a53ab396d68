/*
 * Maps one video entry from JSON: its URL, title, message, creation text and id. A missing
 * video_id reads as 0.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class VideoCLS {

    @SerializedName("video_url")
    private String video_url;

    @SerializedName("message")

    private String message;
    @SerializedName("created")

    private String created;
    @SerializedName("title")

    private String title;
    @SerializedName("video_id")

    private int video_id;

    public int getVideo_id() {
        return video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getCreated() {
        return created;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
