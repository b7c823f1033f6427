/*
 * Main-thread countdown that works from an absolute end time: resume computes endTime from
 * remaining, and tick reports what is left until that time has passed. cancel and pause save the
 * time left back into remaining, so the next resume starts from there.
 */
package com.torrifen.app.foo.bar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that ticks every interval until its time is up, and can be
 * paused and resumed where it stopped.
 */
public abstract class CountdownTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private long remaining;
    private long endTime;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The time left is recomputed from the clock on every tick, so a tick that runs late
            // does not make the countdown drift.
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                remaining = 0;
                onFinish();
            } else {
                onTick(left);
                // The running check covers onTick calling cancel or pause, which stops the chain
                // from being scheduled again.
                if (running) {
                    // With interval 1000 and 2500 ms left, the next tick comes in 1000 ms. With
                    // 400 ms left it comes in 400 ms, so onFinish runs on time.
                    handler.postDelayed(this, Math.min(interval, left));
                }
            }
        }
    };

    public CountdownTimer(long millisInFuture, long interval, boolean startPaused) {
        this.remaining = millisInFuture;
        this.interval = interval;
        // startPaused only sets the flag that isPaused reports. start and resume clear it.
        this.paused = startPaused;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        resume();
    }

    /** Keeps the time left, so that resume goes on from there. */
    public void pause() {
        cancel();
        paused = true;
    }

    public void resume() {
        // Removing pending ticks first keeps a second resume from starting a parallel tick chain.
        handler.removeCallbacks(tick);
        paused = false;
        running = true;
        endTime = SystemClock.elapsedRealtime() + remaining;
        handler.post(tick);
    }

    public void cancel() {
        if (running) {
            // The time left is saved only while running. A second cancel or pause then keeps the
            // first saved value instead of recomputing it from a stale endTime.
            remaining = Math.max(0, endTime - SystemClock.elapsedRealtime());
        }
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPaused() {
        return paused;
    }
}
