// Stand-in for Realm's RealmResults: the rows a query found, sortable in place by a field name.
package com.torrifen.app.foo.bar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class RealmResultList<T> extends ArrayList<T> {

    RealmResultList(Collection<T> rows) {
        super(rows);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(String fieldName, boolean ascending) {
        // An empty list returns before the field name is looked up, so an unknown name fails only
        // once rows exist; Realm rejects it even on empty results.
        if (isEmpty()) {
            return;
        }
        final Field field = findField(get(0).getClass(), fieldName);
        Comparator<T> byField = new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                try {
                    return ((Comparable) field.get(a)).compareTo(field.get(b));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        sort(ascending ? byField : byField.reversed());
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + type.getName());
    }
}
