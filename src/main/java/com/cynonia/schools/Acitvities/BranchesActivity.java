/*
 * Shows the school's branches. onCreate shows a blocking loading dialog and sets up a vertical
 * RecyclerView, then getBranches enqueues a Retrofit request. The callback dismisses the loader
 * and either shows an error dialog or binds the returned list to AdapterBranches. The error
 * dialog's OK button only closes the dialog and leaves this activity open.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterBranches;
import com.cynonia.schools.Classes.Branches;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchesActivity extends AppCompatActivity {
    TextView currentBranches;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AdapterBranches adapter;

    Dialog dialog;
    private GET_POST_SCHOOL apiInterface;
    private List<Branches> contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        currentBranches = (TextView) findViewById(R.id.tv_currentbranches);
        dialog = new Dialog(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewer_branches_list__ac);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        LayoutParams params = dialog.getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(params.width, params.height);
        dialog.show();


        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter
        // contents, so it can skip a relayout when items change.
        recyclerView.setHasFixedSize(true);
        getBranches();
    }

    private void getBranches() {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<Branches>> branches = apiInterface.getBranches(1);
        branches.enqueue(new Callback<List<Branches>>() {
            @Override
            public void onResponse(Call<List<Branches>> call, Response<List<Branches>> response) {
                dialog.dismiss();
                // A null body, which Retrofit returns for an unsuccessful HTTP status, is reported
                // as a connection failure. Returning here keeps size() from being called on null.
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                    return;
                }
                // With zero branches the Login screen is started, but execution falls through:
                // this activity stays in the back stack and an empty adapter is still attached.
                if (response.body().size() == 0) {
                    startActivity(new Intent(BranchesActivity.this, Login.class));
                }
                contacts = response.body();
                adapter = new AdapterBranches(contacts, BranchesActivity.this);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<Branches>> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    public void showErrorDialog(String message) {
        // This local dialog shadows the loading-dialog field, so the OK button dismisses only this
        // error dialog.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        LayoutParams params = dialog.getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(params.width, params.height);

        TextView error_view=(TextView)dialog.findViewById(R.id.TV_errorMessage);
        error_view.setText(message);

        Button ok_btn=(Button)dialog.findViewById(R.id.Btn_ok);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is not finished here, so after an error the user stays on this
                // screen with the list left empty.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
