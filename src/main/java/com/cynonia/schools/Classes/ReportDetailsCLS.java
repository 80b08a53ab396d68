/*
 * Gson model for one subject row of a report, pairing a float degree with an int mark.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class ReportDetailsCLS {
    @SerializedName("degree_id")
    private int degree_id;
    @SerializedName("subject_name")
    private String subject_name;
    /**
     * The JSON key mark fills fullmark and degree fills student_degree, so the getter names differ
     * from the wire names.
     */
    @SerializedName("mark")
    private int fullmark;
    @SerializedName("degree")
    private float student_degree;

    public int getDegree_id() {
        return degree_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getFullmark() {
        return fullmark;
    }

    public float getStudent_degree() {
        return student_degree;
    }
}
