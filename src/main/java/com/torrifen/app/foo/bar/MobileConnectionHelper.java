/*
 * Obtains a SocketFactory that routes through the cellular network, and can force a high-priority
 * mobile route to one host. On API 21 and up it requests a cellular network and passes a
 * CellSocketFactory, a DefaultSocketFactory or null to the callback; below that it passes a
 * RouteToHostSocketFactory built from the host and fallback flag. forceMobileConnection drives the
 * older feature and route calls, waiting up to about thirty seconds for the link to connect.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

public class MobileConnectionHelper {

    private static final String TAG = PacketProber.class.getName();

    private static int ipToInt(InetAddress ip) {
        byte[] bytes = ip.getAddress();
        return ((int) bytes[3] & 0xFF) << 24
                | ((int) bytes[2] & 0xFF) << 16
                | ((int) bytes[1] & 0xFF) << 8
                | (int) bytes[0] & 0xFF;
    }

    public static void requestSocketFactory(Context context, final InetAddress inetAddress, final boolean fallback, final ResultCallback<SocketFactory> callback) {
        // Below API 21 the callback runs synchronously on the caller's thread.
        if (Build.VERSION.SDK_INT >= 21) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            DebugLog.debug(TAG, "Getting socket factory using new apis");

            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(0 /* NetworkCapabilities.TRANSPORT_CELLULAR */);
            // onAvailable, onLost and onUnavailable can all fire for one request; this flag lets only
            // the first of them reach the callback. The measurement runs inside that callback, so
            // the request is released once it returns.
            final AtomicBoolean handled = new AtomicBoolean(false);
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    if (!handled.getAndSet(true)) {
                        DebugLog.debug(TAG, "Got cell network, using NetworkSocketFactory");
                        callback.onResult(new CellSocketFactory(network));
                        connectivityManager.unregisterNetworkCallback(this);
                    }
                }

                @Override
                public void onLost(Network network) {
                    noCellNetwork("lost");
                }

                @Override
                public void onUnavailable() {
                    noCellNetwork("unavailable");
                }

                private void noCellNetwork(String why) {
                    if (!handled.getAndSet(true)) {
                        if (fallback) {
                            DebugLog.debug(TAG, "Haven't got cell network (" + why + "), falling back");
                            callback.onResult(new DefaultSocketFactory());
                        } else {
                            DebugLog.debug(TAG, "Haven't got cell network (" + why + "), aborting");
                            callback.onResult(null);
                        }
                        connectivityManager.unregisterNetworkCallback(this);
                    }
                }
            };
            try {
                // Tries the overload with a 60000 ms timeout first, looked up by reflection at run
                // time; if it is missing, the two-argument form without a timeout is used.
                ConnectivityManager.class.getMethod("requestNetwork", NetworkRequest.class, ConnectivityManager.NetworkCallback.class, int.class).invoke(connectivityManager, builder.build(), networkCallback, 60 * 1000);
            } catch (NoSuchMethodException e) {
                try {
                    ConnectivityManager.class.getMethod("requestNetwork", NetworkRequest.class, ConnectivityManager.NetworkCallback.class).invoke(connectivityManager, builder.build(), networkCallback);
                } catch (Exception ex) {
                    // When requesting a network fails, a DefaultSocketFactory is passed regardless
                    // of the fallback flag.
                    callback.onResult(new DefaultSocketFactory());
                }
            } catch (Exception e) {
                callback.onResult(new DefaultSocketFactory());
            }
        } else {
            DebugLog.debug(TAG, "Getting socket factory using old RouteToHostTcpSocketFactory helper");
            callback.onResult(new RouteToHostSocketFactory(context, inetAddress, fallback));
        }
    }

    /**
     * Returns true when the high-priority mobile network is connected, connecting, or started and
     * routed to host; each failure, including any exception, logs and returns false.
     */
    public static boolean forceMobileConnection(Context context, InetAddress host) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                DebugLog.debug(TAG, "ConnectivityManager is null, cannot try to force a mobile connection");
                return false;
            }

            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
            if (mobile == null) {
                DebugLog.debug(TAG, "NetworkInfo is null");
                return false;
            }

            NetworkInfo.State mobileState = mobile.getState();
            DebugLog.debug(TAG, "TYPE_MOBILE_HIPRI network state: " + mobileState);

            // Already connected or connecting counts as success without calling the feature or
            // route methods.
            if ((mobileState.compareTo(NetworkInfo.State.CONNECTED) == 0) ||
                    (mobileState.compareTo(NetworkInfo.State.CONNECTING) == 0)) {
                return true;
            }

            // start trying to connect
            int startResult = connectivityManager.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
            DebugLog.debug(TAG, "startUsingNetworkFeature for enableHIPRI result: " + startResult);

            // startUsingNetworkFeature results: -1 fails here, 0 returns below, and any other
            // value means setup is under way and the route must still be requested.
            if (-1 == startResult) {
                DebugLog.error(TAG, "Wrong result of startUsingNetworkFeature, maybe problems");
                return false;
            }

            // no need to perform additional actions
            if (startResult == 0) {
                DebugLog.debug(TAG, "No need to perform additional network settings");
                return true;
            }

            int hipriInetHost = ipToInt(host);
            if (-1 == hipriInetHost) {
                DebugLog.error(TAG, "Wrong host address transformation, result was -1");
                return false;
            }

            try {
                // Polls at most 30 times, one second apart, then requests the route even if the
                // link never reached CONNECTED.
                for (int retries = 0; retries < 30; retries++) {
                    if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI).getState().compareTo(NetworkInfo.State.CONNECTED) == 0) {
                        break;
                    }
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // stop waiting and request the route anyway
            }

            boolean resultBool = connectivityManager.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, hipriInetHost);
            DebugLog.debug(TAG, "requestRouteToHost result: " + resultBool);
            if (!resultBool) {
                DebugLog.debug(TAG, "Wrong requestRouteToHost result: expected true, but was false");
                return false;
            }

            return true;
        } catch (Exception e) {
            DebugLog.error(TAG, e);
            return false;
        }
    }
}
