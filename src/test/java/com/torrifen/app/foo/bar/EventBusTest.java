/*
 * Checks that the event bus names all share one registry: a subscriber registered through
 * EventBus.get() receives posts sent through AppEventBus and greenrobot's default bus, and
 * unregistering through any name removes it from all of them.
 */
package com.torrifen.app.foo.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * This records each String event, so the test can count which posts arrived.
     */
    public static class Subscriber {
        final List<String> received = new ArrayList<>();

        public void onEvent(String event) {
            received.add(event);
        }
    }

    @Test
    public void anEventPostedUnderOneNameReachesSubscribersOfEveryName() {
        Subscriber subscriber = new Subscriber();
        EventBus.get().register(subscriber);
        AppEventBus.get().post("a");
        EventBus.getInstance().publish("b");
        de.greenrobot.event.EventBus.getDefault().post("c");
        EventBus.getDefault().unregister(subscriber);
        AppEventBus.getDefault().post("d");

        // The count is three because a, b and c arrive, while d is posted after the unregister and
        // must not be delivered.
        assertEquals(3, subscriber.received.size());
        assertFalse(AppEventBus.getInstance().isRegistered(subscriber));
    }
}
