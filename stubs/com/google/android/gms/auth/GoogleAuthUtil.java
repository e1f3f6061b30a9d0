// Stand-in for Play services' com.google.android.gms.auth.GoogleAuthUtil (play-services-auth is not in the build), the
// client of Google's OAuth token service, which can't be had here. It signs in as the account named by the system
// property google.account: its token names that account for the YouTube Data API stand-in (apiserver.YouTubeServer);
// any other account fails with a GoogleAuthException.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    /** Tokens start with this; the rest is the account name. */
    public static final String TOKEN_PREFIX = "stand-in-token:";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        if (accountName == null || !accountName.equals(System.getProperty("google.account"))) {
            throw new GoogleAuthException("BadAuthentication");
        }
        return TOKEN_PREFIX + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
