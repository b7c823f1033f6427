package com.torrifen.app.foo.bar;

/**
 * The app's event bus under every name its callers use (EventBus, AppEventBus): each hands on to
 * the one greenrobot default bus.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final de.greenrobot.event.EventBus bus = de.greenrobot.event.EventBus.getDefault();

    EventBus() {
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void register(Object subscriber, int priority) {
        bus.register(subscriber, priority);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void publish(Object event) {
        bus.post(event);
    }
}
