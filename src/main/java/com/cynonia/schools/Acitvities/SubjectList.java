/*
 * Shows one day's class schedule for the class in Constants.class_id. onCreate reads the day name
 * and id from the launching intent, shows a non-cancelable loading dialog, and calls
 * getDaySchedule, whose Retrofit callbacks dismiss that dialog and either bind the returned list
 * to the RecyclerView through AdapterSubject or report a problem. Pulling down to refresh repeats
 * the same request. Being offline, a missing body, an empty list and a failed call all go to
 * showErrorDialog, whose OK button closes the activity.
 */
package com.cynonia.schools.Acitvities;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterSubject;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.ScheduleCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectList extends AppCompatActivity {
    public  int day_id;
    private List<ScheduleCLS> contacts;
    private RecyclerView recyclerView;
    private AdapterSubject adapter;
    private RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    private GET_POST_SCHOOL apiInterface;
    TextView dayname;
    Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_list);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_subject);
        dayname = (TextView) findViewById(R.id.txt_day);

        // Being offline only opens the dialog; onCreate carries on, so the loading dialog and the
        // request below still run.
        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));
        }

        // Kept in a field so both callbacks in getDaySchedule can dismiss it; not cancelable, so
        // it stays up until the request answers or fails.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();

        Intent intent = getIntent();
        // The caller must pass extras holding day_name and day_id; getExtras() is dereferenced
        // without a check, and a missing day_id key reads as 0.
        String day_name = intent.getExtras().getString("day_name");
        day_id = intent.getExtras().getInt("day_id");

        dayname.setText(day_name);

        layoutManager = new LinearLayoutManager(SubjectList.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Initial load; it runs after the layout manager is set so the adapter set in onResponse
        // has one to lay out with.
        getDaySchedule(Constants.class_id, day_id);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDaySchedule(Constants.class_id, day_id);
                // The spinner is cleared right after enqueueing, not when the response arrives;
                // the list itself changes later, in onResponse.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a fresh service on each call and enqueues asynchronously, so the callbacks run later
     * on the main thread. There are three outcomes: a null body (Retrofit gives null for non-2xx
     * responses) shows the server error, a non-empty list replaces the adapter, and an empty list
     * shows the no-data message.
     */
    private void getDaySchedule(int class_id, int day_id) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<ScheduleCLS>> call = apiInterface.getDaySchedule(class_id, day_id);
        call.enqueue(new Callback<List<ScheduleCLS>>() {
            @Override
            public void onResponse(Call<List<ScheduleCLS>> call, Response<List<ScheduleCLS>> response) {
                dialog.dismiss();
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                } else if(response.body().size() > 0) {
                    // Each successful load or refresh creates a new adapter, replacing the
                    // previous list entirely.
                    contacts = response.body();
                    adapter = new AdapterSubject(contacts, SubjectList.this);
                    recyclerView.setAdapter(adapter);
                }else {
                    showErrorDialog(getString(R.string.no_data));
                }
            }


            @Override
            public void onFailure(Call<List<ScheduleCLS>> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }


    /**
     * The local dialog shadows the loading-dialog field, so that field is left alone; OK both
     * dismisses and finishes, so every error leaves this screen.
     */
    public void showErrorDialog(String message){
        Dialog dialog = new Dialog(this);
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
                finish();
            }
        });
        dialog.show();
    }



    /**
     * Returns false when there is no ConnectivityManager or no active network; a network that is
     * still connecting counts as online.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
