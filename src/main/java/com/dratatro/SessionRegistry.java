package com.dratatro;

import com.adsdk.library.internal.core.session.TrackedSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide list of the ad SDK's tracked sessions that ScreenStateMonitor tells of screen
 * changes; sessions are added to and removed from the returned list.
 */
public final class SessionRegistry {
    private static final SessionRegistry instance = new SessionRegistry();
    /**
     * Copy-on-write, so iterating the sessions never throws ConcurrentModificationException while
     * others add or remove them; each change copies the array.
     */
    private final List<TrackedSession> sessions = new CopyOnWriteArrayList<>();

    private SessionRegistry() {
    }

    public static SessionRegistry getInstance() {
        return instance;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<TrackedSession> getSessions() {
        return sessions;
    }
}
