/*
 * Starts the result screen with a question id and an answer id and reads the message of the error
 * dialog it shows, checking that answer 2 to question 1 is reported as right and answer 1 as
 * wrong. The student and subject are fixed in the static Constants fields first.
 */
package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OnlineResultActivityTest extends AppTest {

    private static String verdict(int questionId, int answerId) {
        // Clears the recorded dialogs, so errorDialog waits for the dialog of this start and
        // cannot return the verdict left by the previous call.
        ShadowDialog.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineResultActivity.class)
                .putExtra("question_id", questionId).putExtra("answer_id", answerId);
        start(OnlineResultActivity.class, intent);
        return errorDialog();
    }

    @Test
    public void showsTheServersVerdictOnTheAnswer() {
        // Constants holds static fields, so these values stay set for both starts below.
        Constants.student_id = 1;
        Constants.subject_id = 1;
        String right = RuntimeEnvironment.getApplication().getString(R.string.correct_answer);
        String wrong = RuntimeEnvironment.getApplication().getString(R.string.wrong_answer);
        // Each call starts a new activity with the same question and a different answer.
        assertEquals(right, verdict(1, 2));
        assertEquals(wrong, verdict(1, 1));
    }
}
