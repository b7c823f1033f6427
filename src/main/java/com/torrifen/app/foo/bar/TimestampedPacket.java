/*
 * Pairs a datagram with the time it was sent, both kept as public mutable fields.
 */
package com.torrifen.app.foo.bar;

import java.net.DatagramPacket;

public class TimestampedPacket {
    public long sentTime;
    public DatagramPacket packet;

    public TimestampedPacket(long sentTime, DatagramPacket packet) {
        this.sentTime = sentTime;
        this.packet = packet;
    }
}
