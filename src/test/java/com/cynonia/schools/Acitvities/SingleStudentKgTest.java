/*
 * Drives a KG child's screen, opened from the second row on Home, through its schedule, homework,
 * reports, documents and lessons sections. Each test checks row counts and row texts against the
 * server's fixture data written out as literals. The helpers openKg, tap and list are
 * package-visible statics, which other tests import. Section lists come from fragments that attach
 * after the tap, so list() waits first for the view to exist and then for its rows.
 */
package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;

/** A KG child's screen (student 2, class 3, level 2), reached from Home's child row. */
public class SingleStudentKgTest extends AppTest {

    /** Logs parent 1 in, taps the KG child's row on Home and opens its screen. */
    static SingleStudentKg openKg() {
        Home home = home();
        // Row 1 is the KG child; row 0 on Home leads to the other student screen.
        tap(rows(home, R.id.recyclerViewer_home), 1);
        return follow(home, SingleStudentKg.class);
    }

    /** Taps the row at that position. */
    static void tap(RecyclerView list, int position) {
        // The holder exists only if the row has been laid out, which rows() does; otherwise this
        // throws a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The list with that id once it is in the screen (fragments attach later) and has rows. */
    static RecyclerView list(Activity a, int id) {
        // rows() would fail at once on a missing view, so this waits for the fragment to put the
        // list in the screen.
        await(() -> a.findViewById(id) != null);
        return rows(a, id);
    }

    @Test
    public void headerShowsTheChildAndTheScheduleShowsTheSchoolDays() {
        SingleStudentKg kg = openKg();
        TextView name = kg.findViewById(R.id.tv_single_student_name);
        // The header fills in after its reply; null keeps await waiting while the text is empty,
        // then the text itself is returned.
        assertEquals("يوسف أحمد محمد", await(() -> name.getText().length() > 0 ? name.getText().toString() : null));
        assertEquals("روضة ب", ((TextView) kg.findViewById(R.id.tv_single_student_class)).getText().toString());
        RecyclerView days = list(kg, R.id.recyclerViewer_schedulekg);
        assertEquals(5, days.getAdapter().getItemCount());
        assertEquals("الأحد", rowText(days, 0, R.id.txt_day));
    }

    @Test
    public void aScheduleDayOpensExperienceListWithItsSlots() {
        SingleStudentKg kg = openKg();
        tap(list(kg, R.id.recyclerViewer_schedulekg), 1);
        ExperienceList day = follow(kg, ExperienceList.class);
        // The title is the day_experience string, a space, then the tapped day's name.
        assertEquals(kg.getString(R.string.day_experience) + " الإثنين",
                ((TextView) day.findViewById(R.id.txt_day)).getText().toString());
        RecyclerView slots = rows(day, R.id.recyclerViewer_experience);
        assertEquals(2, slots.getAdapter().getItemCount());
        assertEquals("الألوان", rowText(slots, 0, R.id.tv_experience_name));
        assertEquals("الحصة الأولى", rowText(slots, 0, R.id.tv_arrange));
        assertEquals("الحيوانات", rowText(slots, 1, R.id.tv_experience_name));
        assertEquals("الحصة الثانية", rowText(slots, 1, R.id.tv_arrange));
    }

    @Test
    public void aHomeworkDayWithoutHomeworkShowsNoNewTaskes() {
        SingleStudentKg kg = openKg();
        click(kg, R.id.btn_kg_homework);
        RecyclerView days = list(kg, R.id.recyclerViewer_single_student);
        assertEquals(5, days.getAdapter().getItemCount());
        tap(days, 1); // Monday: no homework for class 3
        // No screen is started for a day without homework; the dialog is the only result.
        assertEquals(kg.getString(R.string.no_new_taskes), errorDialog());
        assertNull(shadowOf(kg).getNextStartedActivity());
    }

    @Test
    public void reportsShowTheClassKgReports() {
        SingleStudentKg kg = openKg();
        click(kg, R.id.btn_kg_reports);
        RecyclerView reports = list(kg, R.id.reportskgs_list);
        assertEquals(2, reports.getAdapter().getItemCount());
        assertEquals("تقييم شهر أكتوبر", rowText(reports, 0, R.id.tv_report_name));
        assertEquals("2024-11-30", rowText(reports, 1, R.id.tv_report_created));
    }

    @Test
    public void aDocumentTapRequestsItsDownload() {
        SingleStudentKg kg = openKg();
        click(kg, R.id.btn_kg_documents);
        RecyclerView docs = list(kg, R.id.recyclerViewer_single_student);
        assertEquals(2, docs.getAdapter().getItemCount());
        assertEquals("كتاب التلوين", rowText(docs, 1, R.id.tv_document_name));
        // The tap goes to the ly_doc view inside the row, not to the row itself.
        docs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ly_doc).performClick();
        // The shadow download manager records each enqueued request, so exactly one means the tap
        // enqueued a single download.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) kg.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://files.school.example/api/img_doc_kgs/coloring_book.pdf",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void lessonsShowTheGradeKgLessons() {
        SingleStudentKg kg = openKg();
        click(kg, R.id.btn_kg_lessons);
        RecyclerView lessons = list(kg, R.id.recyclerView_select_lessonkgs);
        // Two lessons are shown for the child's grade, with the title of the first and the date of
        // the second checked.
        assertEquals(2, lessons.getAdapter().getItemCount());
        assertEquals("نتعلم الحروف بالغناء", rowText(lessons, 0, R.id.tv_title));
        assertEquals("2024-10-12", rowText(lessons, 1, R.id.tv_lesson_date));
    }
}
