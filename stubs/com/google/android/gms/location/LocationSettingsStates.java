// Stand-in for Google Play services' LocationSettingsStates (play-services-location, left out of the build).
package com.google.android.gms.location;

public class LocationSettingsStates {
}
