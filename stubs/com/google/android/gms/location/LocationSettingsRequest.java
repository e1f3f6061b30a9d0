// Stand-in for Google Play services' LocationSettingsRequest (play-services-location, left out of
// the build): LocationServices.SettingsApi checks the GPS provider whatever is asked.
package com.google.android.gms.location;

public class LocationSettingsRequest {
    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
