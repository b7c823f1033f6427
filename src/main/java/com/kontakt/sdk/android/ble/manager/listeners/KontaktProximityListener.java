/*
 * Sits between the scanner and a downstream InternalProximityListener and rewrites device events
 * so that shuffled devices appear under the identity stored in FutureShufflesCache. Scan and
 * monitoring lifecycle callbacks pass straight through. Discovery, update and lost events are
 * split device by device. Devices that are not shuffled pass unchanged. Shuffled devices are
 * looked up in the cache: those with no entry or with the phantom entry are dropped, and the rest
 * are rebuilt with their ResolvedId. The surviving devices are wrapped in a new event of the same
 * profile, which is forwarded only if at least one device remains.
 */
package com.kontakt.sdk.android.ble.manager.listeners;

import com.kontakt.sdk.android.ble.cache.FutureShufflesCache;
import com.kontakt.sdk.android.ble.device.BeaconDevice;
import com.kontakt.sdk.android.ble.device.EddystoneDevice;
import com.kontakt.sdk.android.ble.discovery.AbstractBluetoothDeviceEvent;
import com.kontakt.sdk.android.ble.discovery.BluetoothDeviceEvent;
import com.kontakt.sdk.android.ble.discovery.eddystone.EddystoneDeviceEvent;
import com.kontakt.sdk.android.ble.discovery.ibeacon.IBeaconDeviceEvent;
import com.kontakt.sdk.android.ble.exception.ScanError;
import com.kontakt.sdk.android.ble.monitoring.IEventCollector;
import com.kontakt.sdk.android.common.log.Logger;
import com.kontakt.sdk.android.common.model.ResolvedId;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IEddystoneDevice;
import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;
import com.kontakt.sdk.android.common.util.SDKPreconditions;

import java.util.LinkedList;
import java.util.List;

public class KontaktProximityListener implements InternalProximityListener {

    private static final String TAG = "KPListener";

    /**
     * Sent to the cache with each resolve request and returned by getParentProximityManagerId.
     */
    private final int parentProximityManagerId;

    /**
     * Receives every callback, either unchanged or as a rebuilt event holding the devices that
     * passed the filter.
     */
    private InternalProximityListener internalProximityListener;

    private final FutureShufflesCache cache;

    private final IEventCollector eventCollector;

    public KontaktProximityListener(int parentProximityManagerId,
                                    InternalProximityListener internalProximityListener,
                                    FutureShufflesCache cache,
                                    IEventCollector eventCollector) {
        this.parentProximityManagerId = parentProximityManagerId;
        this.internalProximityListener = internalProximityListener;
        this.cache = cache;
        this.eventCollector = eventCollector;
    }

    @Override
    public void onScanStart() {
        internalProximityListener.onScanStart();
    }

    @Override
    public void onScanStop() {
        internalProximityListener.onScanStop();
    }

    @Override
    public void onScanError(ScanError scanError) {
        internalProximityListener.onScanError(scanError);
    }

    @Override
    public void onMonitoringCycleStart() {
        internalProximityListener.onMonitoringCycleStart();
    }

    @Override
    public void onMonitoringCycleStop() {
        internalProximityListener.onMonitoringCycleStop();
    }

    /**
     * Only these three event types are rewritten; any other type is forwarded as it arrived.
     */
    @Override
    public void onEvent(BluetoothDeviceEvent event) {
        switch (event.getEventType()) {
            case DEVICE_DISCOVERED:
                handleDiscoverEvent(event);
                break;
            case DEVICES_UPDATE:
                handleUpdateEvent(event);
                break;
            case DEVICE_LOST:
                handleLostEvent(event);
                break;
            default:
                internalProximityListener.onEvent(event);
        }
    }

    private void handleDiscoverEvent(BluetoothDeviceEvent event) {
        List<? extends RemoteBluetoothDevice> deviceList = event.getDeviceList();

        // A discovery event must carry exactly one device, so the loop below runs once. Empty or
        // multi-device lists fail this precondition.
        SDKPreconditions.checkArgument(deviceList.size() == 1, "Only one device can be discovered at once!");

        final List<RemoteBluetoothDevice> updatedDevices = new LinkedList<>();

        for (RemoteBluetoothDevice device : deviceList) {
            if (!device.isShuffled()) {
                Logger.d("KPListener Discover not shuffled device");
                // Discovered devices that survive the filter are also passed to the event
                // collector, in both the unshuffled and the resolved case.
                eventCollector.collect(device);
                updatedDevices.add(device);
                continue;
            }
            Logger.d("KPListener Discover shuffled device");
            // In case of shuffled device try to resolve it.
            ResolvedId resolvedId = cache.get(device);

            // With no cache entry yet, the whole event is queued for resolution under this
            // manager's id, and nothing is forwarded for it now.
            if (resolvedId == null) {
                cache.addResolveRequest(parentProximityManagerId, event);
                continue;
            }

            // A phantom entry means the device is dropped without any callback.
            if (FutureShufflesCache.PHANTOM_ENTRY.equals(resolvedId)) {
                continue;
            }

            // When the shuffled device has no unique id, it is rebuilt with the resolved id and
            // sent later in a new event. When it already has one, it is collected and the original
            // event is forwarded directly. It never enters updatedDevices in that case, so it is
            // not delivered twice.
            if (device.getUniqueId() == null) {
                RemoteBluetoothDevice resolvedDevice = getBluetoothDevice(device, resolvedId);
                eventCollector.collect(resolvedDevice);
                updatedDevices.add(resolvedDevice);
                continue;
            }

            eventCollector.collect(device);
            internalProximityListener.onEvent(event);
        }

        // Because of the one-device precondition, a discovery yields at most one downstream event:
        // either the original event above or this rebuilt one.
        if (!updatedDevices.isEmpty()) {
            BluetoothDeviceEvent updatedEvent = getBluetoothDeviceEvent(event, updatedDevices);
            internalProximityListener.onEvent(updatedEvent);
        }
    }

