/*
 * Robolectric tests of Beacon.fromBeaconDevices, fed with Scala immutable lists of hand-built
 * Kontakt SDK device fakes. The ibeacon helper fixes the proximity UUID, major 7 and minor 9, so
 * sightings differ only in unique id, distance and timestamp. The scan helper turns its arguments
 * into a Scala list in the same order. The tests expect that two sightings with one unique id
 * become one beacon at their mean distance. They also expect an Eddystone device to stay a
 * separate beacon next to an iBeacon while a device with a null profile adds none.
 */
package com.zalbeto.beacon.model;

import static org.junit.Assert.assertEquals;

import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;

import com.kontakt.sdk.android.common.profile.DeviceProfile;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IEddystoneDevice;
import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeaconTest {
    private static final UUID PROXIMITY = UUID.fromString("3b1f0c2a-5d4e-4a6b-9c8d-7e6f5a4b3c2d");

    /**
     * Timestamps are given in milliseconds; the first test reads them back from Beacon in seconds.
     */
    private static IBeaconDevice ibeacon(final String uniqueId, final double distance, final long timestampMs) {
        return new IBeaconDevice() {
            public UUID getProximityUUID() { return PROXIMITY; }
            public int getMajor() { return 7; }
            public int getMinor() { return 9; }
            public double getDistance() { return distance; }
            public long getTimestamp() { return timestampMs; }
            public String getUniqueId() { return uniqueId; }
            public boolean isShuffled() { return false; }
            public DeviceProfile getProfile() { return DeviceProfile.IBEACON; }
        };
    }

    /**
     * Prepends with Scala's :: from the last argument back to the first, so the list keeps
     * argument order; prepending front to back would reverse it.
     */
    private static List<RemoteBluetoothDevice> scan(RemoteBluetoothDevice... devices) {
        List<RemoteBluetoothDevice> list = List$.MODULE$.empty();
        for (int i = devices.length - 1; i >= 0; i--) {
            list = list.$colon$colon(devices[i]);
        }
        return list;
    }

    @Test
    public void twoSightingsOfOneDeviceMakeOneBeaconAtTheirMeanDistance() {
        // Distances 1.0 and 3.0 give the expected mean 2.0; the group time 1_500_000_010 is passed
        // in seconds.
        List<Beacon> beacons = Beacon.fromBeaconDevices(
                scan(ibeacon("abc1", 1.0, 1_500_000_009_000L), ibeacon("abc1", 3.0, 1_500_000_003_999L)), 1_500_000_010L);

        assertEquals(1, beacons.size());
        Beacon beacon = beacons.head();
        assertEquals(2.0, beacon.distance(), 1e-9);
        // The expected timestamp is the 1_500_000_003_999 ms sighting in whole seconds, with its
        // 999 ms dropped.
        assertEquals(1_500_000_003L, beacon.timestamp());
        assertEquals(1_500_000_010L, beacon.groupTs());
        // The vendor id pairs the device's unique id with the fixed vendor name kontakt.
        assertEquals(new VendorId("abc1", "kontakt"), beacon.id().vendor());
        // The iBeacon id is built from the UUID's string form with major 7 and minor 9.
        assertEquals(new IBeaconId(PROXIMITY.toString(), 7, 9), beacon.id().ibeacon().get());
    }

    @Test
    public void otherDevicesStayApartAndUnknownKindsAreDropped() {
        IEddystoneDevice eddystone = new IEddystoneDevice() {
            public String getNamespace() { return "ns"; }
            public String getInstanceId() { return "inst"; }
            public double getDistance() { return 5.0; }
            public long getTimestamp() { return 2_000L; }
            public String getUniqueId() { return "edd1"; }
            public boolean isShuffled() { return false; }
            public DeviceProfile getProfile() { return DeviceProfile.EDDYSTONE; }
        };
        // A device whose profile is null, sharing unique id abc1 with the iBeacon in the same
        // scan.
        RemoteBluetoothDevice unknown = new RemoteBluetoothDevice() {
            public double getDistance() { return 1.0; }
            public long getTimestamp() { return 1_000L; }
            public String getUniqueId() { return "abc1"; }
            public boolean isShuffled() { return false; }
            public DeviceProfile getProfile() { return null; }
        };

        List<Beacon> beacons = Beacon.fromBeaconDevices(scan(ibeacon("abc1", 1.0, 1_000L), eddystone, unknown), 3L);

        // The beacons are checked without relying on their order; the loop tells them apart by
        // whether an Eddystone id is present.
        assertEquals(2, beacons.size());
        // JavaConversions.seqAsJavaList wraps the Scala list as a java.util.List so that the Java
        // for-each loop can walk it.
        for (Beacon beacon : cluifyshaded.scala.collection.JavaConversions.seqAsJavaList(beacons)) {
            if (beacon.id().eddystone().isDefined()) {
                assertEquals(new EddystoneId("ns", "inst"), beacon.id().eddystone().get());
                assertEquals(5.0, beacon.distance(), 1e-9);
            } else {
                assertEquals("abc1", beacon.id().vendor().id());
                assertEquals(1.0, beacon.distance(), 1e-9);
            }
        }
    }
}
