/*
 * Reads the server's reply to a device token update: the echoed user, device and token fields plus
 * an error message.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class UpdateToken {

    @SerializedName("check")
    private String check;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("passcode")
    private String passcode;
    @SerializedName("name")
    private String name;
    @SerializedName("device_id")
    private String device_id;
    @SerializedName("token")
    private String token;

    /**
     * JSON key error_msg is read into the field response and returned by getResponse.
     */
    @SerializedName("error_msg")
    private String response;

    public String getResponse() {
        return response;
    }

    public String getCheck() {
        return check;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getDevice_id() {
        return device_id;
    }
}
