// Stand-in for NewRelic's Gson instrumentation: parses as Gson does.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public class GsonInstrumentation {

    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
