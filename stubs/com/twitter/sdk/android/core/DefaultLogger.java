// Stand-in for Twitter Kit's com.twitter.sdk.android.core.DefaultLogger (library not served): keeps the log level.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
