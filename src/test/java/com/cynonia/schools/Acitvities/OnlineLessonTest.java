package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Student 1's online lessons: maths has one lesson whose quiz has two questions. */
public class OnlineLessonTest extends AppTest {

    /**
     * Student 1's online lessons section, then maths (the first subject, the one with a lesson).
     * The screen's own icons and button are reached through its fields: each lesson row carries
     * views with the same ids (img_task, btn_finishlesson, ...) that do nothing, and findViewById
     * finds those first.
     */
    private static ActivityController<SubjectVideoLessons> openMathsLessons() {
        SingleStudent student = SingleStudentTest.openStudent();
        click(student, R.id.btn_student_online_lessons);
        await(() -> student.findViewById(R.id.recyclerView_select_subject));
        RecyclerView subjects = rows(student, R.id.recyclerView_select_subject);
        assertEquals(4, subjects.getAdapter().getItemCount());
        assertEquals("1", rowText(subjects, 0, R.id.tv_lessons_count));
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(SubjectVideoLessons.class,
                await(() -> shadowOf(student).getNextStartedActivity())).setup();
    }

    /** From the question list: opens the question, taps the answer and waits for the answer screen to close. */
    private static OnlineAnswerActivity answer(OnlineTaskActivity questions, int question, int answer) {
        rows(questions, R.id.recyclerView_online_task_list).findViewHolderForAdapterPosition(question)
                .itemView.findViewById(R.id.ly_forward).performClick();
        OnlineAnswerActivity screen = follow(questions, OnlineAnswerActivity.class);
        rows(screen, R.id.recyclerView_online_answer_list).findViewHolderForAdapterPosition(answer)
                .itemView.findViewById(R.id.radioButton_answer).performClick();
        await(screen::isFinishing);
        return screen;
    }

    private static RecyclerView bestPupils(SubjectVideoLessons lesson) {
        lesson.best_pupils.performClick();
        return rows(follow(lesson, BestPupils.class), R.id.recyclerView_best_pupils_list);
    }

    @Test
    public void quizAnsweredRightThenFinishShowsCongratulationsAndCounts() {
        ActivityController<SubjectVideoLessons> controller = openMathsLessons();
        SubjectVideoLessons lesson = controller.get();
        String title = server.table("lessons").get(0).getAsJsonObject().get("title").getAsString();
        assertEquals(title, rowText(rows(lesson, R.id.recyclerView_subject_lesson_list), 0, R.id.title));
        RecyclerView best = bestPupils(lesson);
        assertEquals(1, best.getAdapter().getItemCount()); // only student 3 has finished it
        assertEquals(student(2), rowText(best, 0, R.id.tv_studentname));

        lesson.task.performClick();
        controller.pause().stop();
        OnlineTaskActivity questions = follow(lesson, OnlineTaskActivity.class);
        assertEquals(2, rows(questions, R.id.recyclerView_online_task_list).getAdapter().getItemCount());
        OnlineAnswerActivity first = answer(questions, 0, 1); // 0.75
        answer(follow(first, OnlineTaskActivity.class), 1, 2); // 1/5, the last question: back to the lesson
        controller.restart().resume();
        assertTrue(lesson.finishLesson.isEnabled());

        lesson.finishLesson.performClick();
        assertEquals(lesson.getString(R.string.congratulations), dialogText(R.id.tv_title));
        lesson.previous_lesson.performClick();
        PreviousLessons previous = follow(lesson, PreviousLessons.class);
        assertEquals(title, rowText(rows(previous, R.id.recyclerView_previous_lesson_list), 0, R.id.tv_title));
        best = bestPupils(lesson);
        assertEquals(2, best.getAdapter().getItemCount());
        assertEquals(student(0), rowText(best, 0, R.id.tv_studentname));
    }

    @Test
    public void wrongAnswerIsRecordedAsWrong() {
        SubjectVideoLessons lesson = openMathsLessons().get();
        rows(lesson, R.id.recyclerView_subject_lesson_list);
        lesson.task.performClick();
        OnlineAnswerActivity screen = answer(follow(lesson, OnlineTaskActivity.class), 0, 0); // 0.57

        JsonArray answers = server.table("student_answers");
        JsonObject recorded = answers.get(answers.size() - 1).getAsJsonObject();
        assertEquals(1, recorded.get("student_id").getAsInt());
        assertEquals(1, recorded.get("question_id").getAsInt());
        assertEquals(1, recorded.get("answer_id").getAsInt());
        assertEquals("NO", recorded.get("result").getAsString());
        follow(screen, OnlineTaskActivity.class); // on to the questions, with no verdict shown
    }

    private String student(int index) {
        return server.table("students").get(index).getAsJsonObject().get("student_name").getAsString();
    }
}
