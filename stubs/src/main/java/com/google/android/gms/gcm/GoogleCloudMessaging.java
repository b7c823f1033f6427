// Stand-in for Google Play Services gcm's GoogleCloudMessaging: the token scope for push messages.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
