/*
 * Runs the login and registration screens against the test server, using AppTest's PHONE and
 * PASSCODE as the known parent. Successful paths are confirmed by the next started activity and by
 * what PrefernecesLog holds afterwards. Rejected paths are confirmed by field errors or the error
 * dialog, together with the absence of any started activity or dialog.
 */
package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

    private static String text(Login login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    @Test
    public void loginIsTheLauncherAndShowsItsViews() {
        // Resolves the MAIN/LAUNCHER intent within this package only, which shows that the
        // manifest declares Login as the launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(Login.class.getName(), launcher.activityInfo.name);

        Login login = openLogin();
        // Only the presence of these views is checked, not their text.
        for (int id : new int[]{R.id.editTextPhone, R.id.editTextPasscode, R.id.loginBtn, R.id.password_checkbox,
                R.id.TV_forgetpasscode, R.id.img_aboutus, R.id.img_facebook, R.id.img_branches}) {
            assertNotNull(login.findViewById(id));
        }
    }

    @Test
    public void knownParentLogsInToHomeAndStaysLoggedIn() {
        Home home = home();
        assertEquals(1, PrefernecesLog.getInstance(home).getSchool_id());
        assertEquals(1, PrefernecesLog.getInstance(home).getParent_id());

        // A second openLogin after a successful login starts Home at once, so the stored session
        // skips the login form.
        Login again = openLogin();
        assertEquals(Home.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasscodeShowsTheErrorDialog() {
        // A wrong six-digit passcode reaches the server, shows username_or_password_error and
        // starts no activity.
        Login login = login(PHONE, "654321");
        assertEquals(login.getString(R.string.username_or_password_error), errorDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void fieldChecksSendNothing() {
        // The phone 091234 is rejected with incorrect_phone_number. Each later click then fixes
        // one field to reach the next check: first an empty passcode, then a four-digit one.
        Login login = login("091234", PASSCODE);
        EditText phone = login.findViewById(R.id.editTextPhone);
        assertEquals(login.getString(R.string.incorrect_phone_number), phone.getError().toString());

        type(login, R.id.editTextPhone, PHONE);
        type(login, R.id.editTextPasscode, "");
        click(login, R.id.loginBtn);
        EditText passcode = login.findViewById(R.id.editTextPasscode);
        assertEquals(login.getString(R.string.enter_password), passcode.getError().toString());

        type(login, R.id.editTextPasscode, "1234");
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.incorrect_password), passcode.getError().toString());
        // The loading dialog shows only when a request goes out.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registeringAKnownPhoneFillsInLogin() {
        Login login = openLogin();
        click(login, R.id.TV_forgetpasscode);
        NewUser newUser = follow(login, NewUser.class);
        // A phone the server knows sends the user back to Login with the phone and the passcode of
        // the last users row filled in, and stores status in preferences.
        type(newUser, R.id.editTextPhone, "0923456789");
        click(newUser, R.id.continueBtn);

        Login filled = follow(newUser, Login.class);
        assertEquals("0923456789", text(filled, R.id.editTextPhone));
        JsonArray users = server.table("users");
        assertEquals(users.get(users.size() - 1).getAsJsonObject().get("passcode").getAsString(),
                text(filled, R.id.editTextPasscode));
        assertEquals(1, PrefernecesLog.getInstance(filled).getStatus()); // the school id, apart from the phone
    }

    @Test
    public void registeringAnUnknownPhoneShowsPhoneNotFound() {
        Login login = openLogin();
        click(login, R.id.TV_forgetpasscode);
        NewUser newUser = follow(login, NewUser.class);
        type(newUser, R.id.editTextPhone, "0999999999");
        click(newUser, R.id.continueBtn);
        assertEquals(newUser.getString(R.string.phone_not_found), errorDialog());

        // A five-digit phone fails the local check. After ShadowDialog.reset the field error
        // appears and no dialog does.
        type(newUser, R.id.editTextPhone, "09999");
        ShadowDialog.reset();
        click(newUser, R.id.continueBtn);
        EditText phone = newUser.findViewById(R.id.editTextPhone);
        assertEquals(newUser.getString(R.string.incorrect_phone_number), phone.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        // Clearing the error first makes the next assertion prove that the Done action set it
        // again.
        phone.setError(null);
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done checks the same
        assertEquals(newUser.getString(R.string.incorrect_phone_number), phone.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        click(newUser, R.id.TV_backToLogin);
        assertEquals(Login.class.getName(), shadowOf(newUser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheSchoolInfoThatLoginFetched() {
        Login login = openLogin();
        // Waits until Login has stored the school's Arabic name, because AboutSchool shows that
        // stored value.
        await(() -> PrefernecesLog.getInstance(login).getSchoolName_ar());
        click(login, R.id.img_aboutus);
        AboutSchool about = follow(login, AboutSchool.class);
        assertEquals(server.table("schools").get(0).getAsJsonObject().get("name_ar").getAsString(),
                ((TextView) about.findViewById(R.id.tv_schoolname)).getText().toString());
    }

    @Test
    public void facebookOpensThePage() {
        Login login = openLogin();
        click(login, R.id.img_facebook);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The intent's data is the facebook_page_name string itself, so that resource must hold
        // the full page address.
        assertEquals(login.getString(R.string.facebook_page_name), page.getDataString());
    }
}
