/*
 * Tests the About screen of a logged-in player on a stub GameServer. openAbout stores a new
 * player's token, starts MainActivity with an intent for MainScreen.ABOUT, idles the main looper
 * and takes the content's first child as the AboutView. Each test clicks a row and checks what
 * starts next: a WebViewActivity on the server's terms page, a chooser wrapping a SENDTO mail, or,
 * after logout, LoginActivity with the token cleared.
 */
package com.torrifen.app.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.WebViewActivity;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.GameServer;

/** The About screen from the drawer of a logged-in player. */
@RunWith(RobolectricTestRunner.class)
public class AboutViewTest {

    private GameServer server;
    private org.robolectric.android.controller.ActivityController<MainActivity> main;
    private MainActivity activity;
    private AboutView about;

    @Before
    public void openAbout() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, server.addPlayer("Ann", "Lee").token);
        main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), MainScreen.ABOUT)).setup();
        activity = main.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails the setup if the requested screen isn't the first child of the main
        // content.
        about = (AboutView) ((ViewGroup) activity.findViewById(R.id.main_content)).getChildAt(0);
    }

    @After
    public void stopServer() {
        main.pause().stop().destroy();
        server.stop();
    }

    /** A row's click, then the main looper, where the click debouncing lets the next click through. */
    private void click(int row) {
        about.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void termsOpenTheGameServersPageInTheWebView() {
        assertEquals("Terms Of Service", ((AboutViewRow) about.findViewById(R.id.terms)).text.getText().toString());
        click(R.id.terms);

        Intent web = shadowOf(activity).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The expected URL is built from server.url(), so the terms page must come from the same
        // server AppController points at.
        assertEquals(server.url() + "/pages/terms", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsAnEmail() {
        click(R.id.sendFeedback);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the mail intent as its EXTRA_INTENT; the scheme-specific part of the
        // mailto data is the bare address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@example.com", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        ViewGroup rows = (ViewGroup) about.findViewById(R.id.container);
        about.addLogoutRow(true); // the row a dev build shows
        // addLogoutRow appends to the container, so the row clicked is the last child; the checks
        // follow without idling the looper, so logout must take effect within the click.
        rows.getChildAt(rows.getChildCount() - 1).performClick();

        assertNull(PreferenceStore.getString(PreferenceKey.AUTH_TOKEN));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
