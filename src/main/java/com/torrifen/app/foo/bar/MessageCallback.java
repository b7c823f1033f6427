/*
 * Lets a Handler run work objects that are posted as messages.
 */
package com.torrifen.app.foo.bar;

import android.os.Handler;
import android.os.Message;

/**
 * {@link android.os.Handler.Callback} that forwards messages with what 10 to their
 * {@link MessageTarget}.
 */
final class MessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(final Message msg) {
        boolean nativeHandle = false;
        switch (msg.what) {
            // For this code, msg.obj must be a MessageTarget or the cast throws
            // ClassCastException.
            case 10:
                ((MessageTarget) msg.obj).handle();
                // Returning true marks the message as consumed, so the Handler skips its own
                // handleMessage; other codes return false and fall through to it.
                nativeHandle = true;
                break;

            default:
                break;
        }
        return nativeHandle;
    }
}
