/*
 * Registers parent 2, who has no app user, through NewUser, then logs in with the phone and
 * passcode that Login is filled with and reaches VerifyUserPhone. An empty name must set a field
 * error and leave the user's device unset. A name must store this device's id, the name and the
 * messaging token in the server's users table, return to a filled-in Login, and let the next login
 * reach Home. The device id comes from the ANDROID_ID setting written before each test.
 */
package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.CloudMessaging.MyFirebaseMessagingService;
import com.cynonia.schools.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A parent without an app user registers, and the first login on this device verifies the phone. */
public class VerifyUserPhoneTest extends AppTest {

    /**
     * Parent 2 must have a users row with no device yet, which user() and the device_id checks
     * rely on.
     */
    private static final String PHONE_2 = "0923456789"; // parent 2, no app user yet
    private static final String DEVICE = "device-of-parent-2";

    @Before
    public void deviceHasAnId() {
        // Written before any screen starts, so the app reads this id as the device's.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE);
    }

    /** The server's app user of parent 2. */
    private JsonObject user() {
        for (JsonElement row : server.table("users")) {
            // Returns the first users row whose parent_id is 2, re-read on each call so later
            // checks see the server's current values.
            if (row.getAsJsonObject().get("parent_id").getAsInt() == 2) return row.getAsJsonObject();
        }
        throw new AssertionError("parent 2 has no app user");
    }

    /** Register with NewUser, then log in with the filled-in phone and passcode: VerifyUserPhone. */
    private VerifyUserPhone registerAndLogIn() {
        Login login = openLogin();
        // The tap on this view is followed by NewUser, which the next line asserts.
        click(login, R.id.TV_forgetpasscode);
        NewUser newUser = follow(login, NewUser.class);
        type(newUser, R.id.editTextPhone, PHONE_2);
        click(newUser, R.id.continueBtn);
        // Registration returns to Login with the credentials filled in, so the login tap needs no
        // typing.
        Login filled = follow(newUser, Login.class);
        click(filled, R.id.loginBtn);
        VerifyUserPhone verify = follow(filled, VerifyUserPhone.class);
        assertEquals(PHONE_2, ((TextView) verify.findViewById(R.id.tv_verify_phone)).getText().toString());
        return verify;
    }

    @Test
    public void emptyNameIsAFieldErrorAndSendsNothing() {
        VerifyUserPhone verify = registerAndLogIn();
        click(verify, R.id.btn_verify_send);
        // Runs any pending work so a request, if one were sent, would reach the server before the
        // device_id check.
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = verify.findViewById(R.id.editTextParentName);
        assertEquals(verify.getString(R.string.enter_name), String.valueOf(name.getError()));
        assertTrue(user().get("device_id").isJsonNull());
    }

    @Test
    public void nameRegistersThisDeviceAndTheNextLoginReachesHome() {
        // The token is delivered to the messaging service before registering; the users row is
        // later expected to hold it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-of-this-device");
        VerifyUserPhone verify = registerAndLogIn();
        type(verify, R.id.editTextParentName, "علي سالم محمد");
        click(verify, R.id.btn_verify_send);
        // Sending the name returns to Login, whose fields are then checked against the users row.
        Login again = follow(verify, Login.class);
        assertEquals(DEVICE, user().get("device_id").getAsString());
        assertEquals("علي سالم محمد", user().get("name").getAsString());
        assertEquals("token-of-this-device", user().get("token").getAsString());
        assertEquals(PHONE_2, ((TextView) again.findViewById(R.id.editTextPhone)).getText().toString());
        assertEquals(user().get("passcode").getAsString(),
                ((TextView) again.findViewById(R.id.editTextPasscode)).getText().toString());

        // The device now matches, so this login goes straight to Home instead of verifying again.
        click(again, R.id.loginBtn);
        follow(again, Home.class);
    }
}
