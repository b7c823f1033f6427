package com.torrifen.app.tools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * The screen tests' waits: the game server answers on other threads, and what its answers post
 * runs once the main looper is idled.
 */
public final class MainLooper {
    /** How long a screen may take to show what the server answered. */
    public static final long ANSWER_MS = 4_000;
    private static final long STEP_MS = 20;

    private MainLooper() {
    }

    /** Idles until the condition holds, for ANSWER_MS at most; fails if it does not hold then. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        idleUntil(condition, ANSWER_MS);
    }

    /** Idles until the condition holds, for limitMs at most; fails if it does not hold then. */
    public static void idleUntil(Callable<Boolean> condition, long limitMs) throws Exception {
        for (long waited = 0; waited < limitMs && !condition.call(); waited += STEP_MS) {
            idle();
        }
        assertTrue(condition.call());
    }

    /** Lets a step pass, then runs what the main looper has due. */
    public static void idle() throws InterruptedException {
        Thread.sleep(STEP_MS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
