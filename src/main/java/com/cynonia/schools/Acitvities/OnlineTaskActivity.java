/*
 * Fetches the task list for the quiz in the shared Constants.quiz_id field and shows it through
 * AdapterOnlineTask. A null or empty list shows an error dialog whose OK button closes the screen,
 * while a failed request only shows a toast. onPause finishes the activity, so the list never
 * survives being covered or sent to the background, and coming back means a new launch and a fresh
 * fetch.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterOnlineTask;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.OnlineTaskCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineTaskActivity extends AppCompatActivity {

    private GET_POST_SCHOOL apiInterface;
    RecyclerView recyclerView;
    AdapterOnlineTask adapter;
    private List<OnlineTaskCLS> quiz;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_task);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_online_task_list);
        recyclerView.setHasFixedSize(true);
        // The layout manager is set before getOnlineTask runs, so the adapter set later in the
        // callback can lay out at once.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getOnlineTask();
    }

    private void getOnlineTask() {

        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // The quiz id is read from the static field at call time, so whichever screen sets it must
        // do so before this activity starts.
        Call<List<OnlineTaskCLS>> call = apiInterface.getOnlineTask(Constants.quiz_id);
        call.enqueue(new Callback<List<OnlineTaskCLS>>() {
            @Override
            public void onResponse(Call<List<OnlineTaskCLS>> call, Response<List<OnlineTaskCLS>> response) {

                // A null body and an empty list get separate messages, but both end the activity
                // once the dialog is closed.
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                } else if (response.body().size() == 0) {
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    quiz = response.body();
                    // A new adapter is built around the returned list each time a response
                    // arrives.
                    adapter = new AdapterOnlineTask(quiz, OnlineTaskActivity.this);
                    recyclerView.setAdapter(adapter);
                }


            }

            @Override
            public void onFailure(Call<List<OnlineTaskCLS>> call, Throwable t) {
                // The failure text comes from the Throwable's toString, and the screen stays open
                // and empty.
                Toast.makeText(OnlineTaskActivity.this, ""+t, Toast.LENGTH_SHORT).show();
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

                errorDialog.dismiss();
                // Finishing here leaves the screen once there is no task list to show.
                finish();

            }
        });
        errorDialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means any activity opened on top of this one, or leaving the
        // app, destroys this screen.
        this.finish();
    }
}
