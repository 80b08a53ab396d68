/*
 * Declares the HTTP endpoints the app calls on a school backend, each method mapping to one PHP
 * script under v1/ and naming the class the response body is converted into. Retrofit builds the
 * implementation at runtime from these annotations, and callers get a Call that runs once through
 * execute or enqueue, so a retry needs clone. Logins, token, status and school or class info calls
 * are form-encoded POSTs whose @Field values travel in the request body. Every other call is a GET
 * whose @Query values are appended to the URL, and that includes the calls that add, edit or
 * delete tasks, record attendance and send ratings. No state is held here, so every id a request
 * needs comes from the caller.
 */
package com.cynonia.schools.Retrofit;

import com.cynonia.schools.Classes.Attend_History;
import com.cynonia.schools.Classes.AttendanceCLS;
import com.cynonia.schools.Classes.BestPupilsCLS;
import com.cynonia.schools.Classes.Branches;
import com.cynonia.schools.Classes.CalendarClass;
import com.cynonia.schools.Classes.ClassRoom;
import com.cynonia.schools.Classes.Days;
import com.cynonia.schools.Classes.DocumentCLS;
import com.cynonia.schools.Classes.DocumentKgsCLS;
import com.cynonia.schools.Classes.DownloadDocCLS;
import com.cynonia.schools.Classes.EducationTipsCLS;
import com.cynonia.schools.Classes.EventCLS;
import com.cynonia.schools.Classes.ExamScheduleCLS;
import com.cynonia.schools.Classes.ExperienceCLS;
import com.cynonia.schools.Classes.GalleryCatCLS;
import com.cynonia.schools.Classes.GalleryListCLS;
import com.cynonia.schools.Classes.Grade;
import com.cynonia.schools.Classes.HomeworkCLS;
import com.cynonia.schools.Classes.LastLogin;
import com.cynonia.schools.Classes.MessagePrivateCLS;
import com.cynonia.schools.Classes.MessagePublicCLS;
import com.cynonia.schools.Classes.OnlineAnswerCLS;
import com.cynonia.schools.Classes.OnlineLessonsCLS;
import com.cynonia.schools.Classes.OnlineResultCLS;
import com.cynonia.schools.Classes.OnlineTaskCLS;
import com.cynonia.schools.Classes.PreviousLessonsCLS;
import com.cynonia.schools.Classes.Rate;
import com.cynonia.schools.Classes.RatingCLS;
import com.cynonia.schools.Classes.ReportDetailsCLS;
import com.cynonia.schools.Classes.ReportKgsDetailsCLS;
import com.cynonia.schools.Classes.ReportsCLS;
import com.cynonia.schools.Classes.ScheduleCLS;
import com.cynonia.schools.Classes.School_info;
import com.cynonia.schools.Classes.SelectLessonKgsCLS;
import com.cynonia.schools.Classes.SelectSubjectCLS;
import com.cynonia.schools.Classes.SingleStudentCLS;
import com.cynonia.schools.Classes.Star;
import com.cynonia.schools.Classes.Student;
import com.cynonia.schools.Classes.Students;
import com.cynonia.schools.Classes.StudyFeesClass;
import com.cynonia.schools.Classes.Subject;
import com.cynonia.schools.Classes.SuggestionCLS;
import com.cynonia.schools.Classes.Task;
import com.cynonia.schools.Classes.TaskesCLS;
import com.cynonia.schools.Classes.Techers;
import com.cynonia.schools.Classes.UpdateToken;
import com.cynonia.schools.Classes.UpdateView;
import com.cynonia.schools.Classes.UserLogin;
import com.cynonia.schools.Classes.VideoCLS;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths carry no leading slash, so each one resolves under the path of the base URL the Retrofit
 * instance was built with rather than replacing it.
 */
public interface GET_POST_SCHOOL {


