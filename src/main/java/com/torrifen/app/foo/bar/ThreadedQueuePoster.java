/*
 * Delivers queued events from at most one executor task at a time. enqueue starts a run only while
 * executing is false, and each run drains the queue.
 */
package com.torrifen.app.foo.bar;

import android.util.Log;

/**
 * Posts events in background.
 */
final class ThreadedQueuePoster implements Runnable {

    private final PostQueue queue;

    private final EventBus eventBus;

    private volatile boolean executing;

    ThreadedQueuePoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PostQueue();
    }

    public void enqueue(EventType type, Object value) {
        PendingPost pendingPost = PendingPost.create(type, value);
        synchronized (this) {
            queue.offer(pendingPost);
            // Under the lock, a post that arrives while a run is active is left for that run
            // instead of starting another.
            if (!executing) {
                executing = true;
                eventBus.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    // Waits with a timeout of 1000 for the next post, so a run stays briefly
                    // available for new work.
                    PendingPost pendingPost = queue.poll(1000);
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                executing = false;
                                return;
                            }
                        }
                    }
                    eventBus.dispatch(pendingPost);
                }
            } catch (InterruptedException e) {
                Log.w("Event", Thread.currentThread().getName()
                        + " was interruppted", e);
            }
        } finally {
            // The flag is cleared on every exit, including after an interrupt, so a later enqueue
            // can start a new run.
            executing = false;
        }
    }

}
