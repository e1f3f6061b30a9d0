// Stand-in for Play services' com.google.android.gms.auth.UserRecoverableAuthException (play-services-auth is not in the
// build): a token failure the user can resolve through the intent it carries; GoogleAccountCredential catches it.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
