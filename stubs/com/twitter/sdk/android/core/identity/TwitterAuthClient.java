// Stand-in for Twitter Kit's com.twitter.sdk.android.core.identity.TwitterAuthClient (library not served). Twitter sign-in is a
// sign-in service, so this answers from a setting: the system properties twitter.userId and twitter.screenName name the account;
// without them sign-in fails with a TwitterException.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        String userId = System.getProperty("twitter.userId");
        String screenName = System.getProperty("twitter.screenName");
        if (userId == null || userId.isEmpty() || screenName == null || screenName.isEmpty()) {
            callback.failure(new TwitterException("Twitter sign-in is not available: no account is set (twitter.userId, twitter.screenName)"));
            return;
        }
        long id;
        try {
            id = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            callback.failure(new TwitterException("Twitter sign-in failed: twitter.userId is not a number"));
            return;
        }
        TwitterSession session = new TwitterSession(new TwitterAuthToken("session-" + id, ""), id, screenName);
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }

    /** Sign-in answers at once in authorize, so no result is pending here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
