/*
 * Loads the list of Days for the school id stored in PrefernecesLog and shows it in a vertical
 * RecyclerView through AdapterDay, with pull-to-refresh. onCreateView shows a loading dialog that
 * cannot be cancelled and starts the first getDays request. Each later pull on the
 * SwipeRefreshLayout starts another request without the dialog. Both callbacks close the dialog,
 * stop the refresh indicator, and then either swap in a new adapter or show the error dialog. The
 * loading dialog and the refresh layout are the state that the view setup, the callbacks and
 * onDestroyView share.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynonia.schools.Adapters.AdapterDay;
import com.cynonia.schools.Classes.Days;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Schedule extends Fragment {
    /**
     * Created again on every onCreateView; dismissed by the callbacks and by onDestroyView.
     */
    Dialog dialog;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AdapterDay adapter;
    private List<Days> contacts;
    private GET_POST_SCHOOL apiInterface;
    /**
     * Assigned after the first getDays call. The callbacks run later on the main thread, after
     * onCreateView has returned, so the field is set by the time they use it.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    public Schedule() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewer_schedule);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Applies the pixel offset from R.dimen.item_offset on every side of each row, which
        // leaves a double gap between rows.
        RecyclerView.ItemDecoration itemDecoration = new Schedule.ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        // Built on the hosting activity, so the fragment must be attached when its view is
        // created.
        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.loading_dialog);
        // Back presses and outside taps cannot close this dialog. Only the request callbacks
        // and onDestroyView dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Shown before the first request is queued, so the first reply always has a showing dialog
        // to close.
        dialog.show();
        getDays();
        swipeRefreshLayout = rootView.findViewById(R.id.swipe);
        //this method will refresh the content
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh does not show the loading dialog again. Calling dismiss() on a dialog
                // that is not showing does nothing. The reply hides the refresh indicator.
                getDays();
            }
        });
        return rootView;
    }

    public void getDays() {
        // A new service proxy is built from ApiClient on every load, including each refresh.
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // The school id is read from PrefernecesLog each time, so a refresh picks up a value
        // changed since the last load.
        Call<List<Days>> call = apiInterface.getDays(PrefernecesLog.getInstance(getActivity()).getSchool_id());
        call.enqueue(new Callback<List<Days>>() {
            @Override
            public void onResponse(Call<List<Days>> call, Response<List<Days>> response) {
                // A reply that arrives after the user left finds the fragment detached.
                if (!isAdded()) {
                    return;
                }
                dialog.dismiss();
                // Stopped before the body is checked, so the spinner also ends when the reply
                // carries no body.
                swipeRefreshLayout.setRefreshing(false);
                // Retrofit leaves body() null for a non-2xx reply, so a server error is reported
                // as a connection problem. An empty list is not treated as an error; it simply
                // shows no rows.
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                    return;
                }
                contacts = response.body();
                // Every successful reply replaces the adapter, so a refresh redraws the whole list
                // from the new data.
                adapter = new AdapterDay(contacts, getActivity());
                recyclerView.setAdapter(adapter);

            }


            @Override
            public void onFailure(Call<List<Days>> call, Throwable t) {
                // Needed because getString throws once the fragment has no context.
                if (!isAdded()) {
                    return;
                }
                // Clears the spinner on failure too; otherwise a failed pull would leave it
                // running.
                swipeRefreshLayout.setRefreshing(false);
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
        getActivity().setTitle(R.string.schudel);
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
