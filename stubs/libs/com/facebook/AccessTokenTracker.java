// Stand-in for the Facebook SDK's token-change watcher (com.facebook.AccessTokenTracker), written for this app.
// While tracking, it is told on the main thread whenever AccessToken's current token changes in this process
// (a test-user login or logOut); trackers are held weakly, for as long as their owner keeps them.
package com.facebook;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Watches the current access token. */
public abstract class AccessTokenTracker {

    private static final List<WeakReference<AccessTokenTracker>> TRACKERS = new ArrayList<>();

    private boolean tracking;

    /** A tracker that is not tracking yet; call startTracking. */
    public AccessTokenTracker() {
    }

    /** Called on the main thread when the current token changes from oldAccessToken to currentAccessToken. */
    protected abstract void onCurrentAccessTokenChanged(@Nullable AccessToken oldAccessToken,
            @Nullable AccessToken currentAccessToken);

    /** Starts receiving changes (no effect if already tracking). */
    public void startTracking() {
        synchronized (TRACKERS) {
            if (tracking) {
                return;
            }
            tracking = true;
            TRACKERS.add(new WeakReference<>(this));
        }
    }

    /** Stops receiving changes (no effect if not tracking). */
    public void stopTracking() {
        synchronized (TRACKERS) {
            tracking = false;
            TRACKERS.removeIf(ref -> ref.get() == null || ref.get() == this);
        }
    }

    /** Tells every live tracking tracker of a change; runs on the main thread. */
    static void dispatch(AccessToken oldToken, AccessToken newToken) {
        List<AccessTokenTracker> live = new ArrayList<>();
        synchronized (TRACKERS) {
            for (Iterator<WeakReference<AccessTokenTracker>> it = TRACKERS.iterator(); it.hasNext(); ) {
                AccessTokenTracker tracker = it.next().get();
                if (tracker == null) {
                    it.remove();
                } else if (tracker.tracking) {
                    live.add(tracker);
                }
            }
        }
        for (AccessTokenTracker tracker : live) {
            tracker.onCurrentAccessTokenChanged(oldToken, newToken);
        }
    }
}
