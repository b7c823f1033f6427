package com.torrifen.app.foo.bar;

import cluifyshaded.scala.collection.Seq;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A beacon model that writes itself as JSON; ka holds the shared toJsonArray.
 */
public interface jz {
    JSONObject toJson();

    JSONArray toJsonArray(Seq<jz> items);
}
