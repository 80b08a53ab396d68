/*
 * Holds one attendance-history record that Gson fills from JSON: each field is bound to a server
 * key by @SerializedName and read back through getters. Keys missing from the JSON leave ints at 0
 * and Strings at null.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Attend_History {


    @SerializedName("id")
    private int id;
    @SerializedName("date")
    private String date;
    @SerializedName("class_id")
    private int Class_id;
    /**
     * Filled from the JSON key name and exposed as getClass_name, so the Java field name can
     * change freely but the annotation string must match the server.
     */
    @SerializedName("name")
    private String Class_name;
    @SerializedName("testdate")
    private String Testdate;
    @SerializedName("register_id")
    private int Register_id;
    @SerializedName("school_id")
    private int School_id;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public int getClass_id() {
        return Class_id;
    }

    public String getClass_name() {
        return Class_name;
    }

    public String getTestdate() {
        return Testdate;
    }

    public int getSchool_id() {
        return School_id;
    }
}
