/*
 * Sends intro, action, screen and tutorial events to an analytics Tracker. Each public track
 * method first calls initTracker, which lazily builds and starts the Tracker under the saved
 * player id. It rebuilds the Tracker once a real id appears after an unregistered start. After
 * recording an event, each method queues a background flush. The tracker, config and registered
 * fields are shared across all calls.
 */
package com.torrifen.app.foo.bar;

import android.os.AsyncTask;

import com.HoneyTracking.api.ConfigException;
import com.HoneyTracking.api.TrackingException;
import com.torrifen.app.AppController;
import com.torrifen.app.enums.PrefsKeys;
import com.HoneyTracking.api.Tracker;
import com.HoneyTracking.api.TrackerConfig;
import com.HoneyTracking.api.TrackerFactory;
import com.talratro.trumpet.R;

import java.util.Locale;

public class AnalyticsTracker2 {

	/**
	 * Stays false while the tracker runs under the fallback id, so initTracker rebuilds it once a
	 * valid id is saved.
	 */
	private boolean registered = false;
	Tracker tracker;
	TrackerConfig config;


	public AnalyticsTracker2() {
		AppController.getInstance().graph().inject(this);
	}


	public enum FeatureTypes {

		SCREENS("Screens"),
		ACTIONS("Actions"),
		TUTORIAL("Tutorial")
				;

		private final String value;

		FeatureTypes(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

	}

	private void initTracker() {
		String playerId = PrefsWriter.getString(PrefsKeys.PLAYER_ID);
		// A null or empty saved id counts as unregistered, and events go under a fixed fallback id
		// instead.
		boolean validPlayer = playerId != null && playerId.length() != 0;
		if (!validPlayer) playerId = "__NOT_REGISTERED__";

		// Example: with no id saved, the first call builds a tracker with registered false; after
		// an id is saved, the next call rebuilds it, and later calls rebuild nothing.
		if (tracker == null || (!registered && validPlayer) ) {

			try {
				// A failure is only printed and tracker keeps its old value, so the next track
				// call tries again.
				startTracking(playerId, validPlayer);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	private void startTracking(String playerId, boolean registered) throws TrackingException, ConfigException {
		config = new TrackerConfig();
		config.setApiKey(AppUtils.getString(R.string.honeytracks_api_key));
		config.setSecretKey(AppUtils.getString(R.string.honeytracks_secret_key));
		config.setPlatform("Android");
		config.setLocale(Locale.getDefault().toString());
		config.setDebugMode(true);
		Tracker created = TrackerFactory.create(playerId, "%%CLIENT_IP%%", config);
		created.start();
		tracker = created;

		this.registered = registered;
		flushEvents();
	}

	private void flushEvents() {
		if (tracker != null && config != null) {
			// The flush runs in an AsyncTask, keeping it off the calling thread.
			new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... params) {
					tracker.flush();
					return null;
				}
			}.execute();
		}
	}


	public void trackIntro(int slideNumber) {
		initTracker();

		if (tracker != null) {
			tracker.track(FeatureTypes.SCREENS.getValue(), "Intro " + slideNumber, "",1);
			flushEvents();
		}
	}


	public void trackAction(String action) {
		initTracker();

		if (tracker != null && action != null) {
			// Actions and screens are labelled with the saved current level.
			tracker.track(FeatureTypes.ACTIONS.getValue(), String.valueOf(PrefsWriter.getInt(PrefsKeys.CURRENT_LEVEL)), action,1);
			flushEvents();
		}
	}

	public void trackScreen(String screen) {
		initTracker();

		if (tracker != null && screen != null) {
			tracker.track(FeatureTypes.SCREENS.getValue(), String.valueOf(PrefsWriter.getInt(PrefsKeys.CURRENT_LEVEL)), screen,1);
			flushEvents();
		}
	}


	public void trackTutorial(int step) {
		initTracker();
		String action;

		// Steps 100 and 101 mean finished and skipped; any other step is reported as progress.
		switch (step) {
			case 100: action = "Finished"; break;
			case 101: action = "Skipped"; break;
			default: action = "Progress"; break;
		}

		if (tracker != null) {
			tracker.track(FeatureTypes.TUTORIAL.getValue(), String.valueOf(step), action,1);
			flushEvents();
		}
	}


}
