/*
 * Static helpers that give a SharedPreferencesAccess implementer its key strings and keep one
 * timestamp in a private preferences file. $init$ must run before any other helper, because each
 * of them looks up the file name and key that $init$ stores. isActive, saveLastActive and
 * removeLastActive all go through getLastActive or prefs, so they read and write the same file and
 * key.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last time this application won the beacon election (milliseconds); it is active while that
 * time is kept, and losing an election removes it.
 */
public final class SharedPreferencesAccessOps {
    private SharedPreferencesAccessOps() {
    }

    public static void $init$(SharedPreferencesAccess self) {
        self.com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix_$eq("com.zalbeto.beacon.");
        // The prefix is read back through the getter rather than reused as a literal, so the name
        // and key are built from whatever the implementer stored.
        String prefix = self.com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix();
        self.com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(prefix + "preferences");
        self.com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(prefix + "lastActive");
    }

    public static SharedPreferences prefs(SharedPreferencesAccess self, Context context) {
        return context.getSharedPreferences(self.PreferencesName(), Context.MODE_PRIVATE);
    }

    public static long getLastActive(SharedPreferencesAccess self, Context context) {
        // A missing key reads as 0, so isActive is false until saveLastActive runs and false again
        // after removeLastActive.
        return prefs(self, context).getLong(self.PreferenceLastActive(), 0L);
    }

    public static boolean isActive(SharedPreferencesAccess self, Context context) {
        return getLastActive(self, context) > 0L;
    }

    public static void saveLastActive(SharedPreferencesAccess self, Context context) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // following isActive in this process already sees the new time.
        prefs(self, context).edit().putLong(self.PreferenceLastActive(), System.currentTimeMillis()).apply();
    }

    public static void removeLastActive(SharedPreferencesAccess self, Context context) {
        prefs(self, context).edit().remove(self.PreferenceLastActive()).apply();
    }
}
