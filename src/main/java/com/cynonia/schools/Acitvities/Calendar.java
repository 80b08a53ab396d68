/*
 * Shows the school calendar. onCreate loads two asset fonts, applies one to the heading, shows a
 * blocking loading dialog, prepares the RecyclerView and calls fetchCalendar, which also runs on
 * each swipe-to-refresh. Each fetch enqueues a Retrofit request. Its callback dismisses the
 * loader, shows an error dialog for a null or empty reply, or binds the list to a new
 * AdapterCalendar. The error dialog's OK button finishes the activity.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterCalendar;
import com.cynonia.schools.Classes.CalendarClass;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Calendar extends AppCompatActivity {

    Typeface bf;
    TextView calendar;
    String fontPath = "fonts/montserrat.ttf";
    String defaultfontPath = "fonts/default.ttf";
    Typeface df;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AdapterCalendar adapter;


    Dialog dialog;
    private GET_POST_SCHOOL apiInterface;
    private List<CalendarClass> contacts;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        // createFromAsset reads the font files from the app's assets folder and throws if a path
        // does not exist, so both files must be present for onCreate to complete.
        bf = Typeface.createFromAsset(getAssets(), fontPath);
        df = Typeface.createFromAsset(getAssets(), defaultfontPath);
        calendar = (TextView) findViewById(R.id.tv_calendar);
        calendar.setTypeface(bf);

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        LayoutParams params = dialog.getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(params.width, params.height);
        dialog.show();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_calendar);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipe);
        // The first fetch starts before the refresh listener is attached. Until the first reply
        // arrives, the loading dialog shown above covers the screen.
        fetchCalendar();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchCalendar();
                // The spinner is cleared as soon as the request is enqueued, not when it
                // completes, so the list can change a moment after the indicator disappears.
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }
    /**
     * Builds a service proxy from ApiClient on every call. On success it replaces the adapter, so
     * a refresh swaps in a whole new list instead of merging.
     */
    private void fetchCalendar() {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<CalendarClass>> calendarContacts = apiInterface.getCalendar();
        calendarContacts.enqueue(new Callback<List<CalendarClass>>() {
            @Override
            public void onResponse(Call<List<CalendarClass>> call, Response<List<CalendarClass>> response) {
                // On a refresh the loading dialog was already dismissed after the first reply, so
                // this call changes nothing visible then.
                dialog.dismiss();
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                } else if (response.body().isEmpty()) {
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    contacts = response.body();
                    adapter = new AdapterCalendar(contacts, Calendar.this);
                    recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<List<CalendarClass>> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    public void showErrorDialog(String message) {
        // This local dialog shadows the field, so the OK button dismisses this error dialog, not
        // the loader.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        LayoutParams params = dialog.getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(params.width, params.height);

        TextView error_view = (TextView) dialog.findViewById(R.id.TV_errorMessage);
        error_view.setText(message);

        Button ok_btn = (Button) dialog.findViewById(R.id.Btn_ok);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

}
