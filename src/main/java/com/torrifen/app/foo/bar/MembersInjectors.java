package com.torrifen.app.foo.bar;

import dagger.MembersInjector;

/**
 * Utilities for working with {@link MembersInjector}s.
 */
public final class MembersInjectors {
    /**
     * Injects members and returns the instance passed in.
     */
    public static <T> T injectAndReturn(MembersInjector<T> membersInjector, T instance) {
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Returns a members injector that does nothing.
     */
    @SuppressWarnings("unchecked") // No actual access to the instance.
    public static <T> MembersInjector<T> noOpInjector() {
        // One shared instance serves every type, since it never reads the instance beyond a null
        // check.
        return (MembersInjector<T>) NoOpMembersInjector.INSTANCE;
    }

    enum NoOpMembersInjector implements MembersInjector<Object> {
        INSTANCE;

        @Override
        public void injectMembers(Object instance) {
            // Still rejects null, so the no-op keeps the same contract as a real injector.
            Preconditions.checkNotNull(instance);
        }
    }
}
