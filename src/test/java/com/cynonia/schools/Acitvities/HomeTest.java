/*
 * Logs in as parent 1 through home() and exercises Home's buttons and the screens they open,
 * checking each list and detail against rows read back from the test server's tables so that
 * expected text follows the seeded data. Some buttons start a new activity, which follow catches.
 * Others swap the adapter of Home's own recyclerViewer_home, and show waits for that by adapter
 * class. The write tests read the server's tables after the action to confirm what was or was not
 * sent. The last test stops the server to check the failure path.
 */
package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterMessagePrivate;
import com.cynonia.schools.Adapters.AdapterMessagePublic;
import com.cynonia.schools.Adapters.AdapterStudyFees;
import com.cynonia.schools.Adapters.VideoAdapter;
import com.cynonia.schools.AppTest;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home, the parent's main screen, and the screens it opens, from a real login of parent 1. */
public class HomeTest extends AppTest {

    /** The server's row of that table whose column holds that value. */
    private JsonObject find(String table, String column, int value) {
        // Returns the first matching row, comparing the column as an int. A row that lacks the
        // column throws a NullPointerException. When no row matches, the test fails with an
        // AssertionError naming the table, column and value, rather than returning null.
        for (JsonElement row : server.table(table)) {
            if (row.getAsJsonObject().get(column).getAsInt() == value) return row.getAsJsonObject();
        }
        throw new AssertionError("no " + table + " row with " + column + " " + value);
    }

