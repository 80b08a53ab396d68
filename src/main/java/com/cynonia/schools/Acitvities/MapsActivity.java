/*
 * Shows the school itself on a map, taking the Arabic school name and the coordinates from
 * PrefernecesLog rather than from the intent. The name is read in onCreate; onMapReady reads the
 * coordinates, drops a titled marker, animates the camera to it at zoom 18 and enables the
 * device's location layer only when a location permission is already granted.
 */
package com.cynonia.schools.Acitvities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.R;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    String school_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Read once at creation, before the map is ready, and used later as the marker title.
        school_name = PrefernecesLog.getInstance(getApplicationContext()).getSchoolName_ar();

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The coordinates are read from preferences at map-ready time as numbers, so no parsing
        // happens here.
        LatLng loc =new LatLng(PrefernecesLog.getInstance(getApplicationContext()).getLatitude() , PrefernecesLog.getInstance(getApplicationContext()).getLongitude());

        // Concatenating with an empty string turns a null name into the text "null" rather than
        // passing a null title.
        mMap.addMarker(new MarkerOptions().position(loc).title(""+school_name));
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(loc, 18f);
        mMap.animateCamera(cameraUpdate);
        mMap.setTrafficEnabled(false);

        mMap.setIndoorEnabled(false);

        mMap.setBuildingsEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        Toast.makeText(getApplicationContext(),""+PrefernecesLog.getInstance(getApplicationContext()).getLongitude(), Toast.LENGTH_LONG);

        // Without fine or coarse location permission, setMyLocationEnabled would throw
        // SecurityException, so the method returns after the marker and camera are set.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        mMap.setMyLocationEnabled(true);

    }
}
