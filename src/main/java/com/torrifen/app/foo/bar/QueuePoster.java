/*
 * Hands each event to the bus executor as its own task. Every enqueue adds one pending post and
 * submits this runnable once, so every run has a post to poll and dispatch.
 */
package com.torrifen.app.foo.bar;

/**
 * Posts events in background.
 */
class QueuePoster implements Runnable {

    private final PostQueue queue;

    private final EventBus eventBus;

    QueuePoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PostQueue();
    }

    public void enqueue(EventType type, Object value) {
        PendingPost pendingPost = PendingPost.create(type, value);
        queue.offer(pendingPost);
        eventBus.getExecutor().execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        if (pendingPost == null) {
            // A run without a post means the number of runs and enqueues no longer match.
            throw new IllegalStateException("No pending post available");
        }
        eventBus.dispatch(pendingPost);
    }

}
