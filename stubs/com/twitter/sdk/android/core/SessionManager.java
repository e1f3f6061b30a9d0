// Stand-in for Twitter Kit's com.twitter.sdk.android.core.SessionManager (library not served): holds the active session in memory.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private volatile T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        this.activeSession = session;
    }
}
