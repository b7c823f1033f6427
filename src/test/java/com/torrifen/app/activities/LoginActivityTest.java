/*
 * Robolectric tests of LoginActivity against a GameServer that is started for each test and handed
 * to AppController as the base URL. A test starts the activity, moves the paused main looper past
 * the splash, taps a sign-in button and accepts the terms, then waits with awaitAnswer for the
 * network answer. After that it checks Preferences, the server's players and which activity opens
 * next. Flows through Foursquare, the Google account picker or Facebook are finished by building
 * or answering those activities from the started intents. The error cases point the app at local
 * sockets that stay silent, answer 502 or answer with text that is not JSON.
 */
package com.torrifen.app.activities;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.FacebookActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.foursquare.android.nativeoauth.FoursquareOAuthWebviewActivity;
import com.google.android.gms.analytics.Tracker;
import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.customviews.SplashScreenView;
import com.torrifen.app.foo.bar.AnalyticsTracker;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.Preferences;
import com.torrifen.app.mainviews.RegisterView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;

import stubs.facebook.FacebookSignIn;
import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private GameServer server;

    private ActivityController<LoginActivity> login;

    @Before
    public void startServer() throws Exception {
        // A new server for each test keeps players added in one test out of the next. start
        // returns the base URL.
        server = new GameServer();
        AppController.setServerUrl(server.start());
    }

    @After
    public void stopServer() {
        // login is null when a test never called start.
        if (login != null) {
            login.destroy();
        }
        server.stop();
    }

    /** Starts the launcher; the test's end destroys it, as the app does, so its presenter leaves the bus. */
    private LoginActivity start(Intent intent) {
        if (login != null) {
            login.destroy();
        }
        // setup runs the activity through create, start, resume and visible, so it is on screen
        // when returned.
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        return login.get();
    }

    private static void idle(long millis) {
        // The paused looper does not run posted work by itself. idleFor advances its clock and
        // runs what falls due, such as the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the server has answered and the answer is handled. */
    private static void awaitAnswer(Activity activity) throws InterruptedException {
        // Polls at most 100 times, each with 50 ms of real sleep and 10 ms of looper time, so
        // about 5 seconds in all. Real sleep lets the server thread answer. The loop stops early
        // once the activity finishes or no progress dialog is showing.
        for (int i = 0; i < 100 && !activity.isFinishing() && progressShowing(); i++) {
            Thread.sleep(50);
            idle(10);
        }
    }

    private static boolean progressShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // A MaterialDialog is a terms, confirmation or error dialog here, so it does not count as
        // waiting.
        return latest != null && latest.isShowing() && !(latest instanceof MaterialDialog);
    }

    private LoginActivity startPastSplash() {
        LoginActivity activity = start(null);
        idle(LoginActivity.SPLASH_MILLIS);
        return activity;
    }

    /** Taps a sign-in button, ticks the terms and accepts them. */
    private static void tapAndAcceptTerms(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Right after the click, the terms dialog is the latest dialog.
        MaterialDialog terms = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) terms.getCustomView().findViewById(R.id.accept_tos)).setChecked(true);
        terms.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void tapGuestLogin(Activity activity) {
        // Accepting the terms for the guest button opens a second confirmation, and its positive
        // button starts the guest sign-up.
        tapAndAcceptTerms(activity, R.id.sign_up_guest);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Runs the Foursquare sign-in screen for the request started last and hands its answer back. */
    private static void foursquareAnswers(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Only create runs on the sign-in screen. Its result code and intent are read straight
        // from the shadow and delivered to the login activity's onActivityResult.
        ShadowActivity signIn = shadowOf(Robolectric.buildActivity(FoursquareOAuthWebviewActivity.class, request.intent).create().get());
        shadowOf(activity).receiveResult(request.intent, signIn.getResultCode(), signIn.getResultIntent());
    }

    private static void assertOpensMain(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips other started activities until it reaches MainActivity. If MainActivity was never
        // started, next ends null and the assertion fails.
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startShowsSplashThenRegisterScreen() {
        LoginActivity activity = start(null);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Before the splash delay has run, the content is the splash view.
        assertTrue(content instanceof SplashScreenView);
        idle(LoginActivity.SPLASH_MILLIS);
        content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof RegisterView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guest_frame).getVisibility());
    }

    @Test
    public void theSplashAndAGuestLoginReachTheAnalyticsStandIns() throws Exception {
        // Counts the hits already sent, so the index checked below is the first new one, whatever
        // earlier tests sent.
        int flushed = com.HoneyTracking.api.Tracker.sent().size();
        LoginActivity activity = startPastSplash();
        idleUntil(() -> com.HoneyTracking.api.Tracker.sent().size() > flushed);
        // The first new hit must be the intro screen view, sent while the player is not yet
        // registered.
        assertEquals("__NOT_REGISTERED__/Screens/Intro 1//1", com.HoneyTracking.api.Tracker.sent().get(flushed));

        tapGuestLogin(activity);
        awaitAnswer(activity);
        // Reads the private tracker field of a new AnalyticsTracker. The test expects it to be the
        // Tracker that recorded the guest login.
        Tracker tracker = ReflectionHelpers.getField(new AnalyticsTracker(), "tracker");
        assertTrue(tracker.getHits().stream().anyMatch(hit -> "login".equals(hit.get("category")) && "Guest".equals(hit.get("action"))));
    }

    @Test
    public void storedLoginGoesOnToMainWithTheRedirect() {
        Preferences.putString(PreferenceKey.AUTH_TOKEN, "token");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("redirect", "offers");
        // With a token already stored, the activity goes straight to MainActivity, without the
        // splash or any tap, and passes on the redirect extra.
        LoginActivity activity = start(push);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("offers", next.getStringExtra("redirect"));
    }

    @Test
    public void guestLoginStoresTheNewGuestsToken() throws Exception {
        LoginActivity activity = startPastSplash();
        tapGuestLogin(activity);
        awaitAnswer(activity);

        String token = Preferences.getString(PreferenceKey.AUTH_TOKEN);
        // The guest is looked up on the server by the stored token, so the token must be one the
        // server issued.
        Game.Player guest = server.playerByToken(token);
        assertNotNull(guest);
        assertTrue(guest.guest);
        assertEquals(guest.id, Preferences.getString(PreferenceKey.PLAYER_ID));
        assertTrue(Preferences.getBoolean(PreferenceKey.IS_GUEST_ACCOUNT));
        assertOpensMain(activity);
    }

    @Test
    public void emptyOrFailedAnswerShowsTheError() throws Exception {
        // Listens on a free loopback port. The thread below accepts each connection, reads one
        // byte and closes it, so the app gets a dropped connection rather than a refused one.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread closer = new Thread(() -> {
                // Runs until try-with-resources closes the socket. accept then throws, and the
                // exception is ignored.
                while (!silent.isClosed()) {
                    try (Socket s = silent.accept()) {
                        s.getInputStream().read();
                    } catch (Exception ignored) {
                    }
                }
            });
            closer.start();
            AppController.setServerUrl("http://127.0.0.1:" + silent.getLocalPort());
            assertGuestLoginShowsError(R.string.alert_message_network_problem_title);
        }
        // A 502 with an empty body should show the generic error title, not the network one.
        HttpServer down = answering(502, "");
        try {
            AppController.setServerUrl("http://127.0.0.1:" + down.getAddress().getPort());
            assertGuestLoginShowsError(R.string.alert_title_ooops);
        } finally {
            down.stop(0);
        }
        // an answer that is no JSON is unexpected, and it is logged to Answers
        HttpServer garbled = answering(200, "not json");
        try {
            AppController.setServerUrl("http://127.0.0.1:" + garbled.getAddress().getPort());
            assertGuestLoginShowsError(R.string.alert_title_ooops);
            List<CustomEvent> logged = Answers.getInstance().getEvents();
            // The last logged event must be the error, with kind CONVERSION.
            assertEquals("error", logged.get(logged.size() - 1).getName());
            assertEquals("CONVERSION", logged.get(logged.size() - 1).getAttributes().get("kind"));
        } finally {
            garbled.stop(0);
        }
    }

    private static HttpServer answering(int status, String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes("UTF-8");
            // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body
            // of unknown length.
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return server;
    }

    private void assertGuestLoginShowsError(int title) throws Exception {
        // Cleared so a token left from an earlier case does not mask the failure and the
        // assertNull below can hold.
        Preferences.clear();
        LoginActivity activity = startPastSplash();
        tapGuestLogin(activity);
        awaitAnswer(activity);

        MaterialDialog error = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(activity.getString(title), ((TextView) error.findViewById(R.id.md_title)).getText().toString());
        assertNull(Preferences.getString(PreferenceKey.AUTH_TOKEN));
        // On failure the activity stays open on the register screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void endedGuestMigratesThroughFoursquare() throws Exception {
        // Sets up an ended guest: the server holds the player, and preferences hold its id, token
        // and both guest flags.
        Game.Player guest = server.addPlayer("Guest", "");
        guest.guest = true;
        Preferences.putString(PreferenceKey.PLAYER_ID, guest.id);
        Preferences.putString(PreferenceKey.AUTH_TOKEN, guest.token);
        Preferences.putBoolean(PreferenceKey.IS_GUEST_ACCOUNT, true);
        Preferences.putBoolean(PreferenceKey.IS_END_GUEST_ACCOUNT, true);

        LoginActivity activity = start(null);
        // An ended guest sees no guest button, and the title offers migration instead.
        assertEquals(View.GONE, activity.findViewById(R.id.guest_frame).getVisibility());
        assertEquals(activity.getString(R.string.register_migrate), ((TextView) activity.findViewById(R.id.title)).getText().toString());

        tapAndAcceptTerms(activity, R.id.connect_forsquare);
        // Called twice, first for the connect screen and then for the token exchange that its
        // answer starts.
        foursquareAnswers(activity);
        foursquareAnswers(activity);
        awaitAnswer(activity);

        String token = Preferences.getString(PreferenceKey.AUTH_TOKEN);
        // The same player object, now no longer a guest, shows that migration kept the account
        // rather than creating a new one.
        assertEquals(guest, server.playerByToken(token));
        assertFalse(guest.guest);
        assertFalse(Preferences.getBoolean(PreferenceKey.IS_END_GUEST_ACCOUNT));
        assertOpensMain(activity);
    }

    @Test
    public void googleAccountLogsIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        LoginActivity activity = startPastSplash();
        tapAndAcceptTerms(activity, R.id.connect_google);

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.REQUEST_GOOGLE_ACCOUNT, picker.requestCode);
        // Answers the picker with a chosen account name. The assertions below show the app stores
        // that name as the token.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
        awaitAnswer(activity);

        assertEquals("player@example.com", Preferences.getString(PreferenceKey.AUTH_TOKEN));
        assertNotNull(server.playerByToken("player@example.com"));
        assertOpensMain(activity);
    }

    @Test
    public void facebookLogsIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        LoginActivity activity = startPastSplash();
        tapAndAcceptTerms(activity, R.id.connect_facebook);

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<FacebookActivity> signIn = Robolectric.buildActivity(FacebookActivity.class, request.intent);
        // Gives the Facebook activity a calling activity before its lifecycle starts.
        shadowOf(signIn.get()).setCallingActivity(activity.getComponentName());
        FacebookActivity facebook = signIn.setup().get();
        // Finds the WebView inside the Facebook dialog, then hands its client the answer URL built
        // from the last loaded URL, which completes the sign-in.
        WebView page = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, FacebookSignIn.answer(shadowOf(page).getLastLoadedUrl(), "1001"));
        shadowOf(activity).receiveResult(request.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        awaitAnswer(activity);

        assertNotNull(server.playerByToken(Preferences.getString(PreferenceKey.AUTH_TOKEN)));
        assertOpensMain(activity);
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
