/*
 * Holds one attendance entry for a student and subject, deserialized by Gson. Each field is
 * matched to its JSON key through @SerializedName, and getters only read the stored values.
 * Missing keys leave ints at 0 and Strings at null, so callers must handle those defaults.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class AttendanceCLS {
    @SerializedName("id")
    private int id;
    @SerializedName("subject_id")
    private int Subject_id;
    @SerializedName("subject_name")
    private String Subject_name;
    @SerializedName("attend")
    private String Attende;
    @SerializedName("reason")
    private String Reason;
    /**
     * Testdate is filled from the attend_date key, not from a key named testdate.
     */
    @SerializedName("attend_date")
    private String Testdate;
    @SerializedName("start")
    private String subject_start;
    @SerializedName("end")
    private String subject_end;
    @SerializedName("student_name")
    private String Name;
    @SerializedName("teacher_id")
    private int Teacher_id;
    @SerializedName("day_name")
    private String day_name;
    /**
     * Unlike the other ids, schedule_id is kept as a String; Gson stores a JSON number here as its
     * text.
     */
    @SerializedName("schedule_id")
    private String schedule_id;
    @SerializedName("student_id")
    private int Student_id;
    @SerializedName("absences_date")
    private String absences_date;

    /**
     * Has no annotation, so Gson matches it to the JSON key created by its field name. Renaming
     * the field breaks that mapping.
     */
    private String created;

    public String getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public int getTeacher_id() {
        return Teacher_id;
    }

    public int getSubject_id() {
        return Subject_id;
    }

    public String getSubject_name() {
        return Subject_name;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getAbsences_date() {
        return absences_date;
    }

    public int getStudent_id() {
        return Student_id;
    }

    public String getSubject_start() {
        return subject_start;
    }

    public String getSubject_end() {
        return subject_end;
    }

    public String getAttende() {
        return Attende;
    }

    public String getReason() {
        return Reason;
    }

    public String getDay_name() {
        return day_name;
    }

    /**
     * The annotation sits on the getter, but getName returns Name, which was filled from
     * student_name.
     */
    @SerializedName("created")
    public String getName() {
        return Name;
    }

    public String getTestdate() {
        return Testdate;
    }
}
