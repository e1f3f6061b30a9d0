/*
 * Turns a Location into a single comma-separated address string on a background thread and hands
 * it to a LocationCallback's onAddress. The execute parameters are ignored; the location and
 * callback come from the constructor.
 */
package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import app.location.callback.LocationCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodeTask extends AsyncTask<String, String, String> {

    Context context;
    private Location location;
    private LocationCallback callback;

    public ReverseGeocodeTask(Context context, Location location, LocationCallback callback) {
        this.context = context;
        this.location = location;
        this.callback = callback;
    }

    /**
     * Asks the Geocoder for at most one address. An IOException or an empty list leaves result
     * null, so onAddress then receives null.
     */
    protected String doInBackground(String... params) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        List<Address> addresses = null;
        String result = null;

        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses != null && addresses.size() > 0) {
            final Address address = addresses.get(0);
            StringBuilder stringBuilder = new StringBuilder();
            // Lines are joined from the highest index down. For lines "A" and "B", this builds ",
            // B, A", and substring(2) removes the leading comma and space, giving "B, A".
            for (int i = address.getMaxAddressLineIndex(); i >= 0; i--) {
                stringBuilder.append(", ").append(address.getAddressLine(i));
            }
            result = stringBuilder.toString().substring(2);
        }
        return result;
    }

    /**
     * AsyncTask runs this on the main thread, so onAddress is called there with the result from
     * doInBackground.
     */
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        callback.onAddress(result);
    }
}
