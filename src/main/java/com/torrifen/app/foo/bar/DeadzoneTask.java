package com.torrifen.app.foo.bar;

import android.os.AsyncTask;

/**
 * ControlApi.reportDeadzones off the main thread; the callback hears whether the report went out.
 */
public class DeadzoneTask extends AsyncTask<DeadzoneReport, Void, Boolean> {
    private final ResultCallback<Boolean> callback;

    public DeadzoneTask(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(DeadzoneReport... reports) {
        return ControlApi.reportDeadzones(reports[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        callback.onResult(result);
    }
}
