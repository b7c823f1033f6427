/*
 * Holds a deadzone report as three indexed properties: the deadzone list, the device id as a
 * decimal string, and the owner key. The nested DeadzoneList shows its items as a variable number
 * of properties, all named Deadzone. ControlApi.reportDeadzones sends a report as the "request"
 * parameter of a ReportDeadzones call.
 */
package com.torrifen.app.foo.bar;

import java.util.ArrayList;
import java.util.Hashtable;

public class DeadzoneReport implements FieldMapped {
    public DeadzoneList deadzones;
    public long deviceId;
    public String ownerKey;

    /**
     * Indices follow the alphabetical order of the element names in getPropertyInfo. Any index
     * outside 0–2 yields null.
     */
    @Override
    public Object getProperty(int n) {
        Object v = null;
        switch (n) {
        case 0:
            v = deadzones;
            break;
        case 1:
            v = Long.toString(deviceId);
            break;
        case 2:
            v = ownerKey;
            break;
        }
        return v;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int n, Object v) {
        switch (n) {
        case 0:
            deadzones = (DeadzoneList) v;
            break;
        case 1:
            // Expects the id as a decimal String.
            deviceId = Long.parseLong((String) v);
            break;
        case 2:
            ownerKey = (String) v;
            break;
        }
    }

    @SuppressWarnings({
        "rawtypes"
    })
    @Override
    public void getPropertyInfo(int n, Hashtable h, FieldDescriptor p) {
        p.namespace = "https://control.quabebex.net/service1/data";
        switch (n) {
        case 0:
            p.name = "Deadzones";
            p.type = DeadzoneList.class;
            break;
        case 1:
            p.name = "DeviceId";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 2:
            p.name = "OwnerKey";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        }
    }

    /**
     * One property per item, so the property count grows with the list and the list itself is the
     * order.
     */
    public static class DeadzoneList implements FieldMapped {
        public ArrayList<StatusRecord> items = new ArrayList<StatusRecord>();

        @Override
        public Object getProperty(int n) {
            // An index past the end yields null.
            return n < items.size() ? items.get(n) : null;
        }

        @Override
        public int getPropertyCount() {
            return items.size();
        }

        @Override
        public void setProperty(int n, Object v) {
            // Only index 0 is handled, and each value set there is appended, so repeated sets at
            // index 0 build up the list in arrival order. Other indices are ignored.
            switch (n) {
            case 0:
                items.add((StatusRecord) v);
                break;
            }
        }

        @SuppressWarnings({
            "rawtypes"
        })
        @Override
        public void getPropertyInfo(int n, Hashtable h, FieldDescriptor p) {
            p.namespace = "https://control.quabebex.net/service1/data";
            // An index past the end receives only the namespace.
            if (n < items.size()) {
                p.name = "Deadzone";
                p.type = StatusRecord.class;
            }
        }
    }
}
