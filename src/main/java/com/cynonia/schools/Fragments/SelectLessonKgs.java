/*
 * Fetches the SelectLessonKgsCLS records for the grade id held in Constants.grade_id and lists
 * them in a vertical RecyclerView through AdapterSelectLessonKgs. onCreateView sets up the list
 * and starts the request at once, with no loading dialog. The callback either sets the adapter or
 * reports the problem: a missing or empty body opens an error dialog, and a failed call shows a
 * short toast. The activity title is set in onViewCreated, after the view exists.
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

import com.cynonia.schools.Adapters.AdapterSelectLessonKgs;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.SelectLessonKgsCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectLessonKgs extends Fragment {
RecyclerView recyclerView;
    AdapterSelectLessonKgs adapter;
    /**
     * Holds the list from the last non-empty reply; the adapter is built on this same list.
     */
    private List<SelectLessonKgsCLS> contacts;
    private GET_POST_SCHOOL apiInterface;
    public SelectLessonKgs() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.select_lessonkgs, container, false);
        // The list has no item decoration, so rows get no extra spacing.
        recyclerView=rootView.findViewById(R.id.recyclerView_select_lessonkgs);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getLessonKgs();

        return rootView;

    }


    /**
     * A new service proxy is built from ApiClient for every request.
     */
    private void getLessonKgs() {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Constants.grade_id is read when the request is built, so the request uses whatever value
        // is stored there at that moment.
        Call<List<SelectLessonKgsCLS>> call = apiInterface.selectlessonkgs(Constants.grade_id);
        call.enqueue(new Callback<List<SelectLessonKgsCLS>>() {
            @Override
            public void onResponse(Call<List<SelectLessonKgsCLS>> call, Response<List<SelectLessonKgsCLS>> response) {
                // A reply that arrives after the user left finds the fragment detached.
                if (!isAdded()) {
                    return;
                }
                // Retrofit leaves body() null for a non-2xx reply, so a server error shows the
                // same no-data message as an empty list.
                if (response.body() == null || response.body().size() == 0) {
                    showErrorDialog(getString(R.string.no_data));
                }else {
                    contacts =response.body();
                    adapter=new AdapterSelectLessonKgs(contacts,getActivity() );
                    recyclerView.setAdapter(adapter);
                }


            }


            @Override
            public void onFailure(Call<List<SelectLessonKgsCLS>> call, Throwable t) {
                // Needed because getActivity returns null once the fragment is detached.
                if (!isAdded()) {
                    return;
                }
                // The toast text is fixed and does not include the cause of the failure.
                Toast.makeText(getActivity() , "server error", Toast.LENGTH_SHORT).show();
            }
        });
        }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws instead of returning null if the fragment is not attached.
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
}
