/*
 * Fetches the messaging token for the configured sender id and sends it to the backend when it
 * differs from the stored one. The new token is saved with a confirmed flag set to false before
 * the call, and the success callback flips that flag to true. A failed call leaves the flag false.
 */
package com.torrifen.app.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.torrifen.app.AppController;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.GcmService;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.talratro.trumpet.R;

import java.io.IOException;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegistrationIntentService extends IntentService {
	private static final String TAG = RegistrationIntentService.class.getSimpleName();
	@Inject public GcmService registrationApi;
	
	public RegistrationIntentService() {
		super(TAG);
		// Injecting in the constructor makes registrationApi available before onHandleIntent runs.
		AppController.getInstance().graph().inject(this);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		String id = null;
		try {
			InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
			id = instanceID.getToken(AppUtils.getString(R.string.gcm_sender_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if(id != null && id.length() > 0) {
			
			String current = PreferenceStore.getString(PreferenceKey.GCM_REGISTRATION_ID);
			
			// A token equal to the stored one is not re-sent, even when the confirmed flag is
			// still false.
			if (current == null || !current.equals(id)) {
				PreferenceStore.putString(PreferenceKey.GCM_REGISTRATION_ID, id);
				// The flag is cleared before the network call, so a failed or unfinished
				// registration stays marked unconfirmed.
				PreferenceStore.putBoolean(PreferenceKey.GCM_REGISTRATION_CONFIRMED, false);
				
				registrationApi.registerGcm(id, new Callback<Object>() {
					@Override
					public void success(Object o, Response response) {
						PreferenceStore.putBoolean(PreferenceKey.GCM_REGISTRATION_CONFIRMED, true);
					}
					
					@Override
					public void failure(RetrofitError error) {
						
					}
				});
			}
		}
	}
}
