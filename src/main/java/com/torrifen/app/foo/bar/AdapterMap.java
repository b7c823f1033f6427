/*
 * Keeps mediation adapters by name with case-insensitive lookup: put and get both lower-case the
 * key with the English locale, so "AppLovin" and "applovin" reach the same entry.
 */
package com.torrifen.app.foo.bar;

import java.util.HashMap;
import java.util.Locale;

// Adapter names are stored and looked up in lower case.
final class AdapterMap extends HashMap {
    final AdapterRegistry registry;

    AdapterMap(AdapterRegistry registry) {
        super();
        this.registry = registry;
    }

    @Override
    public final Object get(Object key) {
        // Calls toString on the key, so a null key throws NullPointerException.
        return (MediationAdapter)super.get(key.toString().toLowerCase(Locale.ENGLISH));
    }

    @Override
    public final Object put(Object key, Object value) {
        String name = (String)key;
        MediationAdapter adapter = (MediationAdapter)value;
        return (MediationAdapter)super.put(name.toLowerCase(Locale.ENGLISH), adapter);
    }
}
