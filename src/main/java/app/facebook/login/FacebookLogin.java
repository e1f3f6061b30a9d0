/*
 * Runs a Facebook login and then fetches the signed-in user's profile, passing each outcome to the
 * listener. Call setActivity and setListener first. login clears the current session, creates a
 * new CallbackManager, registers the callback and starts a login with public_profile and email
 * read permissions. The host activity must forward its results to onActivityResult, which hands
 * them to the CallbackManager so the registered callback fires. On success the token is kept in
 * accessToken and an asynchronous Graph "me" request fetches id, name and email.
 */
package app.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import app.facebook.callback.FacebookLoginListener;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookLogin {

    private Activity activity;
    private CallbackManager callbackManager;
    private FacebookLoginListener listener;
    public AccessToken accessToken;

    public void login() {
        // Logging out first means each call begins from a signed-out state.
        LoginManager.getInstance().logOut();
        // A new manager is made on every login, and the callback is registered on this instance,
        // so onActivityResult must reach the current one.
        callbackManager = CallbackManager.Factory.create();
        registerCallback();
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(FacebookLoginListener listener) {
        this.listener = listener;
    }

    public void registerCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                accessToken = loginResult.getAccessToken();

                GraphRequest request = GraphRequest.newMeRequest(
                        accessToken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                if (object != null) {
                                    try {
                                        // An exception thrown by the listener's onProfile is
                                        // printed and not passed on.
                                        listener.onProfile(object);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A null profile is reported as the response's own exception
                                    // when there is one. Otherwise a new FacebookException is
                                    // built.
                                    listener.onError(response != null && response.getError() != null
                                            ? response.getError().getException()
                                            : new FacebookException("Profile request returned no data"));
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // The Graph API returns only the fields named in this comma-separated list.
                parameters.putString("fields", "id, name, email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(FacebookException exception) {
                listener.onError(exception);
            }
        });
    }


    /**
     * callbackManager is null until login runs, so calling this earlier throws
     * NullPointerException.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
