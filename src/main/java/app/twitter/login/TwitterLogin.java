package app.twitter.login;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.lib.twitter.callback.TwitterLoginListener;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import e.g.e.a.a.c_2;
import e.g.e.a.a.l;
import e.g.e.a.a.t;
import e.g.e.a.a.w;
import e.g.e.a.a.x;
import e.g.e.a.a.z;

import f.b.f_2;
import f.b.g_2;

import h.d0;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import k.b_2;
import k.d_2;

/**
 * Call setActivity and setListener before login. onActivityResult needs authClient, which exists
 * only after login.
 */
public class TwitterLogin {

    private Activity activity;
    private t session;
    private TwitterLoginListener listener;
    private TwitterAuthClient authClient;

    // Ends any authorization left pending on the auth client via reflection.
    private void finishAuthorize() {

        try {
            // Relies on the private field authState and its method endAuthorize. If either is
            // missing or the call fails, the exception is dropped and login goes on unchanged.
            final Field field = authClient.getClass().getDeclaredField("authState");
            field.setAccessible(true);
            final Object authStateSecureTwitter = field.get(authClient);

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

    public void login() {
        authClient = new TwitterAuthClient();
        // Must run after the new client is created, because it reads that client's field.
        finishAuthorize();
        authClient.authorize(activity, new c_2<z>() {
            @Override
            public void a(l<z> result) {
                session = result.a.a();
                // session is assigned before listener.onSuccess runs.
                listener.onSuccess(result);
            }

            @Override
            public void a(x exception) {
                listener.onFailure(exception);
            }
        });
    }

    /**
     * Sends userId and 200 to getTweetsTwitter each time b runs. The response body goes to
     * emitter.onSuccess as a string.
     */
    public f_2<String> getTweets(final long userId, final String userName) {
        return new f_2<String>() {
            @Override
            protected void b(g_2<? super String> emitter) {
                try {
                    z activeSession = (z) w.h().e().b();
                    // The current session is reused only when its c() is non-zero and equals
                    // userId. Otherwise a new z is built from the current session's a(), userId
                    // and userName.
                    com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient twitterApiClient = activeSession != null && activeSession.c() != 0 && activeSession.c() == userId ?
                            new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(activeSession)
                            : new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(new z(((z) w.h().e().b()).a(), userId, userName));

                    twitterApiClient.getCustomService().getTweetsTwitter(String.valueOf(userId),
                            200).a(new d_2<d0>() {
                         @Override
                        public void a(@NonNull b_2<d0> call, @NonNull k.l<d0> response) {
                            try {
                                // The body is read before the check. A failure while reading it is
                                // passed to emitter.a through the catch.
                                String responseBody = response.a().t();
                                // Only a value of exactly 200 from response.b() counts as success.
                                // Any other value goes to emitter.a as a bare Exception.
                                if (response.b() == 200) {
                                    emitter.onSuccess(responseBody);
                                } else {
                                    emitter.a(new Exception());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.a(e);
                            }
                        }

                        @Override
                        public void a(b_2<d0> call, Throwable throwable) {
                            emitter.a(throwable);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Must follow login, because authClient is null before it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        authClient.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Only cursor and 200 are sent to getTwitterFriends. userId and userName serve only to pick
     * the session, as in getTweets.
     */
    public f_2<String> getFriends(final long userId, final String userName,
                                        final String cursor) {
        return new f_2<String>() {
            @Override
            protected void b(g_2<? super String> emitter) {
                try {
                    z activeSession = (z) w.h().e().b();
                    com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient twitterApiClient = activeSession != null && activeSession.c() != 0 && activeSession.c() == userId ?
                            new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(activeSession)
                            : new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(new z(((z) w.h().e().b()).a(), userId, userName));

                    twitterApiClient.getCustomService().getTwitterFriends(cursor,
                            200).a(new d_2<d0>() {
                        @Override
                        public void a(b_2<d0> call, k.l<d0> response) {
                            try {
                                String responseBody = response.a().t();
                                if (response.b() == 200) {
                                    emitter.onSuccess(responseBody);
                                } else {
                                    emitter.a(new Exception());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.a(e);
                            }
                        }

                        @Override
                        public void a(b_2<d0> call, Throwable throwable) {
                            emitter.a(throwable);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
    /**
     * Same flow as getTweets, but it calls getTwitterLikes with userId and 200.
     */
    public f_2<String> getLikes(final long userId, final String userName) {
        return new f_2<String>() {
            @Override
            protected void b(g_2<? super String> emitter) {
                try {
                    z activeSession = (z) w.h().e().b();
                    com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient twitterApiClient = activeSession != null && activeSession.c() != 0 && activeSession.c() == userId ?
                            new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(activeSession)
                            : new com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient(new z(((z) w.h().e().b()).a(), userId, userName));

                    twitterApiClient.getCustomService().getTwitterLikes(String.valueOf(userId),
                            200).a(new d_2<d0>() {
                        @Override
                        public void a(@NonNull b_2<d0> call, @NonNull k.l<d0> response) {
                            try {
                                String responseBody = response.a().t();
                                if (response.b() == 200) {
                                    emitter.onSuccess(responseBody);
                                } else {
                                    emitter.a(new Exception());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.a(e);
                            }
                        }

                        @Override
                        public void a(b_2<d0> call, Throwable throwable) {
                            emitter.a(throwable);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


}