   @FormUrlEncoded
   @POST("v1/Login.php")
   Call<UserLogin> Login(@Field("phone") String phone, @Field("passcode") String passcode);
   /**
    * The first argument is sent under the key user_name and the second under password, whatever
    * the Java parameter names say, and the reply is read as a Techers object rather than a
    * UserLogin.
    */
   @FormUrlEncoded
   @POST("v1/LoginTecher.php")
   Call<Techers> LoginTecher(@Field("user_name") String phone, @Field("password") String passcode);
   /**
    * Takes only the phone and shares the UserLogin reply type with Login, so one parser handles
    * both responses.
    */
   @FormUrlEncoded
   @POST("v1/NewUser.php")
   Call<UserLogin> NewUser(@Field("phone") String phone);
   /**
    * The int id is form-encoded as its decimal text, e.g. 42 becomes user_id=42 in the body;
    * getStatus posts the same field to another script and returns the same LastLogin type.
    */
   @FormUrlEncoded
   @POST("v1/LastLogin.php")
   Call<LastLogin> LastLogin(@Field("user_id") int user_id);
   /**
    * A GET with one query value, e.g. parent_id 7 requests v1/getStudentList.php?parent_id=7, and
    * the JSON array is read into a List of Student.
    */
   @GET("v1/getStudentList.php")
   Call<List<Student>> getStudentList(@Query("parent_id") int parent_id);
   @GET("v1/getEducationTips.php")
   Call<List<EducationTipsCLS>> getEdiction(@Query("school_id") int school_id);
   /**
    * Unlike the list calls around it, this one posts its id and expects a single object back, not
    * an array.
    */
   @FormUrlEncoded
   @POST("v1/getSingleStudentInfo.php")
   Call<SingleStudentCLS> getSingleStudentInfo(@Field("student_id") int student_id);
   /**
    * The blank line between the annotation and the declaration has no effect, since annotations
    * bind to the next declaration.
    */
   @GET("v1/getSubjectDoc.php")

   Call<List<DocumentCLS>> getSubjectDoc(@Query("class_id") int class_id);
     /**
      * Takes no arguments, so every call requests the same fixed URL.
      */
     @GET("v1/getGalleryCat.php")
    Call<List<GalleryCatCLS>> getGalleryCat();
    /**
     * Query parameters are appended in declaration order, e.g. (3, 5) gives
     * ?school_id=3&gallery_cat_id=5.
     */
    @GET("v1/getGalleryList.php")
    Call<List<GalleryListCLS>> getGalleryList(@Query("school_id") int school_id,
                                              @Query("gallery_cat_id") int gallery_cat_id);
    /**
     * Shares its query keys with getHomework below; the two differ only in script and element
     * type.
     */
    @GET("v1/getTaskes.php")
    Call<List<TaskesCLS>> getTaskes(@Query("day_id") int day_id,
                                    @Query("class_id") int class_id);
   @GET("v1/getHomework.php")
   Call<List<HomeworkCLS>> getHomework(@Query("day_id") int day_id,
                                       @Query("class_id") int class_id);
   /**
    * Exam schedules are looked up by branch and grade, unlike the class-based lookups above.
    */
   @GET("v1/getExamSchedule.php")
   Call<List<ExamScheduleCLS>> getExamSchedule(@Query("branch_id") int branch_id,
                                               @Query("grade_id") int grade_id);

   @GET("v1/getBranches.php")
   Call<List<Branches>> getBranches(@Query("school_id") int school_id);

   @GET("v1/getGrade.php")
   Call<List<Grade>> getGrade(@Query("school_id") int school_id);

   /**
    * Posts the school id as a form field and expects one ClassRoom object in reply.
    */
   @FormUrlEncoded
   @POST("v1/getClassInof.php")
   Call<ClassRoom> GetClassIfo(@Field("school_id") int school_id);

   @GET("v1/getCalendar.php")
   Call<List<CalendarClass>> getCalendar();

