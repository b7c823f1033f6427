// Stand-in for Facebook's sign-in service (the web login dialog's server): signs the entered user in and answers with the redirect.
package stubs.facebook;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class FacebookSignIn {

    /**
     * Answers a login dialog URL (as the SDK's web dialog loads it) for the given user: the
     * dialog's redirect URL carrying a new access token, or an error when the app id is missing.
     */
    public static String answer(String dialogUrl, String userId) {
        Uri request = Uri.parse(dialogUrl);
        String redirect = request.getQueryParameter("redirect_uri");
        String appId = request.getQueryParameter("client_id");
        if (appId == null || appId.isEmpty()) {
            return redirect + "?error=invalid_client&error_description=No+app+id";
        }
        String payload = "{\"user_id\":\"" + userId + "\",\"algorithm\":\"HMAC-SHA256\"}";
        String signedRequest = "signature." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return redirect + "#" + new Uri.Builder()
                .appendQueryParameter("access_token", UUID.randomUUID().toString())
                .appendQueryParameter("expires_in", "5184000")
                .appendQueryParameter("signed_request", signedRequest)
                .appendQueryParameter("granted_scopes", request.getQueryParameter("scope"))
                .appendQueryParameter("state", request.getQueryParameter("state"))
                .build().getEncodedQuery();
    }
}
