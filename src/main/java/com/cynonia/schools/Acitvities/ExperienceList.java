/*
 * Lists the experiences recorded for one day of a class. The day comes from the launching intent
 * and the class from the static Constants.class_id. onCreate checks connectivity, shows a
 * non-cancelable loading dialog, reads the day_name and day_id extras, sets the heading, and calls
 * getDayExperience. Pull-to-refresh repeats that call with the stored day_id. The asynchronous
 * callbacks dismiss the loading dialog, then either install a new adapter over the returned list
 * or open an error dialog whose OK button finishes the activity; an empty answer and a failed
 * request both end in that dialog.
 */
package com.cynonia.schools.Acitvities;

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

import com.cynonia.schools.Adapters.AdapterExperience;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.ExperienceCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ExperienceList extends AppCompatActivity {

    private GET_POST_SCHOOL apiInterface;

    private RecyclerView recyclerView;
    private AdapterExperience adapter;
    private List<ExperienceCLS> contacts;
    private RecyclerView.LayoutManager layoutManager;

    TextView dayname;

    //Dialog
    Dialog dialog;
    /**
     * Kept as a field so the refresh listener reuses the day chosen at launch.
     */
    public int day_id;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.experience_list);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_experience);
        dayname = (TextView) findViewById(R.id.txt_day);
        // The check only opens a dialog and does not stop onCreate, so the loading dialog still
        // opens above it and the request is still sent.
        if (!isOnline()){
            showErrorDialog(getString(R.string.check_internet_connection)); }

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog); // your custom view.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();


        //Get Day name
        Intent i = getIntent();
        // getExtras() must not be null, so the launching intent has to carry extras. A missing
        // day_id reads as 0 from the Bundle.
        String day = i.getExtras().getString("day_name");
        day_id = i.getExtras().getInt("day_id");

        // With a day name of Monday, the heading is the day_experience string, then a space, then
        // Monday.
        dayname.setText(getResources().getString(R.string.day_experience) + " " + day);

        //adding a layoutmanger
        layoutManager = new LinearLayoutManager(this);
        //setting the layout
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Constants.class_id is read at each call, so if it changes between loads the next refresh
        // uses the new value.
        getDayExperience(Constants.class_id, day_id);


        //Round Pull Refresh
        swipeRefreshLayout = findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDayExperience(Constants.class_id, day_id);
                // Stops the spinner right after the request is queued; the list updates later,
                // when the response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void getDayExperience(int class_id, int day_id) {
        //creating api interface
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<ExperienceCLS>> call = apiInterface.getDayExperience(class_id, day_id);
        call.enqueue(new Callback<List<ExperienceCLS>>() {
            @Override
            public void onResponse(Call<List<ExperienceCLS>> call, Response<List<ExperienceCLS>> response) {
                dialog.dismiss();
                // A null body, as with an unsuccessful HTTP status, counts the same as an empty
                // list.
                if(response.body() == null || response.body().isEmpty()){
                    showErrorDialog(getString(R.string.no_data));
                } else {

                    contacts = response.body();
                    adapter = new AdapterExperience(contacts, ExperienceList.this);
                    recyclerView.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(Call<List<ExperienceCLS>> call, Throwable t) {
                dialog.dismiss();
                // Any transport or conversion failure shows the generic server message, and OK
                // then leaves the screen.
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    //Show Error (Error Dialog)
    public void showErrorDialog(String message) {
        // This local dialog shadows the loading-dialog field, so dismissing it here leaves the
        // loading dialog untouched. Because it cannot be cancelled, OK is the only way out.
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
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when the system reports an active network that is connected or still
     * connecting. A null ConnectivityManager or no active network gives false.
     */
    protected boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }

}
