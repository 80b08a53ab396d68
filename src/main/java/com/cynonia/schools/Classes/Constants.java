/*
 * Process-wide mutable static fields holding values such as student, parent, class, quiz, lesson
 * and branch ids. Ints start at 0 and Strings at null until something assigns them, and every
 * reader sees the last write.
 */
package com.cynonia.schools.Classes;

public class Constants {
    public static int student_id;
    public static int parent_id;
    public static String title;
    public static int level;
    public static int student_class_id;
    public static String image_url;
    public static int best_pupils;
    public static int class_id;
    public static int grade_id;
    public static int quiz_id;
    public static int lesson_id;
    public static int question_id;
    public static int setFinishButtonActive;
    public static int branch_id;
    public static int lastPostion;
    public static String start;
    public static String lesson_url;

    public  static int subject_id ;

}
