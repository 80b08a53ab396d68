/*
 * Walks from the login screen to the branches list against the test server, then checks each
 * action on one branch row: its name, the dial intent, the registration refusal and the map
 * marker. Every expected value is read from the second row of the server's branches table, so the
 * assertions follow the seeded data instead of fixed strings.
 */
package com.cynonia.schools.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.AppTest;
import com.cynonia.schools.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;

import org.junit.Test;

public class BranchesTest extends AppTest {

    @Test
    public void branchesListDialRegisterAndMap() {
        Login login = openLogin();
        click(login, R.id.img_branches);
        BranchesActivity branches = follow(login, BranchesActivity.class);
        RecyclerView list = rows(branches, R.id.recyclerViewer_branches_list__ac);
        // Position 1 of the list is matched to index 1 of the table, so the screen must keep the
        // server's order.
        JsonObject second = server.table("branches").get(1).getAsJsonObject();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(second.get("branch_name").getAsString(), rowText(list, 1, R.id.tv_branchname));

        // One row view holds the phone, register and location buttons, so this single lookup
        // serves all three taps.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.img_branchPhone).performClick();
        Intent dial = shadowOf(branches).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + second.get("branch_phone").getAsString(), dial.getDataString());

        row.findViewById(R.id.img_registerstudent).performClick();
        assertEquals(branches.getString(R.string.register_disabled), errorDialog());

        row.findViewById(R.id.img_branchlocation).performClick();
        MapLoctionBranches map = follow(branches, MapLoctionBranches.class);
        GoogleMap googleMap = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // The marker may not exist yet when the map screen opens, so the lambda yields null while
        // the marker list is empty and the first marker once one is added.
        MarkerOptions marker = await(() -> googleMap.getMarkers().isEmpty() ? null : googleMap.getMarkers().get(0));
        assertEquals(second.get("latitude").getAsDouble(), marker.getPosition().latitude, 1e-9);
        assertEquals(second.get("longitude").getAsDouble(), marker.getPosition().longitude, 1e-9);
        assertEquals(second.get("branch_name").getAsString(), marker.getTitle());
        // Only the camera's latitude is compared, so any longitude passes this check.
        assertEquals(second.get("latitude").getAsDouble(), googleMap.getCameraTarget().latitude, 1e-9);
    }
}
