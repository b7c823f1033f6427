/*
 * Carries three text values describing the network connection and exposes them both as an Android
 * Parcelable and through FieldMapped's index-based access. Because every field is already a
 * String, values pass through without conversion, and getPropertyInfo labels each one as a string
 * type in the same namespace as LocationStatus. The index order (network, type, signal strength)
 * also matches the parcel order.
 */
package com.quabebex.client.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrifen.app.foo.bar.FieldDescriptor;
import com.torrifen.app.foo.bar.FieldMapped;

import java.util.Hashtable;

public class NetworkStatus implements Parcelable, FieldMapped {
    public static final Creator<NetworkStatus> CREATOR = new Creator<NetworkStatus>() {
        @Override
        public NetworkStatus createFromParcel(Parcel source) {
            return new NetworkStatus(source);
        }

        @Override
        public NetworkStatus[] newArray(int size) {
            return new NetworkStatus[size];
        }
    };
    public String network;
    public String networkType;
    public String signalStrength;

    // Property indices: 0 = network, 1 = network type, 2 = signal strength
    @Override
    public Object getProperty(int index) {
        // A field that was never set and an unknown index both return null, so callers cannot tell
        // them apart.
        String value = null;
        switch (index) {
            case 0:
                value = network;
                break;
            case 1:
                value = networkType;
                break;
            case 2:
                value = signalStrength;
                break;
        }
        return value;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                // Null is stored as is; a non-String value raises ClassCastException.
                network = (String) value;
                break;
            case 1:
                networkType = (String) value;
                break;
            case 2:
                signalStrength = (String) value;
                break;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable parent, FieldDescriptor ret) {
        // The namespace is set even for unknown indices, where name and type are left untouched.
        ret.namespace = "https://control.quabebex.net/service1/data";
        switch (index) {
            case 0:
                ret.name = "Network";
                ret.type = FieldDescriptor.STRING_TYPE;
                break;
            case 1:
                ret.name = "NetworkType";
                ret.type = FieldDescriptor.STRING_TYPE;
                break;
            case 2:
                ret.name = "SignalStrength";
                ret.type = FieldDescriptor.STRING_TYPE;
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after a parcel round trip.
        dest.writeString(network);
        dest.writeString(networkType);
        dest.writeString(signalStrength);
    }

    public NetworkStatus() {
    }

    private NetworkStatus(Parcel in) {
        // Read order must match the write order in writeToParcel or the values land in the wrong
        // fields.
        network = in.readString();
        networkType = in.readString();
        signalStrength = in.readString();
    }
}
