// Stand-in for the HoneyTracking SDK's tracker configuration.
package com.HoneyTracking.api;

public class TrackerConfig {

    String apiKey;
    String secretKey;
    String platform;
    String locale;
    boolean debugMode;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
