/*
 * Holds one student's fee record as Gson reads it from JSON, with each @SerializedName key mapped
 * onto a field of the same name. The class has only getters and no setters, so its values come
 * from Gson's reflective fill and nothing else. A key missing from the JSON leaves an int field at
 * 0 and a String field at null. Amounts are ints, so a JSON number with a fractional part makes
 * Gson throw instead of rounding.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class StudyFeesClass {
    @SerializedName("student_id")
    private int student_id;
    @SerializedName("student_name")
    private String student_name;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("class_name")
    private String class_name;
    @SerializedName("grade_name")
    private String grade_name;
    @SerializedName("fees")
    private int fees;
    @SerializedName("discount")
    private int discount;
    @SerializedName("payment_amount")
    private int payment_amount;
    @SerializedName("parent_id")
    private int parent_id;
    /**
     * Due date is kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("due_date")
    private String due_date;
    @SerializedName("details")
    private String details;
    /**
     * Status is a bare int whose codes are defined by the server payload, not by this class.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("register_id")
    private int register_id;

    public int getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public int getFees() {
        return fees;
    }

    public int getDiscount() {
        return discount;
    }

    public int getPayment_amount() {
        return payment_amount;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getDetails() {
        return details;
    }

    public int getStatus() {
        return status;
    }

    public int getRegister_id() {
        return register_id;
    }
}