   /**
    * The second argument is a String sent under the key classid, without the underscore used in
    * the Java name, and goes into the URL as given after percent-encoding.
    */
   @GET("v1/getTeacher_Subject.php")
   Call<List<Subject>> getTeacher_Subject(@Query("school_id") int school_id,
                                         @Query("classid") String class_id);

   /**
    * Grade is an int here but a String in getStudentForAttendanceEdit below; both end up as text
    * in the query, so either form reaches the server the same way.
    */
   @GET("v1/getStudentForAttendance.php")
   Call<List<Students>> getStudentForAttendance(@Query("school_id") int school_id,
                                               @Query("grade_id") int grade_id);

   @GET("v1/selectSubject.php")
   Call<List<SelectSubjectCLS>> selectGradeSubject(@Query("class_id") int class_id );

   /**
    * Takes five query values, three of them Strings passed through as given, e.g. a testdate
    * string is percent-encoded into the URL exactly as the caller formatted it.
    */
   @GET("v1/getStudentForAttendanceEdit.php")
   Call<List<AttendanceCLS>> getStudentForAttendanceEdit(@Query("subject_name") String subject_name,
                                                @Query("grade_id") String grade_id,
                                                @Query("testdate") String testdate,
                                                 @Query("register_id") int register_id,
                                                 @Query("school_id") int school_id);

   @GET("v1/history_attendance.php")
   Call<List<Attend_History>> history_attendance(@Query("register_id") int register_id,
                                                 @Query("school_id") int school_id);

   @GET("v1/getAttendance.php")
   Call<List<AttendanceCLS>> getAttendance(@Query("student_id") int student_id);

   /**
    * Although it is a GET, the script name marks it as the call that sets attendance for all
    * listed students; the reply is typed as the resulting attendance list.
    */
   @GET("v1/setAllStudentAttend.php")
   Call<List<AttendanceCLS>> allStudentAttend(@Query("date") String date,
                                              @Query("grade_id") String grade_id,
                                              @Query("subject_name") String subject_name,
                                              @Query("register_id") int register_id,
                                              @Query("school_id") int school_id);

   @FormUrlEncoded
   @POST("v1/getSchoolInfo.php")
   Call<School_info> getSchoolInfo(@Field("school_id") int school_id );

   /**
    * Records attendance for one student through query values; delete_attendance below takes the
    * identical parameter list and reply type, so the two are called the same way with a different
    * path.
    */
   @GET("v1/send_attendance.php")
   Call<List<Students>> send_attendance(@Query("date") String date,
                                        @Query("grade_id") int grade_id,
                                        @Query("student_id") int student_id,
                                        @Query("register_id") int register_id,
                                        @Query("school_id") int school_id);

   /**
    * The boolean is written as the text true or false, e.g. attend=false&testdate=..., followed by
    * the remaining ids in declaration order.
    */
   @GET("v1/send_attendanceEdit.php")
   Call<List<AttendanceCLS>> send_attendanceEdit(@Query("attend") boolean attend,
                                        @Query("testdate") String testdate,
                                        @Query("subject_id") int subject_id,
                                        @Query("student_id") int student_id,
                                        @Query("register_id") int register_id,
                                        @Query("school_id") int school_id);

   /**
    * Mirrors send_attendance parameter for parameter, so a caller can undo a mark by repeating the
    * same arguments against this path.
    */
   @GET("v1/delete_attendance.php")
   Call<List<Students>> delete_attendance(@Query("date") String date,
                                        @Query("grade_id") int grade_id,
                                        @Query("student_id") int student_id,
                                        @Query("register_id") int register_id,
                                        @Query("school_id") int school_id);

   @GET("v1/getDays.php")
   Call<List<Days>> getDays(@Query("school_id") int school_id);


   @GET("v1/getDaySchedule.php")
   Call<List<ScheduleCLS>> getDaySchedule(@Query("class_id") int class_id,
                                          @Query("day_id") int day_id);



