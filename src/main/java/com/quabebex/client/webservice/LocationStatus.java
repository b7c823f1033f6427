/*
 * Holds a device position (latitude, longitude, accuracy) and exposes it two ways: as an Android
 * Parcelable for passing between components, and through FieldMapped, where each field is read and
 * written by index as a string and described by name, namespace and type. getProperty, setProperty
 * and getPropertyInfo must agree on the index order. The parcel order (latitude, longitude,
 * accuracy) differs from that index order and is shared only by writeToParcel and the private
 * Parcel constructor.
 */
package com.quabebex.client.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrifen.app.foo.bar.FieldDescriptor;
import com.torrifen.app.foo.bar.FieldMapped;

import java.util.Hashtable;

public class LocationStatus implements Parcelable, FieldMapped {

    public static final Creator<LocationStatus> CREATOR = new Creator<LocationStatus>() {
        @Override
        public LocationStatus createFromParcel(Parcel in) {
            return new LocationStatus(in);
        }

        @Override
        public LocationStatus[] newArray(int size) {
            return new LocationStatus[size];
        }
    };
    public double latitude;
    public double longitude;
    public float accuracy;

    // Property indices: 0 = accuracy, 1 = latitude, 2 = longitude
    @Override
    public Object getProperty(int index) {
        // Any index outside 0 to 2 matches no case, so null is returned.
        String value = null;
        switch (index) {
            case 0:
                // Numbers become their Java text form; for example an accuracy of 12.5f yields
                // "12.5".
                value = Float.toString(accuracy);
                break;
            case 1:
                value = Double.toString(latitude);
                break;
            case 2:
                value = Double.toString(longitude);
                break;
        }
        return value;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases handled in the index switches below.
        return 3;
    }

    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                // The value must be a String holding a number: other types raise
                // ClassCastException and unparseable text raises NumberFormatException. Unknown
                // indices change nothing.
                accuracy = Float.parseFloat((String) value);
                break;
            case 1:
                latitude = Double.parseDouble((String) value);
                break;
            case 2:
                longitude = Double.parseDouble((String) value);
                break;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable parent, FieldDescriptor ret) {
        // The namespace is set for every index; for an unknown index, name and type keep whatever
        // the caller's descriptor already held.
        ret.namespace = "https://control.quabebex.net/service1/data";
        switch (index) {
            case 0:
                ret.name = "Accuracy";
                ret.type = FieldDescriptor.STRING_TYPE;
                break;
            case 1:
                ret.name = "Lat";
                ret.type = FieldDescriptor.STRING_TYPE;
                break;
            case 2:
                ret.name = "Long";
                ret.type = FieldDescriptor.STRING_TYPE;
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(accuracy);
    }

    public LocationStatus() {
    }

    private LocationStatus(Parcel in) {
        // Reads must follow the exact order of writeToParcel; swapping two of them would silently
        // exchange latitude and longitude.
        latitude = in.readDouble();
        longitude = in.readDouble();
        accuracy = in.readFloat();
    }
}
