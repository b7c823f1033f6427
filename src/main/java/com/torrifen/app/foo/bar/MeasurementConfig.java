/*
 * Mutable holder for one test's parameters, read by the RTT, burst, sample collection and download
 * steps; nothing here checks or defaults the values.
 */
package com.torrifen.app.foo.bar;

import java.net.InetAddress;
import java.util.UUID;

public class MeasurementConfig {
    public UUID testUuid;
    public int packetsPerBurst;
    /**
     * Total on-wire size including the 8-byte UDP header that buildBurst subtracts.
     */
    public int packetSize;
    public int packetIntervalMs;
    public int burstDelayMs;
    public int rounds;
    public int sweepStep;
    public InetAddress serverAddress;
    public int serverPort;
    public boolean cellOnly;
    public int maxRetries;
    public InetAddress downloadHost;
    public long startTime;
}
