/*
 * Returns the manifest meta-data Bundle of the calling package and never null: a Bundle the system
 * leaves unset and an unknown package name both give a new empty one.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data; an application without any gives an empty Bundle.
 */
public final class MetaDataReader {
    private MetaDataReader() {
    }

    public static void $init$(Object self) {
    }

    public static Bundle metaData(Object self, Context context) {
        try {
            // Without the GET_META_DATA flag the system leaves metaData null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
