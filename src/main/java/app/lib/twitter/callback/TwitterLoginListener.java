package app.lib.twitter.callback;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Receives the outcome of TwitterLogin.login: the signed-in session, or the failure.
 */
public interface TwitterLoginListener {

    void onSuccess(Result<TwitterSession> result);

    void onFailure(TwitterException exception);
}
