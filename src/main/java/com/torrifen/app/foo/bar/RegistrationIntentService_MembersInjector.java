/*
 * Supplies a RegistrationIntentService with its registrationApi field through the Dagger
 * MembersInjector contract: create wraps a GcmService provider, and injectMembers delegates to
 * injectService, which rejects null and assigns the provider's value.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.gcm.RegistrationIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
    private final Provider<GcmService> tokenProvider;

    public RegistrationIntentService_MembersInjector(Provider<GcmService> tokenProvider) {
        assert tokenProvider != null;
        this.tokenProvider = tokenProvider;
    }

    public static MembersInjector<RegistrationIntentService> create(Provider<GcmService> tokenProvider) {
        return new RegistrationIntentService_MembersInjector(tokenProvider);
    }

    public void injectService(RegistrationIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, so its scope decides whether services share
        // one GcmService.
        instance.registrationApi = tokenProvider.get();
    }

    @Override
    public void injectMembers(RegistrationIntentService instance) {
        this.injectService(instance);
    }
}
