package com.torrifen.app.foo.bar;

import java.util.Hashtable;

/**
 * A record that SoapRequest writes and reads field by field. Records name the four methods in one
 * of two ways (getProperty... or getValue...); each pair defaults to the other, so a record
 * overrides one set and SoapRequest calls the getProperty set.
 */
public interface FieldMapped {
    default Object getProperty(int index) {
        return getValue(index);
    }

    default int getPropertyCount() {
        return getFieldCount();
    }

    default void setProperty(int index, Object value) {
        setValue(index, value);
    }

    default void getPropertyInfo(int index, Hashtable namespaces, FieldDescriptor info) {
        describeField(index, namespaces, info);
    }

    default Object getValue(int index) {
        return getProperty(index);
    }

    default int getFieldCount() {
        return getPropertyCount();
    }

    default void setValue(int index, Object value) {
        setProperty(index, value);
    }

    default void describeField(int index, Hashtable namespaces, FieldDescriptor info) {
        getPropertyInfo(index, namespaces, info);
    }
}
