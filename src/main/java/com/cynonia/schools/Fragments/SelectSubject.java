/*
 * Fetches the SelectSubjectCLS records for the class id held in Constants.class_id and lists them
 * in a vertical RecyclerView through AdapterSelectSubject, with pull-to-refresh. onCreateView
 * starts the first getGradeSubjects request without a loading dialog and then attaches a listener
 * that repeats the request on each pull. Each reply stops the refresh indicator, then either
 * replaces the adapter or reports the problem: a missing or empty body opens an error dialog, and
 * a failed call shows a toast. The SwipeRefreshLayout field is shared between the view setup and
 * both callbacks.
 */
package com.cynonia.schools.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterSelectSubject;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.SelectSubjectCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSubject extends Fragment {

    RecyclerView recyclerView;
    AdapterSelectSubject adapter;
    private List<SelectSubjectCLS> contacts;
    private GET_POST_SCHOOL apiInterface;
    /**
     * Assigned after the first request is queued. The callbacks run later on the main thread,
     * after onCreateView has returned, so the field is set by the time they use it.
     */
    SwipeRefreshLayout swipeRefreshLayout;




    public SelectSubject() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView =  inflater.inflate(R.layout.select_subject, container, false);
        recyclerView=rootView.findViewById(R.id.recyclerView_select_subject);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load is started before the refresh listener is attached, and the listener only
        // handles later pulls. The reply hides the refresh indicator.
        getGradeSubjects();


        swipeRefreshLayout=(SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        //this method will refresh the content
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                getGradeSubjects();
            }
        });
        return rootView;

    }


    private void getGradeSubjects() {
        // A new service proxy is built from ApiClient on every load, including each refresh.
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Constants.class_id is read each time, so a refresh sends whatever value is stored there
        // at that moment.
        Call<List<SelectSubjectCLS>> call = apiInterface.selectGradeSubject(Constants.class_id);
        call.enqueue(new Callback<List<SelectSubjectCLS>>() {
            @Override
            public void onResponse(Call<List<SelectSubjectCLS>> call, Response<List<SelectSubjectCLS>> response) {
                // A reply that arrives after the user left finds the fragment detached.
                if (!isAdded()) {
                    return;
                }
                // Stopped before the body is checked, so the spinner ends on every reply,
                // including the no-data case.
                swipeRefreshLayout.setRefreshing(false);
                // Retrofit leaves body() null for a non-2xx reply, so a server error shows the
                // same no-data message as an empty list. The old rows stay on screen in that case.
                if (response.body() == null || response.body().size() == 0) {
                    showErrorDialog(getString(R.string.no_data));
                }else {
                    contacts =response.body();
                    // Every non-empty reply replaces the adapter, so a refresh redraws the whole
                    // list.
                    adapter=new AdapterSelectSubject(contacts,getActivity() );
                    recyclerView.setAdapter(adapter);
                }


            }


            @Override
            public void onFailure(Call<List<SelectSubjectCLS>> call, Throwable t) {
                // Needed because getActivity returns null once the fragment is detached.
                if (!isAdded()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // Concatenating with "" turns the Throwable into its toString, which is the
                // exception class name followed by its message.
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });



    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.online_lessons);
    }

    public void showErrorDialog(String msg) {
        // Each call builds a new dialog on the fragment's context. Back presses and outside taps
        // are disabled, so only its OK button closes it.
        Dialog errorDialog = new Dialog(getContext());
        errorDialog.setCancelable(false);
        errorDialog.setContentView(R.layout.error_dialog);
        Window window = errorDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView errorMessage = errorDialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(msg);

        Button ok = errorDialog.findViewById(R.id.Btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
        errorDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
