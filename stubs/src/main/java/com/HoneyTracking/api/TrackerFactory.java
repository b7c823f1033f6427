// Stand-in for the HoneyTracking SDK's tracker factory: refuses a configuration without keys.
package com.HoneyTracking.api;

public class TrackerFactory {

    public static Tracker create(String playerId, String clientIp, TrackerConfig config) throws ConfigException {
        if (config.apiKey == null || config.apiKey.isEmpty() || config.secretKey == null || config.secretKey.isEmpty()) {
            throw new ConfigException("api key and secret key are required");
        }
        return new Tracker(playerId);
    }
}
