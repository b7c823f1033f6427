/*
 * Turns each incoming push message into a system notification. Title and text come from the
 * message bundle, together with an optional redirect value, lowercased and passed on as an intent
 * extra, and an optional raw sound resource name. A tap opens MainActivity when it is already
 * running and LoginActivity otherwise. Every notification is posted under the same id, so a new
 * message replaces the one already shown.
 */
package com.torrifen.app.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.activities.MainActivity;
import com.talratro.trumpet.R;

public class GcmService extends GcmListenerService {

	@Override public void onMessageReceived(String from, Bundle data) {
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.ic_coin_white)
			.setContentTitle(data.getString("title"))
			.setContentText(data.getString("message"))
			.setColor(0xffffdf00);
		Notification notification = builder.build();
		String redirect = null;
		String sound = null;
		if (data != null) {
			redirect = data.getString("redirect");
			sound = data.getString("sound");
			// Lowercasing lets the receiving activity match the redirect value regardless of the
			// case the sender used.
			if (redirect != null) redirect = redirect.toLowerCase();
		}
		
		Intent notificationIntent;
		// A running MainActivity is reused: CLEAR_TOP removes activities above it, and SINGLE_TOP
		// delivers the intent to the existing instance instead of creating a new one.
		if (MainActivity.isActivityRunning()) {
			notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
			notificationIntent.setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		} else {
			notificationIntent = new Intent(getApplicationContext(), LoginActivity.class);
			// NEW_TASK is set because the activity is started from a service context that has no
			// task of its own.
			notificationIntent.setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		
		if (redirect != null && redirect.length() > 0) {
			notificationIntent.putExtra("redirect", redirect);
		}
		
		// Masking with 0xfffffff keeps the low 28 bits of the current time, so the request code is
		// always non-negative and differs between messages. Together with FLAG_UPDATE_CURRENT,
		// each PendingIntent carries its own redirect extra.
		int requestID = (int) (System.currentTimeMillis() & 0xfffffff);
		
		PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), requestID,
			notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		notification.contentIntent = contentIntent;
		// Tapping the notification dismisses it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		// A missing or empty sound name falls back to the default sound; otherwise the name is
		// looked up in the app's raw resources.
		if (sound == null || sound.length() == 0)
			notification.defaults |= Notification.DEFAULT_SOUND;
		else
			notification.sound = Uri.parse("android.resource://" + getPackageName() + "/raw/" + sound);
		
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		// The fixed id 1 means a newer push replaces the visible notification instead of stacking
		// with it.
		mNotificationManager.notify(1, notification);
	}
}
