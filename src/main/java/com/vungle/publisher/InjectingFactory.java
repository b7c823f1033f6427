/*
 * Supplies InjectionHost.Target objects on demand: each get() builds a new Target and runs the
 * stored members injector on it before returning it. Instances are made only through create().
 */
package com.vungle.publisher;

import com.torrifen.app.foo.bar.Factory;
import com.torrifen.app.foo.bar.MembersInjectors;

import dagger.MembersInjector;

public final class InjectingFactory implements Factory<InjectionHost.Target> {

    private final MembersInjector<InjectionHost.Target> injector;

    @Override
    public final InjectionHost.Target get() {
        return MembersInjectors.injectAndReturn(injector, new InjectionHost.Target());
    }

    private InjectingFactory(MembersInjector<InjectionHost.Target> injector) {
        // This check runs only when assertions are enabled; otherwise a null injector is stored
        // without complaint.
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<InjectionHost.Target> create(MembersInjector<InjectionHost.Target> injector) {
        return new InjectingFactory(injector);
    }

}
