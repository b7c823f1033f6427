package com.torrifen.app.foo.bar;

import org.json.JSONObject;

public interface JsonSerializer {

    /**
     * Converts a SerializableModel into its JSON object form.
     */
    JSONObject toJson(SerializableModel model);
}
