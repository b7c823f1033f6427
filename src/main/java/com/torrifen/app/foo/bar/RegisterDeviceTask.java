package com.torrifen.app.foo.bar;

import android.os.AsyncTask;

/**
 * ControlApi.registerDevice off the main thread; the callback gets its DeviceId/Expiration pair, or
 * null.
 */
public class RegisterDeviceTask extends AsyncTask<DeviceInfoRecord, Void, LongPair> {
    private final ResultCallback<LongPair> callback;

    public RegisterDeviceTask(ResultCallback<LongPair> callback) {
        this.callback = callback;
    }

    @Override
    protected LongPair doInBackground(DeviceInfoRecord... records) {
        return ControlApi.registerDevice(records[0]);
    }

    @Override
    protected void onPostExecute(LongPair result) {
        callback.onResult(result);
    }
}
