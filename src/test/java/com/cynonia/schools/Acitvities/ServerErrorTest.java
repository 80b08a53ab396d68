/*
 * Makes named API calls fail with server.fail, then opens each screen, either directly with
 * hand-built extras or through the user's taps, and checks that it shows the cannot-connect
 * message. Login shows its own credentials message instead. Most screens report through the error
 * dialog, read by error(), which also resets the dialog record so the next check waits for a new
 * dialog. The finish button and the result screen report through a toast instead. The last test
 * leaves sections before their failing replies arrive and then runs the looper, passing if those
 * late replies throw nothing.
 */
package com.cynonia.schools.Acitvities;

import static com.cynonia.schools.Acitvities.SingleStudentKgTest.list;
import static com.cynonia.schools.Acitvities.SingleStudentKgTest.openKg;
import static com.cynonia.schools.Acitvities.SingleStudentKgTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The server answers a screen's request with an error status, so the reply has no body. */
public class ServerErrorTest extends AppTest {

    /**
     * The expected text is resolved from the app's own resources, so it follows the current string
     * value.
     */
    private static final String CANNOT_CONNECT =
            RuntimeEnvironment.getApplication().getString(R.string.cannot_connect_to_server);

    /**
     * The extras are name and value pairs: open(X, "day_name", "...", "day_id", 1) puts one String
     * extra and one int extra. Integer values are unboxed so the int overload of putExtra is
     * chosen; every other value is cast to String, so an odd count or a value of another type
     * throws.
     */
    private static <A extends Activity> A open(Class<A> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return start(screen, intent);
    }

    /** The error dialog's message; the next call waits for a new dialog. */
    private static String error() {
        String text = errorDialog();
        // Without this reset, a later errorDialog call would return this same dialog at once.
        ShadowDialog.reset();
        return text;
    }

