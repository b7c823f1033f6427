package com.torrifen.app.foo.bar;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class TrackerUrlBuilder {
	private int cacheSeconds = 60;
	private String host = "tracker.honeytracks.com";
	private String pathTemplate = "/?ApiKey=%1$s";

	private long lastResolvedMillis = 0;
	private InetAddress[] addresses;
	private String apiKey;

	public TrackerUrlBuilder() throws ReportException {
	}

	private static int randomIndex(int from, int to) {
		// Returns an int in [from, to); with three addresses a random value of 0.7 gives 2.1,
		// truncated to index 2.
		return (int) (Math.random() * (to - from) + from);
	}

	public String randomAddress() throws ReportException {
		resolveHosts();
		return addresses[randomIndex(0, addresses.length)].getHostAddress();
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String buildUrl() throws ReportException {
		return "http://" + randomAddress() + pathTemplate.replace("%1$s", apiKey);
	}

	private void resolveHosts() throws ReportException {
		// lastResolvedMillis starts at 0, so the first call always resolves; a failed lookup keeps
		// the old addresses and timestamp, so the next call retries.
		if (lastResolvedMillis <= System.currentTimeMillis() - cacheSeconds * 1000) {
			try {
				addresses = InetAddress.getAllByName(host);
				lastResolvedMillis = System.currentTimeMillis();
			} catch (UnknownHostException e) {
				throw new ReportException(e.getMessage());
			}
		}
	}
}
