// Stand-in for Google Maps' Marker (play-services-maps, left out of the build): a marker the map holds.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }
}
