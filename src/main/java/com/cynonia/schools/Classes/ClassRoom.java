/*
 * Holds one classroom record from JSON, with id, teacher id, title and grade, mapped by Gson
 * through @SerializedName.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class ClassRoom {
    @SerializedName("id")
    private int id;
    @SerializedName("teacher_id")
    private int Techer_Id;
    @SerializedName("title")
    private String Titile;
    @SerializedName("grade")
    private String Grade;
    /**
     * Gson skips static fields, so this value never comes from JSON. It holds one value shared by
     * every instance.
     */
    public static String  grade;

    public int getId() {
        return id;
    }

    public String getTitile() {
        return Titile;
    }

    public int getTecher_Id() {
        return Techer_Id;
    }
    public String getGrade() {
        return Grade;
    }
}
