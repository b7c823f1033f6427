// Stand-in for the Unity host's UnityPlayer: records each message a plug-in sends to a Unity object.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** Every message sent, in order, as {object, method, message}: what the Unity side would receive. */
    public static final List<String[]> sentMessages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", gameObject + "." + methodName + "(" + message + ")");
        sentMessages.add(new String[]{gameObject, methodName, message});
    }
}
