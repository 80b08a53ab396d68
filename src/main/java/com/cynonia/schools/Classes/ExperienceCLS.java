/*
 * Holds one experience entry from JSON, with Arabic and English names, a grade id, a sub-unit name
 * and arrange values. Gson binds the fields by their annotations whatever their place in the
 * class.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class ExperienceCLS {
    @SerializedName("experience_id")
    private int experience_id;
    @SerializedName("name_ar")
    private String name_ar;
    @SerializedName("name_en")
    private String name_en;

    public int getExperience_id() {
        return experience_id;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public String getSub_unit_name() {
        return sub_unit_name;
    }

    public int getArrange_id() {
        return arrange_id;
    }

    public String getArrange_ar() {
        return arrange_ar;
    }

    /**
     * These fields are declared after the getters; Gson maps them by annotation, so declaration
     * order does not matter.
     */
    @SerializedName("grade_id")
    private int grade_id;
    @SerializedName("sub_unit_name")
    private String sub_unit_name;
    @SerializedName("arrange_id")
    private int arrange_id;
    @SerializedName("arrange_ar")
    private String arrange_ar;

}
