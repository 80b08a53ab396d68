package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.R;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void knownParentLogsInToHome() {
        Home home = home();
        assertEquals(1, PrefernecesLog.getInstance(home).getSchool_id());
        assertEquals(1, PrefernecesLog.getInstance(home).getParent_id());
    }

    @Test
    public void wrongPasscodeShowsTheErrorDialog() {
        Login login = login(PHONE, "654321");
        assertEquals(login.getString(R.string.username_or_password_error), errorDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
