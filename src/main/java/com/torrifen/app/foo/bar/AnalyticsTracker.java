/*
 * Sends screen views and events to a Google Analytics tracker, and logs error details as custom
 * Answers events. The tracker is filled in by field injection from the application's object graph
 * while the constructor runs, so every method can use it right away. The two error loggers build
 * an "error" event from a Retrofit failure or a runtime exception and pass it to logCustomEvent.
 * Any throwable raised while building or sending that event is printed and not rethrown.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.torrifen.app.AppController;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AnalyticsTracker {
    /**
     * Package-visible so the generated members injector can assign it; it stays null until the
     * constructor's inject call runs.
     */
    @Inject
    Tracker tracker;

    public AnalyticsTracker() {
        AppController.getInstance().graph().inject(this);
    }

    public void trackScreen(String screenName) {
        // The screen name is set before the hit is built so that the screen view carries it. The
        // name also stays on the tracker for later hits.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackAction(String name) {
        tracker.send(buildEventBuilder(name).build());
    }

    /**
     * Common start for every event hit: the action is set here, and callers add the category,
     * label and value.
     */
    private HitBuilders.EventBuilder buildEventBuilder(String name) {
        return new HitBuilders.EventBuilder().setAction(name);
    }

    public void trackEvent(String category, String action) {
        tracker.send(buildEventBuilder(action).setCategory(category).build());
    }

    public void trackEventWithValue(@NonNull String category, @NonNull String action, @NonNull String label, @NonNull long value) {
        tracker.send(buildEventBuilder(action).setCategory(category).setLabel(label).setValue(value).build());
    }

    public void logRetrofitError(RetrofitError error) {
        try {
            final CustomEvent event = new CustomEvent("error")
                    .putCustomAttribute("kind", error.getKind().toString())
                    .putCustomAttribute("url", error.getUrl())
                    .putCustomAttribute("message", error.getMessage());

            Response response;
            // Reason, status and body are added only when the failure carried an HTTP response. A
            // failure without one logs only kind, url and message.
            if ((response = error.getResponse()) != null) {
                event.putCustomAttribute("reason", response.getReason());
                event.putCustomAttribute("status", response.getStatus());

                // This fallback text is kept if reading the body throws, so the event is still
                // sent.
                String body = "unable to parse";
                try {
                    body = ErrorsManager.readResponseBody(error.getResponse());
                } catch (Throwable ignore) {}

                event.putCustomAttribute("response", body);
            }

            logCustomEvent(event);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void logRuntimeError(RuntimeException error) {
        try {
            logCustomEvent(new CustomEvent("error")
                                   .putCustomAttribute("kind", "runtime")
                                   .putCustomAttribute("message", error.getMessage())
            );
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Single hand-off point to the Answers singleton, used by both error loggers.
     */
    void logCustomEvent(CustomEvent event) {
        Answers.getInstance().logCustom(event);
    }
}
