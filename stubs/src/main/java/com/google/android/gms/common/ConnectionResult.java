// Stand-in for Google Play Services common's ConnectionResult: the status codes the code compares with.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
