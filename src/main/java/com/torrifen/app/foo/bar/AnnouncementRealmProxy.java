/*
 * Maps Announcement onto a four-column table row: integer id, string playerId and message, and
 * integer created. initTable adds the columns when the schema reports the table absent, and
 * validateTable checks an existing table and caches each column index in static fields. The
 * accessors read and write the row through those indices, so validateTable has to run first.
 * copyOrUpdate reuses an object already in the same realm or else copies its fields into a new
 * row. equals and hashCode compare by realm path, table name and row index.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.Announcement;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of Announcement that routes every accessor to a stored row through the inherited realm
 * and row members.
 */
public class AnnouncementRealmProxy extends Announcement implements RealmProxy {

    /**
     * Shared by all instances and set only in validateTable; before it runs each holds the default
     * 0.
     */
    private static long idIndex;
    private static long playerIdIndex;
    private static long messageIndex;
    private static long createdIndex;
    /**
     * Null until validateTable first runs; each call replaces it with a new map.
     */
    private static Map<String, Long> columnIndices;

    private static final List<String> fieldNames;

    static {
        List<String> fieldNamesTemp = new ArrayList<String>();
        fieldNamesTemp.add("id");
        fieldNamesTemp.add("playerId");
        fieldNamesTemp.add("message");
        fieldNamesTemp.add("created");
        fieldNames = Collections.unmodifiableList(fieldNamesTemp);
    }

    @Override
    public long getId() {
        // Unlike ActivityModel, id here is an integer column, read with getLong.
        realm.checkIfValid();
        return row.getLong(idIndex);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(idIndex, value);
    }

    @Override
    public String getPlayerId() {
        realm.checkIfValid();
        return row.getString(playerIdIndex);
    }

    @Override
    public void setPlayerId(String value) {
        realm.checkIfValid();
        row.setString(playerIdIndex, value);
    }

    @Override
    public String getMessage() {
        realm.checkIfValid();
        return row.getString(messageIndex);
    }

    @Override
    public void setMessage(String value) {
        realm.checkIfValid();
        row.setString(messageIndex, value);
    }

    @Override
    public long getCreated() {
        realm.checkIfValid();
        return row.getLong(createdIndex);
    }

    @Override
    public void setCreated(long value) {
        realm.checkIfValid();
        row.setLong(createdIndex, value);
    }


    public static Table initTable(RealmSchema schema) {
        if(!schema.hasTable("class_Announcement")) {
            Table table = schema.getTable("class_Announcement");
            // id and created are the two INTEGER columns; validateTable expects exactly this
            // layout.
            table.addColumn(ColumnType.INTEGER,"id");
            table.addColumn(ColumnType.STRING,"playerId");
            table.addColumn(ColumnType.STRING,"message");
            table.addColumn(ColumnType.INTEGER,"created");
            table.setPrimaryKey("");
            return table;
        }
        return schema.getTable("class_Announcement");
    }

    public static void validateTable(RealmSchema realmSchema) {
        if(!realmSchema.hasTable("class_Announcement")){
            throw new RealmSchemaException(realmSchema.getPath(), "The Announcement class is missing from the schema for this Realm.");
        }
        Table table = realmSchema.getTable("class_Announcement");
        // Exactly 4 columns are required; any extra column fails even when the four names exist.
        if(table.getColumnCount() != 4) {
            throw new RealmSchemaException(realmSchema.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for(long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName: getFieldNames()) {
            // A -1 index means the field has no column and stops validation.
            long index = table.getColumnIndex(fieldName);
            if(index == -1) {
                throw new RealmSchemaException(realmSchema.getPath(), "Field '" + fieldName + "' not found for type Announcement");
            }
            columnIndices.put(fieldName, index);
        }

        // Stored before the type checks, so a later mismatch throws with these already updated.
        idIndex = table.getColumnIndex("id");
        playerIdIndex = table.getColumnIndex("playerId");
        messageIndex = table.getColumnIndex("message");
        createdIndex = table.getColumnIndex("created");

        if(!columnTypes.containsKey("id")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'id'");
        }
        // Both long fields, id and created, must be INTEGER columns; the two strings must be
        // STRING.
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'long' for field 'id'");
        }
        if(!columnTypes.containsKey("playerId")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'playerId'");
        }
        if(columnTypes.get("playerId") != ColumnType.STRING) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'String' for field 'playerId'");
        }
        if(!columnTypes.containsKey("message")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'message'");
        }
        if(columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'String' for field 'message'");
        }
        if(!columnTypes.containsKey("created")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'created'");
        }
        if(columnTypes.get("created") != ColumnType.INTEGER) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'long' for field 'created'");
        }
    }

    public static String getTableName() {
        return "class_Announcement";
    }

    public static List<String> getFieldNames() {
        return fieldNames;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    public static Announcement copyOrUpdate(RealmContext context, Announcement object, boolean update, Map<RealmObjectKey, RealmProxy> cache) {
        // Returns the same object when its realm path matches the context; a null realm or a
        // different path leads to a copy.
        if (object.realm != null && object.realm.getPath().equals(context.getPath())) {
            return object;
        }
        Announcement realmObject = copy(context, object, update, cache);
        return realmObject;
    }

    public static Announcement copy(RealmContext context, Announcement newObject, boolean update, Map<RealmObjectKey, RealmProxy> cache) {
        // Always creates a new row; the update flag is not read here.
        Announcement realmObject = context.createObject(Announcement.class);
        cache.put(newObject, (RealmProxy)realmObject);
        // id and created are primitives and copied directly, while null strings become empty
        // strings.
        realmObject.setId(newObject.getId());
        realmObject.setPlayerId(newObject.getPlayerId()!=null ? newObject.getPlayerId() : "");
        realmObject.setMessage(newObject.getMessage()!=null ? newObject.getMessage() : "");
        realmObject.setCreated(newObject.getCreated());
        return realmObject;
    }

    @Override
    public String toString() {
        // Avoids calling accessors on an invalid object.
        if (!isValid()) return "Invalid object";
        return "Announcement = ["
            + "{id:" + getId() + "}"
            + ",{playerId:" + getPlayerId() + "}"
            + ",{message:" + getMessage() + "}"
            + ",{created:" + getCreated() + "}"
            + "]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the long index into an int, e.g. index 7 stays 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        AnnouncementRealmProxy aAnnouncement = (AnnouncementRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aAnnouncement.realm.getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAnnouncement.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAnnouncement.row.getIndex()) return false;

        return true;
    }

}
