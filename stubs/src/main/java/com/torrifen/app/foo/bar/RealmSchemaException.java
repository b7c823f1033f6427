// Stand-in for Realm's RealmMigrationNeededException: the stored file does not fit the model classes.
package com.torrifen.app.foo.bar;

public class RealmSchemaException extends RuntimeException {

    public RealmSchemaException(String path, String message, Throwable cause) {
        super(path + ": " + message, cause);
    }
}
