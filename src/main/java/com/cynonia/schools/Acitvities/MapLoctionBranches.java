/*
 * Shows one branch on a map from values passed in by the caller. onCreate asks for the map
 * asynchronously and reads the branch name, id and coordinates as string extras; onMapReady parses
 * the coordinates, places a marker titled with the name and animates the camera to it. The
 * device's own location layer is turned on only when a location permission is already granted,
 * since this screen never asks for one.
 */
package com.cynonia.schools.Acitvities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cynonia.schools.Classes.Branches;
import com.cynonia.schools.R;

import java.util.List;

public class MapLoctionBranches extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private List<Branches> contacts;
    /**
     * Filled from intent extras in onCreate; latitude and longitude stay strings until onMapReady
     * parses them.
     */
    String branch_name,branch_id,latitude,longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_loction_branches);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        Intent intent =getIntent();

        branch_name= intent.getStringExtra("branchName");
        branch_id =intent.getStringExtra("branchId");
        latitude=intent.getStringExtra("latitude");
        longitude =intent.getStringExtra("longitude");



    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Here a marker is placed at the branch location and the camera is moved to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;


            // Double.parseDouble throws NullPointerException for a missing extra and
            // NumberFormatException for non-numeric text; a value such as "30.05" parses to 30.05.
            LatLng loc =new LatLng(Double.parseDouble(latitude) , Double.parseDouble(longitude));

            mMap.addMarker(new MarkerOptions().position(loc).title(branch_name));
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Zoom 18 frames a few streets around the marker, and animateCamera moves there
            // smoothly rather than jumping.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(loc, 18f);
            mMap.animateCamera(cameraUpdate);
            mMap.setTrafficEnabled(false);

            mMap.setIndoorEnabled(false);

            mMap.setBuildingsEnabled(false);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.getUiSettings().setZoomGesturesEnabled(true);

            // setMyLocationEnabled throws SecurityException without a location permission, so the
            // method returns first when neither fine nor coarse is granted, leaving the marker and
            // camera already in place.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            mMap.setMyLocationEnabled(true);
    }



}
