/*
 * Gson fills each field from the JSON key named in its @SerializedName and leaves it at null or 0
 * when that key is absent. The getters only read those values back, and there are no setters, so
 * an instance's content comes entirely from deserialising a response. The ids and status are plain
 * ints, so a missing value cannot be told apart from a real 0.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Login and NewUser calls. error is "OK" or "ON"; status holds the school id.
 */
public class UserLogin {

    @SerializedName("error")
    private String error;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("passcode")
    private String passcode;
    @SerializedName("token")
    private String token;
    @SerializedName("device_id")
    private String device_id;
    @SerializedName("status")
    private int status;
    @SerializedName("parent_id")
    private int parent_id;

    public String getError() {
        return error;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getToken() {
        return token;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getStatus() {
        return status;
    }

    public int getParent_id() {
        return parent_id;
    }
}
