/*
 * Checks how GCM push messages lead into the app and how device tokens are registered. A message
 * goes into GcmService, which posts notification 1, and push() returns the intent that its tap
 * would send. That intent opens LoginActivity when no MainActivity runs, and MainActivity when one
 * does; either way the screen named by the redirect extra must end up shown. A token refresh in
 * MyInstanceIDListenerService starts RegistrationIntentService, which registers the InstanceID
 * token with the server and sets the confirmed flag. StartedActivities tracks the activities
 * started in a test so tearDown can close them.
 */
package com.torrifen.app.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.iid.InstanceID;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.tools.StartedActivities;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Activities started through this helper are closed after each test, so none stays running
     * into the next one.
     */
    private final StartedActivities screens = new StartedActivities();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /** The notification a message with the given redirect shows; returns the intent its tap opens. */
    private static Intent push(String redirect) {
        // This builds a message with title, text and redirect extras, in the form GcmService
        // receives it.
        Intent message = new Intent()
                .putExtra("from", "100000000001")
                .putExtra("title", "Rent day")
                .putExtra("message", "Your venues paid rent")
                .putExtra("redirect", redirect);

        Robolectric.buildService(GcmService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 1, and its title and text must copy the message's
        // extras.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Rent day", shadowOf(notification).getContentTitle());
        assertEquals("Your venues paid rent", shadowOf(notification).getContentText());
        // This returns the intent stored in the notification's pending intent, which is what a tap
        // would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Sets up a server with a player, and stores the token, player id and tutorial status before
     * any activity starts.
     */
    private static GameServer signedIn() throws Exception {
        GameServer server = new GameServer();
        AppController.setServerUrl(server.start());
        Game.Player player = server.addPlayer("Ada", "Lovelace");
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, player.token);
        PreferenceStore.put(PreferenceKey.PLAYER_ID, player.id);
        PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 100);
        return server;
    }

    @Test
    public void aNotificationTappedWithTheAppClosedOpensTheScreenItsRedirectNames() throws Exception {
        GameServer server = signedIn();
        try {
            Intent opens = push("OFFERS");
            assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());
            // The redirect is passed on in lower case, so "OFFERS" arrives as "offers".
            assertEquals("offers", opens.getStringExtra("redirect"));

            LoginActivity login = screens.start(LoginActivity.class, opens);
            // LoginActivity starts MainActivity with the redirect, and that started intent is run
            // as the main screen.
            MainActivity main = screens.start(MainActivity.class, shadowOf(login).getNextStartedActivity());

            assertEquals(MainScreen.OFFERS, main.getScreen());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNotificationTappedWhileTheAppRunsTurnsItToTheScreenItsRedirectNames() throws Exception {
        GameServer server = signedIn();
        try {
            MainActivity main = screens.start(MainActivity.class, MainActivity.createIntent(AppController.getInstance()));
            // Opened with no redirect, the main screen starts on the dashboard.
            assertEquals(MainScreen.DASHBOARD, main.getScreen());

            Intent opens = push("portfolio");
            // While MainActivity runs, the tap goes straight to MainActivity instead of login.
            assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
            // onNewIntent is not public, so reflection delivers the tap's intent to the running
            // activity.
            ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, opens));

            assertEquals(MainScreen.PORTFOLIO, main.getScreen());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTokenRefreshRegistersTheDeviceTokenWithTheServer() throws Exception {
        GameServer server = new GameServer();
        AppController.setServerUrl(server.start());
        try {
            Game.Player player = server.addPlayer("Ada", "Lovelace");
            PreferenceStore.putString(PreferenceKey.AUTH_TOKEN, player.token);

            // A token refresh only starts the registration service; that service is run next.
            Robolectric.buildService(MyInstanceIDListenerService.class, new Intent()).create().startCommand(0, 1);
            Intent started;
            // Started intents with no component are skipped until one names a service class.
            do {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (started.getComponent() == null);
            assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildIntentService(RegistrationIntentService.class, started).create().startCommand(0, 1);

            // It waits up to 500 rounds of 10 ms, about five seconds, for the confirmed flag that
            // is set once the server has accepted the token.
            for (int i = 0; i < 500 && !PreferenceStore.getBoolean(PreferenceKey.GCM_REGISTRATION_CONFIRMED); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The token is fetched again with the app's sender id, so it is the same one that
            // registration sent.
            String token = InstanceID.getInstance(RuntimeEnvironment.getApplication()).getToken(
                    RuntimeEnvironment.getApplication().getString(com.talratro.trumpet.R.string.gcm_sender_id), "GCM");
            assertTrue(player.deviceTokens.contains(token));
            assertTrue(PreferenceStore.getBoolean(PreferenceKey.GCM_REGISTRATION_CONFIRMED));
        } finally {
            server.stop();
        }
    }
}
