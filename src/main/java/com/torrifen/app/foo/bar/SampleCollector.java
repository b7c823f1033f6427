package com.torrifen.app.foo.bar;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Receive test: asks the server for a burst and notes when each packet arrives.
 */
public class SampleCollector {
    private static final String TAG = SampleCollector.class.getName();

    /**
     * The request is 9 bytes, little-endian: the low 4 bytes of sessionId, packetCount and
     * packetSize as shorts, and sweepStep as one byte, the milliseconds by which the server's gap
     * between packets grows. The server answers with packets laid out as PacketProber.buildBurst
     * makes them. Each one of this session and size gives (sequence, milliseconds since the
     * request). Collecting ends after packetCount packets or when the socket timeout passes.
     */
    public static ArrayList<IndexedValue> collect(InetAddress address, int port, long sessionId, int packetCount,
            int packetSize, int sweepStep, DatagramSocket socket) throws IOException {
        byte[] request = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN)
                .putInt((int) sessionId)
                .putShort((short) packetCount)
                .putShort((short) packetSize)
                .put((byte) sweepStep)
                .array();
        long start = System.currentTimeMillis();
        socket.send(new DatagramPacket(request, request.length, address, port));

        ArrayList<IndexedValue> samples = new ArrayList<IndexedValue>();
        DatagramPacket packet = new DatagramPacket(new byte[packetSize], packetSize);
        try {
            while (samples.size() < packetCount) {
                socket.receive(packet);
                ByteBuffer data = ByteBuffer.wrap(packet.getData(), 0, packet.getLength()).order(ByteOrder.LITTLE_ENDIAN);
                if (packet.getLength() == packetSize - 8 && data.getInt(2) == (int) sessionId) {
                    samples.add(new IndexedValue(data.getShort(0) & 0xFFFF, (int) (System.currentTimeMillis() - start)));
                }
            }
        } catch (SocketTimeoutException e) {
            DebugLog.debug(TAG, String.format("collected %d of %d packets", samples.size(), packetCount));
        }
        return samples;
    }
}
