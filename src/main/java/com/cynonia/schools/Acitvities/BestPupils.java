/*
 * Lists the top-scoring pupils for a quiz. onCreate forces the Arabic locale and a right-to-left
 * layout, shows a blocking loading dialog, prepares the RecyclerView and calls getBestpupils. That
 * method enqueues a Retrofit request built from static Constants fields. Its callback dismisses
 * the loader and then shows an error dialog, reveals an empty-state layout, or hands the list to
 * AdapterBestPupils. Leaving the screen ends it, because onPause calls finish.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterBestPupils;
import com.cynonia.schools.Classes.BestPupilsCLS;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BestPupils extends AppCompatActivity {
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AdapterBestPupils adapter;
    Button ok;
    private GET_POST_SCHOOL apiInterface;
    Dialog dialog;
    private List<BestPupilsCLS> contacts;
    LinearLayout hide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default locale and the base context configuration are changed before setContentView,
        // so the layout and strings resolve from Arabic resources. Locale.setDefault changes the
        // process-wide default, not just this screen's.
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.best_pupils);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Execution continues after this dialog, so the loading dialog and the request below still
        // start, and an offline start can show both dialogs.
        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));

        }
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog);
        // Non-cancelable, so the back key cannot hide it; only the request callbacks dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        LayoutParams params = dialog.getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(params.width, params.height);
        dialog.show();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_best_pupils_list);
        layoutManager =new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ok = (Button) findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBestpupils();
    }

    public void getBestpupils() {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Sends whatever quiz, student, grade and subject ids the static Constants fields hold at
        // the moment of the call.
        Call<List<BestPupilsCLS>> getPupils = apiInterface.getBestPupilsList(Constants.quiz_id, Constants.student_id, Constants.grade_id, Constants.subject_id);
        getPupils.enqueue(new Callback<List<BestPupilsCLS>>() {
            @Override
            public void onResponse(Call<List<BestPupilsCLS>> call, Response<List<BestPupilsCLS>> response) {
                // onPause finishes this screen, so a reply that arrives later is dropped.
                if (isFinishing()) {
                    return;
                }
                dialog.dismiss();
                // Retrofit returns a null body for an unsuccessful HTTP status, and this code
                // reports that case as a server connection failure.
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                } else if (response.body().size() == 0) {
                    // The empty-state view is looked up only here, so the hide field stays null
                    // until a reply with zero pupils arrives.
                    hide = (LinearLayout) findViewById(R.id.ly_hide_2);
                    hide.setVisibility(LinearLayout.VISIBLE);
                } else {
                    contacts = response.body();
                    adapter = new AdapterBestPupils(contacts, BestPupils.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<BestPupilsCLS>> call, Throwable t) {
                // Same guard as in onResponse: if the screen is already finishing, no dialogs are
                // dismissed or shown.
                if (isFinishing()) {
                    return;
                }
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network is connected or
     * connecting. No active network, or no service, gives false.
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

    public void showErrorDialog(String message) {
        // This local dialog shadows the loading-dialog field, so the OK button below dismisses
        // this error dialog only.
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
                // Closing the error dialog also ends the activity, so every error shown through
                // this method leaves the screen.
                finish();
            }
        });

        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means this screen never resumes after the user leaves it. The
        // isFinishing checks in the request callbacks depend on this.
        finish();
    }
}
