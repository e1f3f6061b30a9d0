// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Callback (library not served): success or failure of a Twitter call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
