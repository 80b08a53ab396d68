/*
 * Holds one exam-schedule row from JSON: exam day, subject name, and start and end times, all kept
 * as Strings.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class ExamScheduleCLS {
    @SerializedName("exam_day")
    private String exam_day;
    @SerializedName("subject_name")
    private String Subject_name;
    /**
     * Start and End are filled from the keys start and end, stored as text without parsing.
     */
    @SerializedName("start")
    private String Start;
    @SerializedName("end")
    private String End;

    public String getSubject_name() {
        return Subject_name;
    }

    public String getExam_day() {
        return exam_day;
    }

    public String getStart() {
        return Start;
    }

    public String getEnd() {
        return End;
    }
}
