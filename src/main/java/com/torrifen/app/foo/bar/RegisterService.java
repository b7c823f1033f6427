/*
 * Declares Retrofit POSTs for the register and migrate endpoint variants. The token travels in the
 * x-fs-token header rather than the body, and migrations also send a MigratePayload as the JSON
 * body. AccountApi builds the proxy and adds the content type and User-Agent headers.
 */
package com.torrifen.app.foo.bar;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.MigratePayload;
import com.torrifen.app.backend.models.RegisterGuestModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

public interface RegisterService {

    /**
     * No body is sent, so the header is the only data in the request.
     */
    @POST("/v3/register_fb")
    void registerFb(@Header("x-fs-token") String tokenId,
                    final Callback<BaseResponse<JsonObject>> callback);

    @POST("/v3/register_gp")
    void registerGp(@Header("x-fs-token") String tokenId,
                    final Callback<BaseResponse<JsonObject>> callback);

    @POST("/v3/register")
    void register(@Header("x-fs-token") String tokenId,
                  final Callback<BaseResponse<JsonObject>> callback);

    /**
     * Takes no token or body and returns a RegisterGuestModel instead of a JsonObject.
     */
    @POST("/v3/register_anonymous")
    void registerAnonymous(final Callback<BaseResponse<RegisterGuestModel>> callback);

    /**
     * The payload is serialized to JSON for the body while the token goes in the header; the three
     * migrate calls differ only in their path.
     */
    @POST("/v3/migrate/fs")
    void migrateFs(@Body MigratePayload payload,
                   @Header("x-fs-token") String tokenId,
                   final Callback<BaseResponse<JsonObject>> callback);

    @POST("/v3/migrate/gp")
    void migrateGp(@Body MigratePayload payload,
                   @Header("x-fs-token") String tokenId,
                   final Callback<BaseResponse<JsonObject>> callback);

    @POST("/v3/migrate/fb")
    void migrateFb(@Body MigratePayload payload,
                   @Header("x-fs-token") String tokenId,
                   final Callback<BaseResponse<JsonObject>> callback);
}
