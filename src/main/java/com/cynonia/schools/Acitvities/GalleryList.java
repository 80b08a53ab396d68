/*
 * Shows the gallery items of one category for the current school. The category id comes from the
 * cat_id intent extra and the school id from PrefernecesLog. onCreate prepares a vertical list and
 * calls the GalleryList method once; this screen has no pull-to-refresh and no loading dialog. A
 * non-empty answer fills the list, a null or empty one shows an error dialog, and a request
 * failure shows a short toast. Here the dialog's OK button only closes the dialog, so the activity
 * stays open.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterGallryList;
import com.cynonia.schools.Classes.GalleryListCLS;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class GalleryList extends AppCompatActivity {

    private GET_POST_SCHOOL apiInterface;

    private RecyclerView recyclerView;
    private AdapterGallryList adapter;
    private List<GalleryListCLS> contacts;
    private RecyclerView.LayoutManager layoutManager;


    AVLoadingIndicatorView progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list);



        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_gallery_list);

        //adding a layoutmanger
        layoutManager = new LinearLayoutManager(this);
        //setting the layout
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        Intent intent = getIntent();
        // getExtras() must not be null; a missing cat_id reads as 0.
        int catId = intent.getExtras().getInt("cat_id");
        // This calls the method that shares the class's name; Java tells it apart from a
        // constructor because it declares a return type.
        GalleryList(PrefernecesLog.getInstance(GalleryList.this).getSchool_id(), catId);


    }

    private void GalleryList(int schoolid, int catid) {
        //creating api interface
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Enqueued so the callbacks run later on the main thread, after onCreate has returned.
        Call<List<GalleryListCLS>> call = apiInterface.getGalleryList(schoolid, catid);
        call.enqueue(new Callback<List<GalleryListCLS>>() {
            @Override
            public void onResponse(Call<List<GalleryListCLS>> call, Response<List<GalleryListCLS>> response) {
                // The null check comes first, so size() is never called on a null body; size() ==
                // 0 is the same test as isEmpty().
                if(response.body() == null || response.body().size() == 0) {
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    contacts = response.body();
                    adapter = new AdapterGallryList(contacts, GalleryList.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<GalleryListCLS>> call, Throwable t) {
                // The empty-string prefix gives the toast non-null text even when getMessage()
                // returns null.
                Toast.makeText(GalleryList.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Show Error (Error Dialog)
    public void showErrorDialog(String message) {
        // Not cancelable, so the OK button is the only way to close it.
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
            }
        });
        dialog.show();
    }
}
