package com.zalbeto.beacon.election;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Takes the won/lost intent that ElectionReceiver starts under a wake lock and lets the wake lock
 * go. Ranging after a won election is the SDK core's work, which this build does not hold.
 */
public class ElectionResultService extends Service {
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ElectionResultService", "Election result: " + (intent != null ? intent.getAction() : null));
        if (intent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
