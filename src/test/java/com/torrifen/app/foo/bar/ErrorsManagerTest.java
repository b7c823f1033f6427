/*
 * Drives the logged-in app against a local GameServer and checks how the server's error answers
 * reach the user, either as dialogs or as a move to the login screen. Before each test, logIn
 * points AppController at a freshly started server and stores a new player's token. Each test then
 * sets a field on that player to pick the error the server gives. Answers arrive asynchronously,
 * so the tests poll the main looper, through awaitDialog or an inline loop of the same shape.
 * stopServer tears down any MainActivity a test built before it stops the server.
 */
package com.torrifen.app.foo.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Game;
import stubs.server.GameServer;

/** The server's error answers, as the logged-in app meets them. */
@RunWith(RobolectricTestRunner.class)
public class ErrorsManagerTest {

    private GameServer server;
    private Game.Player player;
    /**
     * Only the tests that build MainActivity set this; the bank test leaves it null, which is why
     * stopServer checks it before running the lifecycle.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> main;

    @Before
    public void logIn() throws Exception {
        server = new GameServer();
        // start() returns the base URL the app calls, and it is set before any activity or service
        // is built, so their first requests reach this server.
        AppController.setServerUrl(server.start());
        player = server.addPlayer("Ann", "Lee");
        // Storing the player's token lets the app's requests run as this player, whose fields then
        // decide what the server answers.
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, player.token);
    }

    @After
    public void stopServer() {
        if (main != null) {
            // Running the rest of the lifecycle keeps the activity from outliving the test and
            // carrying its state into the next one.
            main.pause().stop().destroy();
        }
        server.stop();
    }

    /** The dialog shown last, waited for while the answers come back on the main looper. */
    private MaterialDialog awaitDialog(String title) throws InterruptedException {
        // There are up to 500 rounds of idling and a 10 ms sleep, roughly five seconds, because
        // the answer is produced off the main thread and only shows once the looper runs its
        // posted work.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            // Matching the title skips dialogs that are still showing but are not the one awaited,
            // such as the upgrade prompt once the bank dialog is expected.
            if (dialog != null && dialog.isShowing() && title.equals(dialog.getTitleView().getText().toString())) {
                return dialog;
            }
            Thread.sleep(10);
        }
        // The loop ran out without a showing dialog of that title.
        throw new AssertionError("no dialog " + title);
    }

    @Test
    public void anExpiredTokenShowsTheAuthDialog() throws Exception {
        // With this field set, the server answers the player's requests with the authentication
        // error.
        player.tokenExpired = true;
        main = Robolectric.buildActivity(MainActivity.class).setup();

        MaterialDialog dialog = awaitDialog(AppUtils.getString(com.talratro.trumpet.R.string.alert_title_authentication_error));
        assertEquals(AppUtils.getString(com.talratro.trumpet.R.string.alert_message_authentication_error_android), dialog.getContentView().getText().toString());
    }

    @Test
    public void anEndedGuestAccountReturnsToLogin() throws Exception {
        // This makes the server report the guest account as ended, which the app should handle by
        // going back to login.
        player.guestEnded = true;
        main = Robolectric.buildActivity(MainActivity.class).setup();

        Intent login = null;
        // The loop stops at the first activity start it sees. If none comes within about five
        // seconds, login stays null and the assertion below fails on it.
        for (int i = 0; i < 500 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Besides navigating, the app must persist the ended-guest state in preferences.
        assertTrue(PreferenceStore.getBoolean(PreferenceKey.IS_END_GUEST_ACCOUNT));
    }

    @Test
    public void aTycoonUpgradeWithoutCoinsOffersTheBankAtTheLawyerCost() throws Exception {
        // With no coins, the upgrade request is refused, and the refusal is what shows the bank
        // dialog.
        player.coins = 0;
        // The cost is read from preferences, so the bank message must show 750 rather than any
        // value from the server.
        PreferenceStore.putLong(PreferenceKey.LAWYER_UPGRADE_COST, 750);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity is enough here: the upgrade flow only needs the services and a host for
        // its dialogs, not MainActivity.
        BaseInjectable services = new BaseInjectable(activity, false);

        AlertDialogActivity.showTycoonUpgradeDialog(services.accountApi, services.errorsManager, activity, "Portfolio full", "Upgrade?");
        // Confirming the first dialog sends the upgrade request; its error answer then opens the
        // second dialog.
        awaitDialog("Portfolio full").getActionButton(DialogAction.POSITIVE).performClick();

        MaterialDialog bank = awaitDialog(AppUtils.getString(com.talratro.trumpet.R.string.alert_title_ooops));
        // The expected text is the not-enough-lawyers message formatted with 750, the cost stored
        // above. The contains check confirms the number really appears in the shown text.
        assertEquals(AppUtils.getFormattedString(com.talratro.trumpet.R.string.alert_message_not_enough_lawyers, 750), bank.getContentView().getText().toString());
        assertTrue(bank.getContentView().getText().toString().contains("750"));
    }
}
