/*
 * Declares one Retrofit POST that sends a GcmRegisterPost as the JSON body, with the reply left as
 * a generic Object.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.GcmRegisterPost;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface GcmService2 {

	@POST("/v3/gcm/register")
	void registerGcm(@Body GcmRegisterPost registerModel,
			final Callback<Object> callback);
}
