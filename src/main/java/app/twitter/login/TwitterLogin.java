/*
 * Signs a user in with the Twitter SDK and fetches that user's tweets, friends or likes as raw
 * response bodies. setActivity and setListener must come before login. login creates the auth
 * client, ends any pending authorization through reflection and reports the outcome to the
 * listener. The host activity must forward its results to onActivityResult. getTweets, getFriends
 * and getLikes each return a Single. On subscription it picks or builds a session, enqueues one
 * HTTP call asking for 200 items, and emits the body on status 200 or an error otherwise.
 */
package app.twitter.login;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.lib.twitter.callback.TwitterLoginListener;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import okhttp3.ResponseBody;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Each login replaces authClient and, on success, session. The Single-returning methods read the
 * SDK's active session instead of these fields.
 */
public class TwitterLogin {

    private Activity activity;
    /**
     * Holds only the token from the last successful login. No method here reads it.
     */
    private TwitterAuthToken session;
    private TwitterLoginListener listener;
    private TwitterAuthClient authClient;

    // Ends any authorization left pending on the auth client via reflection.
    private void finishAuthorize() {

        // Each reflection failure is caught and ignored, so if the field or method is absent,
        // login goes ahead as if nothing were pending.
        try {
            // getDeclaredField looks only at the client's exact class, and setAccessible allows
            // reading the field even if it is not public.
            final Field field = authClient.getClass().getDeclaredField("authState");
            field.setAccessible(true);
            final Object authStateSecureTwitter = field.get(authClient);

            // getDeclaredMethod finds endAuthorize only if it is declared on that object's own
            // class, not inherited.
            final Method m = authStateSecureTwitter.getClass().getDeclaredMethod("endAuthorize");
            m.invoke(authStateSecureTwitter);
        } catch (NoSuchFieldException e) {

        } catch (SecurityException e) {

        } catch (InvocationTargetException e) {

        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(TwitterLoginListener listener) {
        this.listener = listener;
    }

    /**
     * Every call makes a fresh client. onActivityResult must reach this same client, so calling it
     * before login throws NullPointerException.
     */
    public void login() {
        authClient = new TwitterAuthClient();
        finishAuthorize();
        authClient.authorize(activity, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // Keeps only the auth token; the listener gets the full Result.
                session = result.data.getAuthToken();
                listener.onSuccess(result);
            }

            @Override
            public void failure(TwitterException exception) {
                listener.onFailure(exception);
            }
        });
    }

    /**
     * Sends userId and 200 to getTweetsTwitter each time subscribeActual runs. The response body goes to
     * emitter.onSuccess as a string.
     */
    public Single<String> getTweets(final long userId, final String userName) {
        return new Single<String>() {
            @Override
            protected void subscribeActual(SingleObserver<? super String> emitter) {
                // With Disposables.empty(), disposing the subscription cannot cancel the enqueued
                // call, and the emitter may still be called afterwards.
                emitter.onSubscribe(Disposables.empty());
                try {
                    // With no active session at all, the fallback branch calls getActiveSession()
                    // again, gets null and throws NullPointerException on getAuthToken. The outer
                    // catch sends that to emitter.onError.
                    TwitterSession activeSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
                    // The current session is reused only when its getUserId() is non-zero and equals
                    // userId. Otherwise a new TwitterSession is built from the current session's
                    // getAuthToken(), userId and userName.
                    com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient twitterApiClient = activeSession != null && activeSession.getUserId() != 0 && activeSession.getUserId() == userId ?
                            new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(activeSession)
                            : new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(new TwitterSession(TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken(), userId, userName));

                    twitterApiClient.getCustomService().getTweetsTwitter(String.valueOf(userId),
                            200).enqueue(new Callback<ResponseBody>() {
                         @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                            try {
                                // The body is read before the check. A failure while reading it is
                                // passed to emitter.onError through the catch.
                                String responseBody = response.body().string();
                                // Only a value of exactly 200 from response.code() counts as success.
                                // Any other value goes to emitter.onError as a bare Exception.
                                if (response.code() == 200) {
                                    emitter.onSuccess(responseBody);
                                } else {
                                    // This Exception carries no status code or body, so a
                                    // subscriber cannot tell which response caused it.
                                    emitter.onError(new Exception());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            // Network and conversion failures arrive here instead of in
                            // onResponse.
                            emitter.onError(throwable);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        };
    }

    /**
     * Forwards the host activity's result so the SDK can finish the authorization started in
     * login.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        authClient.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Works like getTweets, except the request is keyed by cursor instead of userId. userId and
     * userName only choose or build the session.
     */
    public Single<String> getFriends(final long userId, final String userName,
                                        final String cursor) {
        return new Single<String>() {
            @Override
            protected void subscribeActual(SingleObserver<? super String> emitter) {
                emitter.onSubscribe(Disposables.empty());
                try {
                    TwitterSession activeSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
                    // Example: with an active session for user 42, a userId of 42 reuses that
                    // session. A userId of 7 pairs user 42's token with id 7 and userName in a new
                    // session.
                    com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient twitterApiClient = activeSession != null && activeSession.getUserId() != 0 && activeSession.getUserId() == userId ?
                            new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(activeSession)
                            : new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(new TwitterSession(TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken(), userId, userName));

                    // cursor is passed on unchanged; this method does not compute the next page.
                    twitterApiClient.getCustomService().getTwitterFriends(cursor,
                            200).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                            try {
                                // For a non-2xx status such as 404, Retrofit's body() is null, so
                                // string() throws NullPointerException and the catch sends that to
                                // onError. Only a 2xx code other than 200 reaches the bare
                                // Exception branch.
                                String responseBody = response.body().string();
                                if (response.code() == 200) {
                                    emitter.onSuccess(responseBody);
                                } else {
                                    emitter.onError(new Exception());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            emitter.onError(throwable);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        };
    }
    /**
     * Works like getTweets, but calls getTwitterLikes with userId as a decimal string and a count
     * of 200.
     */
    public Single<String> getLikes(final long userId, final String userName) {
        return new Single<String>() {
            @Override
            protected void subscribeActual(SingleObserver<? super String> emitter) {
                emitter.onSubscribe(Disposables.empty());
                try {
                    TwitterSession activeSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
                    com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient twitterApiClient = activeSession != null && activeSession.getUserId() != 0 && activeSession.getUserId() == userId ?
                            new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(activeSession)
                            : new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(new TwitterSession(TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken(), userId, userName));

                    twitterApiClient.getCustomService().getTwitterLikes(String.valueOf(userId),
                            200).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                            try {
                                String responseBody = response.body().string();
                                // As in getTweets, the body is consumed before the status check,
                                // so it cannot be read again later.
                                if (response.code() == 200) {
                                    emitter.onSuccess(responseBody);
                                } else {
                                    emitter.onError(new Exception());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            emitter.onError(throwable);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        };
    }


}
