/*
 * Holds one job entry from JSON, with id, job name and school id.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Jobs {
    @SerializedName("id")
    private int Id;
    /**
     * Declared as int, so Gson needs a number or a numeric string here. Any other value makes
     * deserialization fail.
     */
    @SerializedName("job_name")
    private int job_name;
    @SerializedName("school_id")
    private int school_id;

    public int getSchool_id() {
        return school_id;
    }

    public int getId() {
        return Id;
    }

    public int getJob_name() {
        return job_name;
    }
}
