/*
 * Dagger module for app-wide objects; every provide method is @Singleton and builds its object
 * with a plain constructor, except provideTracker, which creates an analytics Tracker from the
 * app's global_tracker configuration.
 */
package com.torrifen.app.foo.bar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.torrifen.app.AppController;
import com.talratro.trumpet.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    @Provides
    @Singleton
    ErrorsManager provideErrorsManager() {
        return new ErrorsManager();
    }

    @Provides
    @Singleton
    Tracker provideTracker() {
        // Uses the AppController singleton as the context for GoogleAnalytics.getInstance, so this
        // Tracker can only be built once that instance exists; advertising ID collection is then
        // switched on.
        Tracker tracker = GoogleAnalytics.getInstance(AppController.getInstance()).newTracker(R.xml.global_tracker);
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }

    @Provides
    @Singleton
    AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker();
    }

    @Provides
    @Singleton
    LocalStorage provideLocalStorage() {
        return new LocalStorage();
    }

    @Provides
    @Singleton
    CategoryManager provideCategoryManager() {
        return new CategoryManager();
    }

    @Provides
    @Singleton
    Computations provideComputations() {
        return new Computations();
    }

    @Provides
    @Singleton
    AnalyticsTracker2 provideAnalyticsTracker2() {
        return new AnalyticsTracker2();
    }

    @Provides
    @Singleton
    WatchVideoAdManager provideWatchVideoAdManager() {
        return new WatchVideoAdManager();
    }

}
