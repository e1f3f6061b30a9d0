// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterConfig and its Builder (library not served).
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    final Context context;
    final DefaultLogger logger;
    final TwitterAuthConfig twitterAuthConfig;
    final boolean debug;

    private TwitterConfig(Context context, DefaultLogger logger, TwitterAuthConfig twitterAuthConfig, boolean debug) {
        this.context = context;
        this.logger = logger;
        this.twitterAuthConfig = twitterAuthConfig;
        this.debug = debug;
    }

    public static class Builder {
        private final Context context;
        private DefaultLogger logger;
        private TwitterAuthConfig twitterAuthConfig;
        private boolean debug;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder logger(DefaultLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.twitterAuthConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(context, logger, twitterAuthConfig, debug);
        }
    }
}
