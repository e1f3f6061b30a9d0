/*
 * Receives location fixes, resolved address strings and the disconnect notice.
 */
package app.location.callback;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location);
    void onAddress(String address);
    void disconnect();
}
