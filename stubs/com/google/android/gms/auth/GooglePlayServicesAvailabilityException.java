// Stand-in for Play services' com.google.android.gms.auth.GooglePlayServicesAvailabilityException (play-services-auth is
// not in the build): a token failure because Play services is missing or out of date; GoogleAccountCredential catches it.
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
