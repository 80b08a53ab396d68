/*
 * Holds a user's last-login response from JSON, with user id, login time and an error message.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LastLogin {

    @SerializedName("user_id")
    private int user_id;
    /**
     * Parsed into a java.util.Date by Gson using the date format of the Gson instance that reads
     * it.
     */
    @SerializedName("last_login")
    Date last_login;
    @SerializedName("error_msg")
    String error_msg;


    /**
     * Returns the same field as getError_msg.
     */
    public String error_msg() {
        return error_msg;
    }

    public String getError_msg() {
        return error_msg;
    }

    public int getUser_id() {
        return user_id;
    }

    public Date getLast_login() {
        return last_login;
    }

}
