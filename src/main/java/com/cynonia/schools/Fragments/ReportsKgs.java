/*
 * Fetches a list of ReportsCLS records for the class id held in Constants.class_id and shows them
 * in a vertical RecyclerView through AdapterReportskgs. onCreateView builds the list and a loading
 * dialog that cannot be cancelled, shows the dialog and starts the request. The Retrofit callback
 * then closes the dialog and either fills the list or opens an error dialog through
 * showErrorDialog. The loading dialog is shared by the view setup, both callbacks and
 * onDestroyView, so it must exist before getReportskgs runs.
 */
package com.cynonia.schools.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterReportskgs;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.ReportsCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportsKgs extends Fragment {
    /**
     * Created again on every onCreateView; only the reply callbacks and onDestroyView dismiss it.
     */
    Dialog dialog;
    private RecyclerView recyclerView;
    private AdapterReportskgs adapter;
    /**
     * Holds the last non-empty list the server returned; the adapter is built on this same list.
     */
    private List<ReportsCLS> contacts;
    private RecyclerView.LayoutManager layoutManager;
    private GET_POST_SCHOOL apiInterface;


    public ReportsKgs() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_reportskgs, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.reportskgs_list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The offset is read in pixels from R.dimen.item_offset and added on all four sides of
        // every row, so two neighbouring rows end up twice that distance apart.
        RecyclerView.ItemDecoration itemDecoration = new ReportsKgs.ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        // Built on the hosting activity, so the fragment must be attached when its view is
        // created.
        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.loading_dialog);
        // Back presses and outside taps cannot close this dialog. Only the two callbacks below
        // and onDestroyView dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Shown before the request is queued, so either callback always finds a dialog to close.
        dialog.show();
        getReportskgs();


        return rootView;
    }

    public void getReportskgs() {
        // A new service proxy is built from ApiClient for every request.
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // Constants.class_id is read when the request is built, so the request uses whatever id is
        // stored there at that moment.
        Call<List<ReportsCLS>> call = apiInterface.getReportsKgs(Constants.class_id);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch the views directly.
        call.enqueue(new Callback<List<ReportsCLS>>() {
            @Override
            public void onResponse(Call<List<ReportsCLS>> call, Response<List<ReportsCLS>> response) {
                // A reply that arrives after the user left finds the fragment detached.
                if (!isAdded()) {
                    return;
                }
                dialog.dismiss();
                // Retrofit leaves body() null for a non-2xx reply, so a server error shows the
                // same no-data message as an empty list.
                if (response.body() == null || response.body().size() == 0) {
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    contacts = response.body();
                    adapter = new AdapterReportskgs(contacts, getActivity());
                    recyclerView.setAdapter(adapter);
                }
            }


            @Override
            public void onFailure(Call<List<ReportsCLS>> call, Throwable t) {
                // Same guard as in onResponse, and needed here too because getString throws once
                // the fragment has no context.
                if (!isAdded()) {
                    return;
                }
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    /** The loading dialog goes with the view, so a reply that comes later finds nothing to close. */
    @Override
    public void onDestroyView() {
        dialog.dismiss();
        super.onDestroyView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.evaluation);
    }
    /**
     * Each call builds a new dialog. Back presses and outside taps are disabled, so only its OK
     * button closes it.
     */
    public void showErrorDialog(String msg) {
        Dialog errorDialog = new Dialog(getActivity());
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

    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        /**
         * Converts the dimension resource to whole pixels for the screen density. For example, 8dp
         * at a density of 2.0 gives 16 px.
         */
        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The super call zeroes outRect, and the next line overwrites all four sides.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
