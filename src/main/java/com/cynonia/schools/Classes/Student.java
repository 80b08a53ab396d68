/*
 * Gson model of a student record that merges profile, class, rating and subject fields in one
 * class. A response fills only the keys it carries and leaves the rest at 0, 0.0 or null.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class Student {
    @SerializedName("student_id")
    private int Student_id;
    @SerializedName("student_name")
    private String student_name;
    @SerializedName("percentage")
    private String percentage;
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private String birthday;
    /**
     * rate is a float here, unlike the String rate in RatingCLS, so a missing key reads as 0.0.
     */
    @SerializedName("rate")
    private float rate;
    @SerializedName("health_status")
    private String Health_status;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("class_id")
    private int class_id;
    @SerializedName("parent_id")
    private int parent_id;

    public int getStudent_id() {
        return Student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHealth_status() {
        return Health_status;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getClass_id() {
        return class_id;
    }

    public int getLevel() {
        return level;
    }

    public int getBranch_id() {
        return branch_id;
    }

    /**
     * The only setter, letting callers attach a branch id after parsing.
     */
    public void setBranch_id(int branch_id) {
        this.branch_id = branch_id;
    }

    /**
     * The JSON key name fills className, returned by getNameClass, while student_name holds the
     * student's own name.
     */
    @SerializedName("name")
    private String className;
    /**
     * level and branch_id are package-private, so classes in com.cynonia.schools.Classes can read
     * or set them without the accessors.
     */
    @SerializedName("level")
    int level;

    public String getNameClass() {
        return className;
    }

    public float getRate() {
        return rate;
    }
    @SerializedName("subject_id")
    private int Subject_id;
    @SerializedName("subject_name")
    private String Subject_name;
    @SerializedName("branch_id")
    int branch_id;

    public String getSubject_name() {
        return Subject_name;
    }

    public int getSubject_id() {
        return Subject_id;
    }

    public int getParent_id() {
        return parent_id;
    }
}
