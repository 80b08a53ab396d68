/*
 * Sends the typed parent name, along with the token, user id, passcode and device id held in
 * PrefernecesLog, in a device registration request. onCreate forces Arabic and a right-to-left
 * layout, fills in the phone number and wires the send button. Send checks the name and the
 * network, and then insertDeviceId shows a blocking loading dialog and sends the request. An exact
 * "OK" reply opens Login and closes this screen. Any other reply, or a failure, shows an error
 * dialog and leaves the user here to try again.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.Classes.UpdateToken;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First login on this device: shows the number passed under "phonenumber", takes the parent's name
 * and registers this device with the stored user, then hands back to Login.
 */
public class VerifyUserPhone extends AppCompatActivity {

    GET_POST_SCHOOL apiInterface;
    TextView phoneNumber;
    EditText parentName;
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Arabic locale is set before setContentView so the layout loads with Arabic strings
        // and resources.
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_verify_user_phone);

        Window win = getWindow();
        // Set on the decor view after setContentView, so the whole window lays out right to left.
        win.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        phoneNumber = (TextView) findViewById(R.id.tv_verify_phone);
        parentName = (EditText) findViewById(R.id.editTextParentName);
        send = (Button) findViewById(R.id.btn_verify_send);

        phoneNumber.setText(getIntent().getStringExtra("phonenumber"));

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so a name of only spaces counts as empty and is never sent.
                String name = parentName.getText().toString().trim();
                if (name.isEmpty()) {
                    parentName.setError(getText(R.string.enter_name));
                    parentName.requestFocus();
                    return;
                }
                // When offline, only the connection message appears and no loading dialog is
                // opened.
                if (!isOnline()) {
                    showErrorDialog(getString(R.string.check_internet_connection));
                } else {
                    insertDeviceId(name);
                }
            }
        });
    }

    private void insertDeviceId(String name) {
        final Dialog dialog = new Dialog(VerifyUserPhone.this);
        dialog.setContentView(R.layout.loading_dialog);
        // Not cancellable, so it stays until one of the callbacks dismisses it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Every value but the name comes from preferences saved earlier; the name is the one just
        // typed.
        PrefernecesLog pref = PrefernecesLog.getInstance(getApplicationContext());
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<UpdateToken> call = apiInterface.insertDeviceId(pref.getToken(), pref.getUserId(),
                pref.getPasscode(), name, pref.getThisDeviceID());
        call.enqueue(new Callback<UpdateToken>() {
            @Override
            public void onResponse(Call<UpdateToken> call, Response<UpdateToken> response) {
                dialog.dismiss();
                // equals is called on the literal, so a null response field fails the check
                // instead of throwing; the match is exact and case sensitive.
                if (response.body() != null && "OK".equals(response.body().getResponse())) {
                    // Login fills in the stored phone and passcode itself.
                    Intent intent = new Intent(VerifyUserPhone.this, Login.class);
                    startActivity(intent);
                    // finish removes this screen, so going back from Login does not return here.
                    finish();
                } else if (response.body() != null && response.body().getResponse() != null) {
                    // Any other non-null text from the server is shown to the user exactly as it
                    // came.
                    showErrorDialog(response.body().getResponse());
                } else {
                    // A null body, as from an error status, or a null response field gets the
                    // generic connection message.
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                }
            }

            @Override
            public void onFailure(Call<UpdateToken> call, Throwable t) {
                dialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    public void showErrorDialog(String str_error) {
        final Dialog dialog = new Dialog(VerifyUserPhone.this);
        // Only OK closes it; each call makes a separate dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView errorMessage = (TextView) dialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(str_error);
        Button Btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
        Btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        // Counts a connecting network as online, so a request may still fail into onFailure.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
