/*
 * Signs a user in against the school server and opens the home screen, or goes straight there when
 * the stored session already counts as logged in. onCreate forces an Arabic, right-to-left,
 * full-screen layout, starts a background fetch of school details, and stores the device id before
 * choosing a path. login() checks the phone and passcode, posts them, then either sends the user
 * to phone verification or saves the returned session through PrefernecesLog and calls
 * updateToken, whose success opens Home. The other buttons open the about, branches or social page
 * screens, each guarded by isOnline().
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cynonia.schools.BuildConfig;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.Classes.School_info;
import com.cynonia.schools.Classes.UpdateToken;
import com.cynonia.schools.Classes.UserLogin;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity implements View.OnClickListener

{

    /**
     * Retrofit service, created again by login, updateToken and getSchoolInfo before each request,
     * so it holds whichever one ran last.
     */
    GET_POST_SCHOOL apiInterface;
    CheckBox chbox;
    EditText passcode, phone;
    Button login ;
    ImageView aboutus ,facebook ,branches;
    /**
     * Secure Android id, read in onCreate and saved to PrefernecesLog before the logged-in check.
     */
    String device_id;
    TextView forgetpasscode_txt,appVersionName;
    /**
     * Id sent by getSchoolInfo on each creation; the shown code never changes it.
     */
    int school_id=1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this call stays ahead of
        // the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The default locale and the base context's resources are both set to Arabic before
        // setContentView, so the layout and later getString calls resolve Arabic resources
        // whatever the device language is.
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;


        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_login);
        // Runs asynchronously, even when the user is about to be redirected to Home; its result
        // goes into preferences, not into this screen.
        getSchoolInfo(school_id);

        Window win = getWindow();
        // Mirrors the whole window right-to-left to match the Arabic locale set above.
        win.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Saved on every launch, before the branch, so the stored id is current on either path.
        PrefernecesLog.getInstance(getApplicationContext()).saveThisDeviceId(device_id);

        // Finishing after starting Home keeps Back from returning here; this branch never looks up
        // the views, so no listener is set.
        if (PrefernecesLog.getInstance(getApplicationContext()).isLoggedIn()){
            Intent i = new Intent(this, Home.class);
            startActivity(i);
            finish();

        }else {
            // Must run before the listener setup below, because every view field stays null until
            // it is looked up here.
            defindElements();

        appVersionName.setText(BuildConfig.VERSION_NAME);
        forgetpasscode_txt.setOnClickListener(this);
        login.setOnClickListener(this);
                 aboutus.setOnClickListener(this);
                 facebook.setOnClickListener(this);
                 branches.setOnClickListener(this);

        passcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's Done action triggers a login; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    handled = true;
                }
                return handled;
            }
        });


        chbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                             @Override
                                             public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                 if (b) {
                                                     passcode.setTransformationMethod(HideReturnsTransformationMethod
                                                             .getInstance());

                                                 } else {
                                                     // hide password
                                                     passcode.setTransformationMethod(PasswordTransformationMethod
                                                             .getInstance());
                                                 }
                                             }
                                         }
        );




        // A stored passcode fills both fields and shows the passcode in plain text; the explicit
        // transformation after setChecked keeps it visible even if the box was already checked and
        // no change event fired.
        if(PrefernecesLog.getInstance(getApplicationContext()).getPasscode() != null){
           phone.setText(PrefernecesLog.getInstance(getApplicationContext()).getPhoneNum());
            passcode.setText(PrefernecesLog.getInstance(getApplicationContext()).getPasscode());
            chbox.setChecked(true);
            passcode.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        }
        }

    }
    private void defindElements() {
        appVersionName=(TextView)findViewById(R.id.tv_versionName);
        chbox = (CheckBox) findViewById(R.id.password_checkbox);
        passcode = (EditText)findViewById(R.id.editTextPasscode);
        phone = (EditText)findViewById(R.id.editTextPhone);
        login = (Button)findViewById(R.id.loginBtn);
         aboutus =(ImageView)findViewById(R.id.img_aboutus);
         facebook =(ImageView)findViewById(R.id.img_facebook);
         branches =(ImageView)findViewById(R.id.img_branches);

         forgetpasscode_txt =(TextView)findViewById(R.id.TV_forgetpasscode);

    }
    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.loginBtn:
                // Connectivity is checked here and again inside login() after validation.
                if (!isOnline()) {
                    showErrorDialog(getString(R.string.check_internet_connection));
                }else {
                    login();}

                break;
            case R.id.TV_forgetpasscode:
           // Opens the same NewUser screen as openForgetPasswordActivity.
           Intent newUserIntent = new Intent(this, NewUser.class);
            startActivity(newUserIntent);

                break;
            case R.id.img_aboutus:
                if (!isOnline()) {
                    showErrorDialog(getString(R.string.check_internet_connection));
                }else {
                    Intent aboutus = new Intent(this, AboutSchool.class);
                    startActivity(aboutus);
                }

                break;
            case R.id.img_facebook:
                if (!isOnline()) {
                    showErrorDialog(getString(R.string.check_internet_connection));
                }else {
                    Intent face = getOpenFacebookIntent();
                    startActivity(face);
                }

                break;
            case R.id.img_branches:
                if (!isOnline()) {
                    showErrorDialog(getString(R.string.check_internet_connection));
                }else {
                    Intent branchesIntent = new Intent(this, BranchesActivity.class);
                    startActivity(branchesIntent);
                }

                break;
        }
    }


    /**
     * Checks run in a fixed order: empty phone, phone under 10 characters, empty passcode,
     * passcode under 6 characters; the first failure sets an error on that field, focuses it and
     * returns without a request. For example, " 0123456789 " trims to 10 characters and passes,
     * while "12345" stops with incorrect_phone_number.
     */
    private void login() {
        String Phone = phone.getText().toString().trim();
        String passcodeText=passcode.getText().toString().trim();


        if (Phone.isEmpty()) {
            phone.setError(getText(R.string.enter_phone_number));
            phone.requestFocus();
            return;
        }
        if(Phone.length()<10)
        {
            phone.setError(getText(R.string.incorrect_phone_number));
            phone.requestFocus();
            return;
        }
        if (passcodeText.isEmpty())
        {
            passcode.setError(getText(R.string.enter_password));
            passcode.requestFocus();
            return;
        }
        if(passcodeText.length()<6)
        {
            passcode.setError(getText(R.string.incorrect_password));
            passcode.requestFocus();
            return;
        }


        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));
        } else {

            // The non-cancelable loading dialog blocks input until a reply arrives; every branch
            // past the isFinishing check dismisses it.
            final Dialog dialog = new Dialog(Login.this);
            dialog.setContentView(R.layout.loading_dialog);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
            Call <UserLogin>call = apiInterface.Login(Phone,passcodeText);
            call.enqueue(new Callback<UserLogin>() {
                @Override
                public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                    // onPause finishes this screen, so a reply that arrives later is dropped.
                    if (isFinishing()) {
                        return;
                    }
                    // Only a body whose getError() is "OK" counts as success; a null body, which
                    // covers HTTP error replies, goes to the error dialog like any other value.
                    if (response.body() != null && response.body().getError().equals("OK")) {
                        // An OK reply with both token and device id null routes to VerifyUserPhone
                        // with the phone under "phonenumber"; if only one of them is null, the
                        // session is saved instead.
                        if (response.body().getToken() == null && response.body().getDevice_id() == null) {
                            dialog.dismiss();
                            Intent intent = new Intent(Login.this, VerifyUserPhone.class);
                            intent.putExtra("phonenumber", Phone);
                            startActivity(intent);
                            finish();
                        } else {
                            dialog.dismiss();
                            // The session is saved first, and updateToken then reads its arguments
                            // back from preferences, so Home opens only after this second request
                            // succeeds.
                            PrefernecesLog.getInstance(getApplicationContext()).Login(response.body().getUser_id(),
                                    response.body().getName(),response.body().getPhone(),response.body().getPasscode(),
                                    response.body().getToken(),response.body().getDevice_id(),response.body().getStatus(),response.body().getParent_id());
                            updateToken(PrefernecesLog.getInstance(getApplicationContext()).getToken()
                                    , PrefernecesLog.getInstance(getApplicationContext()).getUserId(), PrefernecesLog.getInstance(getApplicationContext()).getPasscode(),
                                    PrefernecesLog.getInstance(getApplicationContext()).getName());

                        }
                    } else {
                        dialog.dismiss();
                        showErrorDialog(getString(R.string.username_or_password_error));
                    }

                }

                @Override
                public void onFailure(Call<UserLogin> call, Throwable t) {
                    if (isFinishing()) {
                        return;
                    }
                    dialog.dismiss();
                    showErrorDialog(getString(R.string.username_or_password_error));
                }
            });
        }
    }



    /**
     * Each call builds a new dialog, so repeated errors stack separate dialogs; being
     * non-cancelable, one closes only through its OK button.
     */
    public void showErrorDialog(String str_error) {
        final Dialog dialog = new Dialog(Login.this);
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

    /**
     * A null ConnectivityManager or no active network gives false; a network that is still
     * connecting counts as online, so a request can still end in onFailure.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * Closes this screen when the back button is pressed
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Takes a View so it can be bound from an android:onClick layout attribute; it opens the same
     * screen as the forget-passcode text.
     */
    public void openForgetPasswordActivity(View view) {
        Intent intent = new Intent(Login.this, NewUser.class);
        startActivity(intent);
    }

    //method to get the right URL to use in the intent
    public Intent getOpenFacebookIntent() {
        if (!isOnline()) {
            showErrorDialog(getString(R.string.check_internet_connection));
        }
        try {
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getResources().getString(R.string.facebook_page_id)));
        } catch (Exception e) {
            //the facebook application is not installed
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getResources().getString(R.string.facebook_page_name)));
        }
    }

    /**
     * Home opens and this screen finishes only when getResponse() is "OK"; any other reply or a
     * failure shows cannot_connect_to_server, with no loading dialog because login already
     * dismissed it.
     */
    public void updateToken(String token,int userId,String passcode,String name ){
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<UpdateToken> call = apiInterface.UpdateToken(token,userId,passcode,name);
        call.enqueue(new Callback<UpdateToken>() {
            @Override
            public void onResponse(Call<UpdateToken> call, Response<UpdateToken> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null && response.body().getResponse().equals("OK")){
                    Intent i = new Intent(Login.this, Home.class);
                    startActivity(i);
                    finish();
                } else {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                }

            }

            @Override
            public void onFailure(Call<UpdateToken> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showErrorDialog(getString(R.string.cannot_connect_to_server));
            }
        });

    }
    /**
     * Copies the returned school fields into PrefernecesLog through the application context; a
     * null body shows a toast and a network failure is ignored.
     */
    private void getSchoolInfo(int school_id) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call <School_info> call = apiInterface.getSchoolInfo(school_id);
        call.enqueue(new Callback<School_info>() {
            @Override
            public void onResponse(Call<School_info> call, Response<School_info> response) {
                if (response.body() != null) {
                    PrefernecesLog.getInstance(getApplicationContext()).School_info(response.body().getName_ar(),response.body().getName_en(),
                            response.body().getAbout(),response.body().getMission(),response.body().getVission(),response.body().getAddress(),
                            response.body().getPhone(),response.body().getEmail(),response.body().getLogo());
                } else {
                    Toast.makeText(Login.this,"no",Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<School_info> call, Throwable t) {

            }
        });
    }
    @Override
    protected void onPause(){
        super.onPause();
        // Finishing on every pause destroys this screen whenever another activity covers it,
        // including the ones it starts itself, which is why the login and token callbacks check
        // isFinishing().
        finish();
    }
}
