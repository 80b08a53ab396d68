/*
 * Drives student 1's screen, opened from Home's first row, through its schedule, task days, list
 * sections, reports, documents and downloads. Most expected values are read from the server's
 * fixture tables with text(table, index, column), so they follow that data rather than fixed
 * strings. All sections share one list view, so section() remembers the adapter before the tap and
 * waits for a different one before reading rows. This keeps a check from seeing the previous
 * section's rows.
 */
package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;

/** Student 1 (level 5) reached from Home's first row, and the screens its sections lead to. */
public class SingleStudentTest extends AppTest {

    /** Home, then a tap on student 1's row. */
    static SingleStudent openStudent() {
        Home home = home();
        // Row 0 on Home is student 1.
        rows(home, R.id.recyclerViewer_home).findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(home, SingleStudent.class);
    }

    /** Taps a section's button and waits for its rows in the student's list. */
    private static RecyclerView section(SingleStudent student, int button) {
        // The list must already be in the screen, or the wait below throws on a null view.
        RecyclerView list = student.findViewById(R.id.recyclerViewer_single_student);
        RecyclerView.Adapter<?> before = list.getAdapter();
        click(student, button);
        // Compares adapter instances, so a new section is seen even if it has the same row count
        // as the old one.
        await(() -> list.getAdapter() != before);
        return rows(student, R.id.recyclerViewer_single_student);
    }

    private static void tap(RecyclerView list, int position, int id) {
        // Clicks a view inside the row, for rows whose click is handled by a child view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private JsonObject row(String table, int index) {
        // An index past the table's end throws, failing the test.
        return server.table(table).get(index).getAsJsonObject();
    }

    private String text(String table, int index, String column) {
        return row(table, index).get(column).getAsString();
    }

    @Test
    public void headerAndScheduleDayLeadToSubjectListSlots() {
        SingleStudent student = openStudent();
        String name = text("students", 0, "student_name");
        // The header name arrives with a reply, so this waits until it equals the first student's
        // name.
        await(() -> name.equals(((TextView) student.findViewById(R.id.tv_single_student_name)).getText().toString()));
        assertEquals(text("classes", 0, "name"), ((TextView) student.findViewById(R.id.tv_single_student_class)).getText().toString());

        RecyclerView days = rows(student, R.id.recyclerViewer_schedule);
        assertEquals(5, days.getAdapter().getItemCount());
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        SubjectList subjects = follow(student, SubjectList.class);
        // The first day shows three slots; the third slot is the fourth subject in the third
        // period.
        RecyclerView slots = rows(subjects, R.id.recyclerViewer_subject);
        assertEquals(3, slots.getAdapter().getItemCount());
        assertEquals(text("subjects", 3, "subject_name"), rowText(slots, 2, R.id.tv_subject_name));
        assertEquals(text("periods", 2, "arrange_ar"), rowText(slots, 2, R.id.tv_arrange));
    }

    @Test
    public void taskDayLeadsToTaskesRowsAndAnEmptyDayToNoNewTaskes() {
        SingleStudent student = openStudent();
        RecyclerView days = section(student, R.id.btn_student_taskes);
        // The first task day opens Taskes with two tasks; the second task's row opens a dialog
        // with its body.
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Taskes taskes = follow(student, Taskes.class);
        RecyclerView tasks = rows(taskes, R.id.recyclerViewer_task_list);
        assertEquals(2, tasks.getAdapter().getItemCount());
        assertEquals(text("tasks", 1, "title"), rowText(tasks, 1, R.id.tv_title));
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(text("tasks", 1, "body"), dialogText(R.id.txt_task_body_dialog));

        // The third day has no tasks, so only the no_new_taskes dialog shows.
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(student.getString(R.string.no_new_taskes), errorDialog());
    }

    @Test
    public void listSectionsShowThisChildsRows() {
        SingleStudent student = openStudent();

        RecyclerView reports = section(student, R.id.btn_student_reports);
        assertEquals(2, reports.getAdapter().getItemCount());
        assertEquals(text("reports", 1, "name"), rowText(reports, 1, R.id.tv_report_name));
        assertEquals("172.0", rowText(reports, 0, R.id.tv_total)); // 42 + 45 + 38 + 47 of 200

        RecyclerView attendance = section(student, R.id.btn_student_attendance);
        assertEquals(3, attendance.getAdapter().getItemCount());
        // The first attendance row shows the third absence row, so the list order differs from the
        // table order.
        assertEquals(text("absences", 2, "attend_date"), rowText(attendance, 0, R.id.txt_absent_date));
        attendance.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(text("absences", 2, "reason"), dialogText(R.id.txt_message_dialog_details));

        // Each section call waits for its own adapter, so one student screen can check all five
        // sections in turn.
        RecyclerView exams = section(student, R.id.btn_student_exams);
        assertEquals(3, exams.getAdapter().getItemCount());
        assertEquals(text("subjects", 2, "subject_name"), rowText(exams, 2, R.id.txt_exam_subject));
        assertEquals(text("exams", 2, "exam_day"), rowText(exams, 2, R.id.txt_exam_date));

        RecyclerView stars = section(student, R.id.btn_student_stars);
        assertEquals(2, stars.getAdapter().getItemCount());
        assertEquals(text("students", 2, "student_name"), rowText(stars, 1, R.id.tv_star_name));

        RecyclerView ratings = section(student, R.id.btn_student_task_ratings);
        assertEquals(3, ratings.getAdapter().getItemCount());
        assertEquals(text("tasks", 2, "title"), rowText(ratings, 2, R.id.txt_task_name));
    }

    @Test
    public void reportLeadsToReportDetailsLines() {
        SingleStudent student = openStudent();
        RecyclerView reports = section(student, R.id.btn_student_reports);
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        ReportDetails details = follow(student, ReportDetails.class);
        RecyclerView lines = rows(details, R.id.recyclerView_report_details);
        assertEquals(4, lines.getAdapter().getItemCount());
        assertEquals(text("subjects", 3, "subject_name"), rowText(lines, 3, R.id.tv_subject_name));
        // The degree is shown with one decimal place, like the report total.
        assertEquals("47.0", rowText(lines, 3, R.id.tv_student_degree));
    }

    @Test
    public void documentsLeadToDownloadDocAndADownloadRequest() {
        SingleStudent student = openStudent();
        RecyclerView subjects = section(student, R.id.btn_student_documents);
        assertEquals(4, subjects.getAdapter().getItemCount());
        // The first subject's count matches the two files its DownloadDoc list then shows.
        assertEquals("2", rowText(subjects, 0, R.id.tv_found));
        tap(subjects, 0, R.id.ly_subject_doc);

        DownloadDoc docs = follow(student, DownloadDoc.class);
        RecyclerView files = rows(docs, R.id.recyclerViewer_docs);
        assertEquals(2, files.getAdapter().getItemCount());
        assertEquals(text("documents", 1, "document_name"), rowText(files, 1, R.id.tv_document_name));
        tap(files, 1, R.id.ly_download);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) docs.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        String uri = shadowOf(downloads.getRequest(0)).getUri().toString();
        // Only the end of the URI is checked; its message is the URI itself, so a mismatch shows
        // the actual value.
        assertTrue(uri, uri.endsWith("/" + text("documents", 1, "document_url")));
    }
}
