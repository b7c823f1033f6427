package com.torrifen.app.foo.bar;

/**
 * Keeps all ad configuration in the current session.
 */
public class AdConfig2 {

    private String token;
    private String ids;
    private boolean enabled;
    private boolean ready;

    private long lastFetchTime;

    public AdConfig2() {
        // Ads start disabled until setEnabled(true) is called.
        enabled = false;
        // -1 means no fetch has been recorded yet.
        lastFetchTime = -1;
        // Starts from the client token at construction; setToken replaces it later.
        token = IdentityProvider.CLIENT_TOKEN.value();
        // Joins app id, version and publisher id with commas, e.g. "a", "1.0", "p" gives
        // "a,1.0,p".
        ids = AppInfoProvider.APP_ID.value() + ","
                + AppInfoProvider.APP_VERSION.value() + ","
                + NetworkInfoProvider.PUBLISHER_ID.value();
        ready = false;
    }

    /**
     * Sets the time the configuration was last fetched
     *
     * @param fetchTime  the time of last fetch
     */
    public void setLastFetchTime(final long fetchTime) {
        lastFetchTime = fetchTime;
    }

    /**
     * Sets the current client token used
     *
     * @param token current token
     */
    public void setToken(final String token) {
        this.token = token;
    }

    /**
     * Sets if Ads are enabled for this app
     *
     * @param enabled if the Ads are enabled
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the identifiers the last configuration was obtained with
     *
     * @param identifiers  String containing the App Id, version and publisher id
     */
    public void setIds(final String identifiers) {
        // Stored as given, with no check of the comma-separated layout that getIds describes.
        ids = identifiers;
    }

    /**
     * Returns if Ads are enabled for this app
     *
     * @return if the ads are enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the time used for the last configuration fetch
     *
     * @return time the last fetch was performed
     */
    public long getLastFetchTime() {
        return lastFetchTime;
    }

    /**
     * Returns the current client token
     *
     * @return this session token
     */
    public String getToken() {
        return token;
    }

    /**
     * Returns the identifiers this configuration was last fetched with
     *
     * @return String containing the App Id, version and publisher id separated with comma
     */
    public String getIds() {
        return ids;
    }

    /**
     * Returns the ready flag; it is never set and stays false
     *
     * @return the ready flag
     */
    public boolean isReady() {
        return ready;
    }
}
