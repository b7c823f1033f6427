/*
 * A text view that shows a countdown as a formatted duration and reports ticks and completion to
 * an optional TimerListener. setTime builds or reuses a CountdownTimer for a target that is either
 * an absolute timestamp or a plain duration. toggle starts or resumes that timer, pause suspends
 * it, and cancel drops it so that the next setTime builds a fresh one. The absolute flag and
 * targetTime saved by the last setTime decide how toggle measures the time that is left.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.CountdownTimer;

public class TimerTextView extends BaseTextView {

    private CountdownTimer timer;
    private long targetTime;
    private boolean absolute = false;

    private TimerListener listener;


    public interface TimerListener {
        void onTick(TimerTextView textView);

        void onFinish(TimerTextView textView);
    }

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }

    /**
     * Starts the countdown; with absolute set the time is a timestamp, otherwise a duration.
     *
     * @param time
     */
    public void setTime(final long time, final boolean absolute) {
        this.absolute = absolute;

        long cur = 0L;
        long _millis = time;
        if (absolute) {
            cur = System.currentTimeMillis();
            _millis = time - cur;
        }

        final long millis = _millis;
        // Reuses the existing timer when the same target is set again, or when the target has
        // already passed (for a duration, when it is zero or negative). With a timer present, it
        // is cancelled and then resumed if time remains; otherwise the listener is told the
        // countdown finished. With no timer, this branch does nothing, not even a text update.
        if ((timer != null && this.targetTime == time) || time <= cur) {
            if (timer != null) {
                timer.cancel();

                if (millis > 0) {
                    timer.resume();
                } else {
                    if (TimerTextView.this.listener != null)
                        TimerTextView.this.listener.onFinish(TimerTextView.this);
                }
            }
        } else {

            if (timer != null)
                timer.cancel();

            // Shows the starting value at once, before the first tick arrives.
            setText(AppUtils.formatDuration(millis));


            // The timer runs 2000 ms longer than the real countdown, and each non-absolute tick
            // subtracts those 2000 ms again. For example, a 5000 ms duration gives a 7000 ms
            // timer, and a tick with 2000 ms left yields 0, which ends the countdown through
            // cancel and onFinish.
            timer = new CountdownTimer(millis + 2000, 1000, true) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // with an absolute target, recompute the remaining time from the clock
                    long syncedMillis = absolute ? time - System.currentTimeMillis() : millisUntilFinished - 2000;

                    // A negative remainder is not shown, but the listener still gets onTick before
                    // completion is handled.
                    if (syncedMillis >= 0)
                        setText(AppUtils.formatDuration(syncedMillis));

                    if (TimerTextView.this.listener != null)
                        TimerTextView.this.listener.onTick(TimerTextView.this);

                    if (syncedMillis <= 0) {
                        cancel();
                        onFinish();
                    }
                }

                @Override
                public void onFinish() {
                    setText(AppUtils.formatDuration(0));

                    if (TimerTextView.this.listener != null)
                        TimerTextView.this.listener.onFinish(TimerTextView.this);
                }
            };

        }
        // Saved after either branch, so toggle and a repeated setTime compare against the latest
        // target.
        this.targetTime = time;

    }

    /**
     * Returns true only when time remains and a timer exists to start or resume. For a duration,
     * targetTime holds the length first given, not what is left, so any positive duration counts
     * as time remaining; for an absolute target, the current clock decides.
     */
    public boolean toggle() {
        long time = targetTime;
        if (absolute)
            time = time - System.currentTimeMillis();

        boolean active = false;
        // check for running or global finished state
        if (time > 0) {
            // check for local pause state
            if (timer != null) {
                if (timer.isPaused()) {
                    timer.resume();
                } else {
                    timer.start();
                }
                active = true;
            }
        } else {
            // With no time left, the timer's onFinish is called directly, which shows zero and
            // notifies the listener, and toggle returns false.
            if (timer != null)
                timer.onFinish();
        }

        return active;
    }

    public void pause() {
        if (timer != null)
            timer.pause();
    }

    /**
     * Dropping the reference makes the next setTime create a new timer, and toggle returns false
     * until then.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();

            timer = null;
        }
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }
}
