/*
 * Holds one school branch as Gson deserializes it, with id, name, phone, address, school id and
 * coordinates. Keys missing from the JSON leave ints at 0 and Strings at null.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Branches {
    @SerializedName("branch_id")
    private int branche_id;
    @SerializedName("branch_name")
    private String Name;
    @SerializedName("branch_phone")
    private String phone;
    /**
     * Latitude and longitude are kept as Strings, and a JSON number is stored as its text, so
     * callers must parse them before using them as coordinates.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("school_id")
    private int school_id;
    @SerializedName("branch_address")
    private String branch_address;

    public int getBranche_id() {
        return branche_id;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getBranch_address() {
        return branch_address;
    }
}
