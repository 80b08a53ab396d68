/*
 * Shows the list of gallery categories, fetched from the server with no parameters. onCreate opens
 * a non-cancelable loading dialog, prepares a vertical list, and calls getGalleryCate, and
 * pull-to-refresh calls it again. The asynchronous callbacks dismiss the loading dialog, then
 * either fill the list with a new adapter or show an error dialog. Pressing OK on that dialog
 * finishes the activity.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterGalleryCat;
import com.cynonia.schools.Classes.GalleryCatCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class GalleryCat extends AppCompatActivity {

    //the recyclerview
    private RecyclerView recyclerView;
    private GET_POST_SCHOOL apiInterface;

    private AdapterGalleryCat adapter;
    private List<GalleryCatCLS> contacts;
    private RecyclerView.LayoutManager layoutManager;

    //Dialog
    Dialog dialog;
    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_cat);

        // Shown before the recycler view is set up, so it is already visible when getGalleryCate
        // queues the request.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog); // your custom view.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();

        //getting the recyclerview from xml
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_gallery_cat);

        //adding a layoutmanger
        layoutManager = new LinearLayoutManager(this);
        //setting the layout
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        getGalleryCate();


        //Round Pull Refresh
        swipeRefreshLayout = findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getGalleryCate();
                // Hides the pull spinner right after queueing; the new list arrives later through
                // onResponse.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    //getting gallery categories
    private void getGalleryCate() {
         //creating api interface
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<GalleryCatCLS>> call = apiInterface.getGalleryCat();
        call.enqueue(new Callback<List<GalleryCatCLS>>() {
            @Override
            public void onResponse(Call<List<GalleryCatCLS>> call, Response<List<GalleryCatCLS>> response) {
                dialog.dismiss();
                // A null or empty body shows the no_gallery message, and OK then closes the
                // screen.
                if(response.body() == null || response.body().isEmpty()) {
                    showErrorDialog(getString(R.string.no_gallery));

                } else {
                contacts = response.body();
                // Each successful load installs a new adapter over the returned list, dropping the
                // previous one.
                adapter = new AdapterGalleryCat(contacts, GalleryCat.this);
                recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<GalleryCatCLS>> call, Throwable t) {
                dialog.dismiss();
                // Any transport or conversion failure shows the generic server message.
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    //Show Error (Error Dialog)
    public void showErrorDialog(String message) {
        // This local dialog shadows the loading-dialog field, so dismissing it leaves the loading
        // dialog untouched; because it cannot be cancelled, OK is the only way out.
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

}
