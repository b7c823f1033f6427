/*
 * Maps ActivityModel onto a database table row with seven columns: six strings and one integer.
 * initTable adds the columns when the schema reports the table absent. validateTable checks an
 * existing table's column count, names and types and caches each column index in static fields.
 * Every getter and setter reads or writes the row through those cached indices, so validateTable
 * has to run before any accessor is used. copyOrUpdate and copy move an outside object into a
 * context by creating a new row and copying its fields, while equals and hashCode identify a proxy
 * by realm path, table name and row index.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.ActivityModel;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of ActivityModel whose accessors go to a stored row instead of fields; it relies on the
 * inherited realm and row members.
 */
public class ActivityModelRealmProxy extends ActivityModel implements RealmProxy {

    /**
     * Column positions set only by validateTable and shared by every instance; until it runs they
     * hold the default 0, so an earlier accessor call would address column 0.
     */
    private static long nameIndex;
    private static long photoIndex;
    private static long idIndex;
    private static long playerIdIndex;
    private static long messageIndex;
    private static long kindIndex;
    private static long observedIndex;
    /**
     * Field name to column index map, rebuilt on each validateTable call and null before the first
     * one; getColumnIndices hands out this same map.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Names in the order validateTable checks them, wrapped as unmodifiable so callers of
     * getFieldNames cannot change the list.
     */
    private static final List<String> fieldNames;

    static {
        List<String> fieldNamesTemp = new ArrayList<String>();
        fieldNamesTemp.add("name");
        fieldNamesTemp.add("photo");
        fieldNamesTemp.add("id");
        fieldNamesTemp.add("playerId");
        fieldNamesTemp.add("message");
        fieldNamesTemp.add("kind");
        fieldNamesTemp.add("observed");
        fieldNames = Collections.unmodifiableList(fieldNamesTemp);
    }

