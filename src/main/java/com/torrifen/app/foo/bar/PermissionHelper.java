/*
 * Checks a runtime permission for an activity and, when it is denied, starts the system request
 * for it.
 */
package com.torrifen.app.foo.bar;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the request
     * and returns false, and the answer arrives later in the activity's
     * onRequestPermissionsResult. The request code is 10001 for GET_ACCOUNTS, 10002 for
     * ACCESS_FINE_LOCATION, or 0 for any other permission.
     */
    public static boolean checkOrRequestPermission(Activity context, String permission) {
        boolean result = false;

        int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            int requestCode = 0;
            switch (permission) {
                case Manifest.permission.GET_ACCOUNTS:
                    requestCode = 10001;
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    requestCode = 10002;
                    break;
            }

            ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
        } else {
            result = true;
        }

        return result;
    }
}
