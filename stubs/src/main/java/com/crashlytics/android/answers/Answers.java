// Stand-in for Crashlytics Answers: keeps the custom events it is given.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    private final List<CustomEvent> events = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public synchronized void logCustom(CustomEvent event) {
        events.add(event);
    }

    /** The events logged so far, oldest first. */
    public synchronized List<CustomEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
