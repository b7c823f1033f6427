/*
 * Holds the values of one download report as eight indexed properties, with numbers carried as
 * decimal strings and the two status objects passed as they are. getProperty, setProperty and
 * getPropertyInfo must agree on which index stands for which field. ControlApi.reportDownload
 * sends an instance as the "request" parameter of a ReportDownload call.
 */
package com.torrifen.app.foo.bar;

import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;

import java.util.Hashtable;
import java.util.UUID;

public class DownloadReport implements FieldMapped {
    public long deviceId;
    public LocationStatus locationStatus;
    public NetworkStatus networkStatus;
    public String ownerKey;
    public int size, timeToBody, timeToComplete;
    public UUID testId;

    /**
     * Indices follow the alphabetical order of the element names, from DeviceId at 0 to
     * TimeToComplete at 7. Any other index yields null.
     */
    @Override
    public Object getProperty(int n) {
        Object v = null;
        switch (n) {
        case 0:
            v = Long.toString(deviceId);
            break;
        case 1:
            v = locationStatus;
            break;
        case 2:
            v = networkStatus;
            break;
        case 3:
            v = ownerKey;
            break;
        case 4:
            v = Integer.toString(size);
            break;
        case 5:
            // Index 5 can only be read once testId has been set.
            v = testId.toString();
            break;
        case 6:
            v = Integer.toString(timeToBody);
            break;
        case 7:
            v = Integer.toString(timeToComplete);
            break;
        }
        return v;
    }

    @Override
    public int getPropertyCount() {
        return 8;
    }

    /**
     * Numeric indices expect a decimal String and throw NumberFormatException otherwise. Indices 1
     * and 2 take the status objects by cast, and unknown indices are ignored.
     */
    @Override
    public void setProperty(int n, Object v) {
        switch (n) {
        case 0:
            deviceId = Long.parseLong((String) v);
            break;
        case 1:
            locationStatus = (LocationStatus) v;
            break;
        case 2:
            networkStatus = (NetworkStatus) v;
            break;
        case 3:
            ownerKey = (String) v;
            break;
        case 4:
            size = Integer.parseInt((String) v);
            break;
        case 5:
            testId = UUID.fromString((String) v);
            break;
        case 6:
            timeToBody = Integer.parseInt((String) v);
            break;
        case 7:
            timeToComplete = Integer.parseInt((String) v);
            break;
        }
    }

    @SuppressWarnings({
        "rawtypes"
    })
    @Override
    public void getPropertyInfo(int n, Hashtable h, FieldDescriptor p) {
        // The namespace is written for every index, even one outside 0–7, which receives no name
        // or type.
        p.namespace = "https://control.quabebex.net/service1/data";
        switch (n) {
        case 0:
            p.name = "DeviceId";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 1:
            p.name = "LocationStatus";
            // The type is the runtime class of the field, so both status fields must be non-null
            // before indices 1 and 2 are described.
            p.type = locationStatus.getClass();
            break;
        case 2:
            p.name = "NetworkStatus";
            p.type = networkStatus.getClass();
            break;
        case 3:
            p.name = "OwnerKey";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 4:
            p.name = "Size";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 5:
            p.name = "TestId";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 6:
            p.name = "TimeToBody";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 7:
            p.name = "TimeToComplete";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        }
    }
}