   /**
    * Grade and day are Strings here while getDaySchedule above takes int ids, though both return
    * ScheduleCLS lists.
    */
   @GET("v1/getTeacherSchedual.php")
   Call<List<ScheduleCLS>> getTeacher_Schedule(@Query("grade_id") String grade_id,
                                               @Query("day_id") String day_id,
                                               @Query("school_id") int school_id);

   /**
    * Both ids go in the query; getReportsKgs below takes only the class id yet returns the same
    * ReportsCLS type.
    */
   @GET("v1/getReports.php")
   Call<List<ReportsCLS>> getReports( @Query("class_id") int class_id,
                                      @Query("student_id") int student_id);
   @GET("v1/getReportsKgs.php")
   Call<List<ReportsCLS>> getReportsKgs( @Query("class_id") int class_id);

   @GET("v1/getReportDetails.php")
   Call<List<ReportDetailsCLS>> getReportDetails( @Query("report_id") int report_id,
                                                  @Query("class_id") int class_id,
                                                  @Query("student_id") int student_id);

   /**
    * Kindergarten report details are keyed by report and student only, with no class id, unlike
    * getReportDetails above.
    */
   @GET("v1/getReportKgsDetails.php")
   Call<List<ReportKgsDetailsCLS>> getReportKgsDetails( @Query("report_id") int report_id,
                                                  @Query("student_id") int student_id);
   @GET("v1/getDayExperience.php")
   Call<List<ExperienceCLS>> getDayExperience(@Query("class_id") int class_id,
                                              @Query("day_id") int day_id);

   @GET("v1/getFeesDetails.php")
   Call<List<StudyFeesClass>> getFeesDetails(@Query("register_id") int register_id);

   @GET("v1/getStudyFees.php")
   Call<List<StudyFeesClass>> getStudyfees(@Query("parent_id") int parent_id);

   @GET("v1/getEvent.php")
   Call<List<EventCLS>> getEvent(@Query("school_id") int school_id);

   /**
    * Four int ids are sent in declaration order, e.g. (1, 2, 3, 4) gives
    * ?quiz_id=1&grade_id=2&subject_id=3&student_id=4.
    */
   @GET("v1/getOnlineLessons.php")
   Call<List<OnlineLessonsCLS>> getOnlineLessons(@Query("quiz_id") int quiz_id,  @Query("grade_id") int grade_id,
                                                @Query("subject_id") int subject_id,@Query("student_id") int student_id);


   @GET("v1/getPreviousOnlineLessons.php")
   Call<List<PreviousLessonsCLS>> getPreviousLessons(@Query("student_id") int student_id,
                                                     @Query("subject_id") int subject_id );

   @GET("v1/getOnlineTask.php")
   Call<List<OnlineTaskCLS>> getOnlineTask(@Query("id") int id);


   @GET("v1/getOnlineAnswer.php")
   Call<List<OnlineAnswerCLS>> getOnlineAnswer(@Query("question_id") int question_id);


   @GET("v1/getBestPupilsList.php")
   Call<List<BestPupilsCLS>> getBestPupilsList(@Query("quiz_id") int quiz_id,
                                               @Query("student_id") int student_id, @Query("grade_id") int grade_id,
                                               @Query("subject_id") int subject_id);


   /**
    * Sends one chosen answer per request together with its question, student and subject, and
    * reads back a single OnlineResultCLS object.
    */
   @GET("v1/getOnlineResult.php")
   Call<OnlineResultCLS> getOnlineResult(@Query("student_id") int student_id,
                                                     @Query("subject_id") int subject_id,
                                                     @Query("question_id") int question_id,
                                                     @Query("answer_id") int answer_id);

   /**
    * Returns the same OnlineResultCLS type as getOnlineResult; the title string is percent-encoded
    * into the query.
    */
   @GET("v1/checkIfLessonComplete.php")
   Call<OnlineResultCLS> checkIfLessonComplete(@Query("student_id") int student_id,
                                               @Query("subject_id") int subject_id,
                                               @Query("quiz_id") int quiz_id,
                                               @Query("title") String title);



