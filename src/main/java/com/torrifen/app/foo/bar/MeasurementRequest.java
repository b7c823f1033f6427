/*
 * Plain holder bundling the session ID, test config, status snapshots, Android context and flags
 * that the measurement runner reads.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;

import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;

public class MeasurementRequest {
    public long sessionId;
    public MeasurementConfig config;
    public LocationStatus locationStatus;
    public NetworkStatus networkStatus;
    public Context context;
    /**
     * Selects total instead of mobile-only traffic counters and enables the fallback socket
     * factory.
     */
    public boolean totalTraffic;
    public boolean downloadEnabled;
}
