/*
 * The parent's main screen. It forces Arabic and right-to-left layout, wires every button to one
 * click handler, and loads the parent's children into the list at start. Student, fee, message and
 * video requests all use one pattern: startLoading checks the network and shows the loading
 * dialog, the Retrofit callback dismisses it, and then the list either gets a fresh adapter or is
 * cleared with an error dialog. The other buttons open separate screens or log out. The dialog
 * field is shared state, replaced by each startLoading and dismissed by that request's callbacks.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

import com.cynonia.schools.Adapters.AdapterListStudent;
import com.cynonia.schools.Adapters.AdapterMessagePrivate;
import com.cynonia.schools.Adapters.AdapterMessagePublic;
import com.cynonia.schools.Adapters.AdapterStudyFees;
import com.cynonia.schools.Adapters.VideoAdapter;
import com.cynonia.schools.Classes.MessagePrivateCLS;
import com.cynonia.schools.Classes.MessagePublicCLS;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.Classes.Student;
import com.cynonia.schools.Classes.StudyFeesClass;
import com.cynonia.schools.Classes.VideoCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * The parent's main screen. It opens on the parent's children; its buttons open the school's
 * screens or load fees, messages and videos into the same list.
 */
public class Home extends AppCompatActivity implements View.OnClickListener {

