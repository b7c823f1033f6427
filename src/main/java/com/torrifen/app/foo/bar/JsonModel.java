package com.torrifen.app.foo.bar;

import cluifyshaded.scala.collection.Seq;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A beacon model that writes itself as JSON; JsonModelOps holds the shared toJsonArray.
 */
public interface JsonModel {
    JSONObject toJson();

    JSONArray toJsonArray(Seq<JsonModel> items);
}