    /**
     * Throws a NullPointerException when the key is absent, because get returns null for it.
     */
    private static String str(JsonObject row, String key) {
        return row.get(key).getAsString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a child view inside the row, not the row itself. The row must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static void tapRow(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Once the children are listed, taps a Home button and waits for its rows in the same list. */
    private static RecyclerView show(Home home, int button, Class<?> adapter) {
        // The list is fetched before the click, so the await below watches the same RecyclerView
        // whose adapter the button replaces.
        RecyclerView list = rows(home, R.id.recyclerViewer_home);
        click(home, button);
        // Waiting on the adapter's class rather than its item count tells the new rows apart from
        // the children list that is already shown.
        await(() -> adapter.isInstance(list.getAdapter()));
        return rows(home, R.id.recyclerViewer_home);
    }

    @Test
    public void childrenAreListedAndATapOpensTheScreenOfTheirLevel() {
        Home home = home();
        RecyclerView list = rows(home, R.id.recyclerViewer_home);
        // Student 1 is in class 1 and student 2 in class 3, the kindergarten class, and the list
        // must show them in that order.
        JsonObject sara = find("students", "student_id", 1), yousef = find("students", "student_id", 2);
        JsonObject fifth = find("classes", "class_id", 1), kg = find("classes", "class_id", 3);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(str(sara, "student_name"), rowText(list, 0, R.id.txtNameStudentInof));
        assertEquals(str(fifth, "name"), rowText(list, 0, R.id.txtGrdStdStudent));
        assertEquals(str(yousef, "student_name"), rowText(list, 1, R.id.txtNameStudentInof));
        assertEquals(str(kg, "name"), rowText(list, 1, R.id.txtGrdStdStudent));

        // Tapping the grade child starts SingleStudent with the student and class ids, the class
        // level as grade_id, and the branch id. Each extra defaults to 0 in these reads, so a
        // missing extra fails.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent single = shadowOf(home).getNextStartedActivity();
        assertEquals(SingleStudent.class.getName(), single.getComponent().getClassName());
        assertEquals(1, single.getIntExtra("student_id", 0));
        assertEquals(1, single.getIntExtra("class_id", 0));
        assertEquals(fifth.get("level").getAsInt(), single.getIntExtra("grade_id", 0));
        assertEquals(fifth.get("branch_id").getAsInt(), single.getIntExtra("branch_id", 0));

        // The kindergarten child opens SingleStudentKg instead, and only the student, class and
        // grade extras are checked.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent kgIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(SingleStudentKg.class.getName(), kgIntent.getComponent().getClassName());
        assertEquals(2, kgIntent.getIntExtra("student_id", 0));
        assertEquals(3, kgIntent.getIntExtra("class_id", 0));
        assertEquals(kg.get("level").getAsInt(), kgIntent.getIntExtra("grade_id", 0));
    }

    @Test
    public void eventsListTheSchoolsEvents() {
        Home home = home();
        click(home, R.id.btn_home_events);
        Events events = follow(home, Events.class);
        RecyclerView list = rows(events, R.id.recyclerViewer_event_list);
        JsonObject openDay = find("events", "event_Id", 1);
        // The row count equals the size of the whole events table, so the screen shows every row
        // that the server holds.
        assertEquals(server.table("events").size(), list.getAdapter().getItemCount());
        assertEquals(str(openDay, "title"), rowText(list, 0, R.id.txt_event_title));
        assertEquals(str(openDay, "place"), rowText(list, 0, R.id.txt_event_place));
        assertEquals(str(openDay, "date_time"), rowText(list, 0, R.id.txt_event_time));
    }

    @Test
    public void calendarListsTheDatesEarliestFirst() {
        Home home = home();
        click(home, R.id.btn_home_calendar);
        Calendar calendar = follow(home, Calendar.class);
        RecyclerView list = rows(calendar, R.id.recyclerViewer_calendar);
        JsonObject first = find("calendar", "calendar_id", 1); // the year's first date
        assertEquals(server.table("calendar").size(), list.getAdapter().getItemCount());
        // Row 0 must be calendar_id 1, the earliest date, so the screen must present the dates in
        // ascending order.
        assertEquals(str(first, "title"), rowText(list, 0, R.id.txt_title));
        assertEquals(str(first, "calendar_date"), rowText(list, 0, R.id.txt_calendar_dates));
        assertEquals(str(first, "calendar_desc"), rowText(list, 0, R.id.txt_calendar_des));
    }

    @Test
    public void galleryCategoryOpensItsImagesAndAnImageOpensThePicture() {
        Home home = home();
        click(home, R.id.btn_home_gallery);
        GalleryCat cats = follow(home, GalleryCat.class);
        RecyclerView list = rows(cats, R.id.recyclerViewer_gallery_cat);
        assertEquals(server.table("gallery_cats").size(), list.getAdapter().getItemCount());
        assertEquals(str(find("gallery_cats", "gallery_cat_id", 1), "title"), rowText(list, 0, R.id.txt_gallery_name));

        // The tap goes to the cover image inside row 0, which opens the images of category 1.
        tapRow(list, 0, R.id.gallery_cover);
        GalleryList images = follow(cats, GalleryList.class);
        RecyclerView pictures = rows(images, R.id.recyclerViewer_gallery_list);
        // The expected count is the number of gallery_images rows with gallery_cat_id 1, so images
        // of other categories must be left out.
        int ofCategory = 0;
        for (JsonElement image : server.table("gallery_images")) {
            if (image.getAsJsonObject().get("gallery_cat_id").getAsInt() == 1) ofCategory++;
        }
        assertEquals(ofCategory, pictures.getAdapter().getItemCount());

        // Tapping an image shows a dialog that holds the alterpictire view, not a new activity.
        tapRow(pictures, 0, R.id.gallery_images_list);
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture.isShowing());
        assertNotNull(picture.findViewById(R.id.alterpictire));
    }

    @Test
    public void suggestionIsSentToTheSchool() {
        Home home = home();
        click(home, R.id.btn_home_suggestion);
        Suggestion suggestion = follow(home, Suggestion.class);
        type(suggestion, R.id.title_suggestion, "ساحة اللعب");
        type(suggestion, R.id.body_suggestion, "نقترح تظليل ساحة اللعب.");
        click(suggestion, R.id.saveBtnsuggestion);
        assertEquals(suggestion.getString(R.string.success_send), errorDialog());

        // Exactly one row requires the table to have been empty before the send. That row must
        // carry school 1 and parent 1, both taken from the logged-in session.
        assertEquals(1, server.table("suggestions").size());
        JsonObject sent = server.table("suggestions").get(0).getAsJsonObject();
        assertEquals("ساحة اللعب", str(sent, "title"));
        assertEquals("نقترح تظليل ساحة اللعب.", str(sent, "details"));
        assertEquals(1, sent.get("school_id").getAsInt());
        assertEquals(1, sent.get("parent_id").getAsInt());
    }

    @Test
    public void suggestionWithoutTitleIsAFieldErrorAndSendsNothing() {
        Home home = home();
        click(home, R.id.btn_home_suggestion);
        Suggestion suggestion = follow(home, Suggestion.class);
        type(suggestion, R.id.body_suggestion, "نقترح تظليل ساحة اللعب.");
        click(suggestion, R.id.saveBtnsuggestion);
        // Idles the main looper so that queued UI work, including the field error, settles before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        EditText title = suggestion.findViewById(R.id.title_suggestion);
        // String.valueOf turns a null error into the text null, so a missing error fails as a
        // mismatch and not as a NullPointerException.
        assertEquals(suggestion.getString(R.string.enter_address), String.valueOf(title.getError()));
        assertEquals(0, server.table("suggestions").size());
    }

    @Test
    public void feesListTheChildrenAndOpenTheirPayments() {
        Home home = home();
        RecyclerView list = show(home, R.id.btn_home_fees, AdapterStudyFees.class);
        JsonObject sara = find("students", "student_id", 1), fifth = find("classes", "class_id", 1);
        JsonObject fees = find("fees", "register_id", 1);
        // The list shows fees minus discount for the child, while the details show all three
        // figures. For example, fees 1000 and discount 200 would show 1000, 200 and 800.
        int total = fees.get("fees").getAsInt(), discount = fees.get("discount").getAsInt();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(str(sara, "student_name"), rowText(list, 0, R.id.txt_student_name));
        assertEquals(String.valueOf(total - discount), rowText(list, 0, R.id.txt_total_fee));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        FeesDetails details = follow(home, FeesDetails.class);
        assertEquals(str(sara, "student_name"), text(details, R.id.txt_student_name));
        // The class label joins grade_name and name with a spaced hyphen.
        assertEquals(str(fifth, "grade_name") + " - " + str(fifth, "name"), text(details, R.id.txt_class_name));
        assertEquals(String.valueOf(total), text(details, R.id.txt_total_fee));
        assertEquals(String.valueOf(discount), text(details, R.id.txt_discount));
        assertEquals(String.valueOf(total - discount), text(details, R.id.txt_wanted));

        RecyclerView payments = rows(details, R.id.recyclerViewer_feesdetails);
        JsonObject firstPayment = find("payments", "payment_id", 1); // the earliest of register 1
        // Register 1 has three payments, and the earliest, payment_id 1, must come first.
        assertEquals(3, payments.getAdapter().getItemCount());
        assertEquals(str(firstPayment, "payment_amount"), rowText(payments, 0, R.id.txt_payment_amount));
        assertEquals(str(firstPayment, "due_date"), rowText(payments, 0, R.id.txt_due_date));
    }

    @Test
    public void publicAndPrivateMessagesOpenInTheMessageDialog() {
        Home home = home();
        RecyclerView list = show(home, R.id.btn_home_public_messages, AdapterMessagePublic.class);
        // Message 2 is the newest and must be row 0, so public messages are listed newest first.
        JsonObject newest = find("public_messages", "message_id", 2);
        assertEquals(server.table("public_messages").size(), list.getAdapter().getItemCount());
        assertEquals(str(newest, "title"), rowText(list, 0, R.id.txt_public_message_title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(str(newest, "title"), dialogText(R.id.txt_message_dialog_title));
        assertEquals(str(newest, "body"), dialogText(R.id.txt_message_dialog_details));
        // Pressing OK closes this dialog before the private list is opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.Btn_ok_message_dialog).performClick();

        list = show(home, R.id.btn_home_private_messages, AdapterMessagePrivate.class);
        JsonObject mine = find("private_messages", "message_id", 2); // user 1's newest
        // Only the two messages of user 1 are expected, whatever else the table holds, and message
        // 2 is the newer of them.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(str(mine, "title"), rowText(list, 0, R.id.txt_private_message_title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(str(mine, "title"), dialogText(R.id.txt_message_dialog_title));
        assertEquals(str(mine, "body"), dialogText(R.id.txt_message_dialog_details));
    }

    @Test
    public void videoCardPlaysThatVideo() {
        Home home = home();
        RecyclerView list = show(home, R.id.btn_home_videos, VideoAdapter.class);
        JsonObject tour = find("videos", "video_id", 1); // the newest
        assertEquals(server.table("videos").size(), list.getAdapter().getItemCount());
        assertEquals(str(tour, "title"), rowText(list, 0, R.id.title));

        // The tap target is the card view inside the row, and the started VideoDetials exposes its
        // player field for the URI check.
        tapRow(list, 0, R.id.mCard);
        VideoDetials video = follow(home, VideoDetials.class);
        assertEquals(Uri.parse(str(tour, "video_url")),
                video.player.getCurrentMediaItem().playbackProperties.uri);
    }

    @Test
    public void schoolLocationShowsAMarkerNamedForTheSchool() {
        Home home = home();
        click(home, R.id.btn_home_location);
        MapsActivity maps = follow(home, MapsActivity.class);
        GoogleMap map = ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        MarkerOptions marker = await(() -> map.getMarkers().isEmpty() ? null : map.getMarkers().get(0));
        // There must be a single marker, titled with school 1's name_ar, and the camera target
        // must equal the marker's position in both coordinates.
        assertEquals(1, map.getMarkers().size());
        assertEquals(marker.getPosition().latitude, map.getCameraTarget().latitude, 1e-9);
        assertEquals(marker.getPosition().longitude, map.getCameraTarget().longitude, 1e-9);
        assertEquals(str(find("schools", "school_id", 1), "name_ar"), marker.getTitle());
    }

    @Test
    public void logoutForgetsTheUserAndReturnsToLogin() {
        Home home = home();
        click(home, R.id.btn_home_logout);
        Login login = follow(home, Login.class);
        // Logout both finishes Home and clears the stored session: the ids read back as 0, the
        // passcode and token as null, and Login's fields are empty.
        assertTrue(home.isFinishing());
        PrefernecesLog pref = PrefernecesLog.getInstance(login);
        assertFalse(pref.isLoggedIn());
        assertEquals(0, pref.getUserId());
        assertEquals(0, pref.getParent_id());
        assertNull(pref.getPasscode());
        assertNull(pref.getToken());
        assertEquals("", text(login, R.id.editTextPhone));
        assertEquals("", text(login, R.id.editTextPasscode));
    }

    @Test
    public void serverDownShowsCannotConnectOnAHomeList() {
        Home home = home();
        RecyclerView list = rows(home, R.id.recyclerViewer_home);
        // With the server stopped, the fees request fails, the error dialog shows
        // cannot_connect_to_server, and the list is left without an adapter.
        server.stop();
        click(home, R.id.btn_home_fees);
        assertEquals(home.getString(R.string.cannot_connect_to_server), errorDialog());
        assertNull(list.getAdapter());
    }
}
