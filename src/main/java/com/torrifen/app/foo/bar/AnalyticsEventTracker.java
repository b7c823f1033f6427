/*
 * Sends game events to an analytics client. Feature usage events carry their fields as string
 * parameters, and login events carry none; both are tagged with this tracker's session id.
 * Instances are made only through create, which builds the client from a config.
 */
package com.torrifen.app.foo.bar;

import java.util.Collections;
import java.util.Map;

/**
 *
 * A specialized class to track discrete game events.
 *
 */

public final class AnalyticsEventTracker implements Tracker2 {

    /**
     * Attached to every event sent; it starts at 0, and no code in this class assigns it.
     */
    private long sessionId = 0;
    private final AnalyticsClient client;

    private AnalyticsEventTracker(AnalyticsClient client) {
        this.client = client;
    }

    protected static Tracker2 create(AnalyticsConfig config) {
        return new AnalyticsEventTracker(AnalyticsClient.create(config));
    }

    @Override
    public void trackFeatureUsage(String featureType, String featureSubType, String featureSubSubType,
                                  int quantity) {
        // Delegates with an empty currency map, so the GameCurrency parameter is the JSON form of
        // an empty map.
        trackFeatureUsage(featureType, featureSubType, featureSubSubType, Collections.<String, String>emptyMap(), quantity);
    }

    public void trackFeatureUsage(String featureType, String featureSubType, String featureSubSubType,
                                  Map<String, String> gameCurrency, int quantity) {
        client.track("Feature::Usage",
                EventParams.paramsOf(
                        "FeatureType", featureType,
                        "FeatureSubType", featureSubType,
                        "FeatureSubSubType", featureSubSubType,
                        "GameCurrency", EventParams.toJson(gameCurrency),
                        "Quantity", String.valueOf(quantity)
                ),
                sessionId
        );
    }

    @Override
    public void trackLogin() {
        client.track("User::Login", sessionId);
    }

    @Override
    public AnalyticsClient getClient() {
        return client;
    }
}
