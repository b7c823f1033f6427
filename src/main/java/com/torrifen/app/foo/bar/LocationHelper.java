/*
 * Wraps the system LocationManager to get a usable fix and to pass later updates to one
 * caller-supplied listener. getLocation stores that listener and records whether GPS or network is
 * enabled. It then registers the network and, if needed, GPS forwarding listeners, returns the
 * last known fix and records whether that fix is mocked. The forwarding listeners drop location
 * and status updates while the mock flag is set, and stopUpdates unregisters both. Two dialog
 * builders prompt the user when location is off or a mock location is found.
 */
package com.torrifen.app.foo.bar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.talratro.trumpet.R;

/**
 * This class will keep track of user location updates.
 */

public class LocationHelper {
    private final LocationManager locationManager;
    /**
     * One forwarder per provider, so stopUpdates can remove each registration; both pass updates
     * to the same caller listener.
     */
    private final LocationListener networkListener = new ForwardingListener();
    private final LocationListener gpsListener = new ForwardingListener();
    /**
     * Results of the most recent getLocation call. mockLocation keeps its previous value when
     * getLocation returns before the mock check.
     */
    private boolean providerEnabled = false, mockLocation = false;
    private LocationListener listener;
    /**
     * Fix returned by the most recent getLocation call; set to null after an exception.
     */
    private Location lastLocation;

    public LocationHelper(@NonNull Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Replaces any earlier listener, so only the most recent caller receives forwarded updates.
     */
    public Location getLocation(LocationListener locListener) {
        listener = locListener;

        try {
            // The non-short-circuit | queries both providers; the result is the same as with ||.
            providerEnabled = isProviderEnabled(LocationManager.GPS_PROVIDER) | isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!providerEnabled) {
                return null;
            }

            // The network provider is tried first. GPS is tried only when the network fix is
            // missing or sits at (0, 0) within 1e-8 degrees; a fix at latitude 0 and longitude 0.5
            // is accepted. Updates registered by either attempt stay active even when null is
            // returned, until stopUpdates runs.
            lastLocation = requestProviderLocation(LocationManager.NETWORK_PROVIDER, networkListener);
            if (lastLocation != null && (Math.abs(lastLocation.getLatitude()) > 0.00000001 || Math.abs(lastLocation.getLongitude()) > 0.00000001)) {
            } else {
                lastLocation = requestProviderLocation(LocationManager.GPS_PROVIDER, gpsListener);
                if (lastLocation != null && (Math.abs(lastLocation.getLatitude()) > 0.00000001 || Math.abs(lastLocation.getLongitude()) > 0.00000001)) {
                } else {
                    return null;
                }
            }

            // isFromMockProvider exists from API 18. On older releases, or when the method is
            // missing, the global mock-location setting decides, and any value other than "0"
            // counts as mocked.
            if (Build.VERSION.SDK_INT >= 18) {
                try {
                    mockLocation = lastLocation.isFromMockProvider();
                } catch (NoSuchMethodError e) {
                    mockLocation = !Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                                                              Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
                }
            } else {
                mockLocation = !Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                                                          Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException when location permission is missing, is
            // printed and makes the result null.
            e.printStackTrace();
            lastLocation = null;
        }

        return lastLocation;
    }

    /**
     * Registers for updates with a minimum interval of 60 seconds and a minimum distance of 50
     * metres, then reads the cached fix. Returns null without registering when the provider is
     * disabled.
     */
    private Location requestProviderLocation(String provider, LocationListener listener) {
        Location location = null;
        if (isProviderEnabled(provider)) {
            locationManager.requestLocationUpdates(provider, 60000, 50, listener);
            location = locationManager.getLastKnownLocation(provider);
        }

        return location;
    }

    private boolean isProviderEnabled(String provider) {
        return locationManager.isProviderEnabled(provider);
    }

    /**
     * Removes both forwarders and always returns true.
     */
    public boolean stopUpdates() {
        locationManager.removeUpdates(networkListener);
        locationManager.removeUpdates(gpsListener);

        return true;
    }

    /**
     * Reflects the most recent getLocation call; false before the first call.
     */
    public boolean isLocationEnabled() {
        return providerEnabled;
    }

    public boolean isMockLocationEnabled() {
        return mockLocation;
    }

    /**
     * Non-cancelable, so the user must choose a button. The positive button opens location
     * settings. The negative button posts CountHolder2(1) and then runs callback, if non-null.
     * Returns null if the window token is invalid.
     */
    public Dialog createLocationServicesDialog(final Context context, final Runnable callback) {
        MaterialDialog dialog = null;

        try {
            dialog = new MaterialDialog.Builder(context)
                    .cancelable(false)
                    .title(AppUtils.getString(R.string.alert_location_services_error))
                    .content(AppUtils.getString(R.string.alert_message_no_gps))
                    .positiveText(R.string.location_enable_action)
                    .negativeText(R.string.location_enable_action_later)
                    .positiveColor(context.getResources().getColor(R.color.primary_blue))
                    .negativeColor(context.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Opens the system location source settings through the context passed
                            // to the builder.
                            Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(callGPSSettingIntent);
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);

                            EventBus.getInstance().post(new CountHolder2(1));

                            if (callback != null) {
                                callback.run();
                            }
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException exception) {
            exception.printStackTrace();
        }

        return dialog;
    }

    /**
     * Follows the same flow as createLocationServicesDialog: it cannot be cancelled, and the
     * negative button posts CountHolder2(1) and then runs callback if it is non-null. The
     * difference is that the positive button opens developer settings. It returns null on
     * BadTokenException.
     */
    public Dialog createMockLocationDialog(final Context context, final Runnable callback) {
        MaterialDialog dialog = null;

        try {
            dialog = new MaterialDialog.Builder(context)
                    .cancelable(false)
                    .title(AppUtils.getString(R.string.alert_title_ooops))
                    .content(AppUtils.getString(R.string.alert_message_mock_location_enabled))
                    .positiveText(R.string.global_ok)
                    .negativeText(R.string.location_enable_action_later)
                    .positiveColor(context.getResources().getColor(R.color.primary_blue))
                    .negativeColor(context.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            Intent callDevSettingIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                            context.startActivity(callDevSettingIntent);
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);

                            EventBus.getInstance().post(new CountHolder2(1));

                            if (callback != null) {
                                callback.run();
                            }
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Non-static inner class, so each callback reads the helper's current listener and mock flag.
     * Location and status changes are suppressed while mockLocation is true, while provider
     * enabled and disabled events always pass through. Nothing is forwarded until a listener has
     * been set.
     */
    class ForwardingListener implements LocationListener {
        private ForwardingListener() {}

        @Override
        public void onLocationChanged(Location location) {
            if (listener != null && !isMockLocationEnabled()) {
                listener.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (listener != null && !isMockLocationEnabled()) {
                listener.onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (listener != null) {
                listener.onProviderEnabled(provider);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (listener != null) {
                listener.onProviderDisabled(provider);
            }
        }
    }
}
