/*
 * Reaches each detail screen either by walking from a student screen with SingleStudentKgTest's
 * openKg, list and tap helpers, or by starting it directly with one intent extra. It then checks
 * the rows, the dialog texts or the URI that the screen's player holds. Lesson extras carry only a
 * file name, and the expected URI is PlayerActivity.LESSONS_URL followed by that name. The last
 * test drives the activity lifecycle to show that the player is detached on stop.
 */
package com.cynonia.schools.Acitvities;

import static com.cynonia.schools.Acitvities.SingleStudentKgTest.list;
import static com.cynonia.schools.Acitvities.SingleStudentKgTest.openKg;
import static com.cynonia.schools.Acitvities.SingleStudentKgTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.R;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ReportDetails, ReportKgsDetails, Homework and the player screens. */
public class DetailScreensTest extends AppTest {

    /** The URI of the media item the screen's player holds. */
    private static Uri playing(PlayerActivity screen) {
        // Fails with a NullPointerException if the view's player is null, as it is after stop.
        PlayerView view = screen.findViewById(R.id.player_view);
        return view.getPlayer().getCurrentMediaItem().playbackProperties.uri;
    }

    /**
     * Builds an explicit intent with a single string extra, so a screen can start without walking
     * to it.
     */
    private static Intent intent(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    @Test
    public void homeworkShowsTheDayHomeworkAndItsDialog() {
        SingleStudentKg kg = openKg();
        click(kg, R.id.btn_kg_homework);
        tap(list(kg, R.id.recyclerViewer_single_student), 2); // Tuesday
        Homework homework = follow(kg, Homework.class);
        // The heading is the day_homework string, a space, then the tapped day's name, so position
        // 2 must be the day that the server has homework for.
        assertEquals(kg.getString(R.string.day_homework) + " الثلاثاء",
                ((TextView) homework.findViewById(R.id.txt_homework_day_name)).getText().toString());
        RecyclerView rows = rows(homework, R.id.recyclerView_homework);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("العد حتى عشرة", rowText(rows, 0, R.id.tv_title));
        // Tapping the row opens a dialog with the task's title and body, not a new screen.
        tap(rows, 0);
        assertEquals("العد حتى عشرة", dialogText(R.id.txt_task_title_dialog));
        assertEquals("عدّ مع طفلك من 1 إلى 10 باستخدام الأصابع.", dialogText(R.id.txt_task_body_dialog));
    }

    @Test
    public void reportKgsDetailsShowsTheReportFeedback() {
        SingleStudentKg kg = openKg();
        click(kg, R.id.btn_kg_reports);
        tap(list(kg, R.id.reportskgs_list), 0);
        ReportKgsDetails report = follow(kg, ReportKgsDetails.class);
        RecyclerView lines = rows(report, R.id.recyclerView_report_kgs_details);
        // The first report comes back with three feedback lines, and rows 0 and 2 pin both ends of
        // the list.
        assertEquals(3, lines.getAdapter().getItemCount());
        assertEquals("الحروف العربية", rowText(lines, 0, R.id.tv_experience_name));
        assertEquals("ممتاز", rowText(lines, 0, R.id.tv_feedback));
        assertEquals("الألوان", rowText(lines, 2, R.id.tv_experience_name));
        assertEquals("يحتاج إلى متابعة", rowText(lines, 2, R.id.tv_feedback));
    }

    @Test
    public void reportDetailsShowsTheReportLines() {
        Home home = home();
        tap(rows(home, R.id.recyclerViewer_home), 0);
        SingleStudent student = follow(home, SingleStudent.class);
        click(student, R.id.btn_student_reports);
        tap(list(student, R.id.recyclerViewer_single_student), 0);
        ReportDetails report = follow(student, ReportDetails.class);
        RecyclerView lines = rows(report, R.id.recyclerView_report_details);
        assertEquals(4, lines.getAdapter().getItemCount());
        assertEquals("الرياضيات", rowText(lines, 0, R.id.tv_subject_name));
        assertEquals("50", rowText(lines, 0, R.id.tv_fullmark));
        // The degree renders as a double, 42.0, while the full mark renders as the integer 50, so
        // the two columns are formatted differently.
        assertEquals("42.0", rowText(lines, 0, R.id.tv_student_degree));
        assertEquals("اللغة الإنجليزية", rowText(lines, 3, R.id.tv_subject_name));
        assertEquals("47.0", rowText(lines, 3, R.id.tv_student_degree));
    }

    @Test
    public void lessonKgsDetailsPlaysTheTappedLesson() {
        SingleStudentKg kg = openKg();
        click(kg, R.id.btn_kg_lessons);
        // Position 1 of the lessons list carries counting.mp4, which the screen appends to
        // LESSONS_URL.
        tap(list(kg, R.id.recyclerView_select_lessonkgs), 1);
        LessonKgsDetails lesson = follow(kg, LessonKgsDetails.class);
        assertEquals(Uri.parse(PlayerActivity.LESSONS_URL + "counting.mp4"), playing(lesson));
    }

    @Test
    public void lessonDetialsPlaysTheLessonFileOfEitherCaller() {
        // SubjectVideoLessons and AdapterPreviousSubjectVideoLessons put "lessonUri", AdapterOnlineLessons "lesson".
        LessonDetials fromLessons = start(LessonDetials.class, intent(LessonDetials.class, "lessonUri", "decimal_fractions.mp4"));
        assertEquals(Uri.parse(PlayerActivity.LESSONS_URL + "decimal_fractions.mp4"), playing(fromLessons));
        // Both extra keys must produce the same URI, so the screen has to read whichever of the
        // two is present.
        LessonDetials fromOnline = start(LessonDetials.class, intent(LessonDetials.class, "lesson", "decimal_fractions.mp4"));
        assertEquals(Uri.parse(PlayerActivity.LESSONS_URL + "decimal_fractions.mp4"), playing(fromOnline));
    }

    @Test
    public void videoDetialsPlaysTheVideoAndReleasesItOnStop() {
        String url = "http://videos.school.example/school_tour.mp4";
        ActivityController<VideoDetials> screen =
                Robolectric.buildActivity(VideoDetials.class, intent(VideoDetials.class, "videoUri", url)).setup();
        // A full URL in videoUri is played as given, without the LESSONS_URL prefix.
        assertEquals(Uri.parse(url), playing(screen.get()));
        // Pausing and then stopping must release the player and clear it from the view, which
        // getPlayer returning null shows.
        screen.pause().stop();
        assertNull(((PlayerView) screen.get().findViewById(R.id.player_view)).getPlayer());
    }
}
