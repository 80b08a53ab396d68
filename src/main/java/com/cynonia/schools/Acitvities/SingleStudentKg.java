/*
 * Shows one younger child's header and switches the area below it between a fragment and a list
 * filled from the server. onCreate reads three extras, copies them into Constants, wires five
 * buttons, requests the header and opens ScheduleKg. Schedule, reports and lessons are fragments.
 * Homework and documents first call startLoading, which checks the network and shows a blocking
 * loading dialog kept in the dialog field. They then call getList, whose callbacks dismiss that
 * dialog and fill the list through the button's AdapterMaker.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterDocumentsKgs;
import com.cynonia.schools.Adapters.AdapterTaskesDay;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.Classes.SingleStudentCLS;
import com.cynonia.schools.Fragments.ReportsKgs;
import com.cynonia.schools.Fragments.ScheduleKg;
import com.cynonia.schools.Fragments.SelectLessonKgs;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;
import com.squareup.picasso.Picasso;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * A child's screen for levels below 4, laid out like SingleStudent: a header and one button per
 * section, the fragments in the container and the lists in the RecyclerView, one at a time.
 */
public class SingleStudentKg extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built first in getSingleStudentInfo and rebuilt on each startLoading call.
     */
    GET_POST_SCHOOL apiInterface;
    /**
     * Set once in onCreate from the launch extras; class_id is also the key for the documents
     * request.
     */
    int student_id, grade_id, class_id;
    TextView studentName, className;
    CircleImageView studentImage;
    FrameLayout container;
    RecyclerView recyclerView;
    Button schedule, homework, reports, documents, lessons;
    //Dialog
    Dialog dialog;

    /**
     * Builds the adapter for a list the server sent.
     */
    private interface AdapterMaker<T> {
        /**
         * Receives a non-empty list; the lambdas in onClick hand the activity to the adapter as
         * its Context.
         */
        RecyclerView.Adapter<?> make(List<T> list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_student_kg);

        // AdapterListStudent puts the level under "grade_id" and no branch_id.
        Intent intent = getIntent();
        // The intent must carry extras, as getExtras is used without a null check; absent keys
        // read as 0.
        student_id = intent.getExtras().getInt("student_id");
        grade_id = intent.getExtras().getInt("grade_id");
        class_id = intent.getExtras().getInt("class_id");
        // The screens opened from here read these shared fields.
        Constants.student_id = student_id;
        Constants.level = grade_id;
        Constants.grade_id = grade_id;
        Constants.class_id = class_id;

        // Has to come before the RecyclerView setup and the header request, which use the views
        // looked up there.
        defindElements();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        getSingleStudentInfo(student_id);
        // ScheduleKg is the section open when the screen first appears.
        showFragment(new ScheduleKg());
    }

    private void defindElements() {
        studentImage = (CircleImageView) findViewById(R.id.img_single_student);
        studentName = (TextView) findViewById(R.id.tv_single_student_name);
        className = (TextView) findViewById(R.id.tv_single_student_class);
        container = (FrameLayout) findViewById(R.id.frame_single_student);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_single_student);
        schedule = (Button) findViewById(R.id.btn_kg_schedule);
        homework = (Button) findViewById(R.id.btn_kg_homework);
        reports = (Button) findViewById(R.id.btn_kg_reports);
        documents = (Button) findViewById(R.id.btn_kg_documents);
        lessons = (Button) findViewById(R.id.btn_kg_lessons);

        schedule.setOnClickListener(this);
        homework.setOnClickListener(this);
        reports.setOnClickListener(this);
        documents.setOnClickListener(this);
        lessons.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_kg_schedule:
                // Fragment sections need no network check; they replace the list with the
                // container at once.
                showFragment(new ScheduleKg());
                break;
            case R.id.btn_kg_reports:
                showFragment(new ReportsKgs());
                break;
            case R.id.btn_kg_lessons:
                showFragment(new SelectLessonKgs());
                break;
            case R.id.btn_kg_homework:
                // AdapterTaskesDay opens Homework, as Constants.level is below 4 here.
                if (startLoading()) {
                    // The school id is read from preferences at tap time and is the only request
                    // parameter.
                    getList(apiInterface.getDays(PrefernecesLog.getInstance(getApplicationContext()).getSchool_id()),
                            list -> new AdapterTaskesDay(list, this));
                }
                break;
            case R.id.btn_kg_documents:
                // A request goes out only after startLoading has shown its dialog and set
                // apiInterface.
                if (startLoading()) {
                    // Example: tapping documents sends getKgsDoc with this screen's class_id, and
                    // a non-empty reply becomes AdapterDocumentsKgs rows.
                    getList(apiInterface.getKgsDoc(class_id), list -> new AdapterDocumentsKgs(list, this));
                }
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // The list is hidden and the container shown so the two never appear together; replace
        // removes the previous fragment, and commit runs it later on the main thread.
        recyclerView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_single_student, fragment).commit();
    }

    /**
     * Shows the list in place of the fragment. An empty list leaves the list empty under the
     * no-data dialog; a failure keeps what was shown.
     */
    private <T> void getList(Call<List<T>> call, final AdapterMaker<T> maker) {
        call.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                // Dismisses the dialog made by the last startLoading call; because that dialog
                // blocks taps on the buttons, no second request can replace it first.
                dialog.dismiss();
                container.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Error statuses also give a null body, so they show the no-data message.
                if (response.body() == null || response.body().isEmpty()) {
                    // Dropping the adapter keeps an earlier section's rows from standing under the
                    // no-data message.
                    recyclerView.setAdapter(null);
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    recyclerView.setAdapter(maker.make(response.body()));
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    private void getSingleStudentInfo(int student_id) {
        // apiInterface is first set here, before any button request.
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<SingleStudentCLS> call = apiInterface.getSingleStudentInfo(student_id);
        call.enqueue(new Callback<SingleStudentCLS>() {
            @Override
            public void onResponse(Call<SingleStudentCLS> call, Response<SingleStudentCLS> response) {
                // A null body, as from an error status, leaves the header unchanged with no
                // message.
                if (response.body() != null) {
                    studentName.setText(response.body().getStudent_name());
                    className.setText(response.body().getNameClass());
                    // Joins a fixed base address with the image name from the reply; Picasso then
                    // loads it in the background into studentImage.
                    String imageUrl = "http://media.campus-portal.example/api//img_student/" + response.body().getImage_url();
                    Picasso.with(SingleStudentKg.this).load(imageUrl).into(studentImage);
                }
            }

            @Override
            public void onFailure(Call<SingleStudentCLS> call, Throwable t) {
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    /**
     * Offline: shows the connection message and returns false. Otherwise shows the loading dialog,
     * which the request's callbacks dismiss.
     */
    private boolean startLoading() {
        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));
            return false;
        }
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Stored in the field so the getList callbacks can close this same dialog.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog);
        // Back cannot dismiss it; only the request's answer or failure does.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();
        return true;
    }

    //Show Error (Error Dialog)
    // OK only closes the dialog, so the child's screen stays open.
    public void showErrorDialog(String message) {
        // Each call makes its own dialog, so repeated errors stack, each with its own OK.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);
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

    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        // A network that is still connecting counts as online; if it never connects, the request
        // ends in onFailure.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
