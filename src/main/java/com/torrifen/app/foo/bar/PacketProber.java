/*
 * Sends UDP probes to the measurement server: one-byte echo exchanges for round-trip time, and
 * paced bursts of numbered packets. measureRtt sets the socket timeout and relies on awaitEcho
 * throwing when it expires; buildBurst produces the packets that sendPackets then spaces out with
 * a busy wait.
 */
package com.torrifen.app.foo.bar;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Random;

public class PacketProber {
    private static final String TAG = PacketProber.class.getName();

    /**
     * Blocks until a one-byte reply carrying this sequence arrives; other lengths are skipped
     * silently, wrong sequences are logged, and only a receive exception such as a timeout ends
     * the wait early.
     */
    public static void awaitEcho(DatagramSocket socket, DatagramPacket receive, byte sequence) throws IOException {
        while (true) {
            socket.receive(receive);
            byte[] data = receive.getData();
            if (receive.getLength() != 1) {
                continue;
            }

            if (data[0] == sequence) {
                break;
            }

            DebugLog.warn(TAG, String.format("RTT measurement OOO packet %d, got %d", sequence, data[0]));
        }
    }

    public static int measureRtt(MeasurementConfig config, DatagramSocket socket, int timeoutMs) throws SocketException {
        // Sequence bytes run from 1 to 10, so an echo left over from an earlier trial does not
        // match the current one.
        final int trials = 10;
        double total = 0;
        int products = 0;
        DatagramPacket sendPacket = new DatagramPacket(new byte[1], 1);
        sendPacket.setAddress(config.serverAddress);
        sendPacket.setPort(config.serverPort);
        DatagramPacket responsePacket = new DatagramPacket(new byte[1], 1);
        // The timeout stays set on the socket after this returns and applies to later receives on
        // it.
        socket.setSoTimeout(timeoutMs);

        for (byte sequence = 1; sequence <= trials; sequence++) {
            try {
                long start = System.currentTimeMillis();
                sendPacket.setData(new byte[] {sequence});
                socket.send(sendPacket);
                awaitEcho(socket, responsePacket, sequence);
                long finish = System.currentTimeMillis();
                total += (int) (finish - start);
                products++;
            } catch (IOException e) {
                DebugLog.warn(TAG, String.format("RTT error, %s: %s", e.getClass().getName(), e.getMessage()));
            }
        }

        // Failed trials are left out of the mean, e.g. 40, 50 and 61 ms give 151 / 3 = 50; if
        // every trial fails it returns 0.
        if (products != 0) {
            int rtt = (int) (total / products);
            DebugLog.debug(TAG, String.format("RTT average %d", rtt));
            return rtt;
        }

        return 0;
    }

    /**
     * Each packet is sent after a busy wait, so the first one waits too. An IOException ends the
     * burst, leaving the remaining packets unsent, and false is returned.
     */
    public static boolean sendPackets(ArrayList<DatagramPacket> burst, int intervalMs, DatagramSocket socket)
            throws SocketException {
        int sent = 0;

        try {
            for (DatagramPacket datagramPacket : burst) {
                spinWait(intervalMs);
                socket.send(datagramPacket);
                sent++;
            }
        } catch (IOException e) {
            DebugLog.warn(TAG, String.format("sent %d packets, then %s: %s", sent, e.getClass().getName(), e.getMessage()));
            return false;
        }

        DebugLog.debug(TAG, String.format("sent %d packets", sent));
        return true;
    }

    /**
     * Loops on the wall clock instead of sleeping; a delay of zero or less returns at once.
     */
    private static void spinWait(int delay) {
        long unwaited = delay + System.currentTimeMillis();
        long count = 0;
        while ((unwaited - System.currentTimeMillis()) > 0) {
            count++;
        }
    }

    /**
     * Each packet is packetSize minus 8 bytes: a 10-byte little-endian header of 16-bit sequence,
     * low 32 bits of sessionId and burstId, then the random payload. For packetSize 100 that is 92
     * bytes with 82 of payload; packetSize must be at least 18 for the header to fit.
     */
    public static ArrayList<DatagramPacket> buildBurst(int packetCount, int packetSize, InetAddress address, int port,
            long sessionId, int burstId) {
        ArrayList<DatagramPacket> result = new ArrayList<DatagramPacket>();
        byte[] payload = new byte[0];

        // first get the random payload data
        if (packetSize > 18) {
            // 8 bytes for UDP header, 10 bytes for our header
            payload = new byte[packetSize - 10 - 8];
            // One payload is generated per burst and copied into every packet.
            new Random().nextBytes(payload);
        }

        // Sequence numbers wrap past 32767 when cast to short.
        for (int sequence = 0; sequence < packetCount; sequence++) {
            ByteBuffer buffer = ByteBuffer.allocate(packetSize - 8)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putShort((short) sequence)
                    .putInt((int) sessionId)
                    .putInt(burstId);

            if (payload.length > 0) {
                buffer.put(payload);
            }

            byte[] data = buffer.array();
            result.add(new DatagramPacket(data, data.length, address, port));
        }

        DebugLog.debug(TAG, String.format("generated %dx%db burst", packetCount, packetSize));
        return result;
    }
}
