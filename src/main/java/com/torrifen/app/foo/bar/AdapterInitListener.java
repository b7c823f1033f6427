/*
 * Single callback that takes a string set and a map of string-keyed maps.
 */
package com.torrifen.app.foo.bar;

import java.util.Map;
import java.util.Set;

public interface AdapterInitListener {

    void onInitialized(Set<String> adapters, Map<String, Map<String, Object>> events);
}
