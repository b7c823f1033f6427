package com.torrifen.app.foo.bar;

/**
 * Packets and bytes a test moved, sent to MetricsService as "packets:bytes".
 */
public class DataCount {
    public final int packets;
    public final int bytes;

    public DataCount(int packets, int bytes) {
        this.packets = packets;
        this.bytes = bytes;
    }

    /**
     * Reads the toString form; text without a colon throws.
     */
    public static DataCount parse(String text) {
        String[] parts = text.split(":");
        return new DataCount(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    @Override
    public String toString() {
        return packets + ":" + bytes;
    }
}
