/*
 * Gson model with a rating and a message; rate is typed String, so any numeric parsing is left to
 * callers.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class RatingCLS {
    @SerializedName("rate")
    private String rate;
    @SerializedName("message")
    private String message;

    public String getRate() {
        return rate;
    }

    public String getMessage() {
        return message;
    }
}
