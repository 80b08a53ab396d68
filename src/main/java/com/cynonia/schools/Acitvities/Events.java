/*
 * Shows the current school's events in a vertical list fetched from the server. onCreate builds
 * the list and a non-cancelable loading dialog, then calls getEvents with the school id held by
 * PrefernecesLog. Pull-to-refresh calls getEvents again with the same id. The asynchronous
 * callbacks dismiss the shared loading dialog, then either fill the list with a new adapter or
 * show an error dialog whose OK button closes the screen. A request failure shows only a short
 * toast and leaves the screen open.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterEvents;
import com.cynonia.schools.Classes.EventCLS;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class Events extends AppCompatActivity {

    //the recyclerview
    private RecyclerView recyclerView;
    /**
     * Reassigned on every getEvents call with a new service from ApiClient.
     */
    private GET_POST_SCHOOL apiInterface;

    private AdapterEvents adapter;
    private List<EventCLS> contacts;
    private RecyclerView.LayoutManager layoutManager;
    //Dialog
    Dialog dialog;
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);

        //getting the recyclerview from xml
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_event_list);

        //adding a layoutmanger
        layoutManager = new LinearLayoutManager(this);
        //setting the layout
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Kept as a field so the asynchronous callbacks can dismiss it. setCancelable(false) stops
        // back presses and outside taps from hiding it while loading.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog); // your custom view.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // The transparent window background lets the custom layout's own shape show; the width
        // stretches to the screen while the height fits the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();

        getEvents(PrefernecesLog.getInstance(Events.this).getSchool_id());

        //Round Pull Refresh
        swipeRefreshLayout = findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEvents(PrefernecesLog.getInstance(Events.this).getSchool_id());
                // The spinner is cleared as soon as the request is queued, not when its answer
                // arrives; the list changes later in onResponse.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void getEvents(int id) {
        //creating api interface
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<EventCLS>> call = apiInterface.getEvent(id);
        call.enqueue(new Callback<List<EventCLS>>() {
            @Override
            public void onResponse(Call<List<EventCLS>> call, Response<List<EventCLS>> response) {
                dialog.dismiss();
                // A null body, as with an unsuccessful HTTP status, is handled like an empty list:
                // both open the no-data dialog, whose OK ends the activity.
                if(response.body() == null || response.body().isEmpty()){
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    contacts = response.body();
                    // Each successful load builds a new adapter over the returned list, replacing
                    // whatever an earlier load showed.
                    adapter = new AdapterEvents(contacts, Events.this);
                    recyclerView.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(Call<List<EventCLS>> call, Throwable t) {
                // The empty-string prefix gives the toast non-null text even when getMessage()
                // returns null.
                Toast.makeText(Events.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }


    //Show Error (Error Dialog)
    public void showErrorDialog(String message) {
        // This local dialog shadows the loading-dialog field, so dismissing it leaves the loading
        // dialog alone. The view lookups must follow setContentView because they search the
        // dialog's inflated layout.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog); // your custom view.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        TextView errorMessage = (TextView) dialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(message);
        Button btnOk = (Button) dialog.findViewById(R.id.Btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishing the activity after the dialog closes returns the user to the previous
                // screen.
                finish();
            }
        });
        dialog.show();
    }
}
