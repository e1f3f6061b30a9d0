// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (facebook-common 8.2.0; this class replaces the served one in
// the build). Facebook sign-in is a sign-in service that can't be had here, so it answers from a setting: the system
// properties facebook.userId and facebook.name name the account, which signs in at once through the registered callback
// with a current AccessToken; without them sign-in fails with a FacebookAuthorizationException.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String userId = System.getProperty("facebook.userId");
        if (userId == null || userId.isEmpty() || System.getProperty("facebook.name", "").isEmpty()) {
            callback.onError(new FacebookAuthorizationException("Facebook sign-in is not available: no account is set (facebook.userId, facebook.name)"));
            return;
        }
        AccessToken token = new AccessToken("token-" + userId, FacebookSdk.getApplicationId(), userId, permissions,
                null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token, new HashSet<>(permissions), Collections.emptySet()));
    }

    /** Called by the SDK's LoginClient.Request. */
    static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage") || "ads_management".equals(permission)
                || "create_event".equals(permission) || "rsvp_event".equals(permission));
    }
}