    @Override
    public String getName() {
        // Each accessor in this class first checks the realm, then reads or writes the row at the
        // static index resolved by validateTable.
        realm.checkIfValid();
        return row.getString(nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(nameIndex, value);
    }

    @Override
    public String getPhoto() {
        realm.checkIfValid();
        return row.getString(photoIndex);
    }

    @Override
    public void setPhoto(String value) {
        realm.checkIfValid();
        row.setString(photoIndex, value);
    }

    @Override
    public String getId() {
        realm.checkIfValid();
        return row.getString(idIndex);
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        row.setString(idIndex, value);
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
    public String getKind() {
        realm.checkIfValid();
        return row.getString(kindIndex);
    }

    @Override
    public void setKind(String value) {
        realm.checkIfValid();
        row.setString(kindIndex, value);
    }

    @Override
    public long getObserved() {
        // observed is the only integer column, so it goes through getLong and setLong rather than
        // the string calls.
        realm.checkIfValid();
        return row.getLong(observedIndex);
    }

    @Override
    public void setObserved(long value) {
        realm.checkIfValid();
        row.setLong(observedIndex, value);
    }


    /**
     * Adds the seven columns only when hasTable reports the table missing; otherwise the existing
     * table is returned untouched.
     */
    public static Table initTable(RealmSchema schema) {
        if(!schema.hasTable("class_ActivityModel")) {
            Table table = schema.getTable("class_ActivityModel");
            table.addColumn(ColumnType.STRING,"name");
            table.addColumn(ColumnType.STRING,"photo");
            table.addColumn(ColumnType.STRING,"id");
            table.addColumn(ColumnType.STRING,"playerId");
            table.addColumn(ColumnType.STRING,"message");
            table.addColumn(ColumnType.STRING,"kind");
            // Stored as INTEGER so it passes the type check in validateTable for the long field.
            table.addColumn(ColumnType.INTEGER,"observed");
            table.setPrimaryKey("");
            return table;
        }
        // Also used when the table already exists, so an existing table's columns are neither
        // added nor changed here.
        return schema.getTable("class_ActivityModel");
    }

    /**
     * Throws RealmSchemaException, carrying the schema path, on the first mismatch, and fills
     * columnIndices and the static index fields on success.
     */
    public static void validateTable(RealmSchema realmSchema) {
        if(!realmSchema.hasTable("class_ActivityModel")){
            throw new RealmSchemaException(realmSchema.getPath(), "The ActivityModel class is missing from the schema for this Realm.");
        }
        Table table = realmSchema.getTable("class_ActivityModel");
        // The count must be exactly 7, so a table with one extra column fails even if all seven
        // expected names are present.
        if(table.getColumnCount() != 7) {
            throw new RealmSchemaException(realmSchema.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Types are captured by position for columns 0 to 6; the count check above means this
        // covers every column.
        for(long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName: getFieldNames()) {
            // A return of -1 means the name has no column, and that is rejected before the map is
            // filled further.
            long index = table.getColumnIndex(fieldName);
            if(index == -1) {
                throw new RealmSchemaException(realmSchema.getPath(), "Field '" + fieldName + "' not found for type ActivityModel");
            }
            columnIndices.put(fieldName, index);
        }

        // These indices are stored before the type checks below, so a type mismatch throws after
        // the static fields were already updated.
        nameIndex = table.getColumnIndex("name");
        photoIndex = table.getColumnIndex("photo");
        idIndex = table.getColumnIndex("id");
        playerIdIndex = table.getColumnIndex("playerId");
        messageIndex = table.getColumnIndex("message");
        kindIndex = table.getColumnIndex("kind");
        observedIndex = table.getColumnIndex("observed");

        // Each field is checked for presence and then for an exact column type; the messages name
        // the Java type the field expects.
        if(!columnTypes.containsKey("name")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'name'");
        }
        if(columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'String' for field 'name'");
        }
        if(!columnTypes.containsKey("photo")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'photo'");
        }
        if(columnTypes.get("photo") != ColumnType.STRING) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'String' for field 'photo'");
        }
        if(!columnTypes.containsKey("id")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.STRING) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'String' for field 'id'");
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
        if(!columnTypes.containsKey("kind")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'kind'");
        }
        if(columnTypes.get("kind") != ColumnType.STRING) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'String' for field 'kind'");
        }
        if(!columnTypes.containsKey("observed")) {
            throw new RealmSchemaException(realmSchema.getPath(), "Missing field 'observed'");
        }
        // observed must be INTEGER to match the long accessors.
        if(columnTypes.get("observed") != ColumnType.INTEGER) {
            throw new RealmSchemaException(realmSchema.getPath(), "Invalid type 'long' for field 'observed'");
        }
    }

    public static String getTableName() {
        return "class_ActivityModel";
    }

    public static List<String> getFieldNames() {
        return fieldNames;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * The update flag is passed through to copy unchanged.
     */
    public static ActivityModel copyOrUpdate(RealmContext context, ActivityModel object, boolean update, Map<RealmObjectKey, RealmProxy> cache) {
        // An object whose realm has the same path as the context is returned as is; a null realm
        // or a different path leads to a fresh copy.
        if (object.realm != null && object.realm.getPath().equals(context.getPath())) {
            return object;
        }
        ActivityModel realmObject = copy(context, object, update, cache);
        return realmObject;
    }

    public static ActivityModel copy(RealmContext context, ActivityModel newObject, boolean update, Map<RealmObjectKey, RealmProxy> cache) {
        // A new row is created for every call, so copying the same outside object twice yields two
        // rows.
        ActivityModel realmObject = context.createObject(ActivityModel.class);
        // The source object is mapped to its new proxy before any field is written.
        cache.put(newObject, (RealmProxy)realmObject);
        // Null strings are written as empty strings, so a copied row holds no null in its six text
        // columns.
        realmObject.setName(newObject.getName()!=null ? newObject.getName() : "");
        realmObject.setPhoto(newObject.getPhoto()!=null ? newObject.getPhoto() : "");
        realmObject.setId(newObject.getId()!=null ? newObject.getId() : "");
        realmObject.setPlayerId(newObject.getPlayerId()!=null ? newObject.getPlayerId() : "");
        realmObject.setMessage(newObject.getMessage()!=null ? newObject.getMessage() : "");
        realmObject.setKind(newObject.getKind()!=null ? newObject.getKind() : "");
        // observed is a primitive long and is copied as is.
        realmObject.setObserved(newObject.getObserved());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns early for an invalid object so no accessor runs.
        if (!isValid()) return "Invalid object";
        return "ActivityModel = ["
            + "{name:" + getName() + "}"
            + ",{photo:" + getPhoto() + "}"
            + ",{id:" + getId() + "}"
            + ",{playerId:" + getPlayerId() + "}"
            + ",{message:" + getMessage() + "}"
            + ",{kind:" + getKind() + "}"
            + ",{observed:" + getObserved() + "}"
            + "]";
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index, the same three values equals compares, so
        // equal proxies share a hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: row 5 gives 5 ^ 0 = 5, while row 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so an instance of any other class, subclass or not, is never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        ActivityModelRealmProxy aActivityModel = (ActivityModelRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aActivityModel.realm.getPath();
        // A null path on one side equals only a null path on the other.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aActivityModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aActivityModel.row.getIndex()) return false;

        return true;
    }

}