   @GET("v1/getDownloadDoc.php")
   Call<List<DownloadDocCLS>> getDownloadDoc( @Query("class_id") int class_id,
                                              @Query("subject_id") int subject_id);

   @GET("v1/getKgsDoc.php")
   Call<List<DocumentKgsCLS>> getKgsDoc(@Query("class_id") int class_id);

   /**
    * The day is passed as a String and the completed counterpart below takes the same three
    * values, but this one returns TaskesCLS while that one returns Task.
    */
   @GET("v1/getTasksNotCompletedTeach.php")
   Call<List<TaskesCLS>> getNotCompletTaskTeach(@Query("day") String day, @Query("register_id") int register_id,
                                                @Query("school_id") int school_id);

   @GET("v1/getTasksCompletedTeach.php")
   Call<List<Task>> getCompletTaskTeach(@Query("day") String day,
                                        @Query("register_id") int register_id,
                                        @Query("school_id") int school_id);


   /**
    * Although named for tasks, it requests getSubjectRate.php with school and student ids and
    * returns a Task list.
    */
   @GET("v1/getSubjectRate.php")
   Call<List<Task>>getTaskComplet(@Query("school_id") int school_id,
                                  @Query("rate_student_id") int rate_student_id);

    /**
     * The three rating-list calls share the Rate reply type; the two that follow add a teacher_id
     * between grade and school.
     */
    @GET("v1/getStudentForRate.php")
    Call<List<Rate>>getStudentForRate(@Query("task_id") String task_id,
                                      @Query("grade_id") String grade_id,
                                      @Query("school_id") int school_id);


    @GET("v1/allStudentRate.php")
    Call<List<Rate>>allStudentRate(@Query("task_id") String task_id,
                                      @Query("grade_id") String grade_id,
                                      @Query("teacher_id") int teacher_id,
                                      @Query("school_id") int school_id);

    @GET("v1/allStudentRateEdit.php")
    Call<List<Rate>>allStudentRateEdit(@Query("task_id") String task_id,
                                      @Query("grade_id") String grade_id,
                                      @Query("teacher_id") int teacher_id,
                                      @Query("school_id") int school_id);

    /**
     * The float rate becomes text through its string form, e.g. 4.5f gives rate=4.5, ahead of the
     * three ids.
     */
    @GET("v1/sendRate.php")
    Call<List<Rate>>send_rate(@Query("rate") float rate,
                                       @Query("task_id") int task_id,
                                      @Query("student_id") int student_id,
                                      @Query("teacher_id") int teacher_id,
                                       @Query("school_id") int school_id);
    @GET("v1/getStar.php")
    Call<List<Star>>getStar(@Query("class_id") int class_id);


   /**
    * The rate argument is a String here, while send_rate takes a float.
    */
   @GET("v1/getRating.php")
   Call<RatingCLS>getRating(@Query("student_id") int student_id,@Query("rate") String rate);

   /**
    * Edits a task with a GET, so title and body go into the URL and long text lengthens it; the
    * reply is typed as a TaskesCLS list.
    */
   @GET("v1/setEditTask.php")
   Call<List<TaskesCLS>> edit_task(@Query("task_id") int task_id,
                             @Query("title") String title,
                             @Query("body") String body,
                             @Query("register_id") int register_id,
                            @Query("school_id") int school_id);


    @GET("v1/setDeleteTask.php")
    Call<List<TaskesCLS>> delete_task(@Query("task_id") int task_id,
                                     @Query("register_id") int register_id,
                                     @Query("school_id") int school_id);

