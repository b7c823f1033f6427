/*
 * Declares the Dagger component for the app, which DaggerAppComponent implements. Each inject
 * overload fills the dependencies of one target type, so a component should be built once and kept
 * for its singleton bindings to be shared.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.activities.AbstractLandlordActivity;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.gcm.RegistrationIntentService;
import com.torrifen.app.mainviews.AbstractDashboardFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent {

    void inject(AbstractLandlordActivity abstractLandlordActivity);

    void inject(TutorialView tutorialView);

    void inject(BaseIntentService baseIntentService);

    void inject(ErrorsManager errorsManager);

    void inject(BaseInjectable baseInjectable);

    void inject(InjectableLayout injectableLayout);

    void inject(AnalyticsTracker analyticsTracker);

    void inject(WatchVideoAdManager watchVideoAdManager);

    void inject(AnalyticsTracker2 analyticsTracker2);

    void inject(CategoryManager categoryManager);

    void inject(RegistrationIntentService registrationIntentService);

    void inject(AbstractDashboardFragment abstractDashboardFragment);

    final class Factory {
        /**
         * Builds the component with new ServiceModule and AppModule instances; calling it twice
         * gives two components with separate singletons, so callers should hold on to one.
         */
        public static AppComponent create(final boolean isDebug) {
            return DaggerAppComponent.builder()
                    .serviceModule(new ServiceModule())
                    .appModule(new AppModule())
                    .build();
        }
    }
}
