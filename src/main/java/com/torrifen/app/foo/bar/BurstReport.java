/*
 * Holds the values of one burst report and exposes them as nine indexed properties that can be
 * read, written and described by name, namespace and type. The three index-based methods must use
 * the same index for the same field. ControlApi.reportBurst wraps an instance as the "request"
 * parameter of a ReportBurst call. The extra data pairs travel as one query-style string:
 * parseBody splits that string into pairs and encodeBody joins the pairs back into it.
 */
package com.torrifen.app.foo.bar;

import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

public class BurstReport implements FieldMapped {
    /**
     * Kept with each name and value URL-encoded. Property 2 turns the array back into a single
     * "a=1&b=2" style string, and setting property 2 parses such a string into the array.
     */
    public StringPair[] extraData;
    public int initialDelay;
    public LocationStatus locationStatus;
    public NetworkStatus networkStatus;
    public String ownerKey;
    public int burstId, port;
    public long deviceId;
    public UUID testId;

    /**
     * Indices follow the alphabetical order of the element names given in getPropertyInfo, from
     * BurstId at 0 to TestId at 8. Numbers are returned as decimal strings and the two status
     * objects as they are. Any other index yields null.
     */
    @Override
    public Object getProperty(int n) {
        Object v = null;
        switch (n) {
        case 0:
            v = Integer.toString(burstId);
            break;
        case 1:
            v = Long.toString(deviceId);
            break;
        case 2:
            v = encodeBody(extraData);
            break;
        case 3:
            v = Integer.toString(initialDelay);
            break;
        case 4:
            v = locationStatus;
            break;
        case 5:
            v = networkStatus;
            break;
        case 6:
            v = ownerKey;
            break;
        case 7:
            v = Integer.toString(port);
            break;
        case 8:
            // Index 8 can only be read once testId has been set.
            v = testId.toString();
            break;
        }
        return v;
    }

    @Override
    public int getPropertyCount() {
        return 9;
    }

    /**
     * This is the inverse of getProperty. Numeric indices expect a decimal String, and text that
     * is not a number throws NumberFormatException. Indices 4 and 5 take the status objects by
     * cast, and any other index is ignored.
     */
    @Override
    public void setProperty(int n, Object v) {
        switch (n) {
        case 0:
            burstId = Integer.parseInt((String) v);
            break;
        case 1:
            deviceId = Long.parseLong((String) v);
            break;
        case 2:
            extraData = parseBody((String) v);
            break;
        case 3:
            initialDelay = Integer.parseInt((String) v);
            break;
        case 4:
            locationStatus = (LocationStatus) v;
            break;
        case 5:
            networkStatus = (NetworkStatus) v;
            break;
        case 6:
            ownerKey = (String) v;
            break;
        case 7:
            port = Integer.parseInt((String) v);
            break;
        case 8:
            testId = UUID.fromString((String) v);
            break;
        }
    }

    @SuppressWarnings({
        "rawtypes"
    })
    @Override
    public void getPropertyInfo(int n, Hashtable h, FieldDescriptor p) {
        // The namespace is written for every index, even one outside 0–8, which receives no name
        // or type.
        p.namespace = "https://control.quabebex.net/service1/data";
        switch (n) {
        case 0:
            p.name = "BurstId";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 1:
            p.name = "DeviceId";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 2:
            p.name = "ExtraData";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 3:
            p.name = "InitialDelay";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 4:
            p.name = "LocationStatus";
            // The type is the runtime class of the field, so locationStatus, and networkStatus
            // below, must be set before these indices are described.
            p.type = locationStatus.getClass();
            break;
        case 5:
            p.name = "NetworkStatus";
            p.type = networkStatus.getClass();
            break;
        case 6:
            p.name = "OwnerKey";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 7:
            p.name = "Port";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        case 8:
            p.name = "TestId";
            p.type = FieldDescriptor.VALUE_TYPE;
            break;
        }
    }

    private static String urlDecode(final String s) {
        // Falls back to the literal "error" when decoding throws, for example on a malformed
        // percent escape.
        String retval = "error";
        try {
            retval = URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
        }
        return retval;
    }

    private static String urlEncode(final String s) {
        String retval = "error";
        try {
            retval = URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
        }
        return retval;
    }

    /**
     * For "a=1&&b=x=y", the parts are "a=1", "" and "b=x=y". The empty part is skipped, and the
     * result is the pairs ("a","1") and ("b","x%3Dy"), each stored in URL-encoded form.
     */
    private static StringPair[] parseBody(String body) {
        final Vector<StringPair> rv = new Vector<StringPair>();
        String[] bodyParts = body.split("&");
        for (int idx = 0; idx < bodyParts.length; idx++) {
            if (bodyParts[idx].length() == 0) {
                continue;
            }
            // The limit of 2 keeps any later '=' inside the value. Each non-empty part needs at
            // least one '=' so that index 1 exists.
            String[] keyAndValue = bodyParts[idx].split("=", 2);
            rv.add(new StringPair(urlEncode(keyAndValue[0]), urlEncode(keyAndValue[1])));
        }
        return rv.toArray(new StringPair[rv.size()]);
    }

    /**
     * Decodes each stored name and value and joins them as name=value with '&' between pairs. The
     * pairs ("a","1") and ("b","x%3Dy") give "a=1&b=x=y", and an empty array gives "".
     */
    private static String encodeBody(StringPair[] pairs) {
        StringBuilder sb = new StringBuilder();
        boolean lastFlag;
        for (int i = 0; i < pairs.length; i++) {
            // The separator is skipped after the final pair, so the string never ends in '&'.
            lastFlag = i == pairs.length - 1;
            final StringPair item = pairs[i];
            sb.append(urlDecode(item.name)).append('=');
            sb.append(urlDecode(item.value));
            if (!lastFlag) {
                sb.append('&');
            }
        }
        return sb.toString();
    }
}
