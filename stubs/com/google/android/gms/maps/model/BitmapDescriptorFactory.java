// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps, left out of the build).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
