/*
 * Fetches the student's previous video lessons for the subject in the shared Constants fields and
 * lists them through AdapterPreviousSubjectVideoLessons. The list is laid out in reverse, starting
 * from the bottom. An empty result reveals a hidden panel whose button closes the screen. A null
 * body shows an error dialog that leaves the activity open, and a failed request shows a toast.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterPreviousSubjectVideoLessons;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.PreviousLessonsCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousLessons extends AppCompatActivity {

    private GET_POST_SCHOOL apiInterface;
    RecyclerView recyclerView;
    AdapterPreviousSubjectVideoLessons adapter;
    private List<PreviousLessonsCLS> contacts;
    String subject_id;
    Button ok;
    int lesson_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity and repeat the
        // request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_previous_lesson);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_previous_lesson_list);
        recyclerView.setHasFixedSize(true);
        // The true flag is reverseLayout: item 0 sits at the bottom and layout starts from there,
        // so with three lessons the last one returned appears on top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        previousVideoLessonList();
    }
    private void previousVideoLessonList() {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Student and subject ids are read from static Constants fields at call time, and an
        // earlier screen must have set them.
        Call<List<PreviousLessonsCLS>> call = apiInterface.getPreviousLessons(Constants.student_id,Constants.subject_id);
        call.enqueue(new Callback<List<PreviousLessonsCLS>>() {
            @Override
            public void onResponse(Call<List<PreviousLessonsCLS>> call, Response<List<PreviousLessonsCLS>> response) {

                // Unlike the other error dialogs, this one only dismisses, so the activity stays
                // open with an empty list.
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                } else if (response.body().size() == 0) {

                   // The button is looked up and wired only in the empty case, because it belongs
                   // to the ly_hide panel that is shown just below.
                   ok =(Button)findViewById(R.id.btn_ok);
                   ok.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           finish();
                       }
                   });
                   LinearLayout  ly_hide = (LinearLayout)findViewById(R.id.ly_hide);
                    // The empty state is a panel already in the layout, made visible here instead
                    // of showing a dialog.
                    ly_hide.setVisibility(View.VISIBLE);

                } else {


                    contacts = response.body();
                    // Each successful response gets a new adapter built around the returned list.
                    adapter = new AdapterPreviousSubjectVideoLessons(contacts, PreviousLessons.this);
                    recyclerView.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(Call<List<PreviousLessonsCLS>> call, Throwable t) {
                // Failures show the Throwable's text and leave the list empty without revealing
                // the empty-state panel.
                Toast.makeText(PreviousLessons.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showErrorDialog(String error_message){
        final Dialog errorDialog = new Dialog(this);
        errorDialog.setCancelable(false);
        errorDialog.setContentView(R.layout.error_dialog);
        Window window = errorDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        TextView errorMessage = (TextView) errorDialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(error_message);
        Button okBtn = (Button) errorDialog.findViewById(R.id.Btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the dialog closes; the activity is not finished, so the user leaves with
                // Back.
                errorDialog.dismiss();

            }
        });
        errorDialog.show();
    }

}
