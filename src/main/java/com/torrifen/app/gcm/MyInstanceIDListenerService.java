/*
 * When the messaging token is refreshed, starts RegistrationIntentService to fetch and register a
 * new one, but only while the device has network connectivity; otherwise the refresh is dropped.
 */
package com.torrifen.app.gcm;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.torrifen.app.foo.bar.AppUtils;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

	@Override
	public void onTokenRefresh() {
		Context context = getApplicationContext();
		if (AppUtils.isNetworkConnected(context)) {
			Intent intent = new Intent(context, RegistrationIntentService.class);
			startService(intent);
		}
	}
}
