// Stand-in for the HoneyTracking SDK's tracker: queues events once started, and flush() hands
// them on to the process-wide list of sent events.
package com.HoneyTracking.api;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

    private static final List<String> SENT = new ArrayList<>();

    private final String playerId;

    private final List<String> queue = new ArrayList<>();

    private boolean started;

    Tracker(String playerId) {
        this.playerId = playerId;
    }

    public void start() throws TrackingException {
        started = true;
    }

    public synchronized void track(String feature, String group, String name, int count) {
        if (started) {
            queue.add(playerId + "/" + feature + "/" + group + "/" + name + "/" + count);
        }
    }

    public void flush() {
        synchronized (this) {
            synchronized (SENT) {
                SENT.addAll(queue);
            }
            queue.clear();
        }
    }

    /** Every event flushed so far in this process, oldest first, as player/feature/group/name/count. */
    public static List<String> sent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