    private static String toast() {
        // Returns as soon as the latest toast has text, so an older toast must be cleared first or
        // it is returned instead.
        return await(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void loginShowsItsError() {
        // A failing Login reply is reported as a credentials error, not as a connection error.
        server.fail("Login");
        Login login = login(PHONE, PASSCODE);
        assertEquals(login.getString(R.string.username_or_password_error), error());
    }

    @Test
    public void aFailedTokenUpdateShowsCannotConnectAndStaysOnLogin() {
        // Login itself succeeds here and only the token update fails, so Home must never be
        // started.
        server.fail("UpdateToken");
        Login login = login(PHONE, PASSCODE);
        assertEquals(login.getString(R.string.cannot_connect_to_server), error());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registeringShowsCannotConnect() {
        server.fail("NewUser");
        NewUser newUser = open(NewUser.class);
        type(newUser, R.id.editTextPhone, "0923456789");
        click(newUser, R.id.continueBtn);
        assertEquals(CANNOT_CONNECT, error());
    }

    @Test
    public void schoolScreensShowCannotConnect() {
        // Several calls fail at once, and each screen is checked in turn; login and the Home flow
        // still succeed because their calls are not in the list.
        server.fail("getBranches", "getCalendar", "sendSuggestion");
        Login login = openLogin();
        click(login, R.id.img_branches);
        follow(login, BranchesActivity.class);
        assertEquals(CANNOT_CONNECT, error());
        Home home = home();
        click(home, R.id.btn_home_calendar);
        follow(home, Calendar.class);
        assertEquals(CANNOT_CONNECT, error());
        click(home, R.id.btn_home_suggestion);
        Suggestion suggestion = follow(home, Suggestion.class);
        type(suggestion, R.id.title_suggestion, "الحافلة");
        type(suggestion, R.id.body_suggestion, "تتأخر الحافلة كل صباح.");
        click(suggestion, R.id.saveBtnsuggestion);
        assertEquals(CANNOT_CONNECT, error());
    }

    @Test
    public void studentScreensShowCannotConnect() {
        server.fail("getDaySchedule", "getTaskes", "getDownloadDoc");
        open(SubjectList.class, "day_name", "الأحد", "day_id", 1);
        assertEquals(CANNOT_CONNECT, error());
        open(Taskes.class, "day_name", "الأحد", "day_id", 1);
        assertEquals(CANNOT_CONNECT, error());
        open(DownloadDoc.class, "class_id", 1, "subject_name", "الرياضيات", "subject_id", 1);
        assertEquals(CANNOT_CONNECT, error());
    }

    @Test
    public void onlineLessonScreensShowCannotConnect() {
        server.fail("getOnlineLessons", "checkIfLessonComplete", "getOnlineTask", "getOnlineAnswer",
                "getPreviousOnlineLessons", "getBestPupilsList", "getOnlineResult");
        // The finish button's failure shows as a toast rather than a dialog.
        SubjectVideoLessons lessons = open(SubjectVideoLessons.class, "subject_id", 1, "quiz_id", 1);
        assertEquals(CANNOT_CONNECT, error());
        lessons.finishLesson.performClick();
        assertEquals(CANNOT_CONNECT, toast());
        open(OnlineTaskActivity.class);
        assertEquals(CANNOT_CONNECT, error());
        open(OnlineAnswerActivity.class, "question_id", 1, "question", "٣ + ٤ = ؟", "image_url", "q1.png");
        assertEquals(CANNOT_CONNECT, error());
        open(PreviousLessons.class);
        assertEquals(CANNOT_CONNECT, error());
        open(BestPupils.class);
        assertEquals(CANNOT_CONNECT, error());
        // The finish button's toast has the same text, so without this reset toast() would return
        // it before the result screen reports anything.
        ShadowToast.reset();
        open(OnlineResultActivity.class, "question_id", 1, "answer_id", 2);
        assertEquals(CANNOT_CONNECT, toast());
    }

    @Test
    public void answeringAQuestionShowsCannotConnect() {
        server.fail("getOnlineResult");
        OnlineAnswerActivity screen = open(OnlineAnswerActivity.class,
                "question_id", 1, "question", "٣ + ٤ = ؟", "image_url", "q1.png");
        // Taps the radio button inside the second answer row; the answer request fails after the
        // screen itself has loaded.
        rows(screen, R.id.recyclerView_online_answer_list).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.radioButton_answer).performClick();
        assertEquals(CANNOT_CONNECT, error());
    }

    @Test
    public void tasksAndHomeworkDaysShowCannotConnect() {
        SingleStudent student = SingleStudentTest.openStudent();
        // The failure is set only after the student screen has loaded, so only the task day's
        // request fails.
        server.fail("getTaskes");
        click(student, R.id.btn_student_taskes);
        tap(list(student, R.id.recyclerViewer_single_student), 0);
        assertEquals(CANNOT_CONNECT, error());

        SingleStudentKg kg = openKg();
        // Set after openKg for the same reason; the third day row's homework request is the one
        // that fails.
        server.fail("getHomework");
        click(kg, R.id.btn_kg_homework);
        tap(list(kg, R.id.recyclerViewer_single_student), 2);
        assertEquals(CANNOT_CONNECT, error());
    }

    @Test
    public void theWeekScheduleShowsCannotConnect() {
        // Both screens show the dialog; error() resets between them so the second check waits for
        // its own dialog.
        server.fail("getDays");
        SingleStudentTest.openStudent();
        assertEquals(CANNOT_CONNECT, error());
        openKg();
        assertEquals(CANNOT_CONNECT, error());
    }

    /** Runs the main looper for a while, so that replies still on their way come in. */
    private static void settle() {
        // Runs for a fixed second rather than until a condition, since nothing visible changes
        // when a dropped reply comes in.
        long end = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a section's button and puts its fragment in place at once, before any reply runs. */
    private static void section(FragmentActivity screen, int button) {
        click(screen, button);
        // Commits the fragment replacement now, so the next tap replaces this section before its
        // own reply is handled.
        screen.getSupportFragmentManager().executePendingTransactions();
    }

    /** Each tap replaces the section before its reply comes; the replies then find it gone. */
    @Test
    public void repliesToSectionsLeftBeforehandAreDropped() {
        server.fail("getDays", "getReportsKgs", "selectLessonkgs", "selectSubject");
        SingleStudentKg kg = openKg();
        // Four taps in a row leave three sections behind with requests still pending.
        section(kg, R.id.btn_kg_reports);
        section(kg, R.id.btn_kg_lessons);
        section(kg, R.id.btn_kg_schedule);
        section(kg, R.id.btn_kg_reports);
        // No assertion follows: the test fails only if a late reply throws while the looper runs.
        settle();

        SingleStudent student = SingleStudentTest.openStudent();
        section(student, R.id.btn_student_online_lessons);
        section(student, R.id.btn_student_schedule);
        section(student, R.id.btn_student_online_lessons);
        settle();
    }
}
