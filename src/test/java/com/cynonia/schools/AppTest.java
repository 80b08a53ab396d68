package com.cynonia.schools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.Home;
import com.cynonia.schools.Acitvities.Login;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.Retrofit.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import apistub.SchoolApiServer;

/**
 * Base of the app's tests: each test gets a fresh API replacement (stubs/server) that ApiClient
 * points at, an empty PrefernecesLog, and helpers to drive the screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String PHONE = "0912345678";
    protected static final String PASSCODE = "123456";

    protected SchoolApiServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolApiServer.start(0);
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl());
        // The store keeps the first context it is given for the life of the process.
        Field instance = PrefernecesLog.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the value is there (not null, not false), for 10 s at most. */
    protected static <T> T await(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that from has started (waiting for it), of the given type. */
    protected static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The launcher's Login, with the stored school info fetched. */
    protected static Login openLogin() {
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Logs in from the launcher with the given phone and passcode. */
    protected static Login login(String phone, String passcode) {
        Login login = openLogin();
        type(login, R.id.editTextPhone, phone);
        type(login, R.id.editTextPasscode, passcode);
        click(login, R.id.loginBtn);
        return login;
    }

    /** Logs parent 1 in and opens Home, as a user would. */
    protected static Home home() {
        return follow(login(PHONE, PASSCODE), Home.class);
    }

    /** The newest dialog once one shows, and its text under the given id. */
    protected static String dialogText(int id) {
        Dialog d = await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(id) != null ? latest : null;
        });
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The error dialog's message once one shows. */
    protected static String errorDialog() {
        return dialogText(R.id.TV_errorMessage);
    }

    /** Waits until the list shows at least one row and lays it out. */
    protected static RecyclerView rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10_000);
        assertNotNull(list.getChildAt(0));
        return list;
    }

    /** The text of the view with that id in the list's row at that position. */
    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }
}
