// Stand-in for Google Maps' UiSettings (play-services-maps, left out of the build): there is no
// map view here to take gestures or show buttons.
package com.google.android.gms.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
