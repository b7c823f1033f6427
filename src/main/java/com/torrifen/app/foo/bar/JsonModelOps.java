package com.torrifen.app.foo.bar;

import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;

import org.json.JSONArray;

/**
 * The shared part of JsonModel: a list of models becomes a JSON array of their toJson, in order.
 */
public final class JsonModelOps {
    private JsonModelOps() {
    }

    public static void $init$(JsonModel self) {
    }

    public static JSONArray toJsonArray(JsonModel self, Seq<JsonModel> items) {
        JSONArray array = new JSONArray();
        Iterator<JsonModel> iterator = items.iterator();
        while (iterator.hasNext()) {
            array.put(iterator.next().toJson());
        }
        return array;
    }
}
