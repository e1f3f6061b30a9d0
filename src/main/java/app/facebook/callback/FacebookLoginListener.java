/*
 * Receives a login flow's outcome: cancellation, a profile JSON object, or an error.
 */
package app.facebook.callback;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface FacebookLoginListener {
    void onCancel();
    void onProfile(JSONObject data);
    void onError(FacebookException error);
}