    /**
     * Takes eight query values: names of grade and subject as Strings rather than ids, start and
     * end as caller-formatted strings, then the register and school ids.
     */
    @GET("v1/addNewTask.php")
    Call<List<TaskesCLS>> addNewTask(@Query("grade_name") String grade_name,
                                     @Query("subject_name") String subject_name,
                                     @Query("title") String title,
                                     @Query("body") String body,
                                     @Query("start") String start,
                                     @Query("end") String end,
                                     @Query("register_id") int register_id,
                                     @Query("school_id") int school_id);

    @GET("v1/getTecherInofrmation.php")
    Call<Techers> getInformationTecher(@Query("staff_id") int staff_id);

   /**
    * Fixed URL with no arguments, unlike the private and class message calls below, which are
    * filtered by id.
    */
   @GET("v1/getPublicMessage.php")
   Call<List<MessagePublicCLS>>getPublicMessage();

   @GET("v1/getPrivateMessage.php")
   Call<List<MessagePrivateCLS>>getPrivateMessage(@Query("school_id") int school_id,
                                                  @Query("user_id") int user_id);

   @GET("v1/getClassMessage.php")
   Call<List<MessagePrivateCLS>>getClassMessage(@Query("class_id") int class_id);
   /**
    * Posts the same user_id field as LastLogin and reads the same LastLogin type back.
    */
   @FormUrlEncoded
   @POST("v1/getStatus.php")
   Call<LastLogin> getStatus(@Field("user_id") int user_id);


   /**
    * The query key is spelled eduction_tips_id, and the server receives that exact key.
    */
   @GET("v1/UpdateView.php")
   Call<UpdateView> UpdateVeiw(@Query("eduction_tips_id") int eduction_tips_id,
                               @Query("view") int view);


    /**
     * Title and body go in the URL query, each percent-encoded, followed by the user and school
     * ids.
     */
    @GET("v1/sendSuggestion.php")
    Call<SuggestionCLS> sendSuggestion(@Query("title") String title,
                               @Query("body") String body, @Query("user_id") int user_id,
                               @Query("school_id") int school_id);


    @GET("v1/getVideo.php")
    Call<List<VideoCLS>>getVideo();

    @GET("v1/selectLessonkgs.php")
    Call<List<SelectLessonKgsCLS>> selectlessonkgs(@Query("grade_id") int grade_id);



   /**
    * The schoolid argument is sent under the key school_id and returns one EducationTipsCLS, where
    * getEdiction returns a list.
    */
   @GET("v1/getLastEducationTips.php")
   Call<EducationTipsCLS> getLastEdiction(@Query("school_id") int schoolid);


   /**
    * Both values are posted as form fields and the reply is a UserLogin, the same type Login
    * returns.
    */
   @FormUrlEncoded
   @POST("v1/ForgetPasscode.php")
   Call<UserLogin> ForgetPasscode(@Field("user_name") String user_name,
                                 @Field("phone") String phone);
    /**
     * Teacher counterpart of ForgetPasscode, with the same two fields but a Techers reply.
     */
    @FormUrlEncoded
    @POST("v1/ForgetPasswordTeacher.php")
    Call<Techers> ForgetPasswordTeacher(@Field("user_name") String user_name,
                                  @Field("phone") String phone);


   /**
    * Posts token, user id, passcode and name as form fields in the body, so none of them appears
    * in the URL.
    */
   @FormUrlEncoded
   @POST("v1/UpdateToken.php")
   Call<UpdateToken> UpdateToken(@Field("token") String token,
                                 @Field("user_id") int user_id,
                                 @Field("passcode") String passcode,
                                 @Field("name") String name );

   /**
    * Same four fields as UpdateToken plus device_id, with the same UpdateToken reply type, so one
    * response handler serves both calls.
    */
   @FormUrlEncoded
   @POST("v1/insertDeviceId.php")
   Call<UpdateToken> insertDeviceId(@Field("token") String token,
                                 @Field("user_id") int user_id,
                                 @Field("passcode") String passcode,
                                 @Field("name") String name,
                                    @Field("device_id") String device_id
                                    );

}