    private void handleUpdateEvent(BluetoothDeviceEvent event) {
        List<? extends RemoteBluetoothDevice> list = event.getDeviceList();

        List<RemoteBluetoothDevice> updatedDevices = new LinkedList<>();
        for (RemoteBluetoothDevice device : list) {
            // Null entries in an update list are skipped instead of causing a failure on
            // isShuffled.
            if(device == null) {
                continue;
            }
            // If the device is not shuffled, we can just accept the device
            // unchanged.
            if (!device.isShuffled()) {
                updatedDevices.add(device);
                continue;
            }

            // In case of shuffled device try to resolve it.
            ResolvedId resolvedId = cache.get(device);
            // Unlike discovery, an unresolved shuffled device in an update is dropped without
            // queueing a resolve request.
            if (resolvedId == null) {
                continue;
            }

            if (FutureShufflesCache.PHANTOM_ENTRY.equals(resolvedId)) {
                continue;
            }
            updatedDevices.add(getBluetoothDevice(device, resolvedId));
        }

        // If every device in the update was dropped, no update event is sent at all.
        if (!updatedDevices.isEmpty()) {
            BluetoothDeviceEvent updatedEvent = getBluetoothDeviceEvent(event, updatedDevices);
            internalProximityListener.onEvent(updatedEvent);
        }
    }

    private void handleLostEvent(BluetoothDeviceEvent event) {
        List<? extends RemoteBluetoothDevice> lostDevices = event.getDeviceList();

        List<RemoteBluetoothDevice> updatedDevices = new LinkedList<>();
        for (RemoteBluetoothDevice lostDevice : lostDevices) {
            // If the lost device is not shuffled, we can just accept the device
            // unchanged.
            if (!lostDevice.isShuffled()) {
                updatedDevices.add(lostDevice);
                continue;
            }

            ResolvedId resolvedId = cache.get(lostDevice);
            // A lost shuffled device that was never resolved is marked ignored in the cache and is
            // not reported as lost downstream.
            if (resolvedId == null) {
                cache.markIgnored(lostDevice);
                continue;
            }

            if (FutureShufflesCache.PHANTOM_ENTRY.equals(resolvedId)) {
                continue;
            }

            updatedDevices.add(getBluetoothDevice(lostDevice, resolvedId));
        }

        if (!updatedDevices.isEmpty()) {
            BluetoothDeviceEvent updatedEvent = getBluetoothDeviceEvent(event, updatedDevices);
            internalProximityListener.onEvent(updatedEvent);
        }
    }

    public int getParentProximityManagerId() {
        return parentProximityManagerId;
    }

    /**
     * Rebuilds a device with its ResolvedId, picking the factory by the device's profile:
     * BeaconDevice.of for iBeacon and the EddystoneDevice builder for Eddystone. A shuffled device
     * of any other profile that reaches the handlers makes this throw IllegalArgumentException.
     */
    private static RemoteBluetoothDevice getBluetoothDevice(
            RemoteBluetoothDevice device,
            ResolvedId resolvedId) {
        RemoteBluetoothDevice result;

        switch (device.getProfile()) {
            case IBEACON:
                IBeaconDevice iBeaconDevice = (IBeaconDevice) device;
                result = BeaconDevice.of(iBeaconDevice, resolvedId);
                break;
            case EDDYSTONE:
                IEddystoneDevice eddystoneDevice = (IEddystoneDevice) device;
                result = new EddystoneDevice.Builder(eddystoneDevice)
                        .setResolvedId(resolvedId)
                        .build();
                break;
            default:
                throw new IllegalArgumentException("Unsupported device profile!");
        }
        return result;
    }

    /**
     * Creates a new event from the original through the factory for the event's own profile,
     * holding only the given devices. The raw List casts pass the wildcard list to those factories
     * without a type check, and any other profile throws IllegalArgumentException.
     */
    private static BluetoothDeviceEvent getBluetoothDeviceEvent(
            BluetoothDeviceEvent event,
            List<? extends RemoteBluetoothDevice> updatedDevices) {
        AbstractBluetoothDeviceEvent updatedEvent = null;
        switch (event.getDeviceProfile()) {
            case IBEACON:
                updatedEvent = IBeaconDeviceEvent.of(
                        (IBeaconDeviceEvent) event,
                        (List) updatedDevices);
                break;
            case EDDYSTONE:
                updatedEvent = EddystoneDeviceEvent.of((EddystoneDeviceEvent) event, (List) updatedDevices);
                break;
            default:
                throw new IllegalArgumentException("Unsupported device profile!");
        }
        return updatedEvent;
    }
}
