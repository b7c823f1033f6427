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
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aMessageShowsANotificationThatOpensTheLoginWithItsRedirect() {
        Intent message = new Intent()
                .putExtra("from", "100000000001")
                .putExtra("title", "Rent day")
                .putExtra("message", "Your venues paid rent")
                .putExtra("redirect", "PORTFOLIO");

        Robolectric.buildService(GcmService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Rent day", shadowOf(notification).getContentTitle());
        assertEquals("Your venues paid rent", shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("portfolio", opens.getStringExtra("redirect"));
    }

    @Test
    public void aTokenRefreshRegistersTheDeviceTokenWithTheServer() throws Exception {
        GameServer server = new GameServer();
        AppController.setServerUrl(server.start());
        try {
            Game.Player player = server.addPlayer("Ada", "Lovelace");
            PreferenceStore.putString(PreferenceKey.AUTH_TOKEN, player.token);

            Robolectric.buildService(MyInstanceIDListenerService.class, new Intent()).create().startCommand(0, 1);
            Intent started;
            do {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (started.getComponent() == null);
            assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildIntentService(RegistrationIntentService.class, started).create().startCommand(0, 1);

            for (int i = 0; i < 500 && !PreferenceStore.getBoolean(PreferenceKey.GCM_REGISTRATION_CONFIRMED); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            String token = InstanceID.getInstance(RuntimeEnvironment.getApplication()).getToken(
                    RuntimeEnvironment.getApplication().getString(com.talratro.trumpet.R.string.gcm_sender_id), "GCM");
            assertTrue(player.deviceTokens.contains(token));
            assertTrue(PreferenceStore.getBoolean(PreferenceKey.GCM_REGISTRATION_CONFIRMED));
        } finally {
            server.stop();
        }
    }
}
