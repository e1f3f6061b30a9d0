// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterCore (library not served): the process-wide session manager.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static volatile TwitterCore instance;
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    /**
     * Unlike Twitter Kit, this works without Twitter.initialize being called first.
     */
    public static TwitterCore getInstance() {
        if (instance == null) {
            synchronized (TwitterCore.class) {
                if (instance == null) {
                    instance = new TwitterCore();
                }
            }
        }
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
