/*
 * Lists downloadable documents for one class and subject. onCreate reads class_id, subject_id and
 * subject_name from the launching Intent, shows a blocking loading dialog, prepares the
 * RecyclerView and calls getDownloadDoc, which also runs on each swipe-to-refresh. The Retrofit
 * callback dismisses the loader, then either shows an error dialog that finishes the activity or
 * binds the list to a new AdapterDownloadDoc. Only a null body or a request failure counts as an
 * error; an empty list is bound as it is.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterDownloadDoc;
import com.cynonia.schools.Classes.DownloadDocCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDoc extends AppCompatActivity {
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AdapterDownloadDoc adapter;
    private List<DownloadDocCLS> contacts;
    private GET_POST_SCHOOL apiInterface;
    /**
     * Set from the launching Intent in onCreate and reused unchanged by every refresh.
     */
    public int class_id;
    public int subject_id;
    Dialog dialog;
    SwipeRefreshLayout swipeRefreshLayout;
    String subject_name;
    TextView subjectName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_doc);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_docs);
        subjectName = (TextView) findViewById(R.id.tv_subject_name);
        // The offline check only adds an error dialog whose OK button finishes the screen.
        // Execution continues, so the loading dialog and the request still start.
        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));
        }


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

        Intent intent = getIntent();
        // The launching Intent must carry extras with these keys. A missing int key reads as
        // Bundle's default of 0, and that 0 would be sent as an id.
        class_id = intent.getExtras().getInt("class_id");
        subject_name = intent.getExtras().getString("subject_name");
        subject_id = intent.getExtras().getInt("subject_id");
        subjectName.setText(subject_name);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The request starts before the swipe layout is looked up; the callback does not use that
        // field.
        getDownloadDoc(class_id, subject_id);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDownloadDoc(class_id, subject_id);
                // The spinner is cleared right after the request is enqueued, before the reply
                // arrives. The callback sets the new adapter later.
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so the values passed in are what go into
     * the request.
     */
    private void getDownloadDoc(int class_id, int subject_id) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<DownloadDocCLS>> getDoc = apiInterface.getDownloadDoc(class_id, subject_id);
        getDoc.enqueue(new Callback<List<DownloadDocCLS>>() {
            @Override
            public void onResponse(Call<List<DownloadDocCLS>> call, Response<List<DownloadDocCLS>> response) {
                dialog.dismiss();
                // Retrofit returns a null body for an unsuccessful HTTP status. Returning here
                // leaves any previous adapter in place until the error dialog closes the screen.
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                    return;
                }
                contacts = response.body();
                adapter = new AdapterDownloadDoc(contacts, DownloadDoc.this);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<DownloadDocCLS>> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    public void showErrorDialog(String message) {
        // This local dialog shadows the loading-dialog field, so the OK button dismisses only this
        // dialog before finishing the activity.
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

    /**
     * Returns true only when a ConnectivityManager exists and has an active network that is
     * connected or connecting.
     */
    protected boolean isOnline() {

        ConnectivityManager cm =

                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = null;

        if (cm != null) {

            netInfo = cm.getActiveNetworkInfo();
        }

        return netInfo != null && netInfo.isConnectedOrConnecting();

    }
}
