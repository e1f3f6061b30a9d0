// Stand-in for Play services' com.google.android.gms.auth.GoogleAuthException (play-services-auth is not in the build):
// what GoogleAuthUtil throws and GoogleAccountCredential catches.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
