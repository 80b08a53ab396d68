/*
 * Collects a phone number, prefilled from the "phonenumber" extra, checks it locally and for
 * connectivity, then sends it through the server's NewUser call. On an "OK" reply the returned
 * user fields are saved through PrefernecesLog and the user is sent back to Login. An "ON" reply,
 * an empty response or a failed request shows a modal error dialog instead. Each request builds
 * its own non-cancelable loading dialog, which the callback dismisses before navigating or showing
 * an error.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.cynonia.schools.Classes.CountryData;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.Classes.UserLogin;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewUser extends AppCompatActivity {
    private TextView backToLogin;
    private EditText phoneNumber;
    private Spinner spinner;

    /**
     * Reassigned with a fresh service instance on every request rather than created once in
     * onCreate.
     */
    GET_POST_SCHOOL apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);

        // Bundle.getStringExtra returns null when the extra is absent, and TextView.setText(null)
        // then shows an empty field.
        String phone = getIntent().getStringExtra("phonenumber");

        backToLogin = (TextView) findViewById(R.id.TV_backToLogin);
        phoneNumber = (EditText) findViewById(R.id.editTextPhone);
        phoneNumber.setText(phone);

        findViewById(R.id.continueBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

             // Trimming first means leading or trailing spaces neither count toward the length
             // rule nor reach the server.
             String phone_number = phoneNumber.getText().toString().trim();
                // Any trimmed value under 10 characters is rejected: "55512345" (8 chars) shows
                // the error, while "0555123456" (10 chars) passes on.
                if (phone_number.isEmpty() || phone_number.length() < 10) {
                    phoneNumber.setError(getText(R.string.incorrect_phone_number));
                    phoneNumber.requestFocus();

                }else{
                    // Connectivity is checked only after the length rule passes, so bad input
                    // never triggers the network dialog.
                    if (! isOnline()){
                        showErrorDialog(getString(R.string.check_internet_connection));
                    }else {
                        verifyNum();
                    }
                }

            }
        });

        // The keyboard Done action runs the button's length and connectivity checks.
        phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    findViewById(R.id.continueBtn).performClick();
                    handled = true;
                }
                // Returning true consumes Done; any other IME action returns false and keeps the
                // keyboard's default handling.
                return handled;
            }
        });
    }

    /**
     * Has the single View-argument signature that a layout onClick attribute needs; finish() drops
     * this screen so Back from Login does not return here.
     */
    public void backToLogin(View view) {
        startActivity(new Intent(this, Login.class));
        finish();
    }

    private void verifyNum() {
        // Re-reads and trims the field, so the number sent is the same one the click handler just
        // validated.
        String phone_number = phoneNumber.getText().toString().trim();
        Dialog loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        // Not cancelable, so the user cannot dismiss it while the request is in flight; the
        // callback branches below close it.
        loadingDialog.setCancelable(false);
        Window window = loadingDialog.getWindow();
        // The transparent window background lets the layout's own shape show, and the window is
        // stretched to full width.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        loadingDialog.show();
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<UserLogin> call = apiInterface.NewUser(phone_number);
        // enqueue runs the request off the main thread; Retrofit on Android delivers these
        // callbacks back on the main thread, so touching dialogs and views here is allowed.
        call.enqueue(new Callback<UserLogin>() {
            @Override
            public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                // Retrofit gives a null body for non-2xx responses and empty replies, and both are
                // reported as a server connection problem.
                if (response.body() == null) {
                    loadingDialog.dismiss();
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                } else if (response.body().getError().equals("OK")) {
                    // On "OK" the server's user id, status, parent id, phone and passcode are
                    // stored in this order, which must match PrefernecesLog.NewUser's parameter
                    // order.
                    PrefernecesLog.getInstance(getApplicationContext()).NewUser(response.body().getUser_id(),
                                                                                                  response.body().getStatus(),
                                                                                                  response.body().getParent_id(),
                                                                                                  response.body().getPhone(),
                                                                                                  response.body().getPasscode());
              loadingDialog.dismiss();
             // Registration hands off to Login, and finish() removes this screen from the back
             // stack.
             final Intent intent = new Intent(NewUser.this, Login.class);
              startActivity(intent);
                    finish();
                } else if (response.body().getError().equals("ON")) {
                    loadingDialog.dismiss();
                    showErrorDialog(getString(R.string.phone_not_found));

                }
            }

            @Override
            public void onFailure(Call<UserLogin> call, Throwable t) {
                // Network errors and response-parsing errors both arrive here and get the same
                // message as a null body.
                loadingDialog.dismiss();
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });
    }

    private void addNotification(String title, String content) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_stat_notification)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_DEFAULT);

        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(this, NewUser.class);

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra(title, content);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, builder.build());
    }

    private void login() {

        String user_name = phoneNumber.getText().toString();

        Dialog loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        loadingDialog.show();
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);

        Call<UserLogin> loginData_call = apiInterface.Login(user_name, "000000");

        loginData_call.enqueue(new Callback<UserLogin>() {
            @Override
            public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {

                if (response.body().getError().equals("OK")) {
                    if (response.body().getToken().isEmpty()) {


                        PrefernecesLog.getInstance(getApplicationContext()).FirstLogin(response.body().getUser_id(),
                                                                                                  response.body().getPhone(),
                                                                                                  response.body().getPasscode(),
                                                                                                  response.body().getParent_id(),
                                                                                                  response.body().getStatus());

                        loadingDialog.dismiss();

                        String phone = "+" + CountryData.countryAreaCodes[spinner.getSelectedItemPosition()] + Integer.parseInt(phoneNumber.getText().toString().trim());
                        Toast.makeText(NewUser.this, phone, Toast.LENGTH_SHORT).show();
                        final Intent intent = new Intent(NewUser.this, VerifyUserPhone.class)
                                .putExtra("phonenumber", phone );

                        startActivity(intent);
                        finish();

                    } else {

                        loadingDialog.dismiss();
                        showErrorDialog(getString(R.string.phoneNumberUsedBeFor));

                    }
                }else if (response.body().getError().equals("ON")){
                    loadingDialog.dismiss();
                    showErrorDialog(getString(R.string.username_or_password_error));
                }
            }

            @Override
            public void onFailure(Call<UserLogin> call, Throwable t) {

                loadingDialog.dismiss();
                showErrorDialog(getString(R.string.username_or_password_error));
            }
        });

    }

    /**
     * The dialog cannot be closed with Back or an outside tap, only with its OK button, and
     * closing it leaves this activity open so the user can correct the number.
     */
    public void showErrorDialog(String error_message){
        final Dialog errorDialog = new Dialog(this);
        errorDialog.setCancelable(false);
        errorDialog.setContentView(R.layout.error_dialog);
        Window window = errorDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        TextView errorMessage = (TextView) errorDialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(error_message);
        Button okBtn = (Button) errorDialog.findViewById(R.id.Btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorDialog.dismiss();

            }
        });
        errorDialog.show();
    }

    //CHECK AVALABILITY OF THE INTERNET CONNECTION//
    protected boolean isOnline() {

        // getSystemService can return null, so the ternary on the next line guards against it
        // before asking for the active network.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        // isConnectedOrConnecting is also true while a connection is still being set up, so a
        // request can pass this check and still end in onFailure.
        return netInfo != null && netInfo.isConnectedOrConnecting();

    }

}
