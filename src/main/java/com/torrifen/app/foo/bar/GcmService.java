/*
 * Registers a push token with the backend by wrapping it in a GcmRegisterPost body; the reply
 * reaches the callback untyped.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.GcmRegisterPost;

import retrofit.Callback;

public class GcmService extends BaseService {

    private GcmService2 api;

    GcmService() {
        api = restAdapter.create(GcmService2.class);
    }

    public void registerGcm(String gcmToken, Callback<Object> callback) {
        api.registerGcm(new GcmRegisterPost(gcmToken), callback);
    }

}
