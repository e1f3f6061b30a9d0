/*
 * Shows a task's event point and the device position on a map, and lets the user confirm the task
 * only while the device is inside the task's radius. onCreate reads the task from the
 * TASK_RESPONSE extra, derives the radius, starts LocationHelper, reverse-geocodes the event point
 * and requests the map. Each fix then arrives through onLocation, which restyles the confirm
 * button and geocodes the fix so that onAddress redraws both markers. The button's background is
 * shared state: updateButtonStyle sets it and the click handler reads it back.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.draroto.databinding.ToolbarBinding;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import app.location.LocationHelper;
import app.location.ReverseGeocodeTask;
import app.location.callback.LocationCallback;

public class MapLocationActivity extends FragmentActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationCallback {

    private ToolbarBinding binding;
    /**
     * Task passed in under TASK_RESPONSE; its coordinates, radius and id drive the whole screen.
     */
    private RESULT taskResult;
    private LocationHelper locationHelper;
    private GoogleMap googleMap;
    /**
     * Event point parsed from the task in initLocationHelper; it stays null if parsing fails,
     * which the recenter button checks for.
     */
    private LatLng eventLatLng;
    /**
     * Filled asynchronously by the event geocode; until that arrives, the event marker title
     * carries no address.
     */
    private String eventAddress = "";
    /**
     * Latest device fix; null until the first onLocation call.
     */
    private Location currentLocation;
    /**
     * Allowed distance in meters; taken from the task, or 5000 when the task value does not parse.
     */
    private int radiusMeters = 0;
    /**
     * Chooses the result code in onBackPressed: -1 (RESULT_OK) after a confirmed click, otherwise
     * 0 (RESULT_CANCELED).
     */
    private boolean resultOk = false;

    /**
     * The two styles mark the confirm button as allowed or not allowed. The click handler tells
     * them apart by comparing the background with the disabled drawable, so changing either
     * drawable changes the click rule too.
     */
    private void updateButtonStyle() {
        if (isWithinRadius()) {
            binding.titleText.setBackgroundDrawable(ContextCompat.getDrawable(MapLocationActivity.this, R.drawable.action_button_gradient_rect));
            binding.titleText.setTextColor(Color.WHITE);
        } else {
            binding.titleText.setBackgroundDrawable(ContextCompat.getDrawable(MapLocationActivity.this, R.drawable.shape_stroke_solid_rect_exp));
            binding.titleText.setTextColor(ContextCompat.getColor(MapLocationActivity.this, R.color.text_color_normal));
        }
    }

    private void initLocationHelper() {

        // Runs before eventLatLng is set, so isWithinRadius throws inside its try and returns
        // false; the button therefore starts in the disabled style.
        updateButtonStyle();

        locationHelper = new LocationHelper();
        // passing the current activity to the helper
        locationHelper.setActivity(MapLocationActivity.this);
        // setting location call back for getting address and location details
        locationHelper.setCallback(this);
        locationHelper.start();

        try {
            // Latitude and longitude arrive as strings. A null or non-numeric value throws here,
            // the catch logs it, eventLatLng stays null and no event geocode runs.
            eventLatLng = new LatLng(Double.valueOf(taskResult.getLatitude()), Double.valueOf(taskResult.getLongitude()));
            Location targetLocation = new Location("");
            targetLocation.setLatitude(eventLatLng.latitude);
            targetLocation.setLongitude(eventLatLng.longitude);
            // This callback only records the event address; its device-side methods stay empty
            // because onLocation handles the device.
            ReverseGeocodeTask reverseGeocodeTask = new ReverseGeocodeTask(MapLocationActivity.this, targetLocation, new LocationCallback() {
                @Override
                public void onLocation(Location location) {

                }

                @Override
                public void onAddress(String address) {
                    eventAddress = address;
                }

                @Override
                public void disconnect() {

                }
            });
            reverseGeocodeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 1 and 2 are passed to the helper; other results are ignored here.
        if (requestCode == 1 || requestCode == 2) {
            locationHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates while the screen is hidden, and onRestart starts them again. onCreate made
        // the first start, so the first launch does not start twice.
        locationHelper.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        locationHelper.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onBackPressed() {

        // The task id goes back under the same TASK_RESPONSE key the task came in on. For example,
        // a confirmed click returns -1 with that id, while the toolbar arrow or system back
        // returns 0.
        setResult(((resultOk) ? -1 : 0), new Intent().putExtra("TASK_RESPONSE", taskResult.getTaskId()));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_location);
        taskResult = (RESULT) getIntent().getSerializableExtra("TASK_RESPONSE");
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for text such as
            // "5km", so either case falls back to 5000 meters.
            radiusMeters = Integer.parseInt(taskResult.getRadius());
        } catch (NumberFormatException e) {
            radiusMeters = 5000;
        }
        setupClickListeners();
        // Location starts before the map is requested, so a fix can arrive before onMapReady;
        // onLocation and onAddress check googleMap for that case.
        initLocationHelper(); // Initializing device to acquire location details
        loadMap();        //loading map.
    }

    private void setupClickListeners() {
        binding.toolbar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable disabledBackground = ContextCompat.getDrawable(MapLocationActivity.this, R.drawable.shape_stroke_solid_rect_exp);
                // Reads back the style set by updateButtonStyle: a background matching the
                // disabled drawable means the device is outside the radius, so the screen stays
                // open.
                if (disabledBackground != null && binding.titleText.getBackground().getConstantState() == disabledBackground.getConstantState()) {
                    CommonUtils.showToast(MapLocationActivity.this, getString(R.string.action_not_allowed));
                    resultOk = false;
                    return;
                }

                // Leaving through onBackPressed means the confirm path and the back paths share
                // one setResult call.
                resultOk = true;
                onBackPressed();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recenters on the event at zoom 13, but only when the map is ready and the event
                // point parsed.
                if (!isFinishing() && eventLatLng != null && googleMap != null)
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(eventLatLng, 13));
            }
        });
    }

    /**
     * Compares the distance in meters from Location.distanceBetween with the radius, strictly:
     * with radius 5000, 4999 m passes and exactly 5000 m fails. If either point is still null, the
     * call throws inside the try and the result is false.
     */
    private boolean isWithinRadius() {
        boolean result;
        try {
            float[] distance = new float[1];
            Location.distanceBetween(
                    eventLatLng.latitude,
                    eventLatLng.longitude,
                    currentLocation.getLatitude(),
                    currentLocation.getLongitude(), distance);
            result = distance[0] < radiusMeters;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    private void loadMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady.
        supportMapFragment.getMapAsync(this);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Zoom 13 is the level every camera move in this class uses, and as the minimum it keeps
        // the user from zooming out past that level.
        this.googleMap.setMinZoomPreference(13.0f);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setScrollGesturesEnabled(true);
        this.googleMap.getUiSettings().setTiltGesturesEnabled(false);

        // New Delhi coordinates setting
        LatLng newDelhi = new LatLng(28.6139, 77.2090);
        // Adding new delhi marker to google Map and move the camera
        this.googleMap.addMarker(new MarkerOptions().position(newDelhi).title("New Delhi, India"));
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newDelhi, 13));
        // The my-location layer is enabled here only if a fix already exists; if the map is ready
        // first, onLocation enables it later.
        if (currentLocation != null) {
            this.googleMap.setMyLocationEnabled(true);
        }
    }

    // ************************* Interface method implementation Start ******************************
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onLocation(Location location) {
        // Each fix replaces the stored location and starts a geocode with this activity as
        // callback, so onAddress redraws the markers; the button is then restyled for the new
        // distance.
        currentLocation = location;
        ReverseGeocodeTask reverseGeocodeTask = new ReverseGeocodeTask(MapLocationActivity.this, location, this);
        reverseGeocodeTask.execute();
        updateButtonStyle();
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onAddress(String address) {
        if (googleMap == null) {
            return;
        }
        // Clearing removes the fixed marker from onMapReady and the previous markers before
        // redrawing; hue 30 marks the device and hue 120 marks the event.
        googleMap.clear();
        LatLng myLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(myLatLng).title("Your Location: " + address).icon(BitmapDescriptorFactory.defaultMarker(30)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 13));

        // now map the event location
        try {
            googleMap.addMarker(new MarkerOptions().position(eventLatLng).title("Event Location: " + eventAddress).icon(BitmapDescriptorFactory.defaultMarker(120)));
            // The camera ends on the event because this move follows the device move. If adding
            // the event marker fails, the catch logs it and the device marker stays.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(eventLatLng, 13));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void disconnect() {

    }
}
