package com.cynonia.schools.Acitvities;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.Classes.SuggestionCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user send a suggestion with a title and body to the server. The send button checks that
 * both fields are filled and a network is available, then shows a loading dialog stored in the
 * dialog field and calls sendSuggestion. sendSuggestion posts the text together with the user and
 * school ids from PrefernecesLog. Its callbacks dismiss the loading dialog and report the result
 * through showErrorDialog, whose OK button closes the activity on both success and failure.
 */
public class Suggestion extends AppCompatActivity {
    TextView header;
    TextView note;
    EditText title;
    EditText body;
    Button send;
    /**
     * Static, so it is shared by all instances; it is reassigned on every send.
     */
    public static GET_POST_SCHOOL apiInterface;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        header = (TextView) findViewById(R.id.tv_header);
        note = (TextView) findViewById(R.id.tv_note);
        title = (EditText) findViewById(R.id.title_suggestion);
        body = (EditText) findViewById(R.id.body_suggestion);
        send = (Button) findViewById(R.id.saveBtnsuggestion);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Title = title.getText().toString();
                String Body = body.getText().toString();
                // Checks run in order, title, then body, then connectivity, and only the first
                // problem is reported. Text is not trimmed, so a title of "   " passes.
                if(Title.isEmpty()) {
                    title.setError(getString(R.string.enter_address));
                    title.requestFocus();
                }else if(Body.isEmpty()) {
                    body.setError(getString(R.string.enter_body_secc));
                    body.requestFocus();
                }else if(!isOnline()) {
                    showErrorDialog(getString(R.string.check_internet_connection));
                }else {
                    // A new dialog is created for each send and stored in the field so the
                    // callbacks can dismiss it; being non-cancelable, it keeps the form blocked
                    // until the call ends.
                    dialog = new Dialog(Suggestion.this);
                    dialog.setContentView(R.layout.loading_dialog);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(MATCH_PARENT, WRAP_CONTENT);
                    dialog.show();
                    sendSuggestion(Title, Body);
                }
            }
        });

    }

    private void sendSuggestion(String title, String body) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<SuggestionCLS> call =  apiInterface.sendSuggestion(title, body,
                PrefernecesLog.getInstance(getApplicationContext()).getUserId(),
                PrefernecesLog.getInstance(getApplicationContext()).getSchool_id());

        call.enqueue(new Callback<SuggestionCLS>() {
            @Override
            public void onResponse(Call<SuggestionCLS> call, Response<SuggestionCLS> response) {
                dialog.dismiss();
                // Success needs a non-null body whose message is exactly "OK"; a non-2xx response
                // or any other message shows the server error text.
                if (response.body() != null && "OK".equals(response.body().getMessage())) {
                    // The success text goes through showErrorDialog, so confirming it also closes
                    // the activity.
                    showErrorDialog(getString(R.string.success_send));
                } else {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                }
            }

            @Override
            public void onFailure(Call<SuggestionCLS> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }
    /**
     * Returns false when there is no ConnectivityManager or no active network; a network that is
     * still connecting counts as online.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void showErrorDialog(String message){
        // Shadows the loading-dialog field; OK dismisses and finishes, so every outcome shown here
        // leaves the screen.
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        TextView errorMessage = (TextView) dialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(message);
        Button btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
