package com.torrifen.app.foo.bar;

import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;

import org.json.JSONArray;

/**
 * The shared part of jz: a list of models becomes a JSON array of their toJson, in order.
 */
public final class ka {
    private ka() {
    }

    public static void $init$(jz self) {
    }

    public static JSONArray toJsonArray(jz self, Seq<jz> items) {
        JSONArray array = new JSONArray();
        Iterator<jz> iterator = items.iterator();
        while (iterator.hasNext()) {
            array.put(iterator.next().toJson());
        }
        return array;
    }
}
