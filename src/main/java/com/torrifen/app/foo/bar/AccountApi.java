/*
 * Builds the Retrofit client for the account registration and migration endpoints and forwards
 * each call to it. The no-argument constructor builds a RegisterService from AppController.SERVER
 * with fixed request headers, while the second constructor accepts any RegisterService; both end
 * by setting the same field. Every public method hands its arguments and callback straight to that
 * service, which runs the request and reports through the callback.
 */
package com.torrifen.app.foo.bar;

import com.facebook.stetho.okhttp.StethoInterceptor;
import com.google.gson.JsonObject;
import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.MigratePayload;
import com.torrifen.app.backend.models.RegisterGuestModel;
import com.newrelic.agent.android.instrumentation.retrofit.RetrofitInstrumentation;
import com.squareup.okhttp.OkHttpClient;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class AccountApi {

    /**
     * Set once by a constructor and never replaced, so every call goes through the same service.
     */
    private RegisterService service;
    /**
     * Static, so it is created at most once and shared by every instance that takes the debug
     * branch.
     */
    private static OkHttpClient httpClient;

    AccountApi() {
        this(createService());
    }

    private static RegisterService createService() {
        // Adds the same two headers to every request made through this adapter, including the
        // bodyless register calls.
        final RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("content-Type", "application/json");
                request.addHeader("User-Agent", "Android");
            }
        };

        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(AppController.SERVER).setRequestInterceptor(requestInterceptor);

        String build = "release";
        // The Stetho-backed client is installed only when the build string contains debug in any
        // letter case; otherwise the builder is left with its default client.
        if (build.toLowerCase().contains("debug")) {
            // Lazy creation puts one Stetho interceptor on the shared client; a later AccountApi
            // reuses it instead of adding the interceptor again.
            if (httpClient == null) {
                httpClient = new OkHttpClient();
                httpClient.networkInterceptors().add(new StethoInterceptor());
            }

            OkClient client = new OkClient(httpClient);
            if (builder instanceof RestAdapter.Builder) {
                RetrofitInstrumentation.setClient(builder, client);
            } else {
                builder.setClient(client);
            }
        }
        // Creates a proxy whose methods issue the annotated requests declared in RegisterService.
        return builder.build().create(RegisterService.class);
    }

    AccountApi(RegisterService service) {
        this.service = service;
    }

    public void registerFb(String tokenId, final Callback<BaseResponse<JsonObject>> callback) {
        service.registerFb(tokenId, callback);
    }

    public void register(String token, final Callback<BaseResponse<JsonObject>> callback) {
        service.register(token, callback);
    }

    public void registerGp(String token, final Callback<BaseResponse<JsonObject>> callback) {
        service.registerGp(token, callback);
    }

    public void registerAnonymous(final Callback<BaseResponse<RegisterGuestModel>> callback) {
        service.registerAnonymous(callback);
    }

    public void migrateFs(final MigratePayload payload,
                          final String tokenId,
                          final Callback<BaseResponse<JsonObject>> callback) {
        service.migrateFs(payload, tokenId, callback);
    }

    public void migrateGp(final MigratePayload payload,
                          final String tokenId,
                          final Callback<BaseResponse<JsonObject>> callback) {
        service.migrateGp(payload, tokenId, callback);
    }

    public void migrateFb(final MigratePayload payload,
                          final String tokenId,
                          final Callback<BaseResponse<JsonObject>> callback) {
        service.migrateFb(payload, tokenId, callback);
    }
}
