// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Twitter (library not served): keeps the configuration given to initialize.
package com.twitter.sdk.android.core;

public class Twitter {
    private static volatile TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        if (twitterConfig == null) {
            throw new IllegalArgumentException("TwitterConfig must not be null.");
        }
        config = twitterConfig;
    }

    static TwitterConfig getConfig() {
        return config;
    }
}
