/*
 * Gson model of the school profile. Its nine values line up with the nine arguments of
 * PrefernecesLog.School_info, so a parsed instance can be cached locally through that method and
 * read back with the school getters there.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class School_info {
    @SerializedName("name_ar")
    private String name_ar;

    public String getName_ar() {
        return name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    @SerializedName("name_en")
    private String name_en;
    @SerializedName("about")
    private String About;
    @SerializedName("mission")
    private String Mission;
    /**
     * The JSON key vision fills Vission, which is read through getVission.
     */
    @SerializedName("vision")
    private String Vission;
    @SerializedName("address")
    private String Address;
    /**
     * These are the school's phone and email; PrefernecesLog keeps them under its school keys,
     * apart from the user's phone.
     */
    @SerializedName("phone")
    private String Phone;
    @SerializedName("email")
    private String Email;
    @SerializedName("logo")
    private String Logo;

    public String getAbout() {
        return About;
    }

    public String getMission() {
        return Mission;
    }

    public String getVission() {
        return Vission;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return Phone;
    }

    public String getEmail() {
        return Email;
    }

    public String getLogo() {
        return Logo;
    }
}
