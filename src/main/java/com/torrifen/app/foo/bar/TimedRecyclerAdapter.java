/*
 * Adds a shared clock to HeaderRecyclerAdapter: a java.util.Timer fires 500 ms after construction
 * and every second after that. Each firing is posted to a Handler, so timerTick runs on the
 * handler's thread. timerTick passes the milliseconds since construction to every bound row whose
 * view is a TimerListener, and bindHolder is what registers those rows.
 */
package com.torrifen.app.foo.bar;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class TimedRecyclerAdapter<T> extends HeaderRecyclerAdapter<T> {

    /**
     * Created at construction, so it posts to the constructing thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Interface for classes which are interested in timing events
     */
    public static interface TimerListener {

        /**
         * Will be invoked on tick event
         *
         * @param timerVar elapsed milliseconds
         */
        void onTick(long timerVar);
    }

    private Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // The lock pairs with bindHolder, which grows the same list from the binding thread.
            synchronized (timerListeners) {
                // Measured from construction, so ticks arrive near 500, 1500 and 2500 ms.
                final long elapsedMillis = System.currentTimeMillis() - startTime;
                for (final ListRecyclerAdapter.ViewHolder info : timerListeners) {
                    if (info.view instanceof TimerListener) {
                        ((TimerListener) info.view).onTick(elapsedMillis);
                    }
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder)holder, position);
    }

    private Timer timer;

    private final List<ListRecyclerAdapter.ViewHolder> timerListeners = new ArrayList<ListRecyclerAdapter.ViewHolder>();

    private long startTime = System.currentTimeMillis();

    /**
     * Creates new instance.
     */
    public TimedRecyclerAdapter(boolean header) {
        super(header);
        startTimer();
    }

    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(timerTick);
            }
        }, 500, 1000);
    }

    /**
     * Stop timer
     */
    public void stopTimer() {
        // Stops future firings; a tick already posted to the handler can still run once.
        timer.cancel();
    }

    @Override
    public void bindHolder(ViewHolder holder, int position) {
        super.bindHolder(holder, position);
        synchronized (timerListeners) {
            // The check keeps a rebound holder from being registered, and ticked, twice.
            if (!timerListeners.contains(holder)) {
                timerListeners.add(holder);
            }
        }
    }

}
