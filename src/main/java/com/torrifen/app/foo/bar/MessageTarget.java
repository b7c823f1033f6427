package com.torrifen.app.foo.bar;

/** What MessageCallback runs for a message with what 10. */
interface MessageTarget {
    void handle();
}
