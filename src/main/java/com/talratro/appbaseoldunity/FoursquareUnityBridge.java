/*
 * Runs a two-step OAuth login through the Foursquare native OAuth library and reports the outcome
 * to a Unity scene. login stores the client id, secret and key hash in static fields, then opens
 * the library's webview authorization activity. The host activity must pass the results for the
 * two request codes to onAuthCodeResponseReceived and then onTokenResponseReceived. The first
 * handler exchanges the auth code for a token, and the second sends the token or the error to the
 * Unity object named by UNITY_OBJECT_NAME.
 */
package com.talratro.appbaseoldunity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.foursquare.android.nativeoauth.FoursquareOAuth;
import com.foursquare.android.nativeoauth.FoursquareOAuthWebviewActivity;
import com.foursquare.android.nativeoauth.model.AccessTokenResponse;
import com.foursquare.android.nativeoauth.model.AuthCodeResponse;
import com.unity3d.player.UnityPlayer;

public final class FoursquareUnityBridge {
    private static final String TAG = "FoursquareUnityBridge";
    private static final String UNITY_OBJECT_NAME = "FoursquareSdk";
    private static final String UNITY_SUCCESS_METHOD_NAME = "LoginSuccess";
    private static final String UNITY_FAIL_METHOD_NAME = "LoginFail";
    /**
     * The activity that receives the results compares these codes to choose which handler to call.
     */
    static final int REQUEST_CODE_FSQ_CONNECT = 132;
    static final int REQUEST_CODE_FSQ_TOKEN_EXCHANGE = 133;

    /**
     * Static state set by login and read later by the handlers and getConnectIntent; a second
     * login overwrites it.
     */
    private static String _clientId;
    private static  String _clientSecret;
    private static String _keyHash;

    public static void login(Activity activity,
                              String clientId,
                              String clientSecret,
                              String keyHash
    ){
        _clientId = clientId;
        _clientSecret = clientSecret;
        _keyHash = keyHash;

        // This comes after the assignments because getConnectIntent reads _keyHash from the static
        // field.
        Intent intent = getConnectIntent(activity, _clientId);
        activity.startActivityForResult(intent, REQUEST_CODE_FSQ_CONNECT);
    }

    /**
     * Handles the result of the authorization step and, on success,
     * starts the exchange of the auth code for an access token.
     *
     * @param intent The data Intent of the authorization result
     */
    static void onAuthCodeResponseReceived(Activity activity, int resultCode, Intent intent) {
        AuthCodeResponse codeResponse = FoursquareOAuth.getAuthCodeFromResult(resultCode, intent);
        // An authorization failure is only logged, and the method returns here, so Unity gets
        // neither LoginFail nor LoginSuccess for this step.
        if (codeResponse.getException() != null) {
            if(codeResponse.getException().getLocalizedMessage() != null){
                Log.e(TAG, codeResponse.getException().getLocalizedMessage());
            }

            codeResponse.getException().printStackTrace();
            return;
        }

        Log.d(TAG, "Forsquare code success");
        // It reads the client id and secret stored by login, so they are null if login has not run
        // in this process.
        Intent tokenExchangeIntent = FoursquareOAuth.getTokenExchangeIntent(activity, _clientId, _clientSecret,
                codeResponse.getCode());
        activity.startActivityForResult(tokenExchangeIntent, REQUEST_CODE_FSQ_TOKEN_EXCHANGE);
    }

    /**
     * Handles the result of the token exchange and reports the access token
     * or the error message to Unity.
     *
     * @param intent The data Intent of the token exchange result
     */
    static void onTokenResponseReceived(int resultCode, Intent intent) {
        AccessTokenResponse tokenResponse = FoursquareOAuth.getTokenFromResult(resultCode, intent);
        if (tokenResponse.getException() != null) {
            if(tokenResponse.getException().getLocalizedMessage() != null){
                Log.e(TAG, tokenResponse.getException().getLocalizedMessage());
            }
            tokenResponse.getException().printStackTrace();
            // The localized message can be null, and it is passed on unchanged as the Unity
            // message argument.
            UnityPlayer.UnitySendMessage(UNITY_OBJECT_NAME, UNITY_FAIL_METHOD_NAME, tokenResponse.getException().getLocalizedMessage());
            return;
        }

        Log.d(TAG, "Forsquare login token success");
        UnityPlayer.UnitySendMessage(UNITY_OBJECT_NAME, UNITY_SUCCESS_METHOD_NAME, tokenResponse.getAccessToken());

    }



    private static Intent getConnectIntent(Context context, String clientId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("foursquareauth")
                .authority("authorize")
                .appendQueryParameter("client_id", clientId)

                .appendQueryParameter("v", String.valueOf(20130509))
               .appendQueryParameter("androidKeyHash", _keyHash)


        ;

        Intent tempIntent = new Intent(Intent.ACTION_VIEW, builder.build());

        Intent intent = new Intent(context, FoursquareOAuthWebviewActivity.class);
        intent.setData(builder.build());
        return intent;
    }
}
