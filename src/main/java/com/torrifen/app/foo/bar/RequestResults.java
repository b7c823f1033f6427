package com.torrifen.app.foo.bar;

public abstract class RequestResults {
	
	/**
	 * Resolves tracker without an authentication token.
	 */
	public static Tracker2 resolve(final String host, final String profileId, final TrackerSettings settings) {
		// Passes a null auth token to the full overload.
		return resolve(host, null, profileId, settings);
	}
	
	/**
	 * Resolves tracker depending on settings; returns the empty tracker when settings are disabled.
	 */
	public static Tracker2 resolve(final String host, final String authToken, final String profileId, final TrackerSettings settings) {
		// When disabled, nothing is built and the shared EmptyTracker is returned. settings must
		// be non-null.
		return settings.isEnabled() ? AnalyticsEventTracker.create(ClientAddressMasker.create(profileId, settings.buildClientIp(host, authToken))) : EmptyTracker.INSTANCE;
	}
	
}
