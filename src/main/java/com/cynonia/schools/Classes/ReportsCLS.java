/*
 * Gson model for one report summary row, read-only after parsing.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class ReportsCLS {


    @SerializedName("report_id")
    private int report_id;
    @SerializedName("name")
    private String name;
    @SerializedName("degree")
    private float degree;

    @SerializedName("created")
    private String created;

    /**
     * A missing numeric key parses as 0, so a fullmark of 0 can mean absent or zero; check it
     * before dividing the float degree by it.
     */
    @SerializedName("fullmark")
    private int fullmark;

    @SerializedName("message")
    private String message;

    public int getReport_id() {
        return report_id;
    }

    public String getName() {
        return name;
    }

    public float getDegree() {
        return degree;
    }

    public int getFullmark() {
        return fullmark;
    }

    public String getCreated() {
        return created;
    }

    public String getMessage() {
        return message;
    }
}