    /**
     * Reassigned by every request method with a new service; nothing else reads it.
     */
    GET_POST_SCHOOL apiInterface;
    RecyclerView recyclerView;
    Button students, events, calendar, gallery, suggestion, location, about, fees,
            publicMessages, privateMessages, videos, logout;
    //Dialog
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is changed before setContentView so the layout is inflated with Arabic
        // strings and resources.
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_home);

        Window win = getWindow();
        // Forcing RTL on the decor view mirrors the layout even when the device's own locale is
        // left-to-right.
        win.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Must run after setContentView, because the views it looks up belong to activity_home.
        defindElements();

        //adding a layoutmanger
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the list that its own size does not depend on its content, so swapping adapters
        // does not resize it.
        recyclerView.setHasFixedSize(true);

        // The children list is the first content shown. The parent id comes from the stored
        // preferences.
        getStudentList(PrefernecesLog.getInstance(getApplicationContext()).getParent_id());
    }

    private void defindElements() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_home);
        students = (Button) findViewById(R.id.btn_home_students);
        events = (Button) findViewById(R.id.btn_home_events);
        calendar = (Button) findViewById(R.id.btn_home_calendar);
        gallery = (Button) findViewById(R.id.btn_home_gallery);
        suggestion = (Button) findViewById(R.id.btn_home_suggestion);
        location = (Button) findViewById(R.id.btn_home_location);
        about = (Button) findViewById(R.id.btn_home_about);
        fees = (Button) findViewById(R.id.btn_home_fees);
        publicMessages = (Button) findViewById(R.id.btn_home_public_messages);
        privateMessages = (Button) findViewById(R.id.btn_home_private_messages);
        videos = (Button) findViewById(R.id.btn_home_videos);
        logout = (Button) findViewById(R.id.btn_home_logout);

        // Every button goes to the single onClick below, which picks the action by view id.
        students.setOnClickListener(this);
        events.setOnClickListener(this);
        calendar.setOnClickListener(this);
        gallery.setOnClickListener(this);
        suggestion.setOnClickListener(this);
        location.setOnClickListener(this);
        about.setOnClickListener(this);
        fees.setOnClickListener(this);
        publicMessages.setOnClickListener(this);
        privateMessages.setOnClickListener(this);
        videos.setOnClickListener(this);
        logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read on each click, so the ids sent reflect what is stored at that moment.
        PrefernecesLog pref = PrefernecesLog.getInstance(getApplicationContext());
        switch (view.getId()) {
            case R.id.btn_home_students:
                // Sends the same request as at start, so the children list can come back after
                // another list has replaced it.
                getStudentList(pref.getParent_id());
                break;
            case R.id.btn_home_events:
                // These buttons open separate screens and leave the list here as it is.
                startActivity(new Intent(this, Events.class));
                break;
            case R.id.btn_home_calendar:
                startActivity(new Intent(this, Calendar.class));
                break;
            case R.id.btn_home_gallery:
                startActivity(new Intent(this, GalleryCat.class));
                break;
            case R.id.btn_home_suggestion:
                startActivity(new Intent(this, Suggestion.class));
                break;
            case R.id.btn_home_location:
                startActivity(new Intent(this, MapsActivity.class));
                break;
            case R.id.btn_home_about:
                startActivity(new Intent(this, AboutSchool.class));
                break;
            case R.id.btn_home_fees:
                // Fees, messages and videos replace the list's adapter here instead of opening a
                // screen.
                getStudyFees(pref.getParent_id());
                break;
            case R.id.btn_home_public_messages:
                getPublicMessage();
                break;
            case R.id.btn_home_private_messages:
                getPrivateMessage(pref.getSchool_id(), pref.getUserId());
                break;
            case R.id.btn_home_videos:
                getVideo();
                break;
            case R.id.btn_home_logout:
                // finish takes Home off the back stack, so Back from Login does not return to it
                // after logout.
                pref.logout();
                startActivity(new Intent(this, Login.class));
                finish();
                break;
        }
    }

    private void getStudentList(int parent_id) {
        if (!startLoading()) {
            return;
        }
        // Each request builds its service from ApiClient's client.
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<Student>> call = apiInterface.getStudentList(parent_id);
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // and dialogs directly.
        call.enqueue(new Callback<List<Student>>() {
            @Override
            public void onResponse(Call<List<Student>> call, Response<List<Student>> response) {
                dialog.dismiss();
                // A null body covers unsuccessful responses and an empty one covers a parent with
                // no children. Both clear the list and show the no-data dialog.
                if (response.body() == null || response.body().isEmpty()) {
                    showNoData();
                } else {
                    recyclerView.setAdapter(new AdapterListStudent(response.body(), Home.this));
                }
            }

            @Override
            public void onFailure(Call<List<Student>> call, Throwable t) {
                // Network and conversion errors land here. showFailure dismisses the loading
                // dialog itself.
                showFailure();
            }
        });
    }

    private void getStudyFees(int parent_id) {
        if (!startLoading()) {
            return;
        }
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Fees are requested by parent id, the same id used for the children list.
        Call<List<StudyFeesClass>> call = apiInterface.getStudyfees(parent_id);
        call.enqueue(new Callback<List<StudyFeesClass>>() {
            @Override
            public void onResponse(Call<List<StudyFeesClass>> call, Response<List<StudyFeesClass>> response) {
                dialog.dismiss();
                if (response.body() == null || response.body().isEmpty()) {
                    showNoData();
                } else {
                    recyclerView.setAdapter(new AdapterStudyFees(response.body(), Home.this));
                }
            }

            @Override
            public void onFailure(Call<List<StudyFeesClass>> call, Throwable t) {
                showFailure();
            }
        });
    }

    private void getPublicMessage() {
        if (!startLoading()) {
            return;
        }
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Public messages take no id, so every parent gets the same list.
        Call<List<MessagePublicCLS>> call = apiInterface.getPublicMessage();
        call.enqueue(new Callback<List<MessagePublicCLS>>() {
            @Override
            public void onResponse(Call<List<MessagePublicCLS>> call, Response<List<MessagePublicCLS>> response) {
                dialog.dismiss();
                if (response.body() == null || response.body().isEmpty()) {
                    showNoData();
                } else {
                    recyclerView.setAdapter(new AdapterMessagePublic(response.body(), Home.this));
                }
            }

            @Override
            public void onFailure(Call<List<MessagePublicCLS>> call, Throwable t) {
                showFailure();
            }
        });
    }

    private void getPrivateMessage(int school_id, int user_id) {
        if (!startLoading()) {
            return;
        }
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Private messages are requested per school and per user, both read from preferences in
        // onClick.
        Call<List<MessagePrivateCLS>> call = apiInterface.getPrivateMessage(school_id, user_id);
        call.enqueue(new Callback<List<MessagePrivateCLS>>() {
            @Override
            public void onResponse(Call<List<MessagePrivateCLS>> call, Response<List<MessagePrivateCLS>> response) {
                dialog.dismiss();
                if (response.body() == null || response.body().isEmpty()) {
                    showNoData();
                } else {
                    recyclerView.setAdapter(new AdapterMessagePrivate(response.body(), Home.this));
                }
            }

            @Override
            public void onFailure(Call<List<MessagePrivateCLS>> call, Throwable t) {
                showFailure();
            }
        });
    }

    private void getVideo() {
        if (!startLoading()) {
            return;
        }
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Videos, like public messages, are requested with no id.
        Call<List<VideoCLS>> call = apiInterface.getVideo();
        call.enqueue(new Callback<List<VideoCLS>>() {
            @Override
            public void onResponse(Call<List<VideoCLS>> call, Response<List<VideoCLS>> response) {
                dialog.dismiss();
                if (response.body() == null || response.body().isEmpty()) {
                    showNoData();
                } else {
                    recyclerView.setAdapter(new VideoAdapter(response.body(), Home.this));
                }
            }

            @Override
            public void onFailure(Call<List<VideoCLS>> call, Throwable t) {
                showFailure();
            }
        });
    }

    /**
     * Offline: shows the connection message and returns false. Otherwise shows the loading dialog,
     * which the request's callbacks dismiss.
     */
    private boolean startLoading() {
        // When offline, no dialog field is created or replaced and no request is sent.
        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));
            return false;
        }
        // A new dialog is made and stored for each request, so the callbacks dismiss the one made
        // for their own request.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_dialog);
        // Back does not close it; only a callback's dismiss does.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The transparent background and full-width layout let loading_dialog draw its own look.
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.show();
        return true;
    }

    // An empty list clears the old one, so no rows of another kind stay under the dialog.
    private void showNoData() {
        recyclerView.setAdapter(null);
        showErrorDialog(getString(R.string.no_data));
    }

    private void showFailure() {
        // The loading dialog is dismissed here because onFailure does not dismiss it, unlike
        // onResponse, which does so before calling showNoData.
        dialog.dismiss();
        recyclerView.setAdapter(null);
        showErrorDialog(getString(R.string.cannot_connect_to_server));
    }

    //Show Error (Error Dialog)
    // OK only closes the dialog: Home is the main screen and stays open.
    public void showErrorDialog(String message) {
        // A local dialog, separate from the loading dialog field, so an error never replaces the
        // reference the callbacks dismiss.
        final Dialog dialog = new Dialog(this);
        // Not cancelable, so only the OK button closes it.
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
        // A null manager leaves netInfo null, and the device then counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        // A network that is still connecting counts as online, so a request may start and then end
        // in showFailure.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
