/*
 * Shows one student's fee summary and the list of fee records for that registration. onCreate
 * reads the student's image name, names, register id, total fee and discount from the intent
 * extras. It loads the photo with Picasso and fills the summary text views, where the amount still
 * wanted is fees minus discount. It then shows a non-cancelable loading dialog and calls
 * getFeesDetails with the register id, and pull-to-refresh repeats that call. The callbacks
 * dismiss the loading dialog and either set a new adapter over the returned records or show an
 * error dialog whose OK button closes the screen.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterFeesDetails;
import com.cynonia.schools.Classes.StudyFeesClass;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class FeesDetails extends AppCompatActivity {

    private GET_POST_SCHOOL apiInterface;

    private RecyclerView recyclerView;
    private AdapterFeesDetails adapter;
    private List<StudyFeesClass> contacts;
    private RecyclerView.LayoutManager layoutManager;

    //Dialog
    Dialog dialog;

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Copied from the launching intent in onCreate; the refresh listener reuses register_id.
     */
    String imageUrl, studentName, className;
    CircleImageView student_image;
    int register_id, Fees, Discount;
    Typeface bf, df;
    String fontPath = "fonts/montserrat.ttf";
    String defaultfontPath = "fonts/default.ttf";
    TextView student_name, class_name, fees, wanted, discount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feesdetails);


        // Both typefaces are read from the app's assets on each creation; only bf is applied to
        // the summary views below.
        bf = Typeface.createFromAsset(getAssets(), fontPath);
        df = Typeface.createFromAsset(getAssets(), defaultfontPath);

        // getExtras() must not be null. getInt returns 0 for any key the intent lacks, so a
        // missing discount shows as 0 and wanted then equals the full fee.
        Intent i = getIntent();
        imageUrl = i.getExtras().getString("image_url");
        studentName = i.getExtras().getString("student_name");
        className = i.getExtras().getString("class_name");
        register_id = i.getExtras().getInt("register_id");
        Fees = i.getExtras().getInt("fees");
        Discount = i.getExtras().getInt("discount");



        student_image = (CircleImageView) findViewById(R.id.student_img);
        // The image name is appended to a fixed server path; a null name would be joined as the
        // text null.
        String url = "http://media.example/api//img_student/" +  imageUrl;
        // Picasso loads the image asynchronously and places it into the circular view when it is
        // ready.
        Picasso.with(FeesDetails.this)
                .load(url)
                .into(student_image);

        student_name = (TextView) findViewById(R.id.txt_student_name);
        student_name.setText(studentName);
        class_name = (TextView) findViewById(R.id.txt_class_name);
        class_name.setText(className);
        fees = (TextView)  findViewById(R.id.txt_total_fee);
        fees.setText(Fees + "");
        discount = (TextView) findViewById(R.id.txt_discount);
        discount.setText(Discount + "");
        wanted = (TextView) findViewById(R.id.txt_wanted);
        // Evaluated left to right, the int subtraction runs first and then + "" turns the result
        // into text: fees 500 and discount 120 display 380.
        wanted.setText(Fees - Discount + "");

        student_name.setTypeface(bf);
        class_name.setTypeface(bf);
        fees.setTypeface(bf);
        discount.setTypeface(bf);
        wanted.setTypeface(bf);


        // The loading dialog shows until one of the callbacks dismisses it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog); // your custom view.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();

        //Get Recyclerview
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_feesdetails);
        //adding a layoutmanger
        layoutManager = new LinearLayoutManager(this);
        //setting the layout
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        // Runs after the loading dialog is shown and the adapter-less recycler view is prepared,
        // so the callbacks have both to work on.
        getFeesDetails(register_id);



        //Round Pull Refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {



                getFeesDetails(register_id);

                // Clears the spinner straight after queueing; the records replace the list later,
                // in onResponse.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void getFeesDetails(int register_id ) {
        //creating api interface
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<StudyFeesClass>> call = apiInterface.getFeesDetails(register_id);
        call.enqueue(new Callback<List<StudyFeesClass>>() {
            @Override
            public void onResponse(Call<List<StudyFeesClass>> call, Response<List<StudyFeesClass>> response) {
                dialog.dismiss();
                // A null body and an empty list both open the no-data dialog, which ends the
                // activity on OK.
                if(response.body() == null || response.body().isEmpty()) {
                    showErrorDialog(getString(R.string.no_data));

                } else {
                    contacts = response.body();
                    // Replaces any adapter from an earlier load with one over the new records.
                    adapter = new AdapterFeesDetails(contacts,FeesDetails.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<StudyFeesClass>> call, Throwable t) {
                dialog.dismiss();

                // Request failures show the generic server message rather than the exception text.
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    //Show Error (Error Dialog)
    public void showErrorDialog(String message) {
        // This local dialog shadows the loading-dialog field, so dismissing it leaves the loading
        // dialog alone. The lookups below must come after setContentView, since they search the
        // dialog's layout.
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
