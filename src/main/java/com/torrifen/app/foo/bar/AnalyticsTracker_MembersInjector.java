/*
 * Dagger members injector that sets AnalyticsTracker's tracker field from a provider. create
 * builds the injector, and both injectMembers and injectTracker assign the result of
 * provider.get() to the given instance.
 */
package com.torrifen.app.foo.bar;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsTracker_MembersInjector implements MembersInjector {
    private final Provider<Tracker> trackerProvider;

    public AnalyticsTracker_MembersInjector(Provider<Tracker> trackerProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectTracker((AnalyticsTracker) instance);
    }

    public static MembersInjector<AnalyticsTracker> create(Provider<Tracker> trackerProvider) {
        return new AnalyticsTracker_MembersInjector(trackerProvider);
    }

    /**
     * Throws NullPointerException for a null instance. It calls get() on every injection, so
     * whether instances share one tracker depends on how the provider is bound.
     */
    public void injectTracker(AnalyticsTracker instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.tracker = trackerProvider.get();
    }

}
