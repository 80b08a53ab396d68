/*
 * Shows one day's homework for the class in Constants.class_id. The day comes from the intent
 * extras, and the header reads the day_homework string followed by the day name. A loading dialog
 * is shown before the single request, and the callback dismisses it. The callback then either sets
 * the adapter or shows an error dialog whose OK closes the screen.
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

import com.cynonia.schools.Adapters.AdapterHomework;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.HomeworkCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one day's homework for the class in Constants.class_id. AdapterTaskesDay passes day_name
 * (String) and day_id (int).
 */
public class Homework extends AppCompatActivity {

    TextView dayName;
    int day_id;
    String day_name;
    Dialog dialog;
    private List<HomeworkCLS> contacts;
    private RecyclerView recyclerView;
    private AdapterHomework adapter;
    private GET_POST_SCHOOL apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);

        // The check does not return, so the loading dialog and the request below still follow it.
        // Pressing OK on its dialog closes the screen.
        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));
        }

        Intent intent = getIntent();
        // getExtras() is null when the caller sent no extras, and this line then throws. getInt
        // gives 0 for a missing day_id.
        day_name = intent.getExtras().getString("day_name");
        day_id = intent.getExtras().getInt("day_id");

        dayName = (TextView) findViewById(R.id.txt_homework_day_name);
        // Joins the localized day_homework label and the passed day name with a space.
        dayName.setText(getString(R.string.day_homework) + " " + day_name);

        // Shown before the request so both callbacks have a dialog to dismiss. Back does not close
        // it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_homework);
        // The layout manager is set before any adapter, which the list needs in order to show
        // rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Constants.class_id is a static field, read at the moment of this call.
        getHomework(day_id, Constants.class_id);
    }

    private void getHomework(int day_id, int class_id) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<HomeworkCLS>> call = apiInterface.getHomework(day_id, class_id);
        call.enqueue(new Callback<List<HomeworkCLS>>() {
            @Override
            public void onResponse(Call<List<HomeworkCLS>> call, Response<List<HomeworkCLS>> response) {
                dialog.dismiss();
                // A null body, from an unsuccessful response, and an empty list both show the
                // no-data dialog.
                if (response.body() == null || response.body().isEmpty()) {
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    // The list and the adapter are kept in fields; nothing else here reads them.
                    contacts = response.body();
                    adapter = new AdapterHomework(contacts, Homework.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<HomeworkCLS>> call, Throwable t) {
                // Failure also dismisses the loading dialog first, so only the error dialog stays
                // on screen.
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    /**
     * OK dismisses the dialog and closes the screen.
     */
    public void showErrorDialog(String message) {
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
                // finish returns the user to the previous screen, so every error shown here ends
                // this one.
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
        // A network still connecting counts as online, and a missing manager counts as offline.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
