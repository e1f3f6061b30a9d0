// Stand-in for Google Play services' LocationListener (play-services-location, left out of the build).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
