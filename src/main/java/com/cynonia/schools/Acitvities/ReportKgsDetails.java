/*
 * Shows the feedback lines of one KG report for one student, fetched with the report and student
 * ids from the intent. It needs no class id, unlike the school report screen. A loading dialog is
 * shown before the request, and the callback dismisses it. The callback then sets the adapter or
 * shows an error dialog whose OK button closes the screen.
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

import com.cynonia.schools.Adapters.AdapterReportKgsDetails;
import com.cynonia.schools.Classes.ReportKgsDetailsCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the feedback lines of one KG report. AdapterReportskgs passes report_id and student_id.
 */
public class ReportKgsDetails extends AppCompatActivity {

    int report_id, student_id;
    Dialog dialog;
    private List<ReportKgsDetailsCLS> contacts;
    private RecyclerView recyclerView;
    private AdapterReportKgsDetails adapter;
    private GET_POST_SCHOOL apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_kgs_details);

        // This check does not stop onCreate, so the loading dialog and the request still run. Any
        // error dialog's OK then finishes the screen.
        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));
        }

        // Made before the request so the callbacks always have a dialog to dismiss. Back does not
        // close it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();

        Intent intent = getIntent();
        // getExtras() is null when no extras were sent, and this line then throws. getInt gives 0
        // for a missing key.
        report_id = intent.getExtras().getInt("report_id");
        student_id = intent.getExtras().getInt("student_id");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_report_kgs_details);
        // A layout manager is required before the adapter is set, or the list shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // The report and student ids passed in the intent are the only filters for this request.
        getReportKgsDetails(report_id, student_id);
    }

    private void getReportKgsDetails(int report_id, int student_id) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // The request is enqueued, so onCreate returns at once and the list fills later on the
        // main thread.
        Call<List<ReportKgsDetailsCLS>> call = apiInterface.getReportKgsDetails(report_id, student_id);
        call.enqueue(new Callback<List<ReportKgsDetailsCLS>>() {
            @Override
            public void onResponse(Call<List<ReportKgsDetailsCLS>> call, Response<List<ReportKgsDetailsCLS>> response) {
                dialog.dismiss();
                // A null body from an unsuccessful response and an empty list are treated alike,
                // with the no-data dialog.
                if (response.body() == null || response.body().isEmpty()) {
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    // The adapter is made with the response list and this activity.
                    contacts = response.body();
                    adapter = new AdapterReportKgsDetails(contacts, ReportKgsDetails.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<ReportKgsDetailsCLS>> call, Throwable t) {
                // The loading dialog is dismissed before the error dialog, so the two never show
                // together.
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    /**
     * OK dismisses the dialog and closes the screen.
     */
    public void showErrorDialog(String message) {
        // Local to each call, so repeated errors each get their own dialog.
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
                // finish closes the details and returns to the previous screen.
                finish();
            }
        });
        dialog.show();
    }

    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        // A connecting network counts as online, while a null manager or no active network counts
        // as offline.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
