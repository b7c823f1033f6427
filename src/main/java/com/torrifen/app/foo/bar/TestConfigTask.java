/*
 * Runs ControlApi.fetchTestConfig on a background thread and hands its result to the callback on
 * the main thread in onPostExecute.
 */
package com.torrifen.app.foo.bar;

import android.os.AsyncTask;

/**
 * ControlApi.fetchTestConfig off the main thread; the callback gets the config, or null.
 */
public class TestConfigTask extends AsyncTask<DeviceIdRecord, Void, ConfigResponse> {
    private final ResultCallback<ConfigResponse> callback;

    public TestConfigTask(ResultCallback<ConfigResponse> callback) {
        this.callback = callback;
    }

    @Override
    protected ConfigResponse doInBackground(DeviceIdRecord... records) {
        // Only the first record is used, and calling execute with no records throws
        // ArrayIndexOutOfBoundsException.
        return ControlApi.fetchTestConfig(records[0]);
    }

    @Override
    protected void onPostExecute(ConfigResponse result) {
        callback.onResult(result);
    }
}
