package com.torrifen.app.foo.bar;

import org.json.JSONObject;

public interface JsonSerializer {

    /**
     * Converts a SerializableModelQ into its JSON object form.
     */
    JSONObject toJson(SerializableModelQ model);
}
