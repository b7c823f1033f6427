// Stand-in for Foursquare native OAuth: a plain sign-in that issues a one-time code, then trades it for a token.
package com.foursquare.android.nativeoauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.foursquare.android.nativeoauth.model.AccessTokenResponse;
import com.foursquare.android.nativeoauth.model.AuthCodeResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FoursquareOAuth {
    /** Codes handed out and not yet exchanged, with the client id each was issued to. */
    private static final Map<String, String> issuedCodes = new HashMap<>();

    public static Intent getConnectIntent(Context context, String clientId) {
        Uri uri = new Uri.Builder().scheme("foursquareauth").authority("authorize")
                .appendQueryParameter("client_id", clientId).build();
        return new Intent(context, FoursquareOAuthWebviewActivity.class).setData(uri);
    }

    public static Intent getTokenExchangeIntent(Context context, String clientId, String clientSecret, String code) {
        Uri uri = new Uri.Builder().scheme("foursquareauth").authority("token")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("client_secret", clientSecret)
                .appendQueryParameter("code", code).build();
        return new Intent(context, FoursquareOAuthWebviewActivity.class).setData(uri);
    }

    public static AuthCodeResponse getAuthCodeFromResult(int resultCode, Intent data) {
        Exception error = errorOf(resultCode, data);
        return new AuthCodeResponse(error == null ? data.getStringExtra("code") : null, error);
    }

    public static AccessTokenResponse getTokenFromResult(int resultCode, Intent data) {
        Exception error = errorOf(resultCode, data);
        return new AccessTokenResponse(error == null ? data.getStringExtra("access_token") : null, error);
    }

    private static Exception errorOf(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return new Exception("Foursquare sign-in canceled");
        }
        String error = data.getStringExtra("error");
        return error == null ? null : new Exception(error);
    }

    /** The sign-in side: answers an authorize or token request with the result data. */
    static synchronized Intent answer(Uri request) {
        String clientId = request.getQueryParameter("client_id");
        Intent result = new Intent();
        if (clientId == null || clientId.isEmpty()) {
            return result.putExtra("error", "invalid_client");
        }
        if ("authorize".equals(request.getAuthority())) {
            String code = UUID.randomUUID().toString();
            issuedCodes.put(code, clientId);
            return result.putExtra("code", code);
        }
        String secret = request.getQueryParameter("client_secret");
        // Any non-empty secret passes, because it is never matched against the client id. A real
        // token exchange checks the secret.
        if (secret == null || secret.isEmpty()) {
            return result.putExtra("error", "invalid_client");
        }
        // A code is removed on its first use, so a repeated exchange, or one by another client id,
        // gets invalid_grant.
        if (!clientId.equals(issuedCodes.remove(request.getQueryParameter("code")))) {
            return result.putExtra("error", "invalid_grant");
        }
        return result.putExtra("access_token", UUID.randomUUID().toString());
    }
}
