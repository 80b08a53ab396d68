/*
 * Lists the online video lessons for one subject and offers buttons for fullscreen, the task,
 * previous lessons, best pupils and finishing the lesson. onCreate takes subject_id and quiz_id
 * from the intent, publishes subject_id to the static Constants, sets the finish button from
 * Constants.setFinishButtonActive and loads the lessons into AdapterSubjectVideoLessons. The click
 * handlers read lesson_url, quiz_id, student_id and title from Constants rather than from this
 * activity's fields. Finishing asks the server whether the lesson is complete, shows a result
 * dialog, then resets the flag and relaunches this activity with quiz_id 0.
 */
package com.cynonia.schools.Acitvities;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterSubjectVideoLessons;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.OnlineLessonsCLS;
import com.cynonia.schools.Classes.OnlineResultCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectVideoLessons extends AppCompatActivity implements View.OnClickListener{

    /**
     * Both come from the launching intent's extras; quiz_id is used only for the lesson-list
     * request.
     */
    int subject_id;
    int quiz_id;
    private GET_POST_SCHOOL apiInterface;
    ImageView fullscreen;
    ImageView task;
    ImageView previous_lesson;
    ImageView best_pupils;
    Button finishLesson;
    private List<OnlineLessonsCLS> contacts;
    RecyclerView recyclerView;
    AdapterSubjectVideoLessons adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_video_lesson);
        Intent intent = getIntent();
        subject_id = intent.getExtras().getInt("subject_id");
        quiz_id = intent.getExtras().getInt("quiz_id");
        // Published statically so checkIfLessonComplete and the relaunch in
        // showCompleteLessonResult can read it through Constants.
        Constants.subject_id = subject_id;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_subject_lesson_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must run before the finish-button block and the listener registration below, since both
        // dereference the views it assigns.
        defindElement();

        // Only the values 1 and 0 are handled; any other value leaves the button as the layout
        // defines it.
        if(Constants.setFinishButtonActive == 1) {
            finishLesson.setEnabled(true);
            finishLesson.setBackgroundResource(R.drawable.default_primary_button);
        }else if(Constants.setFinishButtonActive == 0) {
            finishLesson.setEnabled(false);
            finishLesson.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }

        fullscreen.setOnClickListener(this);
        task.setOnClickListener(this);
        previous_lesson.setOnClickListener(this);
        best_pupils.setOnClickListener(this);
        finishLesson.setOnClickListener(this);

        subjectVideoLessonList();

    }

    private void defindElement() {
        fullscreen = (ImageView) findViewById(R.id.img_fullscreen);
        task = (ImageView) findViewById(R.id.img_task);
        previous_lesson = (ImageView) findViewById(R.id.img_previous_lesson);
        best_pupils = (ImageView) findViewById(R.id.img_best_pupils);
        finishLesson = (Button) findViewById(R.id.btn_finishlesson);

    }

    private void subjectVideoLessonList() {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // The request combines the extra's quiz_id and subject_id with the grade and student ids
        // held in Constants.
        Call<List<OnlineLessonsCLS>> call = apiInterface.getOnlineLessons(quiz_id, Constants.grade_id, subject_id, Constants.student_id);
        call.enqueue(new Callback<List<OnlineLessonsCLS>>() {

            @Override
            public void onResponse(Call<List<OnlineLessonsCLS>> call, Response<List<OnlineLessonsCLS>> response) {

                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                } else if(response.body().size() == 0) {
                    TextView noVideos = (TextView) findViewById(R.id.tv_noVideos);
                    noVideos.setVisibility(View.VISIBLE);
                    task.setEnabled(false);
                    fullscreen.setEnabled(false);
                }else {
                    contacts = response.body();
                    adapter = new AdapterSubjectVideoLessons(contacts, SubjectVideoLessons.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<OnlineLessonsCLS>> call, Throwable t) {
                // No loading dialog exists here, so the only sign of failure is a toast showing
                // the throwable's toString().
                Toast.makeText(SubjectVideoLessons.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike SubjectList, OK here only dismisses, so the activity stays open after an error.
     */
    public void showErrorDialog(String message){
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        TextView errorMessage = (TextView) dialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(message);
        Button btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id. The fullscreen and task cases pass Constants.lesson_url and
        // Constants.quiz_id, not the quiz_id field from this activity's extras.
        switch (v.getId()) {
            case R.id.img_fullscreen:
                openDetailsActivity(Constants.lesson_url);
                break;
            case R.id.img_task:
                openTaskActivity(Constants.quiz_id);
                break;
            case R.id.img_previous_lesson:
                openPreviousLessonsActivity();
                break;
            case R.id.img_best_pupils:
                openBestPupilsActivity();
                break;
            case R.id.btn_finishlesson:
                // All four arguments come from Constants, so they must have been set before the
                // button is tapped.
                checkIfLessonComplete(Constants.student_id, Constants.subject_id,
                        Constants.quiz_id, Constants.title);
                break;
        }
    }

    private void openPreviousLessonsActivity() {
        Intent intent = new Intent(this, PreviousLessons.class);
        startActivity(intent);
    }
    private void openBestPupilsActivity() {
        Intent intent = new Intent(this, BestPupils.class);
        startActivity(intent);
    }

    private void openDetailsActivity(String url) {
        Intent intent = new Intent(this, LessonDetials.class);
        // LessonDetials must read the URL under the key "lessonUri".
        intent.putExtra("lessonUri", url);
        startActivity(intent);
    }

    private void openTaskActivity(int quiz_id) {
        Intent intent = new Intent(this, OnlineTaskActivity.class);
        intent.putExtra("quiz_id", quiz_id);
        startActivity(intent);
    }

    /**
     * A null body only shows a toast. A message equal to "OK" maps to "ok", and any other message,
     * including null (the literal comes first in equals), maps to "no".
     */
    private void checkIfLessonComplete(int student_id, int subject_id, int quiz_id, String title) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<OnlineResultCLS> call = apiInterface.checkIfLessonComplete(student_id, subject_id, quiz_id, title);
        call.enqueue(new Callback<OnlineResultCLS>() {

            @Override
            public void onResponse(Call<OnlineResultCLS> call, Response<OnlineResultCLS> response) {

                if (response.body() == null) {
                    Toast.makeText(SubjectVideoLessons.this, getString(R.string.cannot_connect_to_server), Toast.LENGTH_SHORT).show();
                } else if("OK".equals(response.body().getMessage())) {
                    showCompleteLessonResult("ok");
                }else {
                    showCompleteLessonResult("no");
                }
            }

            @Override
            public void onFailure(Call<OnlineResultCLS> call, Throwable t) {
                Toast.makeText(SubjectVideoLessons.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The result chooses the dialog's text, colour and image: "ok" shows the congratulations
     * variant and any other string shows the sorry variant.
     */
    public void showCompleteLessonResult(String result){
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.finish_lesson_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);

        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView message = (TextView) dialog.findViewById(R.id.tv_message);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.image);

        if(result.equals("ok")) {
            title.setText(R.string.congratulations);
            title.setTextColor(getResources().getColor(R.color.green));
            message.setText(R.string.congratulation_message);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_happy_student));
        }else {
            title.setText(R.string.sorry);
            title.setTextColor(getResources().getColor(R.color.red));
            message.setText(R.string.sorry_message);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sad_student));
        }

        Button btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches do the same: reset the flag to 0, reuse the launching intent with
                // subject_id from Constants and quiz_id 0, finish, and start it again. The new
                // instance's onCreate then reads flag 0 and shows the finish button disabled and
                // gray, and it requests lessons with quiz_id 0.
                if(result.equals("ok")) {
                    dialog.dismiss();
                    Constants.setFinishButtonActive = 0;
                    Intent intent = getIntent();
                    intent.putExtra("subject_id", Constants.subject_id);
                    intent.putExtra("quiz_id", 0);
                    finish();
                    startActivity(intent);
                }else {
                    dialog.dismiss();
                    Constants.setFinishButtonActive = 0;
                    Intent intent = getIntent();
                    intent.putExtra("subject_id", Constants.subject_id);
                    intent.putExtra("quiz_id", 0);
                    finish();
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // No adapter exists when the lesson list is empty or not loaded yet
        if (adapter != null) {
            adapter.player.pause();
        }
        // Re-reads the shared flag on return, so a value set while this activity was stopped takes
        // effect here.
        if(Constants.setFinishButtonActive == 1) {
            finishLesson.setEnabled(true);
            finishLesson.setBackgroundResource(R.drawable.default_primary_button);
        }else if(Constants.setFinishButtonActive == 0) {
            finishLesson.setEnabled(false);
            finishLesson.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }

    }

    @Override
    public void onBackPressed() {
        // Resetting the flag means the next entry into this screen starts with the finish button
        // disabled.
        Constants.setFinishButtonActive = 0;
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
