package com.torrifen.app.foo.bar;

import android.os.AsyncTask;

/**
 * Runs MeasurementRunner.start off the main thread; the callback hears on the main thread once it
 * has returned, while the UDP and download tests may still wait for a network.
 */
public class MeasurementTask extends AsyncTask<MeasurementRequest, Void, Void> {
    private final ResultCallback<Void> callback;

    public MeasurementTask(ResultCallback<Void> callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(MeasurementRequest... requests) {
        MeasurementRunner.start(requests[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onResult(null);
    }
}
