// Stand-in for Realm's RealmConfiguration (Realm is not served): names the file of the local object store.
package com.torrifen.app.foo.bar;

import android.content.Context;

import java.io.File;

public class RealmConfig {

    final File file;

    private RealmConfig(File file) {
        this.file = file;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public RealmConfig build() {
            return new RealmConfig(new File(context.getFilesDir(), "default.realm"));
        }
    }
}
