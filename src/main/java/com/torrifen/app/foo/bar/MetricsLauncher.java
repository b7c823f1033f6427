/*
 * Drives one measurement pass through the SDK. startMetrics reuses the device id stored in the
 * SDK's preferences while its expiration is still in the future; otherwise it registers the device
 * and stores the returned id and expiration. measure then fetches the test config and hands
 * MeasurementRunner a request filled with the current location and network. Each step starts
 * inside the callback of the one before it, so the order register, fetch, run holds even though
 * every call is asynchronous.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.quabebex.client.service.MetricsService;
import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;

/**
 * The game's entry to the network-measurement SDK.
 */
public class MetricsLauncher {
    private static final String TAG = MetricsLauncher.class.getName();

    /**
     * Registers the device with the control server (again once the registration has expired),
     * fetches the test config and runs one measurement pass where the device stands now. Each call
     * runs in the background; a failed step is logged and ends the pass.
     */
    public static void startMetrics(Context context) {
        // The application context is kept because the callbacks outlive the caller and the context
        // also goes into the request.
        final Context app = context.getApplicationContext();
        final SharedPreferences prefs = app.getSharedPreferences(MetricsService.PREFS, Context.MODE_PRIVATE);
        // Compared against wall-clock milliseconds; a missing expiration reads as 0, which is
        // never in the future, so a first run always registers.
        if (prefs.getLong(MetricsService.EXPIRATION, 0) > System.currentTimeMillis()) {
            // The id read here is the one stored together with the expiration that just passed the
            // check.
            measure(app, prefs.getLong(MetricsService.DEVICE_ID, 0));
            return;
        }
        DeviceInfoRecord info = new DeviceInfoRecord();
        info.deviceId = DeviceIdentifier.generateDeviceUuid(app);
        info.deviceManufacturer = Build.MANUFACTURER;
        info.deviceModelNo = Build.MODEL;
        info.deviceName = Build.DEVICE;
        // The returned pair's start is used as the device id and its end as the expiration time.
        ControlApi.registerDeviceAsync(info, new ResultCallback<LongPair>() {
            @Override
            public void onResult(LongPair device) {
                if (device == null) {
                    DebugLog.error(TAG, "Device registration failed");
                    return;
                }
                // Both values go into one edit, so a later startMetrics sees either both or
                // neither.
                prefs.edit().putLong(MetricsService.DEVICE_ID, device.start)
                        .putLong(MetricsService.EXPIRATION, device.end).apply();
                measure(app, device.start);
            }
        });
    }

    private static void measure(final Context context, final long deviceId) {
        DeviceIdRecord device = new DeviceIdRecord();
        device.deviceId = deviceId;
        ControlApi.fetchTestConfigAsync(device, new ResultCallback<ConfigResponse>() {
            @Override
            public void onResult(ConfigResponse response) {
                if (response == null) {
                    DebugLog.error(TAG, "No test config");
                    return;
                }
                MeasurementRequest request = new MeasurementRequest();
                // The device id also serves as the session id.
                request.sessionId = deviceId;
                request.config = response.config;
                request.context = context;
                request.locationStatus = locationStatus(context);
                request.networkStatus = networkStatus(context);
                // totalTraffic is set exactly when the config is not cell-only.
                request.totalTraffic = !response.config.cellOnly;
                request.downloadEnabled = response.config.downloadHost != null;
                // This callback only logs; no test results come back through it.
                MeasurementRunner.executeAsync(request, new ResultCallback<Void>() {
                    @Override
                    public void onResult(Void result) {
                        DebugLog.debug(TAG, "Traffic sampled, tests handed to the network callback");
                    }
                });
            }
        });
    }

    /**
     * The first last-known fix of an enabled provider; all zero without one or without permission.
     */
    private static LocationStatus locationStatus(Context context) {
        LocationStatus status = new LocationStatus();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers, and the loop stops at the first one
            // with a cached fix, so no new fix is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    status.latitude = location.getLatitude();
                    status.longitude = location.getLongitude();
                    status.accuracy = location.getAccuracy();
                    break;
                }
            }
        } catch (SecurityException e) {
            // The fields are set only right before the break, so after this exception the status
            // stays all zero.
            DebugLog.error(TAG, e);
        }
        return status;
    }

    private static NetworkStatus networkStatus(Context context) {
        NetworkStatus status = new NetworkStatus();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        status.network = telephony.getNetworkOperatorName();
        NetworkInfo active = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the type name is null.
        status.networkType = active == null ? null : active.getTypeName();
        // getSignalStrength exists only from API 28, so older devices leave signalStrength unset;
        // otherwise the level is stored as text, e.g. level 3 as "3".
        SignalStrength signal = Build.VERSION.SDK_INT >= 28 ? telephony.getSignalStrength() : null;
        if (signal != null) {
            status.signalStrength = Integer.toString(signal.getLevel());
        }
        return status;
    }
}
