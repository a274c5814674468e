/*
 * Abstract base for the app's screens. After the subclass hooks, onCreate builds a GoogleApiClient
 * for the fused location provider, and the client connects in onStart. Once it is connected and
 * permission is granted, onConnected reads the last position and subscribes to updates; onStop
 * removes them before disconnecting. onLocationChanged writes the two protected position strings
 * that subclasses read. The permission result and checkLocationSetting both re-enter onConnected
 * to restart the search for a position.
 */
package com.garrelin.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.ParseException;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs initToolbar,
 * initComponents and bindEventHandlers in that order. It also keeps the device's position in
 * latitudePosition / longitudePosition (null until a location is known), asking for the location
 * permission when it is missing.
 */
public abstract class BaseActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Request code for the permission dialog, matched in onRequestPermissionsResult to tell this
     * request from others.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 125;

    /**
     * Bound only when the layout has R.id.toolbar / R.id.tvToolbar.
     */
    protected Toolbar toolbar;
    protected TextView tvToolbar;

    /**
     * Decimal text from String.valueOf, for example 10.5 becomes "10.5".
     */
    protected String latitudePosition;
    protected String longitudePosition;

    private GoogleApiClient mGoogleApiClient;

    protected abstract int getMainLayout();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initComponents(Bundle savedInstanceState);

    protected abstract void bindEventHandlers() throws ParseException;

    public abstract void setTitle(String title);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
        // Bound after setContentView so the layout's views exist; bound fields are usable from
        // initToolbar on.
        ButterKnife.bind(this);
        initToolbar(savedInstanceState);
        initComponents(savedInstanceState);
        // A ParseException from a subclass is printed and the screen still opens, but handlers
        // after the point of failure are not set.
        try {
            bindEventHandlers();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Built after the subclass hooks, so those hooks cannot use the client; connecting waits
        // for onStart.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Asked on every creation while neither permission is granted; the answer arrives in
        // onRequestPermissionsResult.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // Updates are removed while the client is still connected, then it disconnects; a stopped
        // screen gets no updates until onStart connects again.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * The last known position is taken at once, then updates keep it current.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Without permission nothing is requested; onRequestPermissionsResult or
        // checkLocationSetting calls back here once permission is granted.
        if (!hasLocationPermission()) {
            return;
        }
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (lastLocation != null) {
            onLocationChanged(lastLocation);
        }
        // Asks for an update about every 10 s, at most one per 5 s, preferring high accuracy.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(5000);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once, and onConnected then restarts the updates.
        mGoogleApiClient.connect();
    }

    /**
     * The position stays as it was (null until one is known), so the screens keep showing the
     * location dialog.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.w(TAG, "onConnectionFailed: " + result.getErrorCode());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Overwritten on every fix, so the latest one wins.
        latitudePosition = String.valueOf(location.getLatitude());
        longitudePosition = String.valueOf(location.getLongitude());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the client is not connected yet, nothing is needed here: onConnected runs on connect
        // and finds the permission granted.
        if (requestCode == REQUEST_LOCATION_PERMISSION && hasLocationPermission() && mGoogleApiClient.isConnected()) {
            onConnected(null);
        }
    }

    /**
     * Called after the "location null" dialog: with GPS off the user is sent to the location
     * settings, otherwise a fresh position is asked for (and the permission, when missing).
     */
    protected void checkLocationSetting() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Checked in order: GPS off opens the settings screen, missing permission opens the
        // dialog, a connected client restarts updates at once, and otherwise connecting ends in
        // onConnected.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        } else if (mGoogleApiClient.isConnected()) {
            onConnected(null);
        } else {
            mGoogleApiClient.connect();
        }
    }

    private boolean hasLocationPermission() {
        // Either permission is enough; coarse alone still lets the fused provider return a rougher
        // position.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The toolbar's up arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
