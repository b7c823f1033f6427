/*
 * Drives FoursquareUnityBridge's two-step login under Robolectric. login starts the connect
 * screen, and its result goes to onAuthCodeResponseReceived, which starts the token exchange. The
 * exchange's result then goes to onTokenResponseReceived. Each sign-in screen is a real
 * FoursquareOAuthWebviewActivity built from the intent the host started, and
 * UnityPlayer.sentMessages records what the bridge sends to Unity.
 */
package com.talratro.appbaseoldunity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.foursquare.android.nativeoauth.FoursquareOAuth;
import com.foursquare.android.nativeoauth.FoursquareOAuthWebviewActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FoursquareUnityBridgeTest {
    /**
     * Keeps the token-exchange screen from the last login, so a test can read the token from that
     * screen's result.
     */
    private ShadowActivity exchange;

    /** Runs the sign-in screen for the request the host started last, and returns its answer. */
    private static ShadowActivity signIn(Activity host, int expectedRequestCode) {
        // Taking the next started activity consumes it, so the connect and exchange steps must be
        // checked in that order.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(expectedRequestCode, request.requestCode);
        return shadowOf(Robolectric.buildActivity(FoursquareOAuthWebviewActivity.class, request.intent).create().get());
    }

    /** Plays Unity's part: login, then each result code to its handler; returns what Unity was sent. */
    private String[] loginThroughBridge(String clientSecret) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // sentMessages is static and shared across tests, so it is cleared before each login.
        UnityPlayer.sentMessages.clear();
        FoursquareUnityBridge.login(host, "client-id", clientSecret, "key-hash");

        ShadowActivity connect = signIn(host, FoursquareUnityBridge.REQUEST_CODE_FSQ_CONNECT);
        FoursquareUnityBridge.onAuthCodeResponseReceived(host, connect.getResultCode(), connect.getResultIntent());

        exchange = signIn(host, FoursquareUnityBridge.REQUEST_CODE_FSQ_TOKEN_EXCHANGE);
        FoursquareUnityBridge.onTokenResponseReceived(exchange.getResultCode(), exchange.getResultIntent());

        // Exactly one message is expected: the bridge reports once, whether the login succeeds or
        // fails.
        assertEquals(1, UnityPlayer.sentMessages.size());
        return UnityPlayer.sentMessages.get(0);
    }

    @Test
    public void loginSendsTheTokenToUnity() {
        String[] sent = loginThroughBridge("client-secret");
        String token = FoursquareOAuth.getTokenFromResult(exchange.getResultCode(), exchange.getResultIntent()).getAccessToken();
        assertNotNull(token);
        assertArrayEquals(new String[]{"FoursquareSdk", "LoginSuccess", token}, sent);
    }

    @Test
    public void failedTokenExchangeSendsLoginFail() {
        // Relies on an empty client secret making the token exchange fail. Only the target and
        // method name are checked, not any third element.
        String[] sent = loginThroughBridge("");
        assertEquals("FoursquareSdk", sent[0]);
        assertEquals("LoginFail", sent[1]);
    }
}
