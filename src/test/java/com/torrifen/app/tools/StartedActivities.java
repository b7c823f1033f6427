package com.torrifen.app.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities a test starts as the system would. closeAll() destroys them, newest first, so
 * that the bus keeps no stale screen and MainActivity's static running flag is cleared.
 */
public class StartedActivities {
    private final List<ActivityController<?>> started = new ArrayList<>();

    public <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** First runs what the last click left queued, e.g. ButterKnife's re-enabling of clicks. */
    public void closeAll() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
    }
}
