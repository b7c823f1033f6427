/*
 * Declares parsing of a response plus JSON metadata into a CacheEntry, possibly throwing
 * JSONException.
 */
package com.torrifen.app.foo.bar;

import org.json.JSONException;
import org.json.JSONObject;

public interface CacheParser {

    CacheEntry parse(RequestResponse response, JSONObject metadata) throws JSONException;

}
