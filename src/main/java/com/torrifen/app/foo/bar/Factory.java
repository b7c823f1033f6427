package com.torrifen.app.foo.bar;

import javax.inject.Provider;

/**
 * Marker {@link Provider} interface for factories.
 */
public interface Factory<T> extends Provider<T> {
}
