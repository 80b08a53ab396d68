/*
 * Shows the homework list for one day for the class in Constants.class_id. onCreate reads day_name
 * and day_id from the intent, shows the day name after a fixed prefix, opens a non-cancelable
 * loading dialog and calls getTakes. getTakes' callbacks dismiss that dialog and bind the result
 * through AdapterTaskes. Pulling down to refresh repeats the request. Errors here only dismiss
 * their dialog, so the screen stays open.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterTaskes;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.TaskesCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Taskes extends AppCompatActivity {

    TextView dayName;
    int day_id;
    String day_name;
    Dialog dialog;
    private List<TaskesCLS> contacts;
    private RecyclerView recyclerView;
    private AdapterTaskes adapter;
    private RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    private GET_POST_SCHOOL apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskes);

        Intent intent = getIntent();
        // The caller must pass extras holding day_name and day_id; getExtras() is dereferenced
        // without a check.
        day_name = intent.getExtras().getString("day_name");
        day_id = intent.getExtras().getInt("day_id");

        dayName = (TextView) findViewById(R.id.txt_day_name);
        dayName.setText("واجبات يوم " + day_name);

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_task_list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        getTakes();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared right after enqueueing, not when the response arrives.
                getTakes();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void getTakes() {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // This endpoint takes the day id first and the class id second, the reverse of
        // getDaySchedule's order in SubjectList.
        Call<List<TaskesCLS>> call = apiInterface.getTaskes(day_id, Constants.class_id);
        call.enqueue(new Callback<List<TaskesCLS>>() {
            @Override
            public void onResponse(Call<List<TaskesCLS>> call, Response<List<TaskesCLS>> response) {
                dialog.dismiss();
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                    // Returning here keeps the null body from being dereferenced below.
                    return;
                }
                // An empty list shows the notice but still falls through, so an empty adapter
                // replaces the old one; a refresh that returns 0 items clears the previous list.
                if(response.body().size() == 0) {
                    showErrorDialog(getString(R.string.no_new_taskes));
                }
                contacts = response.body();
                adapter = new AdapterTaskes(contacts, Taskes.this);
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<List<TaskesCLS>> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }
    /**
     * OK only dismisses, leaving the activity open so the user can refresh.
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
}
