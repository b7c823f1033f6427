/*
 * Supplies an AbstractDashboardFragment with its computations field through the Dagger
 * MembersInjector contract: create wraps a Provider, and injectMembers delegates to
 * injectFragment, which rejects null and assigns whatever the provider returns.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.mainviews.AbstractDashboardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractDashboardFragment_MembersInjector implements MembersInjector<AbstractDashboardFragment> {
    private final Provider<Computations> presenterProvider;

    public AbstractDashboardFragment_MembersInjector(Provider<Computations> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AbstractDashboardFragment> create(Provider<Computations> presenterProvider) {
        return new AbstractDashboardFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(AbstractDashboardFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so whether fragments share one Computations
        // instance depends on the provider's scope.
        instance.computations = presenterProvider.get();
    }

    @Override
    public void injectMembers(AbstractDashboardFragment instance) {
        injectFragment(instance);
    }
}
