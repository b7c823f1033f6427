// Stand-in for the Realm database (io.realm.Realm; Realm is not served): a plain local object
// store, kept as JSON in the file its RealmConfig names, one list of rows per model class.
package com.torrifen.app.foo.bar;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmContext {

    private static final Gson GSON = new Gson();

    private final File file;
    private final Map<Class<?>, List<Object>> tables;
    private List<Object> pending;

    private RealmContext(File file, Map<Class<?>, List<Object>> tables) {
        this.file = file;
        this.tables = tables;
    }

    /**
     * Reads the stored rows. A file that does not fit the model classes throws RealmSchemaException.
     */
    public static RealmContext getInstance(RealmConfig config) {
        // Each call builds a new instance from the file, unlike Realm, which returns the thread's
        // cached instance.
        Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        if (config.file.exists()) {
            try {
                String text = new String(Files.readAllBytes(config.file.toPath()), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> table : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    Class<?> type = Class.forName(table.getKey());
                    List<Object> rows = new ArrayList<>();
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        rows.add(GSON.fromJson(row, type));
                    }
                    tables.put(type, rows);
                }
            } catch (IOException | RuntimeException | ClassNotFoundException e) {
                throw new RealmSchemaException(config.file.getPath(), "the stored rows do not fit the model classes", e);
            }
        }
        return new RealmContext(config.file, tables);
    }

    public static boolean delete(RealmConfig config) {
        // Deletes the file even while an instance is open, unlike Realm.deleteRealm, which then
        // throws IllegalStateException.
        return !config.file.exists() || config.file.delete();
    }

    public void beginTransaction() {
        pending = new ArrayList<>();
    }

    /** The models have no primary key, so every object is added as a new row. */
    public void insertOrUpdate(Collection<?> objects) {
        // Outside a transaction pending is null and this throws NullPointerException, whereas
        // Realm throws IllegalStateException.
        pending.addAll(objects);
    }

    public void commitTransaction() {
        for (Object row : pending) {
            List<Object> rows = tables.get(row.getClass());
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(row.getClass(), rows);
            }
            rows.add(row);
        }
        pending = null;
        JsonObject json = new JsonObject();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (Object row : table.getValue()) {
                rows.add(GSON.toJsonTree(row));
            }
            json.add(table.getKey().getName(), rows);
        }
        try {
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <T> Query<T> where(Class<T> type) {
        return new Query<>(type);
    }

    public class Query<T> {
        private final Class<T> type;

        Query(Class<T> type) {
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        public RealmResultList<T> findAll() {
            List<Object> rows = tables.get(type);
            return new RealmResultList<>(rows == null ? new ArrayList<T>() : (List<T>) (List<?>) rows);
        }
    }
}
