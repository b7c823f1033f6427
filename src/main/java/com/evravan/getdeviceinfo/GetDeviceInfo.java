/*
 * Returns the device's model name as reported by Android.
 */
package com.evravan.getdeviceinfo;

import android.os.Build;

public class GetDeviceInfo {
    public String GetDeviceModel() {
        return Build.MODEL;
    }
}
