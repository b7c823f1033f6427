// Stand-in for Google Play Services' R: the ids the code reads from it are the app's own.
package com.google.android.gms;

public final class R {
    public static final class id {
        public static final int seek_bar = com.talratro.trumpet.R.id.seek_bar;
    }
}
