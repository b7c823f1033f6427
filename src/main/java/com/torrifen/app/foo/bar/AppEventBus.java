package com.torrifen.app.foo.bar;

/**
 * Another name of the one app bus: see EventBus.
 */
public final class AppEventBus extends EventBus {

    private AppEventBus() {
    }
}
