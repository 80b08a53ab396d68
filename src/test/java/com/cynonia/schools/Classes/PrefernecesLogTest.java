/*
 * Checks, on Robolectric's application context, that calling School_info after Login leaves
 * getPhone returning the phone that was given to Login.
 */
package com.cynonia.schools.Classes;

import static org.junit.Assert.assertEquals;

import com.cynonia.schools.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PrefernecesLogTest extends AppTest {

    @Test
    public void schoolInfoSavedAfterLoginKeepsTheUsersPhone() {
        PrefernecesLog pref = PrefernecesLog.getInstance(RuntimeEnvironment.getApplication());
        pref.Login(1, "أحمد محمد", PHONE, PASSCODE, "token", "device", 1, 1);
        pref.School_info("مدرسة النور", "Al Noor School", "", "", "", "", "0241234567", "", "logo.png");
        // PHONE is inherited from AppTest; this check fails if School_info replaced the stored
        // phone.
        assertEquals(PHONE, pref.getPhone());
    }
}
