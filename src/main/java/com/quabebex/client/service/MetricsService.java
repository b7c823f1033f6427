package com.quabebex.client.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;
import com.torrifen.app.foo.bar.ControlApi;
import com.torrifen.app.foo.bar.DataCount;
import com.torrifen.app.foo.bar.DeadzoneReport;
import com.torrifen.app.foo.bar.ResultCallback;
import com.torrifen.app.foo.bar.StatusRecord;

import java.util.Date;

/**
 * Takes the measurement results that MeasurementRunner sends as intents: "transmitted" and
 * "received" counts add to running totals, and a "deadzone" (no usable network, or a rejected
 * report) is queued and reported with all deadzones still unsent.
 */
public class MetricsService extends Service {
    public static final String PREFS = "quabebex_metrics";
    public static final String DEVICE_ID = "device_id";
    public static final String EXPIRATION = "device_expiration";

    /** Deadzones the control server has not taken yet; touched on the main thread only. */
    private static final DeadzoneReport.DeadzoneList pending = new DeadzoneReport.DeadzoneList();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String kind = intent.getDataString();
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if ("deadzone".equals(kind)) {
            StatusRecord record = new StatusRecord();
            record.timestamp = new Date();
            record.locationStatus = (LocationStatus) intent.getParcelableExtra("deadzone_locationstatus");
            record.networkStatus = (NetworkStatus) intent.getParcelableExtra("deadzone_networkstatus");
            pending.items.add(record);
            reportDeadzones(prefs.getLong(DEVICE_ID, 0));
        } else {
            DataCount count = DataCount.parse(intent.getStringExtra("datacount"));
            prefs.edit().putLong(kind + "_packets", prefs.getLong(kind + "_packets", 0) + count.packets)
                    .putLong(kind + "_bytes", prefs.getLong(kind + "_bytes", 0) + count.bytes).apply();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private static void reportDeadzones(long deviceId) {
        final DeadzoneReport report = new DeadzoneReport();
        report.deviceId = deviceId;
        report.ownerKey = "YOUR_OWNER_KEY";
        report.deadzones = new DeadzoneReport.DeadzoneList();
        report.deadzones.items.addAll(pending.items);
        ControlApi.reportDeadzonesAsync(report, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean sent) {
                if (sent) {
                    pending.items.removeAll(report.deadzones.items);
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
